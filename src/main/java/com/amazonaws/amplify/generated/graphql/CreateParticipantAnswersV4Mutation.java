/*
 * Packages the CreateParticipantAnswersV4 GraphQL mutation for an Apollo client. The constructor
 * or Builder takes a non-null CreateParticipantAnswersInputV4 and stores it in Variables, which
 * offers it as a read-only map and serializes it through a marshaller. The query text and fixed
 * operation id describe the request, and Data.Mapper reads the reply into a Data with one nullable
 * Boolean whose toString and hashCode are cached after first use.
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

import type.CreateParticipantAnswersInputV4;

public final class CreateParticipantAnswersV4Mutation implements Mutation<CreateParticipantAnswersV4Mutation.Data, CreateParticipantAnswersV4Mutation.Data, CreateParticipantAnswersV4Mutation.Variables> {
  /**
   * The $input variable here is matched by name with the "input" key in Variables and in the reply
   * field's argument map.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateParticipantAnswersV4($input: CreateParticipantAnswersInputV4!) {\n"
      + "  createParticipantAnswersV4(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Static instance reused by every request, since the name is fixed.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateParticipantAnswersV4";
    }
  };

  private final CreateParticipantAnswersV4Mutation.Variables variables;

  /**
   * Checks for null first, so Variables is only ever built with a real input.
   */
  public CreateParticipantAnswersV4Mutation(@Nonnull CreateParticipantAnswersInputV4 input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateParticipantAnswersV4Mutation.Variables(input);
  }

  /**
   * Constant id string, the same for each instance regardless of input.
   */
  @Override
  public String operationId() {
    return "d3b68d99ea3624cf51b87c88482f1aeb1902498ef8c451cd8db960b44a9c7c1d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the parsed Data untouched, as parsed and returned types are the same.
   */
  @Override
  public CreateParticipantAnswersV4Mutation.Data wrapData(CreateParticipantAnswersV4Mutation.Data data) {
    return data;
  }

  @Override
  public CreateParticipantAnswersV4Mutation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a new mapper; it keeps no state between replies.
   */
  @Override
  public ResponseFieldMapper<CreateParticipantAnswersV4Mutation.Data> responseFieldMapper() {
    return new CreateParticipantAnswersV4Mutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input() overwrites any earlier value; build() throws when input is still null and otherwise
   * goes through the checked constructor.
   */
  public static final class Builder {
    private @Nonnull CreateParticipantAnswersInputV4 input;

    Builder() {
    }

    public Builder input(@Nonnull CreateParticipantAnswersInputV4 input) {
      this.input = input;
      return this;
    }

    public CreateParticipantAnswersV4Mutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateParticipantAnswersV4Mutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds variables under their query names in insertion order; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateParticipantAnswersInputV4 input;

    Variables(@Nonnull CreateParticipantAnswersInputV4 input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateParticipantAnswersInputV4 input() {
      return input;
    }

    /**
     * Callers get an unmodifiable view, so the stored variables stay fixed.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's marshaller, writing its fields under the key "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one Boolean reply field at index 0 and ties its input argument to the variable
     * input; the true flag marks it optional, matching the nullable Boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createParticipantAnswersV4", "createParticipantAnswersV4", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean createParticipantAnswersV4;

    /**
     * Filled on first use; volatile so a value written on one thread is seen on others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean createParticipantAnswersV4) {
      this.createParticipantAnswersV4 = createParticipantAnswersV4;
    }

    public @Nullable Boolean createParticipantAnswersV4() {
      return this.createParticipantAnswersV4;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], createParticipantAnswersV4);
        }
      };
    }

    @Override
    public String toString() {
      // Computed once while the cache is null; the final field keeps the result valid.
      if ($toString == null) {
        $toString = "Data{"
          + "createParticipantAnswersV4=" + createParticipantAnswersV4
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
        // Two nulls are equal; otherwise Boolean.equals compares the values.
        return ((this.createParticipantAnswersV4 == null) ? (that.createParticipantAnswersV4 == null) : this.createParticipantAnswersV4.equals(that.createParticipantAnswersV4));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h goes from 1 to 1000003; XOR with 1231 for TRUE gives 1001100, with 1237
      // for FALSE gives 1001110, and null leaves 1000003. The flag marks when $hashCode is filled.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createParticipantAnswersV4 == null) ? 0 : createParticipantAnswersV4.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The Boolean read, null or not, goes directly into Data.
        final Boolean createParticipantAnswersV4 = reader.readBoolean($responseFields[0]);
        return new Data(createParticipantAnswersV4);
      }
    }
  }
}
