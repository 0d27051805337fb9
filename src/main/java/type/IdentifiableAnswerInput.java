/*
 * Represents one yes/no answer to a question, with optional notes, as a GraphQL input object. The
 * participant-answers inputs marshal it as a nested item in their answer lists. build() requires
 * questionId. The marshaller always writes questionId and answer and writes notes only when its
 * setter was called.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class IdentifiableAnswerInput implements InputType {
  private final @Nonnull String questionId;

  private final boolean answer;

  /**
   * Input separates unset notes, which are omitted, from notes set to null, which are written as
   * null.
   */
  private final Input<String> notes;

  IdentifiableAnswerInput(@Nonnull String questionId, boolean answer, Input<String> notes) {
    this.questionId = questionId;
    this.answer = answer;
    this.notes = notes;
  }

  public @Nonnull String questionId() {
    return this.questionId;
  }

  public boolean answer() {
    return this.answer;
  }

  public @Nullable String notes() {
    return this.notes.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("questionId", questionId);
        writer.writeBoolean("answer", answer);
        // notes(null) still marks the field defined, so the key is written with a null value;
        // never calling notes() leaves it out.
        if (notes.defined) {
          writer.writeString("notes",notes.value != null ? notes.value : null);
        }
      }
    };
  }

  public static final class Builder {
    private @Nonnull String questionId;

    /**
     * Defaults to false if answer() is never called, and build() does not detect that.
     */
    private boolean answer;

    private Input<String> notes = Input.absent();

    Builder() {
    }

    public Builder questionId(@Nonnull String questionId) {
      this.questionId = questionId;
      return this;
    }

    public Builder answer(boolean answer) {
      this.answer = answer;
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * Only questionId is validated; it throws here when unset or null.
     */
    public IdentifiableAnswerInput build() {
      Utils.checkNotNull(questionId, "questionId == null");
      return new IdentifiableAnswerInput(questionId, answer, notes);
    }
  }
}
