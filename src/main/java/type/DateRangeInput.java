/*
 * Describes an optional numeric start and end as a GraphQL input object. Neither bound is
 * required, so a builder with no setter calls produces an object that marshals to an empty input.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class DateRangeInput implements InputType {
  private final Input<Double> start;

  private final Input<Double> end;

  DateRangeInput(Input<Double> start, Input<Double> end) {
    this.start = start;
    this.end = end;
  }

  public @Nullable Double start() {
    return this.start.value;
  }

  public @Nullable Double end() {
    return this.end.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each bound is written only if its setter was called; start(null) writes an explicit
        // null, while never calling start() omits the key.
        if (start.defined) {
          writer.writeDouble("start", start.value);
        }
        if (end.defined) {
          writer.writeDouble("end", end.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Double> start = Input.absent();

    private Input<Double> end = Input.absent();

    Builder() {
    }

    public Builder start(@Nullable Double start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    public Builder end(@Nullable Double end) {
      this.end = Input.fromNullable(end);
      return this;
    }

    /**
     * Performs no checks, because both Inputs default to absent; any mix of set and unset bounds
     * is accepted, including an end smaller than start.
     */
    public DateRangeInput build() {
      return new DateRangeInput(start, end);
    }
  }
}
