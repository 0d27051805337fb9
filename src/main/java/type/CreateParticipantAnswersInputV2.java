/*
 * Carries a required string id, a double, a boolean, one optional string and a required list of
 * nested inputs to a GraphQL server as one immutable input object. The Builder's build() checks
 * only the id and the list for null. The double and the boolean are primitives, so if their
 * setters are never called they default to 0.0 and false and are still sent. marshaller() writes
 * the list by handing each element to that element's own marshaller, in list order.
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

public final class CreateParticipantAnswersInputV2 implements InputType {
  private final @Nonnull String id;

  /**
   * Primitive field, so it can never be absent. A Builder on which createdAt() was never called
   * produces 0.0, and that value is written.
   */
  private final double createdAt;

  private final boolean containsYes;

  /**
   * The only optional field. Its key is left out unless checkInId() was called on the Builder, and
   * it is written as an explicit null if that call passed null.
   */
  private final Input<String> checkInId;

  /**
   * Holds the same list reference that was passed to the Builder. Changes the caller makes to that
   * list later therefore show up in this instance's marshalled output.
   */
  private final @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

  CreateParticipantAnswersInputV2(@Nonnull String id, double createdAt, boolean containsYes,
      Input<String> checkInId, @Nonnull List<IdentifiableAnswerInput> identifiableAnswers) {
    this.id = id;
    this.createdAt = createdAt;
    this.containsYes = containsYes;
    this.checkInId = checkInId;
    this.identifiableAnswers = identifiableAnswers;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public double createdAt() {
    return this.createdAt;
  }

  public boolean containsYes() {
    return this.containsYes;
  }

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
        writer.writeString("id", CreateParticipantAnswersInputV2.this.id);
        writer.writeDouble("createdAt", CreateParticipantAnswersInputV2.this.createdAt);
        writer.writeBoolean("containsYes", CreateParticipantAnswersInputV2.this.containsYes);
        if (CreateParticipantAnswersInputV2.this.checkInId.defined) {
          writer.writeString("checkInId", CreateParticipantAnswersInputV2.this.checkInId.value);
        }
        // The list key is always written. An empty list just gives the writer no items.
        writer.writeList("identifiableAnswers", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in iteration order. Each element must be non-null, because its
            // marshaller() is called directly.
            for (IdentifiableAnswerInput $item : CreateParticipantAnswersInputV2.this.identifiableAnswers) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    private double createdAt;

    private boolean containsYes;

    private Input<String> checkInId = Input.absent();

    private @Nonnull List<IdentifiableAnswerInput> identifiableAnswers;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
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

    public Builder identifiableAnswers(@Nonnull List<IdentifiableAnswerInput> identifiableAnswers) {
      this.identifiableAnswers = identifiableAnswers;
      return this;
    }

    /**
     * Only id and identifiableAnswers are checked here. createdAt and containsYes are primitives,
     * so they cannot be null and need no check.
     */
    public CreateParticipantAnswersInputV2 build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(identifiableAnswers, "identifiableAnswers == null");
      return new CreateParticipantAnswersInputV2(id, createdAt, containsYes, checkInId, identifiableAnswers);
    }
  }
}
