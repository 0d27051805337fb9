/*
 * Collects one participant's answers to a question group as a GraphQL input object and serializes
 * it through Apollo's InputFieldWriter. Callers fill a Builder, and its build() rejects a null id,
 * questionGroupId or answer list before calling the package-private constructor. marshaller()
 * writes the scalar fields in a fixed order. It then writes each IdentifiableAnswerInput in the
 * list through that item's own marshaller, so the answers nest as objects.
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

public final class CreateParticipantAnswersInputV3 implements InputType {
  private final @Nonnull String id;

  private final @Nonnull String questionGroupId;

  private final double createdAt;

  private final boolean containsYes;

  /**
   * Wrapped in Input so that "never set" and "set to null" stay distinct. An absent value leaves
   * the key out of the request, while a null passed to the builder is sent as an explicit null.
   */
  private final Input<String> checkInId;

  private final @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

  CreateParticipantAnswersInputV3(@Nonnull String id, @Nonnull String questionGroupId,
      double createdAt, boolean containsYes, Input<String> checkInId,
      @Nonnull List<IdentifiableAnswerInput> identifiableAnswers) {
    this.id = id;
    this.questionGroupId = questionGroupId;
    this.createdAt = createdAt;
    this.containsYes = containsYes;
    this.checkInId = checkInId;
    this.identifiableAnswers = identifiableAnswers;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public @Nonnull String questionGroupId() {
    return this.questionGroupId;
  }

  public double createdAt() {
    return this.createdAt;
  }

  public boolean containsYes() {
    return this.containsYes;
  }

  /**
   * Returns null both when checkInId was never set and when it was set to null; only the
   * marshaller treats the two cases differently.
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
        writer.writeString("id", id);
        writer.writeString("questionGroupId", questionGroupId);
        writer.writeDouble("createdAt", createdAt);
        writer.writeBoolean("containsYes", containsYes);
        // Skipped when absent, so the output has no checkInId key at all rather than a null one.
        if (checkInId.defined) {
          writer.writeString("checkInId",checkInId.value != null ? checkInId.value : null);
        }
        // An empty list still writes the key with zero items; elements are marshalled as nested
        // objects in list order.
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
    private @Nonnull String id;

    private @Nonnull String questionGroupId;

    /**
     * createdAt and containsYes are primitives, so if their setters are never called, build()
     * passes 0.0 and false instead of failing.
     */
    private double createdAt;

    private boolean containsYes;

    /**
     * Starts absent so that a builder which never calls checkInId() omits the field. The setter
     * replaces it using fromNullable, which marks it defined even when the value is null.
     */
    private Input<String> checkInId = Input.absent();

    private @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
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

    public Builder containsYes(boolean containsYes) {
      this.containsYes = containsYes;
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
     * Only the three object fields are checked, and each null throws with its matching message
     * before any instance exists.
     */
    public CreateParticipantAnswersInputV3 build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(questionGroupId, "questionGroupId == null");
      Utils.checkNotNull(identifiableAnswers, "identifiableAnswers == null");
      return new CreateParticipantAnswersInputV3(id, questionGroupId, createdAt, containsYes, checkInId, identifiableAnswers);
    }
  }
}
