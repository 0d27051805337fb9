package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.S3InputObjectInterface;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Details of a file stored in S3
 */
public final class S3ObjectInput implements S3InputObjectInterface {
  /**
   * The name of the bucket that contains the object.
   */
  @Nonnull
  private final String bucket;

  /**
   * The key of the object.
   */
  @Nonnull
  private final String key;

  /**
   * The bucket region
   */
  @Nonnull
  private final String region;

  /**
   * The file in local URI scheme
   */
  @Nonnull
  private final String localUri;

  /**
   * The MIME type of the file
   */
  @Nonnull
  private final String mimeType;

  /**
   * Package-private; outside this package, instances come from Builder.build(), which rejects any
   * null field.
   */
  S3ObjectInput(@Nonnull String bucket, @Nonnull String key, @Nonnull String region,
      @Nonnull String localUri, @Nonnull String mimeType) {
    this.bucket = bucket;
    this.key = key;
    this.region = region;
    this.localUri = localUri;
    this.mimeType = mimeType;
  }

  @Override
  @Nonnull
  public String bucket() {
    return this.bucket;
  }

  @Override
  @Nonnull
  public String key() {
    return this.key;
  }

  @Override
  @Nonnull
  public String region() {
    return this.region;
  }

  @Override
  @Nonnull
  public String localUri() {
    return this.localUri;
  }

  @Override
  @Nonnull
  public String mimeType() {
    return this.mimeType;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // All five fields are written on every call with no defined check, since build() has
        // already required each of them.
        writer.writeString("bucket", bucket);
        writer.writeString("key", key);
        writer.writeString("region", region);
        writer.writeString("localUri", localUri);
        writer.writeString("mimeType", mimeType);
      }
    };
  }

  public static final class Builder {
    /**
     * These annotations are not enforced while building. A field stays null until it is set and is
     * only checked in build().
     */
    @Nonnull
    private String bucket;

    @Nonnull
    private String key;

    @Nonnull
    private String region;

    @Nonnull
    private String localUri;

    @Nonnull
    private String mimeType;

    Builder() {
    }

    /**
     * The name of the bucket that contains the object.
     */
    public Builder bucket(@Nonnull String bucket) {
      this.bucket = bucket;
      return this;
    }

    /**
     * The key of the object.
     */
    public Builder key(@Nonnull String key) {
      this.key = key;
      return this;
    }

    /**
     * The bucket region
     */
    public Builder region(@Nonnull String region) {
      this.region = region;
      return this;
    }

    /**
     * The file in local URI scheme
     */
    public Builder localUri(@Nonnull String localUri) {
      this.localUri = localUri;
      return this;
    }

    /**
     * The MIME type of the file
     */
    public Builder mimeType(@Nonnull String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    /**
     * Fails on the first null field in the order below, so the message names that field. Calling
     * build() again yields a new instance from the current values.
     */
    public S3ObjectInput build() {
      Utils.checkNotNull(bucket, "bucket == null");
      Utils.checkNotNull(key, "key == null");
      Utils.checkNotNull(region, "region == null");
      Utils.checkNotNull(localUri, "localUri == null");
      Utils.checkNotNull(mimeType, "mimeType == null");
      return new S3ObjectInput(bucket, key, region, localUri, mimeType);
    }
  }
}
