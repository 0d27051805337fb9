/*
 * Holds a participant's answers for a prompt and question group as a GraphQL input object that
 * Apollo can serialize. A Builder collects the values, and build() refuses a null promptId,
 * questionGroupId or answer list before constructing the immutable holder. marshaller() writes the
 * fields in declaration order. It delegates each IdentifiableAnswerInput to its own marshaller
 * inside the list.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CreateParticipantAnswersInputV4 implements InputType {
  private final @Nonnull String promptId;

  private final @Nonnull String questionGroupId;

  private final double createdAt;

  /**
   * Input keeps "not provided" apart from "provided as null"; only the first drops the key from
   * the marshalled object.
   */
  private final Input<String> checkInId;

  private final @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

  CreateParticipantAnswersInputV4(@Nonnull String promptId, @Nonnull String questionGroupId,
      double createdAt, Input<String> checkInId,
      @Nonnull List<IdentifiableAnswerInput> identifiableAnswers) {
    this.promptId = promptId;
    this.questionGroupId = questionGroupId;
    this.createdAt = createdAt;
    this.checkInId = checkInId;
    this.identifiableAnswers = identifiableAnswers;
  }

  public @Nonnull String promptId() {
    return this.promptId;
  }

  public @Nonnull String questionGroupId() {
    return this.questionGroupId;
  }

  public double createdAt() {
    return this.createdAt;
  }

  /**
   * Unwraps to null whether the value was absent or explicitly null.
   */
  public @Nullable String checkInId() {
    return this.checkInId.value;
  }

  public @Nonnull List<IdentifiableAnswerInput> identifiableAnswers() {
    return this.identifiableAnswers;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("promptId", promptId);
        writer.writeString("questionGroupId", questionGroupId);
        writer.writeDouble("createdAt", createdAt);
        // An unset checkInId writes nothing; checkInId(null) on the builder writes the key with a
        // null value.
        if (checkInId.defined) {
          writer.writeString("checkInId",checkInId.value != null ? checkInId.value : null);
        }
        // Items are written in list order, each as a nested object; an empty list produces an
        // empty array, not a missing key.
        writer.writeList("identifiableAnswers", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (IdentifiableAnswerInput $item : identifiableAnswers) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Builder {
    private @Nonnull String promptId;

    private @Nonnull String questionGroupId;

    /**
     * Primitive, so leaving createdAt() uncalled sends 0.0 and build() does not notice.
     */
    private double createdAt;

    /**
     * Defaults to absent; Input.fromNullable in the setter turns any call, including one with
     * null, into a defined value.
     */
    private Input<String> checkInId = Input.absent();

    private @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

    Builder() {
    }

    public Builder promptId(@Nonnull String promptId) {
      this.promptId = promptId;
      return this;
    }

    public Builder questionGroupId(@Nonnull String questionGroupId) {
      this.questionGroupId = questionGroupId;
      return this;
    }

    public Builder createdAt(double createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder checkInId(@Nullable String checkInId) {
      this.checkInId = Input.fromNullable(checkInId);
      return this;
    }

    public Builder identifiableAnswers(
        @Nonnull List<IdentifiableAnswerInput> identifiableAnswers) {
      this.identifiableAnswers = identifiableAnswers;
      return this;
    }

    /**
     * promptId, questionGroupId and identifiableAnswers must be set, and a null in any of them
     * throws here with its name in the message.
     */
    public CreateParticipantAnswersInputV4 build() {
      Utils.checkNotNull(promptId, "promptId == null");
      Utils.checkNotNull(questionGroupId, "questionGroupId == null");
      Utils.checkNotNull(identifiableAnswers, "identifiableAnswers == null");
      return new CreateParticipantAnswersInputV4(promptId, questionGroupId, createdAt, checkInId, identifiableAnswers);
    }
  }
}
