/*
 * Describes one GraphQL mutation that sends a single required input object and gets back a
 * nullable Boolean. The constructor, or Builder.build, rejects a null input and wraps it in a
 * Variables object. The client reads that object's marshaller, which delegates the nested fields
 * to the input's own marshaller. Data.Mapper reads the one Boolean result through the descriptor
 * in $responseFields, and Data.marshaller writes it back through the same descriptor. The
 * mutation, Variables and Data are not changed after construction, apart from Data's cached
 * toString and hashCode.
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

import type.UpdateStartedWorkflowStepInput;

public final class UpdateStartedWorkflowStepMutation implements Mutation<UpdateStartedWorkflowStepMutation.Data, UpdateStartedWorkflowStepMutation.Data, UpdateStartedWorkflowStepMutation.Variables> {
  /**
   * The trailing ! makes $input required, which matches the null checks in the constructor and in
   * Builder.build.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateStartedWorkflowStep($input: UpdateStartedWorkflowStepInput!) {\n"
      + "  updateStartedWorkflowStep(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateStartedWorkflowStep";
    }
  };

  private final UpdateStartedWorkflowStepMutation.Variables variables;

  /**
   * Null is rejected here, before Variables is built, so Variables and the marshaller can assume a
   * non-null input.
   */
  public UpdateStartedWorkflowStepMutation(@Nonnull UpdateStartedWorkflowStepInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateStartedWorkflowStepMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "d8c66c94850a1ecb2b9ca25493c78ea589469f471ef03565a7245767cf19ccb1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The parsed and wrapped types are the same class, so the data is returned as is.
   */
  @Override
  public UpdateStartedWorkflowStepMutation.Data wrapData(UpdateStartedWorkflowStepMutation.Data data) {
    return data;
  }

  @Override
  public UpdateStartedWorkflowStepMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStartedWorkflowStepMutation.Data> responseFieldMapper() {
    return new UpdateStartedWorkflowStepMutation.Data.Mapper();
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
     * Keeps insertion order and holds the single "input" entry. It is transient, so Java
     * serialization skips it. valueMap exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final UpdateStartedWorkflowStepInput input;

    Variables(@Nonnull UpdateStartedWorkflowStepInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Nonnull
    public UpdateStartedWorkflowStepInput input() {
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
          // The input's own marshaller writes the nested object, so the field names inside it are
          // set by the input type, not here.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional Boolean field whose single argument refers by name to the variable $input
     * rather than holding a literal value. Mapper and marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateStartedWorkflowStep", "updateStartedWorkflowStep", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean updateStartedWorkflowStep;

    /**
     * These are lazy caches for toString and hashCode. They are volatile so other threads see
     * stored values, and they never go stale because the field they derive from is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean updateStartedWorkflowStep) {
      this.updateStartedWorkflowStep = updateStartedWorkflowStep;
    }

    @Nullable
    public Boolean updateStartedWorkflowStep() {
      return this.updateStartedWorkflowStep;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updateStartedWorkflowStep);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<UpdateStartedWorkflowStepMutation.Data> {
      @Override
      public UpdateStartedWorkflowStepMutation.Data map(ResponseReader reader) {
        // A null here means the server gave no value for the field.
        Boolean updateStartedWorkflowStep = reader.readBoolean($responseFields[0]);
        return new UpdateStartedWorkflowStepMutation.Data(updateStartedWorkflowStep);
      }
    }

    @Override
    public String toString() {
      // The string is built once and reused. For example, a false result gives
      // Data{updateStartedWorkflowStep=false}.
      if ($toString == null) {
        $toString = "Data{"
          + "updateStartedWorkflowStep=" + updateStartedWorkflowStep
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateStartedWorkflowStepMutation.Data) {
        UpdateStartedWorkflowStepMutation.Data that = (UpdateStartedWorkflowStepMutation.Data) o;
        return ((this.updateStartedWorkflowStep == null) ? (that.updateStartedWorkflowStep == null) : this.updateStartedWorkflowStep.equals(that.updateStartedWorkflowStep));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once. h becomes 1000003 and is then XORed with the Boolean's hash. A
      // null result keeps 1000003, and Boolean.TRUE (hash 1231) gives 1001100. $hashCode is stored
      // before the flag, so a thread that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateStartedWorkflowStep == null) ? 0 : updateStartedWorkflowStep.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    @Nonnull
    private UpdateStartedWorkflowStepInput input;

    Builder() {
    }

    public Builder input(@Nonnull UpdateStartedWorkflowStepInput input) {
      this.input = input;
      return this;
    }

    public UpdateStartedWorkflowStepMutation build() {
      // Catching null here fails with the same message as the constructor, before any mutation
      // object exists.
      Utils.checkNotNull(input, "input == null");
      return new UpdateStartedWorkflowStepMutation(input);
    }
  }
}
