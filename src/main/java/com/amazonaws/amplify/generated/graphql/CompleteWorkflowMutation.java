/*
 * Defines the CompleteWorkflow GraphQL mutation for an Apollo client. A non-null
 * CompleteWorkflowInput, given to the constructor or through Builder, is held in Variables, which
 * exposes it as a map and writes it through a marshaller when the request is sent. The reply is
 * mapped by Data.Mapper into a Data with one nullable Boolean, whose toString and hashCode are
 * computed once and then cached.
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

import type.CompleteWorkflowInput;

public final class CompleteWorkflowMutation implements Mutation<CompleteWorkflowMutation.Data, CompleteWorkflowMutation.Data, CompleteWorkflowMutation.Variables> {
  /**
   * The variable name $input must stay in step with the "input" key used by Variables and by the
   * argument map in $responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation CompleteWorkflow($input: CompleteWorkflowInput!) {\n"
      + "  completeWorkflow(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Static, so all requests share one name object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CompleteWorkflow";
    }
  };

  private final CompleteWorkflowMutation.Variables variables;

  /**
   * Rejects a null input before anything else is built, so no Variables ever holds null.
   */
  public CompleteWorkflowMutation(@Nonnull CompleteWorkflowInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CompleteWorkflowMutation.Variables(input);
  }

  /**
   * Constant identifier, identical for every instance whatever the input.
   */
  @Override
  public String operationId() {
    return "1a68e5b844419889d12cc088e35f4896a96e9f966d8655fca1129545d3f638fe";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * No wrapping is needed because Data is both the parsed and the returned type.
   */
  @Override
  public CompleteWorkflowMutation.Data wrapData(CompleteWorkflowMutation.Data data) {
    return data;
  }

  @Override
  public CompleteWorkflowMutation.Variables variables() {
    return variables;
  }

  /**
   * A new stateless mapper per call; it reads one reply into Data.
   */
  @Override
  public ResponseFieldMapper<CompleteWorkflowMutation.Data> responseFieldMapper() {
    return new CompleteWorkflowMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input and defers the null check to build(), so calling build() without input()
   * throws.
   */
  public static final class Builder {
    private @Nonnull CompleteWorkflowInput input;

    Builder() {
    }

    public Builder input(@Nonnull CompleteWorkflowInput input) {
      this.input = input;
      return this;
    }

    public CompleteWorkflowMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CompleteWorkflowMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Keeps variables in insertion order under the names used in the query; transient excludes it
     * from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CompleteWorkflowInput input;

    Variables(@Nonnull CompleteWorkflowInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CompleteWorkflowInput input() {
      return input;
    }

    /**
     * Wraps the map in a read-only view on each call, so callers cannot change the variables.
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
          // Hands the nested fields to the input's own marshaller under the name "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single optional Boolean reply field whose input argument refers to the variable input, read
     * and written at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("completeWorkflow", "completeWorkflow", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean completeWorkflow;

    /**
     * These caches start empty and are filled on first use; volatile lets other threads see the
     * stored values.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean completeWorkflow) {
      this.completeWorkflow = completeWorkflow;
    }

    public @Nullable Boolean completeWorkflow() {
      return this.completeWorkflow;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], completeWorkflow);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; the final field keeps the cached text correct for later calls.
      if ($toString == null) {
        $toString = "Data{"
          + "completeWorkflow=" + completeWorkflow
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
        // Equal when both fields are null or both hold equal Booleans.
        return ((this.completeWorkflow == null) ? (that.completeWorkflow == null) : this.completeWorkflow.equals(that.completeWorkflow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For FALSE, h is 1000003 XOR 1237 = 1001110; for null it stays 1000003. The flag, not a
      // zero test, marks the cache as filled.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (completeWorkflow == null) ? 0 : completeWorkflow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A null from the reader passes straight into Data, leaving completeWorkflow null.
        final Boolean completeWorkflow = reader.readBoolean($responseFields[0]);
        return new Data(completeWorkflow);
      }
    }
  }
}
