/*
 * Describes one reaction: its id, the SubjectInput it targets, an author id, a ReactionType and a
 * madeOn number. Builder collects the values, and build() checks the four object fields for null
 * before constructing. marshaller() writes the fields in a fixed order and nests the subject as an
 * object through SubjectInput's own marshaller.
 */
package telnoRel.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class ReactionInput implements InputType {
  private final @Nonnull String id;

  private final @Nonnull SubjectInput subject;

  private final @Nonnull String authorId;

  private final @Nonnull ReactionType type;

  /**
   * A primitive double, so it can never be null and is not checked. If the builder never sets it,
   * the value is 0.0, and that is what gets written.
   */
  private final double madeOn;

  ReactionInput(@Nonnull String id, @Nonnull SubjectInput subject, @Nonnull String authorId,
      @Nonnull ReactionType type, double madeOn) {
    this.id = id;
    this.subject = subject;
    this.authorId = authorId;
    this.type = type;
    this.madeOn = madeOn;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public @Nonnull SubjectInput subject() {
    return this.subject;
  }

  public @Nonnull String authorId() {
    return this.authorId;
  }

  public @Nonnull ReactionType type() {
    return this.type;
  }

  public double madeOn() {
    return this.madeOn;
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
        // The nested subject writes its own id and type keys inside a "subject" object.
        writer.writeObject("subject", subject.marshaller());
        writer.writeString("authorId", authorId);
        // Sent as the constant name, so Remove goes out as "Remove" like every other reaction
        // type.
        writer.writeString("type", type.name());
        writer.writeDouble("madeOn", madeOn);
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    private @Nonnull SubjectInput subject;

    private @Nonnull String authorId;

    private @Nonnull ReactionType type;

    private double madeOn;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder subject(@Nonnull SubjectInput subject) {
      this.subject = subject;
      return this;
    }

    public Builder authorId(@Nonnull String authorId) {
      this.authorId = authorId;
      return this;
    }

    public Builder type(@Nonnull ReactionType type) {
      this.type = type;
      return this;
    }

    public Builder madeOn(double madeOn) {
      this.madeOn = madeOn;
      return this;
    }

    /**
     * Only the four object fields are checked; any double, including 0.0, passes for madeOn.
     */
    public ReactionInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(subject, "subject == null");
      Utils.checkNotNull(authorId, "authorId == null");
      Utils.checkNotNull(type, "type == null");
      return new ReactionInput(id, subject, authorId, type, madeOn);
    }
  }
}
