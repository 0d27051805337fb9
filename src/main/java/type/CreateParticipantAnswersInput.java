/*
 * Carries three required string identifiers and six optional values, namely strings, a double and
 * a boolean, to a GraphQL server as one immutable input object. build() requires id, caseId and
 * participantId and throws NullPointerException for the first one that is missing. Optional values
 * sit in Input wrappers, and marshaller() writes an optional key only when its setter was called,
 * sending an explicit null if it was called with null. Keys always go out in a fixed order: the
 * three required strings first, then the optional ones in declaration order.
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

/**
 * Here id is required, so it is a plain String instead of the Input<String> that the
 * event-with-file input uses.
 */
public final class CreateParticipantAnswersInput implements InputType {
  private final @Nonnull String id;

  private final @Nonnull String caseId;

  private final @Nonnull String participantId;

  private final Input<String> officerId;

  private final Input<String> agencyId;

  /**
   * Boxed inside Input so that "not given" can be represented. The accessor returns null when this
   * value was never set.
   */
  private final Input<Double> createdAt;

  private final Input<Boolean> containsYes;

  private final Input<String> answers;

  private final Input<String> identifiableAnswers;

  /**
   * Stores the references as given. The required-field checks happen only in Builder.build().
   */
  CreateParticipantAnswersInput(@Nonnull String id, @Nonnull String caseId,
      @Nonnull String participantId, Input<String> officerId, Input<String> agencyId,
      Input<Double> createdAt, Input<Boolean> containsYes, Input<String> answers,
      Input<String> identifiableAnswers) {
    this.id = id;
    this.caseId = caseId;
    this.participantId = participantId;
    this.officerId = officerId;
    this.agencyId = agencyId;
    this.createdAt = createdAt;
    this.containsYes = containsYes;
    this.answers = answers;
    this.identifiableAnswers = identifiableAnswers;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public @Nonnull String caseId() {
    return this.caseId;
  }

  public @Nonnull String participantId() {
    return this.participantId;
  }

  public @Nullable String officerId() {
    return this.officerId.value;
  }

  public @Nullable String agencyId() {
    return this.agencyId.value;
  }

  public @Nullable Double createdAt() {
    return this.createdAt.value;
  }

  /**
   * Returns null both when containsYes was never set and when it was set to null, so callers must
   * check before unboxing the result into a boolean.
   */
  public @Nullable Boolean containsYes() {
    return this.containsYes.value;
  }

  public @Nullable String answers() {
    return this.answers.value;
  }

  public @Nullable String identifiableAnswers() {
    return this.identifiableAnswers.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The three required keys are always written first, with no defined check.
        writer.writeString("id", CreateParticipantAnswersInput.this.id);
        writer.writeString("caseId", CreateParticipantAnswersInput.this.caseId);
        writer.writeString("participantId", CreateParticipantAnswersInput.this.participantId);
        if (CreateParticipantAnswersInput.this.officerId.defined) {
          writer.writeString("officerId", CreateParticipantAnswersInput.this.officerId.value);
        }
        if (CreateParticipantAnswersInput.this.agencyId.defined) {
          writer.writeString("agencyId", CreateParticipantAnswersInput.this.agencyId.value);
        }
        if (CreateParticipantAnswersInput.this.createdAt.defined) {
          writer.writeDouble("createdAt", CreateParticipantAnswersInput.this.createdAt.value);
        }
        // A containsYes set to false still passes this check, because the check reads the defined
        // flag rather than the value. The key is therefore sent with false.
        if (CreateParticipantAnswersInput.this.containsYes.defined) {
          writer.writeBoolean("containsYes", CreateParticipantAnswersInput.this.containsYes.value);
        }
        if (CreateParticipantAnswersInput.this.answers.defined) {
          writer.writeString("answers", CreateParticipantAnswersInput.this.answers.value);
        }
        if (CreateParticipantAnswersInput.this.identifiableAnswers.defined) {
          writer.writeString("identifiableAnswers", CreateParticipantAnswersInput.this.identifiableAnswers.value);
        }
      }
    };
  }

  /**
   * Setters may be called in any order and overwrite earlier values. Only the values present when
   * build() runs are used.
   */
  public static final class Builder {
    private @Nonnull String id;

    private @Nonnull String caseId;

    private @Nonnull String participantId;

    private Input<String> officerId = Input.absent();

    private Input<String> agencyId = Input.absent();

    private Input<Double> createdAt = Input.absent();

    private Input<Boolean> containsYes = Input.absent();

    private Input<String> answers = Input.absent();

    private Input<String> identifiableAnswers = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    public Builder participantId(@Nonnull String participantId) {
      this.participantId = participantId;
      return this;
    }

    /**
     * A null argument produces a defined Input holding null, so officerId(null) sends an explicit
     * null. Never calling this setter leaves the key out instead.
     */
    public Builder officerId(@Nullable String officerId) {
      this.officerId = Input.fromNullable(officerId);
      return this;
    }

    public Builder agencyId(@Nullable String agencyId) {
      this.agencyId = Input.fromNullable(agencyId);
      return this;
    }

    public Builder createdAt(@Nullable Double createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public Builder containsYes(@Nullable Boolean containsYes) {
      this.containsYes = Input.fromNullable(containsYes);
      return this;
    }

    public Builder answers(@Nullable String answers) {
      this.answers = Input.fromNullable(answers);
      return this;
    }

    public Builder identifiableAnswers(@Nullable String identifiableAnswers) {
      this.identifiableAnswers = Input.fromNullable(identifiableAnswers);
      return this;
    }

    /**
     * Checks id, caseId and participantId in that order. The first null one causes a
     * NullPointerException whose message names it; for example, a Builder with only caseId and
     * participantId set fails with id == null.
     */
    public CreateParticipantAnswersInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(caseId, "caseId == null");
      Utils.checkNotNull(participantId, "participantId == null");
      return new CreateParticipantAnswersInput(id, caseId, participantId, officerId, agencyId, createdAt, containsYes, answers, identifiableAnswers);
    }
  }
}
