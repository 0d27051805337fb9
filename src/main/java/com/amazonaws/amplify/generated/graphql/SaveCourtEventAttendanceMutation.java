/*
 * Wraps a GraphQL mutation that records attendance for one court event: eight flat scalar
 * variables go out and one nullable Boolean comes back. Three variables, id, courtEventId and
 * notes, are required both in the query text and by null checks in the constructor and in
 * Builder.build; the other five may be null. Variables keeps each value twice, as a field for its
 * getter and in an ordered map, and its marshaller writes them in that same order. Data and its
 * Mapper carry the Boolean reply through one field definition.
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

public final class SaveCourtEventAttendanceMutation implements Mutation<SaveCourtEventAttendanceMutation.Data, SaveCourtEventAttendanceMutation.Data, SaveCourtEventAttendanceMutation.Variables> {
  /**
   * The declared types set the null rules: ID!, String! and String! are required, and every
   * variable without ! may be left null. GraphQL Float is double precision, which is why
   * nextCourtDateTime and time are Double on the Java side.
   */
  public static final String OPERATION_DEFINITION = "mutation SaveCourtEventAttendance($id: ID!, $courtEventId: String!, $attendance: String, $matterResolved: Boolean, $nextCourtDateScheduled: Boolean, $nextCourtDateTime: Float, $notes: String!, $time: Float) {\n"
      + "  saveCourtEventAttendance(id: $id, courtEventId: $courtEventId, attendance: $attendance, matterResolved: $matterResolved, nextCourtDateScheduled: $nextCourtDateScheduled, nextCourtDateTime: $nextCourtDateTime, notes: $notes, time: $time)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaveCourtEventAttendance";
    }
  };

  /**
   * Built once per mutation and never replaced; variables() returns this same instance on each
   * call.
   */
  private final SaveCourtEventAttendanceMutation.Variables variables;

  public SaveCourtEventAttendanceMutation(@Nonnull String id, @Nonnull String courtEventId,
      @Nullable String attendance, @Nullable Boolean matterResolved,
      @Nullable Boolean nextCourtDateScheduled, @Nullable Double nextCourtDateTime,
      @Nonnull String notes, @Nullable Double time) {
    // Only the three non-null variables are checked. Null for any of the five optional ones is
    // accepted and stored as null.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(courtEventId, "courtEventId == null");
    Utils.checkNotNull(notes, "notes == null");
    variables = new SaveCourtEventAttendanceMutation.Variables(id, courtEventId, attendance,
        matterResolved, nextCourtDateScheduled, nextCourtDateTime, notes, time);
  }

  @Override
  public String operationId() {
    return "e01b6048e644a976e007e85bb4fcf056fdd16f91f67d401f36aaab5aa306b4e4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SaveCourtEventAttendanceMutation.Data wrapData(SaveCourtEventAttendanceMutation.Data data) {
    return data;
  }

  @Override
  public SaveCourtEventAttendanceMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SaveCourtEventAttendanceMutation.Data> responseFieldMapper() {
    // Returns a new Mapper on each call; it holds no state.
    return new SaveCourtEventAttendanceMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets callers set values by name instead of through the eight-argument constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Builder fields start null and nothing checks them until build(). Setters can therefore be
     * called in any order and more than once, and the last value wins.
     */
    @Nonnull
    private String id;

    @Nonnull
    private String courtEventId;

    @Nullable
    private String attendance;

    @Nullable
    private Boolean matterResolved;

    @Nullable
    private Boolean nextCourtDateScheduled;

    @Nullable
    private Double nextCourtDateTime;

    @Nonnull
    private String notes;

    @Nullable
    private Double time;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder courtEventId(@Nonnull String courtEventId) {
      this.courtEventId = courtEventId;
      return this;
    }

    /**
     * Setting an optional value to null is the same as never setting it, since both leave the
     * field null.
     */
    public Builder attendance(@Nullable String attendance) {
      this.attendance = attendance;
      return this;
    }

    public Builder matterResolved(@Nullable Boolean matterResolved) {
      this.matterResolved = matterResolved;
      return this;
    }

    public Builder nextCourtDateScheduled(@Nullable Boolean nextCourtDateScheduled) {
      this.nextCourtDateScheduled = nextCourtDateScheduled;
      return this;
    }

    public Builder nextCourtDateTime(@Nullable Double nextCourtDateTime) {
      this.nextCourtDateTime = nextCourtDateTime;
      return this;
    }

    public Builder notes(@Nonnull String notes) {
      this.notes = notes;
      return this;
    }

    public Builder time(@Nullable Double time) {
      this.time = time;
      return this;
    }

    /**
     * Repeats the constructor's three checks, so a missing id, courtEventId or notes fails here
     * before the constructor runs.
     */
    public SaveCourtEventAttendanceMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(courtEventId, "courtEventId == null");
      Utils.checkNotNull(notes, "notes == null");
      return new SaveCourtEventAttendanceMutation(id, courtEventId, attendance, matterResolved, nextCourtDateScheduled, nextCourtDateTime, notes, time);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String id;

    @Nonnull
    private final String courtEventId;

    @Nullable
    private final String attendance;

    @Nullable
    private final Boolean matterResolved;

    @Nullable
    private final Boolean nextCourtDateScheduled;

    @Nullable
    private final Double nextCourtDateTime;

    @Nonnull
    private final String notes;

    @Nullable
    private final Double time;

    /**
     * Insertion-ordered map from variable name to value, kept out of Java serialization by
     * transient.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so only the mutation's constructor creates it, after its null checks.
     */
    Variables(@Nonnull String id, @Nonnull String courtEventId, @Nullable String attendance,
        @Nullable Boolean matterResolved, @Nullable Boolean nextCourtDateScheduled,
        @Nullable Double nextCourtDateTime, @Nonnull String notes, @Nullable Double time) {
      this.id = id;
      this.courtEventId = courtEventId;
      this.attendance = attendance;
      this.matterResolved = matterResolved;
      this.nextCourtDateScheduled = nextCourtDateScheduled;
      this.nextCourtDateTime = nextCourtDateTime;
      this.notes = notes;
      this.time = time;
      // Every key is put even when its value is null, since LinkedHashMap accepts null values, so
      // the map always has eight entries. For example, with only the required three set,
      // attendance, matterResolved, nextCourtDateScheduled, nextCourtDateTime and time all map to
      // null.
      this.valueMap.put("id", id);
      this.valueMap.put("courtEventId", courtEventId);
      this.valueMap.put("attendance", attendance);
      this.valueMap.put("matterResolved", matterResolved);
      this.valueMap.put("nextCourtDateScheduled", nextCourtDateScheduled);
      this.valueMap.put("nextCourtDateTime", nextCourtDateTime);
      this.valueMap.put("notes", notes);
      this.valueMap.put("time", time);
    }

    @Nonnull
    public String id() {
      return id;
    }

    @Nonnull
    public String courtEventId() {
      return courtEventId;
    }

    @Nullable
    public String attendance() {
      return attendance;
    }

    @Nullable
    public Boolean matterResolved() {
      return matterResolved;
    }

    @Nullable
    public Boolean nextCourtDateScheduled() {
      return nextCourtDateScheduled;
    }

    @Nullable
    public Double nextCourtDateTime() {
      return nextCourtDateTime;
    }

    @Nonnull
    public String notes() {
      return notes;
    }

    @Nullable
    public Double time() {
      return time;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through writeString even though its GraphQL type is ID, because an ID is
          // carried as a string in JSON.
          writer.writeString("id", id);
          writer.writeString("courtEventId", courtEventId);
          writer.writeString("attendance", attendance);
          // Boolean and Double values use the matching typed writer, with boxed values that may be
          // null for the optional variables.
          writer.writeBoolean("matterResolved", matterResolved);
          writer.writeBoolean("nextCourtDateScheduled", nextCourtDateScheduled);
          writer.writeDouble("nextCourtDateTime", nextCourtDateTime);
          writer.writeString("notes", notes);
          writer.writeDouble("time", time);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable Boolean field whose eight arguments each point, by kind Variable and
     * variableName, at the variable of the same name. The argument values therefore come from
     * Variables when the request is sent. The capacity 8 matches the eight entries put.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("saveCourtEventAttendance", "saveCourtEventAttendance", new UnmodifiableMapBuilder<String, Object>(8)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("courtEventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courtEventId")
        .build())
        .put("attendance", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "attendance")
        .build())
        .put("matterResolved", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "matterResolved")
        .build())
        .put("nextCourtDateScheduled", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nextCourtDateScheduled")
        .build())
        .put("nextCourtDateTime", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nextCourtDateTime")
        .build())
        .put("notes", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notes")
        .build())
        .put("time", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "time")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single reply value, null when the server returns null for the field.
     */
    final @Nullable Boolean saveCourtEventAttendance;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean saveCourtEventAttendance) {
      this.saveCourtEventAttendance = saveCourtEventAttendance;
    }

    public @Nullable Boolean saveCourtEventAttendance() {
      return this.saveCourtEventAttendance;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], saveCourtEventAttendance);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text once and caches it; because the field it shows is final, the cached string
      // never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "saveCourtEventAttendance=" + saveCourtEventAttendance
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
        // Equal when both are null or both hold equal Boolean values.
        return ((this.saveCourtEventAttendance == null) ? (that.saveCourtEventAttendance == null) : this.saveCourtEventAttendance.equals(that.saveCourtEventAttendance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: 1 × 1000003 = 1000003, then XOR with 1237 for false or 1231 for true; for null,
        // XOR with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (saveCourtEventAttendance == null) ? 0 : saveCourtEventAttendance.hashCode();
        $hashCode = h;
        // Set only after $hashCode is written, so a thread that reads the flag as true also reads
        // the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Uses $responseFields[0], the same entry the marshaller writes with, so reading and
        // writing agree on the field name.
        final Boolean saveCourtEventAttendance = reader.readBoolean($responseFields[0]);
        return new Data(saveCourtEventAttendance);
      }
    }
  }
}
