/*
 * Packages the CreateParticipantAnswersV3 GraphQL mutation for an Apollo client. A non-null
 * CreateParticipantAnswersInputV3 is supplied through the constructor or Builder and held in
 * Variables, which exposes it as a read-only map and writes it through its marshaller.
 * queryDocument(), operationId() and name() identify the request, and Data.Mapper turns the reply
 * into a Data holding one nullable Boolean, with its toString and hashCode cached after first use.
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

import type.CreateParticipantAnswersInputV3;

public final class CreateParticipantAnswersV3Mutation implements Mutation<CreateParticipantAnswersV3Mutation.Data, CreateParticipantAnswersV3Mutation.Data, CreateParticipantAnswersV3Mutation.Variables> {
  /**
   * The declared $input variable is bound by the "input" key in Variables and in the reply field's
   * arguments; the three must use the same name.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateParticipantAnswersV3($input: CreateParticipantAnswersInputV3!) {\n"
      + "  createParticipantAnswersV3(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared, constant name object for every request of this mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateParticipantAnswersV3";
    }
  };

  private final CreateParticipantAnswersV3Mutation.Variables variables;

  /**
   * The input is checked for null before Variables is created, so a bad call throws here.
   */
  public CreateParticipantAnswersV3Mutation(@Nonnull CreateParticipantAnswersInputV3 input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateParticipantAnswersV3Mutation.Variables(input);
  }

  /**
   * Fixed string returned unchanged for each instance; it does not depend on the input.
   */
  @Override
  public String operationId() {
    return "bdfac21fb78f6657d84c725979e4da7f013c3285259603af610668bcf530e1e7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity: the parsed Data is already what callers receive.
   */
  @Override
  public CreateParticipantAnswersV3Mutation.Data wrapData(CreateParticipantAnswersV3Mutation.Data data) {
    return data;
  }

  @Override
  public CreateParticipantAnswersV3Mutation.Variables variables() {
    return variables;
  }

  /**
   * Stateless mapper, created fresh on each call.
   */
  @Override
  public ResponseFieldMapper<CreateParticipantAnswersV3Mutation.Data> responseFieldMapper() {
    return new CreateParticipantAnswersV3Mutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Stores the last value passed to input(); build() throws if none was set and otherwise calls
   * the checked constructor.
   */
  public static final class Builder {
    private @Nonnull CreateParticipantAnswersInputV3 input;

    Builder() {
    }

    public Builder input(@Nonnull CreateParticipantAnswersInputV3 input) {
      this.input = input;
      return this;
    }

    public CreateParticipantAnswersV3Mutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateParticipantAnswersV3Mutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value; transient so it is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateParticipantAnswersInputV3 input;

    Variables(@Nonnull CreateParticipantAnswersInputV3 input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateParticipantAnswersInputV3 input() {
      return input;
    }

    /**
     * Read-only view, so the variables cannot be altered through this map.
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
          // The input's own marshaller writes the nested fields under the key "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One Boolean reply field at index 0 whose input argument points to the variable input; the
     * true flag marks the field optional, in line with the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createParticipantAnswersV3", "createParticipantAnswersV3", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean createParticipantAnswersV3;

    /**
     * Lazy caches shared between threads; volatile makes written values visible to other readers.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean createParticipantAnswersV3) {
      this.createParticipantAnswersV3 = createParticipantAnswersV3;
    }

    public @Nullable Boolean createParticipantAnswersV3() {
      return this.createParticipantAnswersV3;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], createParticipantAnswersV3);
        }
      };
    }

    @Override
    public String toString() {
      // The text is computed only when the cache is empty; since the field is final, later calls
      // return the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "createParticipantAnswersV3=" + createParticipantAnswersV3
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
        // Null-safe: null equals only null, and otherwise Boolean.equals decides.
        return ((this.createParticipantAnswersV3 == null) ? (that.createParticipantAnswersV3 == null) : this.createParticipantAnswersV3.equals(that.createParticipantAnswersV3));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: 1 * 1000003 = 1000003, then XOR with TRUE's hash 1231 gives 1001100, or
      // with FALSE's 1237 gives 1001110. The separate flag shows whether $hashCode has been
      // filled.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createParticipantAnswersV3 == null) ? 0 : createParticipantAnswersV3.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Whatever Boolean the reader returns, null included, is stored as is.
        final Boolean createParticipantAnswersV3 = reader.readBoolean($responseFields[0]);
        return new Data(createParticipantAnswersV3);
      }
    }
  }
}
