/*
 * Pairs an id with a SubjectType, and ReactionInput nests it under the key "subject". Both values
 * are required: build() rejects either being null. marshaller() writes id first and then type by
 * its constant name.
 */
package telnoRel.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class SubjectInput implements InputType {
  private final @Nonnull String id;

  private final @Nonnull SubjectType type;

  /**
   * Package-private, so instances come only from Builder and always pass its checks.
   */
  SubjectInput(@Nonnull String id, @Nonnull SubjectType type) {
    this.id = id;
    this.type = type;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public @Nonnull SubjectType type() {
    return this.type;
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
        writer.writeString("type", type.name());
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    private @Nonnull SubjectType type;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder type(@Nonnull SubjectType type) {
      this.type = type;
      return this;
    }

    /**
     * Both checks run before construction, so a SubjectInput never holds a null id or type.
     */
    public SubjectInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(type, "type == null");
      return new SubjectInput(id, type);
    }
  }
}
