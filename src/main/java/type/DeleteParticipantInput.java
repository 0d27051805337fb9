/*
 * Wraps the single participant id needed for a delete as a GraphQL input object. The Builder
 * stores the id, build() rejects null, and the marshaller emits it under the key id.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class DeleteParticipantInput implements InputType {
  private final @Nonnull String id;

  DeleteParticipantInput(@Nonnull String id) {
    this.id = id;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // No defined check is needed here because id is a plain required String, not an Input.
        writer.writeString("id", id);
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    /**
     * id is the only field and starts null, so build() throws unless id() was called with a
     * non-null value.
     */
    public DeleteParticipantInput build() {
      Utils.checkNotNull(id, "id == null");
      return new DeleteParticipantInput(id);
    }
  }
}
