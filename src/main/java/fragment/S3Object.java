/*
 * Holds the bucket, key and region of an S3 object as read from a GraphQL response through the
 * S3Object fragment. Mapper reads the four fields in the order of $responseFields, and marshaller
 * writes them back in that same order. equals and hashCode use all four fields and, like toString,
 * cache their result after the first call.
 */
package fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class S3Object {
  /**
   * Mapper and marshaller share this index order; the false argument marks each of the four fields
   * as required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("bucket", "bucket", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("region", "region", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Lists the same four fields as $responseFields, in the same order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment S3Object on S3Object {\n"
      + "  __typename\n"
      + "  bucket\n"
      + "  key\n"
      + "  region\n"
      + "}";

  /**
   * Only the S3Object type can satisfy this fragment.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("S3Object"));

  final @Nonnull String __typename;

  final @Nonnull String bucket;

  final @Nonnull String key;

  final @Nonnull String region;

  /**
   * Caches for toString and hashCode; volatile makes a value written by one thread visible to
   * others.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
   */
  private volatile boolean $hashCodeMemoized;

  public S3Object(@Nonnull String __typename, @Nonnull String bucket, @Nonnull String key,
      @Nonnull String region) {
    // Each argument is checked, so a null from the reader fails here with a NullPointerException
    // that names the field.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.bucket = Utils.checkNotNull(bucket, "bucket == null");
    this.key = Utils.checkNotNull(key, "key == null");
    this.region = Utils.checkNotNull(region, "region == null");
  }

  public @Nonnull String __typename() {
    return this.__typename;
  }

  public @Nonnull String bucket() {
    return this.bucket;
  }

  public @Nonnull String key() {
    return this.key;
  }

  public @Nonnull String region() {
    return this.region;
  }

  /**
   * Writes the fields with the same $responseFields entries Mapper reads them with, so a written
   * object reads back equal.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], bucket);
        writer.writeString($responseFields[2], key);
        writer.writeString($responseFields[3], region);
      }
    };
  }

  @Override
  public String toString() {
    // Built on first call and then reused; the fields are final, so the text cannot go stale.
    if ($toString == null) {
      $toString = "S3Object{"
        + "__typename=" + __typename + ", "
        + "bucket=" + bucket + ", "
        + "key=" + key + ", "
        + "region=" + region
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof S3Object) {
      S3Object that = (S3Object) o;
      // All four fields are non-null, so they are compared with equals and need no null checks.
      return this.__typename.equals(that.__typename)
       && this.bucket.equals(that.bucket)
       && this.key.equals(that.key)
       && this.region.equals(that.region);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiply, then XOR each field's hash in declaration order, in int arithmetic that wraps on
      // overflow. For example, the first step gives 1 × 1000003 = 1000003, which is then XORed
      // with __typename's hash.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= bucket.hashCode();
      h *= 1000003;
      h ^= key.hashCode();
      h *= 1000003;
      h ^= region.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<S3Object> {
    @Override
    public S3Object map(ResponseReader reader) {
      // Reads in $responseFields order; any null value reaches the constructor's checks and fails
      // there.
      final String __typename = reader.readString($responseFields[0]);
      final String bucket = reader.readString($responseFields[1]);
      final String key = reader.readString($responseFields[2]);
      final String region = reader.readString($responseFields[3]);
      return new S3Object(__typename, bucket, key, region);
    }
  }
}
