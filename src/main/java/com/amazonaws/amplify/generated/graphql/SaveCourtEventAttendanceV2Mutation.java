/*
 * Describes one GraphQL mutation, saveCourtEventAttendanceV2, for the Apollo client; it carries a
 * required SaveCourtAttendanceInput and expects a single nullable Boolean back. A caller builds an
 * instance through the constructor or the Builder, which wraps the input in Variables. The client
 * then sends the request using queryDocument() and variables(), and turns the reply into Data
 * through responseFieldMapper(). Data's $responseFields entry is used both by the Mapper that
 * reads the reply and by the marshaller that writes it back, so both work from the same field name
 * and argument mapping.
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

import type.SaveCourtAttendanceInput;

public final class SaveCourtEventAttendanceV2Mutation implements Mutation<SaveCourtEventAttendanceV2Mutation.Data, SaveCourtEventAttendanceV2Mutation.Data, SaveCourtEventAttendanceV2Mutation.Variables> {
  /**
   * The $input variable declared here is the name that Variables puts into valueMap and that its
   * marshaller writes, so the three must match.
   */
  public static final String OPERATION_DEFINITION = "mutation SaveCourtEventAttendanceV2($input: SaveCourtAttendanceInput!) {\n"
      + "  saveCourtEventAttendanceV2(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaveCourtEventAttendanceV2";
    }
  };

  private final SaveCourtEventAttendanceV2Mutation.Variables variables;

  /**
   * Rejects null before building Variables, so every instance carries an input; the Builder
   * reaches the same check through this constructor.
   */
  public SaveCourtEventAttendanceV2Mutation(@Nonnull SaveCourtAttendanceInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SaveCourtEventAttendanceV2Mutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "ea427d66a8b824469f9e0a4a46bb340c6b231a9b3c3d9bd45f47b453064e155f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SaveCourtEventAttendanceV2Mutation.Data wrapData(SaveCourtEventAttendanceV2Mutation.Data data) {
    return data;
  }

  @Override
  public SaveCourtEventAttendanceV2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<SaveCourtEventAttendanceV2Mutation.Data> responseFieldMapper() {
    return new SaveCourtEventAttendanceV2Mutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single response field, a nullable Boolean whose input argument points at the
     * operation variable named input, matching the $input reference in OPERATION_DEFINITION.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("saveCourtEventAttendanceV2", "saveCourtEventAttendanceV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean saveCourtEventAttendanceV2;

    /**
     * Cached toString text; a race can only compute the same string twice, since the field it
     * reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean saveCourtEventAttendanceV2) {
      this.saveCourtEventAttendanceV2 = saveCourtEventAttendanceV2;
    }

    @Nullable
    public Boolean saveCourtEventAttendanceV2() {
      return this.saveCourtEventAttendanceV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], saveCourtEventAttendanceV2);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saveCourtEventAttendanceV2=" + saveCourtEventAttendanceV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveCourtEventAttendanceV2Mutation.Data) {
        SaveCourtEventAttendanceV2Mutation.Data that = (SaveCourtEventAttendanceV2Mutation.Data) o;
        return (this.saveCourtEventAttendanceV2 == null) ? (that.saveCourtEventAttendanceV2 == null) : this.saveCourtEventAttendanceV2.equals(that.saveCourtEventAttendanceV2);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Writes $hashCode before setting the volatile flag, so a thread that sees the flag also
      // sees the hash. With TRUE (hash 1231) the result is 1000003 ^ 1231 = 1001100; with null it
      // stays 1000003.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (saveCourtEventAttendanceV2 == null) ? 0 : saveCourtEventAttendanceV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaveCourtEventAttendanceV2Mutation.Data> {
      @Override
      public SaveCourtEventAttendanceV2Mutation.Data map(ResponseReader reader) {
        // Reads through the same ResponseField the marshaller writes, so a change to
        // $responseFields affects parsing and serializing alike.
        final Boolean saveCourtEventAttendanceV2 = reader.readBoolean($responseFields[0]);
        return new SaveCourtEventAttendanceV2Mutation.Data(saveCourtEventAttendanceV2);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final SaveCourtAttendanceInput input;

    /**
     * Insertion-ordered and transient; it only mirrors input and is filled once in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull SaveCourtAttendanceInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Nonnull
    public SaveCourtAttendanceInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind this object's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates the nested fields to the input's own marshaller under the key input, the
          // variable name the operation declares.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    @Nonnull
    private SaveCourtAttendanceInput input;

    Builder() {

    }

    /**
     * Stores the value without checking it; a null here only fails when build() runs.
     */
    public Builder input(@Nonnull SaveCourtAttendanceInput input) {
      this.input = input;
      return this;
    }

    public SaveCourtEventAttendanceV2Mutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SaveCourtEventAttendanceV2Mutation(input);
    }
  }
}
