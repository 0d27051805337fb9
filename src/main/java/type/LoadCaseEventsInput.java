/*
 * Collects up to four optional request values and converts them into named fields for an Apollo
 * InputFieldWriter. Values are set through Builder, and build() passes each wrapped Input to the
 * package-private constructor. marshaller() then writes only the fields that were set. A field set
 * to null is still written, while a field that was never set is left out.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Load Case Events Input
 */
public final class LoadCaseEventsInput implements InputType {
  /**
   * Each field is an Input wrapper that tracks whether a value was given, apart from the value
   * itself. The accessors below return only the value, so an unset field and a field set to null
   * both read as null.
   */
  private final Input<String> caseId;

  private final Input<List<LoadCaseEventsEventType>> eventTypes;

  private final Input<DateRangeInput> timeWindow;

  private final Input<Boolean> withCollapsedGeofeces;

  /**
   * Package-private, so instances come from Builder.build(), which passes absent inputs for any
   * setter that was never called.
   */
  LoadCaseEventsInput(Input<String> caseId, Input<List<LoadCaseEventsEventType>> eventTypes,
      Input<DateRangeInput> timeWindow, Input<Boolean> withCollapsedGeofeces) {
    this.caseId = caseId;
    this.eventTypes = eventTypes;
    this.timeWindow = timeWindow;
    this.withCollapsedGeofeces = withCollapsedGeofeces;
  }

  @Nullable
  public String caseId() {
    return this.caseId.value;
  }

  @Nullable
  public List<LoadCaseEventsEventType> eventTypes() {
    return this.eventTypes.value;
  }

  @Nullable
  public DateRangeInput timeWindow() {
    return this.timeWindow.value;
  }

  @Nullable
  public Boolean withCollapsedGeofeces() {
    return this.withCollapsedGeofeces.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only when defined. The four checks run in declaration order, so
        // the fields are written in that order.
        if (LoadCaseEventsInput.this.caseId.defined) {
          writer.writeString("caseId", LoadCaseEventsInput.this.caseId.value);
        }
        if (LoadCaseEventsInput.this.eventTypes.defined) {
          // Each list item is written as the enum constant's name(), so a list of two constants
          // becomes two string items spelled as the constants. A defined but null list passes a
          // null ListWriter to writeList.
          writer.writeList("eventTypes", LoadCaseEventsInput.this.eventTypes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (LoadCaseEventsEventType $item : LoadCaseEventsInput.this.eventTypes.value) {
                listItemWriter.writeString($item.name());
              }
            }
          } : null);
        }
        if (LoadCaseEventsInput.this.timeWindow.defined) {
          // The nested object is written by its own marshaller. A defined null passes a null
          // marshaller to writeObject.
          writer.writeObject("timeWindow", LoadCaseEventsInput.this.timeWindow.value != null ? LoadCaseEventsInput.this.timeWindow.value.marshaller() : null);
        }
        if (LoadCaseEventsInput.this.withCollapsedGeofeces.defined) {
          writer.writeBoolean("withCollapsedGeofeces", LoadCaseEventsInput.this.withCollapsedGeofeces.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Every builder field starts absent, which keeps unset fields out of the marshalled output.
     */
    private Input<String> caseId = Input.absent();

    private Input<List<LoadCaseEventsEventType>> eventTypes = Input.absent();

    private Input<DateRangeInput> timeWindow = Input.absent();

    private Input<Boolean> withCollapsedGeofeces = Input.absent();

    Builder() {
    }

    public Builder caseId(@Nullable String caseId) {
      // fromNullable marks the field as defined even for null, so caseId(null) is written as a
      // null value, unlike never calling caseId.
      this.caseId = Input.fromNullable(caseId);
      return this;
    }

    public Builder eventTypes(@Nullable List<LoadCaseEventsEventType> eventTypes) {
      this.eventTypes = Input.fromNullable(eventTypes);
      return this;
    }

    public Builder timeWindow(@Nullable DateRangeInput timeWindow) {
      this.timeWindow = Input.fromNullable(timeWindow);
      return this;
    }

    public Builder withCollapsedGeofeces(@Nullable Boolean withCollapsedGeofeces) {
      this.withCollapsedGeofeces = Input.fromNullable(withCollapsedGeofeces);
      return this;
    }

    public LoadCaseEventsInput build() {
      return new LoadCaseEventsInput(caseId, eventTypes, timeWindow, withCollapsedGeofeces);
    }
  }
}
