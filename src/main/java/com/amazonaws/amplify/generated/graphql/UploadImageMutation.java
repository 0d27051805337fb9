/*
 * Describes one GraphQL mutation that sends a required S3ObjectInput plus an optional id and gets
 * back one AWSJSON value, held as a Java String. The constructor or Builder.build rejects a null
 * input, and both values go into Variables. Variables marshals input as a nested object and id as
 * a string. Data.Mapper reads the result through the custom-type descriptor in $responseFields,
 * and Data.marshaller writes it back through the same descriptor. The mutation, Variables and Data
 * are not changed after construction, except for Data's cached toString and hashCode.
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

import type.CustomType;
import type.S3ObjectInput;

public final class UploadImageMutation implements Mutation<UploadImageMutation.Data, UploadImageMutation.Data, UploadImageMutation.Variables> {
  public static final String OPERATION_DEFINITION = "mutation UploadImage($input: S3ObjectInput!, $id: ID) {\n"
      + "  uploadImage(input: $input, id: $id)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UploadImage";
    }
  };

  private final UploadImageMutation.Variables variables;

  /**
   * Only input is checked; id may be null.
   */
  public UploadImageMutation(@Nonnull S3ObjectInput input, @Nullable String id) {
    Utils.checkNotNull(input, "input == null");
    variables = new UploadImageMutation.Variables(input, id);
  }

  @Override
  public String operationId() {
    return "5adf9f3acb92aef5de1b2518a31c2b6f5189a39c758d957992c720184faa31d5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UploadImageMutation.Data wrapData(UploadImageMutation.Data data) {
    return data;
  }

  @Override
  public UploadImageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UploadImageMutation.Data> responseFieldMapper() {
    return new UploadImageMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * Keeps insertion order, so input comes before id, and a null id is kept as an entry. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final S3ObjectInput input;

    @Nullable
    private final String id;

    Variables(@Nonnull S3ObjectInput input, @Nullable String id) {
      this.input = input;
      this.id = id;
      this.valueMap.put("input", input);
      this.valueMap.put("id", id);
    }

    @Nonnull
    public S3ObjectInput input() {
      return input;
    }

    @Nullable
    public String id() {
      return id;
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
          // input's own marshaller writes its nested fields, and id is written after it as a plain
          // string.
          writer.writeObject("input", input.marshaller());
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The result is an AWSJSON custom type whose two arguments refer to $input and $id by name.
     * Because forCustomType builds a CustomTypeField, Mapper and marshaller can cast index 0 to
     * that class. Replacing this with another factory would make those casts fail.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("uploadImage", "uploadImage", new UnmodifiableMapBuilder<String, Object>(2)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds the AWSJSON result as raw text. It is null when the server gives no value.
     */
    @Nullable
    final String uploadImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable String uploadImage) {
      this.uploadImage = uploadImage;
    }

    @Nullable
    public String uploadImage() {
      return this.uploadImage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], uploadImage);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<UploadImageMutation.Data> {
      @Override
      public UploadImageMutation.Data map(ResponseReader reader) {
        // Reading through the custom-type descriptor tells the reader that the value is an AWSJSON
        // scalar, which is returned here as a String.
        String uploadImage = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        return new UploadImageMutation.Data(uploadImage);
      }
    }

    @Override
    public String toString() {
      // The string is built once and then reused. It holds the raw JSON text, or "null" when there
      // is no result.
      if ($toString == null) {
        $toString = "Data{"
          + "uploadImage=" + uploadImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UploadImageMutation.Data) {
        UploadImageMutation.Data that = (UploadImageMutation.Data) o;
        return ((this.uploadImage == null) ? (that.uploadImage == null) : this.uploadImage.equals(that.uploadImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once. h becomes 1000003 and is then XORed with the String's hash. A
      // null result keeps 1000003, and "a" (hash 97) gives 999970. $hashCode is stored before the
      // flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uploadImage == null) ? 0 : uploadImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    @Nonnull
    private S3ObjectInput input;

    @Nullable
    private String id;

    Builder() {
    }

    public Builder input(@Nonnull S3ObjectInput input) {
      this.input = input;
      return this;
    }

    public Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }

    public UploadImageMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UploadImageMutation(input, id);
    }
  }
}
