/*
 * Pairs a content string with a ContentType, and both are required. build() rejects a null in
 * either before construction. marshaller() writes content and then type, with the type given as
 * its constant name.
 */
package telnoRel.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class TypedContentInput implements InputType {
  private final @Nonnull String content;

  private final @Nonnull ContentType type;

  TypedContentInput(@Nonnull String content, @Nonnull ContentType type) {
    this.content = content;
    this.type = type;
  }

  public @Nonnull String content() {
    return this.content;
  }

  public @Nonnull ContentType type() {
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
        writer.writeString("content", content);
        // Sent by constant name, so PlainText goes out as "PlainText".
        writer.writeString("type", type.name());
      }
    };
  }

  public static final class Builder {
    private @Nonnull String content;

    private @Nonnull ContentType type;

    Builder() {
    }

    public Builder content(@Nonnull String content) {
      this.content = content;
      return this;
    }

    public Builder type(@Nonnull ContentType type) {
      this.type = type;
      return this;
    }

    /**
     * The checks run in field order, so when both fields are unset the first failing check names
     * content.
     */
    public TypedContentInput build() {
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(type, "type == null");
      return new TypedContentInput(content, type);
    }
  }
}
