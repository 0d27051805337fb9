package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A step with its index and name.
 */
public final class StepInput implements InputType {
  /**
   * The index of the step.
   */
  private final int index;

  /**
   * The name of the step.
   */
  @Nonnull
  private final String name;

  /**
   * Package-private; instances come from Builder.build(), which requires name.
   */
  StepInput(int index, @Nonnull String name) {
    this.index = index;
    this.name = name;
  }

  /**
   * The index of the step.
   */
  public int index() {
    return this.index;
  }

  /**
   * The name of the step.
   */
  @Nonnull
  public String name() {
    return this.name;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // index is a primitive and is always written, even if it was never set.
        writer.writeInt("index", index);
        writer.writeString("name", name);
      }
    };
  }

  public static final class Builder {
    /**
     * Defaults to 0 when index() is never called; build() cannot tell that apart from an explicit
     * 0.
     */
    private int index;

    @Nonnull
    private String name;

    Builder() {
    }

    /**
     * The index of the step.
     */
    public Builder index(int index) {
      this.index = index;
      return this;
    }

    /**
     * The name of the step.
     */
    public Builder name(@Nonnull String name) {
      this.name = name;
      return this;
    }

    public StepInput build() {
      // Only name is checked, since the primitive index cannot be null.
      Utils.checkNotNull(name, "name == null");
      return new StepInput(index, name);
    }
  }
}
