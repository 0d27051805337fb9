/*
 * Carries seven optional request values and writes them as named fields through an Apollo
 * InputFieldWriter. Builder setters wrap each value with Input.fromNullable, and build() hands the
 * seven wrappers to the constructor unchanged. marshaller() checks each wrapper's defined flag and
 * writes the field with a type-specific writer call. Fields whose setters were never called are
 * omitted from the output entirely.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Save Court Attendance Input
 */
public final class SaveCourtAttendanceInput implements InputType {
  /**
   * Every field is an Input wrapper, so "not provided" and "provided as null" stay distinct until
   * marshalling. The getters below return the bare value and lose that distinction.
   */
  private final Input<String> courtEventId;

  private final Input<String> attendanceAnswer;

  private final Input<Boolean> matterResolved;

  /**
   * Kept as a Double and written with writeDouble. No conversion or range check is applied
   * anywhere in this class.
   */
  private final Input<Double> courtDateReScheduledAt;

  private final Input<String> notes;

  private final Input<String> id;

  private final Input<Double> time;

  /**
   * Package-private, so instances come only from Builder.build(), with absent wrappers for any
   * setters that were skipped.
   */
  SaveCourtAttendanceInput(Input<String> courtEventId, Input<String> attendanceAnswer,
      Input<Boolean> matterResolved, Input<Double> courtDateReScheduledAt, Input<String> notes,
      Input<String> id, Input<Double> time) {
    this.courtEventId = courtEventId;
    this.attendanceAnswer = attendanceAnswer;
    this.matterResolved = matterResolved;
    this.courtDateReScheduledAt = courtDateReScheduledAt;
    this.notes = notes;
    this.id = id;
    this.time = time;
  }

  @Nullable
  public String courtEventId() {
    return this.courtEventId.value;
  }

  @Nullable
  public String attendanceAnswer() {
    return this.attendanceAnswer.value;
  }

  @Nullable
  public Boolean matterResolved() {
    return this.matterResolved.value;
  }

  @Nullable
  public Double courtDateReScheduledAt() {
    return this.courtDateReScheduledAt.value;
  }

  @Nullable
  public String notes() {
    return this.notes.value;
  }

  @Nullable
  public String id() {
    return this.id.value;
  }

  @Nullable
  public Double time() {
    return this.time.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The same guard pattern repeats for all seven fields: a defined field is written even
        // when its value is null, and an undefined one produces no entry.
        if (SaveCourtAttendanceInput.this.courtEventId.defined) {
          writer.writeString("courtEventId", SaveCourtAttendanceInput.this.courtEventId.value);
        }
        if (SaveCourtAttendanceInput.this.attendanceAnswer.defined) {
          writer.writeString("attendanceAnswer", SaveCourtAttendanceInput.this.attendanceAnswer.value);
        }
        if (SaveCourtAttendanceInput.this.matterResolved.defined) {
          // The boxed Boolean is passed as is, so matterResolved(null) reaches writeBoolean as a
          // null value.
          writer.writeBoolean("matterResolved", SaveCourtAttendanceInput.this.matterResolved.value);
        }
        if (SaveCourtAttendanceInput.this.courtDateReScheduledAt.defined) {
          // Example: courtDateReScheduledAt(1.5) makes the wrapper defined with value 1.5, and
          // this call writes that value under the name courtDateReScheduledAt.
          writer.writeDouble("courtDateReScheduledAt", SaveCourtAttendanceInput.this.courtDateReScheduledAt.value);
        }
        if (SaveCourtAttendanceInput.this.notes.defined) {
          writer.writeString("notes", SaveCourtAttendanceInput.this.notes.value);
        }
        if (SaveCourtAttendanceInput.this.id.defined) {
          writer.writeString("id", SaveCourtAttendanceInput.this.id.value);
        }
        if (SaveCourtAttendanceInput.this.time.defined) {
          // time is written last because the checks follow declaration order. Reordering these
          // blocks changes the field order the writer receives.
          writer.writeDouble("time", SaveCourtAttendanceInput.this.time.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Each builder field starts absent, so calling build() on a fresh builder yields an input
     * whose marshaller writes nothing.
     */
    private Input<String> courtEventId = Input.absent();

    private Input<String> attendanceAnswer = Input.absent();

    private Input<Boolean> matterResolved = Input.absent();

    private Input<Double> courtDateReScheduledAt = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<String> id = Input.absent();

    private Input<Double> time = Input.absent();

    Builder() {
    }

    public Builder courtEventId(@Nullable String courtEventId) {
      // Calling a setter again replaces the earlier wrapper, so the last call wins. Passing null
      // still marks the field as defined.
      this.courtEventId = Input.fromNullable(courtEventId);
      return this;
    }

    public Builder attendanceAnswer(@Nullable String attendanceAnswer) {
      this.attendanceAnswer = Input.fromNullable(attendanceAnswer);
      return this;
    }

    public Builder matterResolved(@Nullable Boolean matterResolved) {
      this.matterResolved = Input.fromNullable(matterResolved);
      return this;
    }

    public Builder courtDateReScheduledAt(@Nullable Double courtDateReScheduledAt) {
      this.courtDateReScheduledAt = Input.fromNullable(courtDateReScheduledAt);
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder time(@Nullable Double time) {
      this.time = Input.fromNullable(time);
      return this;
    }

    public SaveCourtAttendanceInput build() {
      // No field is required, so build() performs no checks and always returns a new instance
      // built from the current wrappers.
      return new SaveCourtAttendanceInput(courtEventId, attendanceAnswer, matterResolved, courtDateReScheduledAt, notes, id, time);
    }
  }
}
