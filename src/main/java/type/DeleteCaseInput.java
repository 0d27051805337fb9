/*
 * Wraps the single case id needed to delete a case as a GraphQL input object. The Builder collects
 * the id, build() rejects null, and the marshaller writes it under the key caseId.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class DeleteCaseInput implements InputType {
  private final @Nonnull String caseId;

  DeleteCaseInput(@Nonnull String caseId) {
    this.caseId = caseId;
  }

  public @Nonnull String caseId() {
    return this.caseId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally because build() has already rejected a null caseId.
        writer.writeString("caseId", caseId);
      }
    };
  }

  public static final class Builder {
    private @Nonnull String caseId;

    Builder() {
    }

    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    /**
     * caseId has no default, so calling build() without first calling caseId() always throws.
     */
    public DeleteCaseInput build() {
      Utils.checkNotNull(caseId, "caseId == null");
      return new DeleteCaseInput(caseId);
    }
  }
}
