/*
 * Describes one GraphQL mutation that sends a single HeartbeatResponseInput object and gets back
 * one nullable Boolean. The mutation object holds only a Variables instance, built in the
 * constructor. Apollo reads the query text, name and variables from it to send the request. It
 * turns the reply into Data through the Mapper from responseFieldMapper, and Data's one-entry
 * field table drives both reading and writing of that reply.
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

import type.HeartbeatResponseInput;

public final class RespondToHeartbeatMutation implements Mutation<RespondToHeartbeatMutation.Data, RespondToHeartbeatMutation.Data, RespondToHeartbeatMutation.Variables> {
  /**
   * The operation selects a scalar field with no sub-selection, which is why Data holds one
   * Boolean. $input is declared non-null by the trailing !, matching the constructor's check.
   */
  public static final String OPERATION_DEFINITION = "mutation RespondToHeartbeat($input: HeartbeatResponseInput!) {\n"
      + "  respondToHeartbeat(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RespondToHeartbeat";
    }
  };

  private final RespondToHeartbeatMutation.Variables variables;

  /**
   * Rejects a null input before any Variables exist, so every built mutation carries an input.
   */
  public RespondToHeartbeatMutation(@Nonnull HeartbeatResponseInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new RespondToHeartbeatMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "94205faea5601ad57ce615add2e55541c17a57301afbef2b0dfd0026d11b3507";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RespondToHeartbeatMutation.Data wrapData(RespondToHeartbeatMutation.Data data) {
    return data;
  }

  @Override
  public RespondToHeartbeatMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RespondToHeartbeatMutation.Data> responseFieldMapper() {
    return new RespondToHeartbeatMutation.Data.Mapper();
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
     * Starts null despite the annotation; build() is where a missing input is caught.
     */
    private @Nonnull HeartbeatResponseInput input;

    Builder() {
    }

    public Builder input(@Nonnull HeartbeatResponseInput input) {
      this.input = input;
      return this;
    }

    public RespondToHeartbeatMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new RespondToHeartbeatMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in the order put, and transient leaves the map out of Java
     * serialization. Here it only ever holds the one "input" entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull HeartbeatResponseInput input;

    Variables(@Nonnull HeartbeatResponseInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull HeartbeatResponseInput input() {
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
          // Writes the input as a nested object, delegating its fields to the input type's own
          // marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable field, as the true argument marks it. Its "input" argument is a variable
     * reference: kind Variable with variableName input makes Apollo take the value from the
     * variable named input instead of a literal. Entry 0 is what both the marshaller and the
     * Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("respondToHeartbeat", "respondToHeartbeat", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean respondToHeartbeat;

    /**
     * Lazily cached toString text; if two threads race, both build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean respondToHeartbeat) {
      this.respondToHeartbeat = respondToHeartbeat;
    }

    public @Nullable Boolean respondToHeartbeat() {
      return this.respondToHeartbeat;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], respondToHeartbeat);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "respondToHeartbeat=" + respondToHeartbeat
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
        // Null-safe comparison: two nulls are equal, a null and a non-null are not. instanceof
        // also admits subclasses, since Data is not final.
        return ((this.respondToHeartbeat == null) ? (that.respondToHeartbeat == null) : this.respondToHeartbeat.equals(that.respondToHeartbeat));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: for true, h becomes 1 × 1000003 = 1000003, then 1000003 XOR 1231
        // (Boolean.TRUE.hashCode()); for null it stays 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (respondToHeartbeat == null) ? 0 : respondToHeartbeat.hashCode();
        $hashCode = h;
        // The flag is set only after $hashCode is stored. With both fields volatile, a thread that
        // sees the flag as true also sees the hash; swapping the two writes would break that.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads by the same field entry the marshaller writes with; a null in the reply gives a
        // Data holding null.
        final Boolean respondToHeartbeat = reader.readBoolean($responseFields[0]);
        return new Data(respondToHeartbeat);
      }
    }
  }
}
