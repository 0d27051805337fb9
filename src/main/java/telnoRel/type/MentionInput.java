/*
 * Identifies a mentioned party by a partyID and a PartyType, and both are required.
 * Builder.build() throws on a null partyID or partyType before constructing. marshaller() always
 * writes both fields, with the type written as its enum constant name.
 */
package telnoRel.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class MentionInput implements InputType {
  private final @Nonnull String partyID;

  private final @Nonnull PartyType partyType;

  /**
   * Package-private, so callers outside the package must go through Builder and its null checks.
   */
  MentionInput(@Nonnull String partyID, @Nonnull PartyType partyType) {
    this.partyID = partyID;
    this.partyType = partyType;
  }

  public @Nonnull String partyID() {
    return this.partyID;
  }

  public @Nonnull PartyType partyType() {
    return this.partyType;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("partyID", partyID);
        // Sent by constant name; for example, Organization is written as the string
        // "Organization".
        writer.writeString("partyType", partyType.name());
      }
    };
  }

  public static final class Builder {
    private @Nonnull String partyID;

    private @Nonnull PartyType partyType;

    Builder() {
    }

    public Builder partyID(@Nonnull String partyID) {
      this.partyID = partyID;
      return this;
    }

    public Builder partyType(@Nonnull PartyType partyType) {
      this.partyType = partyType;
      return this;
    }

    public MentionInput build() {
      Utils.checkNotNull(partyID, "partyID == null");
      Utils.checkNotNull(partyType, "partyType == null");
      return new MentionInput(partyID, partyType);
    }
  }
}
