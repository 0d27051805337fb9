/*
 * Builds the AcceptParticipantTermsAndConditions GraphQL mutation for an Apollo client. The
 * constructor or Builder wraps a non-null input in Variables, which the client serializes through
 * valueMap() and marshaller(), while queryDocument(), operationId() and name() identify the
 * request. The reply is read by Data.Mapper into a Data holding one nullable Boolean. Data's field
 * is final, so it caches its toString and hashCode results after the first call.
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

import type.AcceptTermsAndConditionsInput;

public final class AcceptParticipantTermsAndConditionsMutation implements Mutation<AcceptParticipantTermsAndConditionsMutation.Data, AcceptParticipantTermsAndConditionsMutation.Data, AcceptParticipantTermsAndConditionsMutation.Variables> {
  /**
   * Query text sent to the server. The $input declared here must match the "input" key that
   * Variables stores and writes, or the server cannot bind the argument.
   */
  public static final String OPERATION_DEFINITION = "mutation AcceptParticipantTermsAndConditions($input: AcceptTermsAndConditionsInput!) {\n"
      + "  acceptParticipantTermsAndConditions(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every request, since the name never varies.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AcceptParticipantTermsAndConditions";
    }
  };

  private final AcceptParticipantTermsAndConditionsMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so a missing input fails at construction and
   * not later during serialization.
   */
  public AcceptParticipantTermsAndConditionsMutation(@Nonnull AcceptTermsAndConditionsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new AcceptParticipantTermsAndConditionsMutation.Variables(input);
  }

  /**
   * Returns the same constant string for every instance; nothing in it depends on the variables.
   */
  @Override
  public String operationId() {
    return "b50c77a874e78e3b407a5dd011f5d664b65ae47d6132941915a72cb062130b88";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is already the wrapped type, so it is returned as is.
   */
  @Override
  public AcceptParticipantTermsAndConditionsMutation.Data wrapData(AcceptParticipantTermsAndConditionsMutation.Data data) {
    return data;
  }

  @Override
  public AcceptParticipantTermsAndConditionsMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh, stateless mapper that builds Data from one reply.
   */
  @Override
  public ResponseFieldMapper<AcceptParticipantTermsAndConditionsMutation.Data> responseFieldMapper() {
    return new AcceptParticipantTermsAndConditionsMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The setter may be called any number of times, and the last value wins; build() repeats the
   * constructor's null check, so an unset input throws there.
   */
  public static final class Builder {
    private @Nonnull AcceptTermsAndConditionsInput input;

    Builder() {
    }

    public Builder input(@Nonnull AcceptTermsAndConditionsInput input) {
      this.input = input;
      return this;
    }

    public AcceptParticipantTermsAndConditionsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new AcceptParticipantTermsAndConditionsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map keyed by the variable names in the query text; transient keeps it out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull AcceptTermsAndConditionsInput input;

    Variables(@Nonnull AcceptTermsAndConditionsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull AcceptTermsAndConditionsInput input() {
      return input;
    }

    /**
     * Callers get a read-only view, so they cannot add or drop variables.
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
          // The nested fields are written by the input type's own marshaller, under the key
          // matching $input.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single Boolean reply field and binds its input argument to the variable named
     * input; the true flag marks the field optional, in line with the nullable Boolean below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("acceptParticipantTermsAndConditions", "acceptParticipantTermsAndConditions", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean acceptParticipantTermsAndConditions;

    /**
     * Lazily filled caches; volatile makes a value written by one thread visible to the others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean acceptParticipantTermsAndConditions) {
      this.acceptParticipantTermsAndConditions = acceptParticipantTermsAndConditions;
    }

    public @Nullable Boolean acceptParticipantTermsAndConditions() {
      return this.acceptParticipantTermsAndConditions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], acceptParticipantTermsAndConditions);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built on the first call only; because the field is final, the cached text
      // never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "acceptParticipantTermsAndConditions=" + acceptParticipantTermsAndConditions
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
        // Null-safe comparison: two nulls are equal, and a null never equals a value.
        return ((this.acceptParticipantTermsAndConditions == null) ? (that.acceptParticipantTermsAndConditions == null) : this.acceptParticipantTermsAndConditions.equals(that.acceptParticipantTermsAndConditions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003, then XOR with TRUE's hash 1231 gives
      // 1001100; a null field leaves 1000003. The flag records that $hashCode holds a computed
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (acceptParticipantTermsAndConditions == null) ? 0 : acceptParticipantTermsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The Boolean from the reader goes into Data unchanged, so a null read yields a Data whose
        // field is null.
        final Boolean acceptParticipantTermsAndConditions = reader.readBoolean($responseFields[0]);
        return new Data(acceptParticipantTermsAndConditions);
      }
    }
  }
}
