/*
 * Builds the request values for reporting an issue whose attached S3ObjectInput is mandatory.
 * Alongside the file, it carries three required strings, a required number, and three optional
 * strings. Builder.build() checks the file and the required strings for null before constructing.
 * marshaller() writes every required field, including the nested file, on each call, and each
 * optional string only when its setter was called.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Submit an issue with a file.
 */
public final class SubmitIssueWithFileInput implements InputType {
  /**
   * Required. Builder.build() rejects null before an instance exists.
   */
  @Nonnull
  private final String id;

  @Nonnull
  private final String identifier;

  @Nonnull
  private final String partyType;

  /**
   * A primitive that defaults to 0.0 in the builder when time() is never called. build() does not
   * check it.
   */
  private final double time;

  /**
   * Optional. An Input wrapper separates "never set" from "set to null".
   */
  private final Input<String> notes;

  /**
   * S3 file object
   */
  @Nonnull
  private final S3ObjectInput file;

  /**
   * The related event id
   */
  private final Input<String> eventId;

  private final Input<String> deviceInfo;

  /**
   * Package-private, so the non-null guarantees on id, identifier, partyType and file hold only
   * for instances made by build().
   */
  SubmitIssueWithFileInput(@Nonnull String id, @Nonnull String identifier,
      @Nonnull String partyType, double time, Input<String> notes, @Nonnull S3ObjectInput file,
      Input<String> eventId, Input<String> deviceInfo) {
    this.id = id;
    this.identifier = identifier;
    this.partyType = partyType;
    this.time = time;
    this.notes = notes;
    this.file = file;
    this.eventId = eventId;
    this.deviceInfo = deviceInfo;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nonnull
  public String identifier() {
    return this.identifier;
  }

  @Nonnull
  public String partyType() {
    return this.partyType;
  }

  public double time() {
    return this.time;
  }

  @Nullable
  public String notes() {
    return this.notes.value;
  }

  /**
   * S3 file object
   */
  @Nonnull
  public S3ObjectInput file() {
    return this.file;
  }

  /**
   * The related event id
   */
  @Nullable
  public String eventId() {
    return this.eventId.value;
  }

  @Nullable
  public String deviceInfo() {
    return this.deviceInfo.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required strings are written without a defined check, since build() has already checked
        // them for null.
        writer.writeString("id", id);
        writer.writeString("identifier", identifier);
        writer.writeString("partyType", partyType);
        writer.writeDouble("time", time);
        if (SubmitIssueWithFileInput.this.notes.defined) {
          writer.writeString("notes", SubmitIssueWithFileInput.this.notes.value);
        }
        // Written unconditionally through the file's own marshaller. This relies on build() having
        // checked the file for null, because a null file would fail here instead of being written
        // as null.
        writer.writeObject("file", file.marshaller());
        // Optional strings follow the defined-flag rule: a defined null is written as null, and an
        // undefined one is skipped.
        if (SubmitIssueWithFileInput.this.eventId.defined) {
          writer.writeString("eventId", SubmitIssueWithFileInput.this.eventId.value);
        }
        if (SubmitIssueWithFileInput.this.deviceInfo.defined) {
          writer.writeString("deviceInfo", SubmitIssueWithFileInput.this.deviceInfo.value);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String id;

    @Nonnull
    private String identifier;

    @Nonnull
    private String partyType;

    /**
     * Stays 0.0 unless set. It is still written by marshaller().
     */
    private double time;

    private Input<String> notes = Input.absent();

    /**
     * Starts null, unlike the optional fields, which start absent. build() fails until file() has
     * been called with a non-null value.
     */
    @Nonnull
    private S3ObjectInput file;

    private Input<String> eventId = Input.absent();

    private Input<String> deviceInfo = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder identifier(@Nonnull String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder partyType(@Nonnull String partyType) {
      this.partyType = partyType;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * S3 file object
     */
    public Builder file(@Nonnull S3ObjectInput file) {
      // Stored directly rather than wrapped in Input, because this field is required and has no
      // "not provided" state.
      this.file = file;
      return this;
    }

    /**
     * The related event id
     */
    public Builder eventId(@Nullable String eventId) {
      this.eventId = Input.fromNullable(eventId);
      return this;
    }

    public Builder deviceInfo(@Nullable String deviceInfo) {
      this.deviceInfo = Input.fromNullable(deviceInfo);
      return this;
    }

    public SubmitIssueWithFileInput build() {
      // All four checks run before construction, so a missing file or a missing required string
      // stops build() with a message naming that field.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(identifier, "identifier == null");
      Utils.checkNotNull(partyType, "partyType == null");
      Utils.checkNotNull(file, "file == null");
      // A new instance is returned on each call. The optional wrappers pass through unchanged.
      return new SubmitIssueWithFileInput(id, identifier, partyType, time, notes, file, eventId, deviceInfo);
    }
  }
}
