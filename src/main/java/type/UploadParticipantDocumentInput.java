/*
 * Carries the storage key, file name and timestamp of an uploaded participant document as a
 * GraphQL input object. A Builder collects the three values, and build() rejects a missing key or
 * name before creating the immutable instance. marshaller() then writes all three fields to an
 * InputFieldWriter in a fixed order.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class UploadParticipantDocumentInput implements InputType {
  private final @Nonnull String s3Key;

  private final @Nonnull String fileName;

  private final double time;

  /**
   * Package-private, so outside callers reach it only through builder(), and the null checks in
   * build() are the only validation.
   */
  UploadParticipantDocumentInput(@Nonnull String s3Key, @Nonnull String fileName, double time) {
    this.s3Key = s3Key;
    this.fileName = fileName;
    this.time = time;
  }

  /**
   * S3 key where file can be found
   */
  public @Nonnull String s3Key() {
    return s3Key;
  }

  /**
   * Name of the document
   */
  public @Nonnull String fileName() {
    return fileName;
  }

  /**
   * Upload timestamp
   */
  public double time() {
    return time;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("s3Key", s3Key);
        writer.writeString("fileName", fileName);
        // Written unconditionally; if the builder's time setter was never called, this sends 0.0.
        writer.writeDouble("time", time);
      }
    };
  }

  public static final class Builder {
    private @Nonnull String s3Key;

    private @Nonnull String fileName;

    private double time;

    Builder() {
    }

    /**
     * S3 key where file can be found
     */
    public Builder s3Key(@Nonnull String s3Key) {
      this.s3Key = s3Key;
      return this;
    }

    /**
     * Name of the document
     */
    public Builder fileName(@Nonnull String fileName) {
      this.fileName = fileName;
      return this;
    }

    /**
     * Upload timestamp
     */
    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public UploadParticipantDocumentInput build() {
      // Throws NullPointerException with the message when s3Key or fileName was never set; there
      // is no optional field here, so every value is always sent.
      Utils.checkNotNull(s3Key, "s3Key == null");
      Utils.checkNotNull(fileName, "fileName == null");
      return new UploadParticipantDocumentInput(s3Key, fileName, time);
    }
  }
}
