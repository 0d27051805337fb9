/*
 * Describes the submitIssue GraphQL mutation for the Apollo client; it sends a required
 * SubmitIssueInput and reads back an optional object holding __typename and a nullable issueId.
 * Building an instance through the constructor or the Builder wraps the input in Variables, which
 * the client sends along with queryDocument(). The reply is parsed top-down: Data.Mapper reads the
 * submitIssue object and hands its reader to SubmitIssue.Mapper, which reads the two scalar
 * fields. Each class's $responseFields array is used by both its Mapper and its marshaller, so the
 * field order and names there govern parsing and serializing.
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

import type.SubmitIssueInput;

public final class SubmitIssueMutation implements Mutation<SubmitIssueMutation.Data, SubmitIssueMutation.Data, SubmitIssueMutation.Variables> {
  /**
   * Requests __typename alongside issueId so the reply carries the object's type name, which
   * SubmitIssue requires to be non-null.
   */
  public static final String OPERATION_DEFINITION = "mutation SubmitIssue($input: SubmitIssueInput!) {\n"
      + "  submitIssue(input: $input) {\n"
      + "    __typename\n"
      + "    issueId\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubmitIssue";
    }
  };

  private final SubmitIssueMutation.Variables variables;

  /**
   * Null is rejected here, so variables() never wraps a null input; Builder.build() routes through
   * this same check.
   */
  public SubmitIssueMutation(@Nonnull SubmitIssueInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SubmitIssueMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "7266fb3d153772ea9f066bcffec27ab5aa3b0f8092a16131195cebdd10076465";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubmitIssueMutation.Data wrapData(SubmitIssueMutation.Data data) {
    return data;
  }

  @Override
  public SubmitIssueMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<SubmitIssueMutation.Data> responseFieldMapper() {
    return new SubmitIssueMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose input argument refers to the operation variable input; its
     * sub-fields are described by SubmitIssue.$responseFields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submitIssue", "submitIssue", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SubmitIssue submitIssue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubmitIssue submitIssue) {
      this.submitIssue = submitIssue;
    }

    @Nullable
    public SubmitIssue submitIssue() {
      return this.submitIssue;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null submitIssue is written as a null object rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], submitIssue != null ? submitIssue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "submitIssue=" + submitIssue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubmitIssueMutation.Data) {
        SubmitIssueMutation.Data that = (SubmitIssueMutation.Data) o;
        return (this.submitIssue == null) ? (that.submitIssue == null) : this.submitIssue.equals(that.submitIssue);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the volatile flag is set, so a thread seeing the flag sees the
      // finished value; concurrent first calls just compute the same number.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (submitIssue == null) ? 0 : submitIssue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitIssueMutation.Data> {
      /**
       * One SubmitIssue mapper is kept per Data.Mapper and reused for each read.
       */
      final SubmitIssueMutation.SubmitIssue.Mapper submitIssueFieldMapper = new SubmitIssueMutation.SubmitIssue.Mapper();

      @Override
      public SubmitIssueMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested object's reader to SubmitIssue.Mapper, which
        // reads __typename and issueId from it.
        final SubmitIssueMutation.SubmitIssue submitIssue = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubmitIssueMutation.SubmitIssue>() {
          @Override
          public SubmitIssueMutation.SubmitIssue read(ResponseReader reader) {
            return submitIssueFieldMapper.map(reader);
          }
        });
        return new SubmitIssueMutation.Data(submitIssue);
      }
    }
  }

  public static class SubmitIssue {
    /**
     * Index 0 is the required __typename and index 1 the optional issueId. The Mapper and the
     * marshaller address fields by these indexes, so reordering the array must be mirrored in
     * both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueId", "issueId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String issueId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SubmitIssue(@Nonnull String __typename, @Nullable String issueId) {
      // __typename must be present, so a reply missing it fails here rather than producing a
      // half-built object; issueId may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.issueId = issueId;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String issueId() {
      return this.issueId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], issueId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubmitIssue{"
          + "__typename=" + __typename + ", "
          + "issueId=" + issueId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubmitIssueMutation.SubmitIssue) {
        SubmitIssueMutation.SubmitIssue that = (SubmitIssueMutation.SubmitIssue) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // issueId needs the null-safe form.
        return (this.__typename.equals(that.__typename))
         && ((this.issueId == null) ? (that.issueId == null) : this.issueId.equals(that.issueId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With issueId null the result is (1000003 ^ typenameHash) * 1000003, wrapping on int
        // overflow. A non-null issueId is then XORed in, so two objects differing only in issueId
        // usually hash differently.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (issueId == null) ? 0 : issueId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitIssueMutation.SubmitIssue> {
      @Override
      public SubmitIssueMutation.SubmitIssue map(ResponseReader reader) {
        // Reads in the same order and with the same field entries that marshaller() writes, so a
        // round trip keeps both values.
        final String __typename = reader.readString($responseFields[0]);
        final String issueId = reader.readString($responseFields[1]);
        return new SubmitIssueMutation.SubmitIssue(__typename, issueId);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final SubmitIssueInput input;

    /**
     * Insertion-ordered, transient copy of the single variable, filled once by the constructor and
     * exposed only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull SubmitIssueInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Nonnull
    public SubmitIssueInput input() {
      return this.input;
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
          // The input object serializes its own fields; this only places them under the variable
          // name input that the operation declares.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    @Nonnull
    private SubmitIssueInput input;

    Builder() {

    }

    /**
     * No null check here; an unset or null input is caught when build() runs.
     */
    public Builder input(@Nonnull SubmitIssueInput input) {
      this.input = input;
      return this;
    }

    public SubmitIssueMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SubmitIssueMutation(input);
    }
  }
}
