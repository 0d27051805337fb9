/*
 * Defines a GraphQL mutation that sends one UploadParticipantDocumentInput object as its only
 * variable and receives a single nullable Boolean. A caller builds it directly or through Builder,
 * and either path refuses a null input. Apollo takes the query text, operation name and Variables
 * from the mutation to send it, then uses Data.Mapper to turn the reply into Data. Data's
 * marshaller writes that Boolean back out under the same field definition.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.UploadParticipantDocumentInput;

public final class UploadParticipantDocumentMutation implements Mutation<UploadParticipantDocumentMutation.Data, UploadParticipantDocumentMutation.Data, UploadParticipantDocumentMutation.Variables> {
  /**
   * No selection set follows the field, because it returns a scalar; its input argument is bound
   * to the non-null variable $input.
   */
  public static final String OPERATION_DEFINITION = "mutation UploadParticipantDocument($input: UploadParticipantDocumentInput!) {\n"
      + "  uploadParticipantDocument(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UploadParticipantDocument";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables() on every call.
   */
  private final UploadParticipantDocumentMutation.Variables variables;

  public UploadParticipantDocumentMutation(@Nonnull UploadParticipantDocumentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UploadParticipantDocumentMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Constant identifier string, the same for every instance.
    return "56823bd91e527f09051eddbcfa6b027ef939bb83b04d74bf18d7f668ef08ca4d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UploadParticipantDocumentMutation.Data wrapData(UploadParticipantDocumentMutation.Data data) {
    // The reply needs no wrapping, as the mutation's result type is Data itself.
    return data;
  }

  @Override
  public UploadParticipantDocumentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UploadParticipantDocumentMutation.Data> responseFieldMapper() {
    return new UploadParticipantDocumentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null until input() is called; build() fails on null, so input() must run first.
     */
    private @Nonnull UploadParticipantDocumentInput input;

    Builder() {
    }

    public Builder input(@Nonnull UploadParticipantDocumentInput input) {
      this.input = input;
      return this;
    }

    public UploadParticipantDocumentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UploadParticipantDocumentMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds the single "input" entry, in an order-keeping map excluded from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull UploadParticipantDocumentInput input;

    Variables(@Nonnull UploadParticipantDocumentInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull UploadParticipantDocumentInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input is written as a nested object whose fields come from the input type's own
          // marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Nullable Boolean field with one argument, input, bound to the variable named input rather
     * than a literal value. The marshaller and the Mapper both use entry 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("uploadParticipantDocument", "uploadParticipantDocument", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean uploadParticipantDocument;

    /**
     * Lazily built toString text, cached because the field it shows is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean uploadParticipantDocument) {
      this.uploadParticipantDocument = uploadParticipantDocument;
    }

    public @Nullable Boolean uploadParticipantDocument() {
      return this.uploadParticipantDocument;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], uploadParticipantDocument);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uploadParticipantDocument=" + uploadParticipantDocument
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null equals only null; otherwise Boolean.equals compares the values. Subclasses can also
        // compare equal, as Data is not final.
        return ((this.uploadParticipantDocument == null) ? (that.uploadParticipantDocument == null) : this.uploadParticipantDocument.equals(that.uploadParticipantDocument));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example for false: 1 × 1000003 = 1000003, then XOR with 1237 (Boolean.FALSE.hashCode());
        // null leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (uploadParticipantDocument == null) ? 0 : uploadParticipantDocument.hashCode();
        $hashCode = h;
        // Written after the hash, so the volatile flag never reads true ahead of the value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A null value in the reply gives a Data holding null.
        final Boolean uploadParticipantDocument = reader.readBoolean($responseFields[0]);
        return new Data(uploadParticipantDocument);
      }
    }
  }
}
