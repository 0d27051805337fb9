/*
 * Carries eight optional string fields for a media input object, each wrapped in Input so the
 * object records which fields the caller set. Builder starts every field absent and build() checks
 * nothing, so MediaInput.builder().build() is valid and its marshaller writes no keys at all. Each
 * setter marks its field as set, even for null. marshaller() then writes exactly the set fields,
 * in the fixed order path, contentType, title, description, image, icon, url, keywords.
 */
package telnoRel.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class MediaInput implements InputType {
  private final Input<String> path;

  /**
   * This is a plain string, not the ContentType enum, so any text is accepted and sent unchanged.
   */
  private final Input<String> contentType;

  private final Input<String> title;

  private final Input<String> description;

  private final Input<String> image;

  private final Input<String> icon;

  private final Input<String> url;

  private final Input<String> keywords;

  MediaInput(Input<String> path, Input<String> contentType, Input<String> title, Input<String> description,
      Input<String> image, Input<String> icon, Input<String> url, Input<String> keywords) {
    this.path = path;
    this.contentType = contentType;
    this.title = title;
    this.description = description;
    this.image = image;
    this.icon = icon;
    this.url = url;
    this.keywords = keywords;
  }

  public @Nullable String path() {
    // The accessors expose only the value, so an unset field and one set to null both read as
    // null.
    return this.path.value;
  }

  public @Nullable String contentType() {
    return this.contentType.value;
  }

  public @Nullable String title() {
    return this.title.value;
  }

  public @Nullable String description() {
    return this.description.value;
  }

  public @Nullable String image() {
    return this.image.value;
  }

  public @Nullable String icon() {
    return this.icon.value;
  }

  public @Nullable String url() {
    return this.url.value;
  }

  public @Nullable String keywords() {
    return this.keywords.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each check keeps unset fields out of the written object. For example, calling only
        // title("x") and url(null) writes title as "x" and url as null, and nothing else.
        if (path.defined) {
          writer.writeString("path", path.value);
        }
        if (contentType.defined) {
          writer.writeString("contentType", contentType.value);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (image.defined) {
          writer.writeString("image", image.value);
        }
        if (icon.defined) {
          writer.writeString("icon", icon.value);
        }
        if (url.defined) {
          writer.writeString("url", url.value);
        }
        if (keywords.defined) {
          writer.writeString("keywords", keywords.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> path = Input.absent();

    private Input<String> contentType = Input.absent();

    private Input<String> title = Input.absent();

    private Input<String> description = Input.absent();

    private Input<String> image = Input.absent();

    private Input<String> icon = Input.absent();

    private Input<String> url = Input.absent();

    private Input<String> keywords = Input.absent();

    Builder() {
    }

    public Builder path(@Nullable String path) {
      // fromNullable treats null as a deliberate value, so the field moves from absent to set and
      // is written as null.
      this.path = Input.fromNullable(path);
      return this;
    }

    public Builder contentType(@Nullable String contentType) {
      this.contentType = Input.fromNullable(contentType);
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder description(@Nullable String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder image(@Nullable String image) {
      this.image = Input.fromNullable(image);
      return this;
    }

    public Builder icon(@Nullable String icon) {
      this.icon = Input.fromNullable(icon);
      return this;
    }

    public Builder url(@Nullable String url) {
      this.url = Input.fromNullable(url);
      return this;
    }

    public Builder keywords(@Nullable String keywords) {
      this.keywords = Input.fromNullable(keywords);
      return this;
    }

    public MediaInput build() {
      // There are no required fields, so nothing is checked. Each build() hands the current Input
      // references to a new object, so later setter calls on the same builder do not change
      // objects already built.
      return new MediaInput(path, contentType, title, description, image, icon, url, keywords);
    }
  }
}
