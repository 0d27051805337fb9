/*
 * Carries the three required arguments for updating an event's location and writes them out as
 * GraphQL input fields. A Builder collects the values, and build() checks the two strings before
 * creating the immutable object. Because there are no optional wrappers, marshaller() writes all
 * three fields on every call.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class UpdateEventLocationInput implements InputType {
  @Nonnull private final String eventId;

  @Nonnull private final String location;

  /**
   * A primitive, so it can never be null; if the builder's time() is never called, the value 0.0
   * is sent.
   */
  private final double time;

  UpdateEventLocationInput(@Nonnull String eventId, @Nonnull String location, double time) {
    this.eventId = eventId;
    this.location = location;
    this.time = time;

  }

  @Nonnull
  public String eventId() {
    return this.eventId;
  }

  @Nonnull
  public String location() {
    return this.location;
  }

  public double time() {
    return this.time;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("eventId", eventId);
        writer.writeString("location", location);
        // The primitive double is boxed for writeDouble, so a value such as 1.5 is written as-is.
        writer.writeDouble("time", time);
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String eventId;

    @Nonnull
    private String location;

    private double time;

    Builder() {
    }

    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder location(@Nonnull String location) {
      this.location = location;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public UpdateEventLocationInput build() {
      // The checks run in this order, so if both strings are missing the NullPointerException
      // names eventId. time is not checked, because its default is 0.0.
      Utils.checkNotNull(eventId, "eventId == null");
      Utils.checkNotNull(location, "location == null");
      return new UpdateEventLocationInput(eventId, location, time);
    }
  }
}
