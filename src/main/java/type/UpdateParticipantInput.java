/*
 * Holds the arguments of a GraphQL input object for updating a participant and serialises them
 * through Apollo's InputFieldWriter. The required id is a plain String. Each of the nineteen
 * optional fields is an Input wrapper, which keeps "not provided" separate from "provided as
 * null". A Builder starts with every optional field absent, its setters switch single fields to
 * defined, and build() checks id before calling the package-private constructor. marshaller() then
 * writes id, followed by only the defined fields in declaration order, so a partial update carries
 * just the fields the caller set.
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
 * Instances hold only final fields, and the constructor is package-private, so code outside
 * package type must go through builder().
 */
public final class UpdateParticipantInput implements InputType {
  /**
   * Required; build() rejects null, so this is always present when marshal writes it.
   */
  @Nonnull private final String id;

  /**
   * An optional field; if it stays absent, marshal omits phoneNumber, and if it is defined with
   * null, marshal writes phoneNumber as an explicit null.
   */
  private final Input<String> phoneNumber;

  /**
   * A numeric Double rather than a String; it is marshalled through writeDouble, and an explicit
   * null is passed along as a null Double.
   */
  private final Input<Double> birthdate;

  private final Input<String> socialNumber;

  private final Input<String> homeLocation;

  private final Input<String> firstName;

  private final Input<String> middleName;

  private final Input<String> lastName;

  private final Input<String> name;

  private final Input<String> gender;

  private final Input<String> docNumber;

  private final Input<String> email;

  private final Input<String> emergencyContactPhoneNumber;

  private final Input<String> emergencyContactName;

  private final Input<String> ethnicity;

  private final Input<String> alternativePhoneNumber;

  private final Input<String> timezone;

  private final Input<Boolean> active;

  private final Input<String> devicesInfo;

  private final Input<String> logoImageS3Key;

  /**
   * The arguments must follow the field order exactly, because build() passes them by position;
   * swapping two String wrappers would compile and silently send values under the wrong names.
   * Each wrapper must be non-null or later access throws.
   */
  UpdateParticipantInput(@Nonnull String id, Input<String> phoneNumber, Input<Double> birthdate,
      Input<String> socialNumber, Input<String> homeLocation, Input<String> firstName,
      Input<String> middleName, Input<String> lastName, Input<String> name, Input<String> gender,
      Input<String> docNumber, Input<String> email, Input<String> emergencyContactPhoneNumber,
      Input<String> emergencyContactName, Input<String> ethnicity,
      Input<String> alternativePhoneNumber, Input<String> timezone, Input<Boolean> active,
      Input<String> devicesInfo, Input<String> logoImageS3Key) {
    this.id = id;
    this.phoneNumber = phoneNumber;
    this.birthdate = birthdate;
    this.socialNumber = socialNumber;
    this.homeLocation = homeLocation;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.name = name;
    this.gender = gender;
    this.docNumber = docNumber;
    this.email = email;
    this.emergencyContactPhoneNumber = emergencyContactPhoneNumber;
    this.emergencyContactName = emergencyContactName;
    this.ethnicity = ethnicity;
    this.alternativePhoneNumber = alternativePhoneNumber;
    this.timezone = timezone;
    this.active = active;
    this.devicesInfo = devicesInfo;
    this.logoImageS3Key = logoImageS3Key;

  }

  @Nonnull
  public String id() {
    return this.id;
  }

  /**
   * Unwraps the value only; a null here may mean either never set or set to null, and callers
   * cannot tell which from this accessor.
   */
  @Nullable
  public String phoneNumber() {
    return this.phoneNumber.value;
  }

  @Nullable
  public Double birthdate() {
    return this.birthdate.value;
  }

  @Nullable
  public String socialNumber() {
    return this.socialNumber.value;
  }

  @Nullable
  public String homeLocation() {
    return this.homeLocation.value;
  }

  @Nullable
  public String firstName() {
    return this.firstName.value;
  }

  @Nullable
  public String middleName() {
    return this.middleName.value;
  }

  @Nullable
  public String lastName() {
    return this.lastName.value;
  }

  @Nullable
  public String name() {
    return this.name.value;
  }

  @Nullable
  public String gender() {
    return this.gender.value;
  }

  @Nullable
  public String docNumber() {
    return this.docNumber.value;
  }

  @Nullable
  public String email() {
    return this.email.value;
  }

  @Nullable
  public String emergencyContactPhoneNumber() {
    return this.emergencyContactPhoneNumber.value;
  }

  @Nullable
  public String emergencyContactName() {
    return this.emergencyContactName.value;
  }

  @Nullable
  public String ethnicity() {
    return this.ethnicity.value;
  }

  @Nullable
  public String alternativePhoneNumber() {
    return this.alternativePhoneNumber.value;
  }

  @Nullable
  public String timezone() {
    return this.timezone.value;
  }

  @Nullable
  public Boolean active() {
    return this.active.value;
  }

  @Nullable
  public String devicesInfo() {
    return this.devicesInfo.value;
  }

  @Nullable
  public String logoImageS3Key() {
    return this.logoImageS3Key.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Builds a marshaller over this instance's final fields, so it always reflects what build()
    // captured and gives the same output on repeated calls.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written, and always first, since id is the one field guaranteed to be non-null.
        writer.writeString("id", id);
        // Example: builder().id("p1").email(null).timezone("UTC").build() writes id, email as
        // null, and timezone; phoneNumber and the other absent fields fail this kind of check and
        // are skipped.
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
        if (birthdate.defined) {
          writer.writeDouble("birthdate", birthdate.value);
        }
        if (socialNumber.defined) {
          writer.writeString("socialNumber", socialNumber.value);
        }
        if (homeLocation.defined) {
          writer.writeString("homeLocation", homeLocation.value);
        }
        if (firstName.defined) {
          writer.writeString("firstName", firstName.value);
        }
        if (middleName.defined) {
          writer.writeString("middleName", middleName.value);
        }
        if (lastName.defined) {
          writer.writeString("lastName", lastName.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (gender.defined) {
          writer.writeString("gender", gender.value);
        }
        if (docNumber.defined) {
          writer.writeString("docNumber", docNumber.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (emergencyContactPhoneNumber.defined) {
          writer.writeString("emergencyContactPhoneNumber", emergencyContactPhoneNumber.value);
        }
        if (emergencyContactName.defined) {
          writer.writeString("emergencyContactName", emergencyContactName.value);
        }
        if (ethnicity.defined) {
          writer.writeString("ethnicity", ethnicity.value);
        }
        if (alternativePhoneNumber.defined) {
          writer.writeString("alternativePhoneNumber", alternativePhoneNumber.value);
        }
        if (timezone.defined) {
          writer.writeString("timezone", timezone.value);
        }
        // Passes the boxed Boolean, so true, false and an explicit null are each written as given
        // when defined.
        if (active.defined) {
          writer.writeBoolean("active", active.value);
        }
        if (devicesInfo.defined) {
          writer.writeString("devicesInfo", devicesInfo.value);
        }
        if (logoImageS3Key.defined) {
          writer.writeString("logoImageS3Key", logoImageS3Key.value);
        }
      }
    };
  }

  /**
   * Collects values for one UpdateParticipantInput. id starts null and every optional field starts
   * absent. Setters return this for chaining, and calling a setter twice keeps only the last
   * value.
   */
  public static final class Builder {
    @Nonnull
    private String id;

    /**
     * Input.absent() means the field contributes nothing to the request unless its setter is
     * called.
     */
    private Input<String> phoneNumber = Input.absent();

    private Input<Double> birthdate = Input.absent();

    private Input<String> socialNumber = Input.absent();

    private Input<String> homeLocation = Input.absent();

    private Input<String> firstName = Input.absent();

    private Input<String> middleName = Input.absent();

    private Input<String> lastName = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> gender = Input.absent();

    private Input<String> docNumber = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> emergencyContactPhoneNumber = Input.absent();

    private Input<String> emergencyContactName = Input.absent();

    private Input<String> ethnicity = Input.absent();

    private Input<String> alternativePhoneNumber = Input.absent();

    private Input<String> timezone = Input.absent();

    private Input<Boolean> active = Input.absent();

    private Input<String> devicesInfo = Input.absent();

    private Input<String> logoImageS3Key = Input.absent();

    Builder() {
    }

    /**
     * Accepts null without complaint; the null is only caught when build() runs.
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    /**
     * fromNullable marks the field defined whatever the argument, so phoneNumber(null) asks for an
     * explicit null to be sent, which differs from never calling this setter.
     */
    public Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * Takes a boxed Double so that null can be passed, which marks birthdate as defined with a
     * null value.
     */
    public Builder birthdate(@Nullable Double birthdate) {
      this.birthdate = Input.fromNullable(birthdate);
      return this;
    }

    public Builder socialNumber(@Nullable String socialNumber) {
      this.socialNumber = Input.fromNullable(socialNumber);
      return this;
    }

    public Builder homeLocation(@Nullable String homeLocation) {
      this.homeLocation = Input.fromNullable(homeLocation);
      return this;
    }

    public Builder firstName(@Nullable String firstName) {
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    public Builder middleName(@Nullable String middleName) {
      this.middleName = Input.fromNullable(middleName);
      return this;
    }

    public Builder lastName(@Nullable String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder gender(@Nullable String gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder docNumber(@Nullable String docNumber) {
      this.docNumber = Input.fromNullable(docNumber);
      return this;
    }

    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder emergencyContactPhoneNumber(@Nullable String emergencyContactPhoneNumber) {
      this.emergencyContactPhoneNumber = Input.fromNullable(emergencyContactPhoneNumber);
      return this;
    }

    public Builder emergencyContactName(@Nullable String emergencyContactName) {
      this.emergencyContactName = Input.fromNullable(emergencyContactName);
      return this;
    }

    public Builder ethnicity(@Nullable String ethnicity) {
      this.ethnicity = Input.fromNullable(ethnicity);
      return this;
    }

    public Builder alternativePhoneNumber(@Nullable String alternativePhoneNumber) {
      this.alternativePhoneNumber = Input.fromNullable(alternativePhoneNumber);
      return this;
    }

    public Builder timezone(@Nullable String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    /**
     * Takes a boxed Boolean; active(null) is sent as an explicit null, and leaving it unset omits
     * active from the request.
     */
    public Builder active(@Nullable Boolean active) {
      this.active = Input.fromNullable(active);
      return this;
    }

    public Builder devicesInfo(@Nullable String devicesInfo) {
      this.devicesInfo = Input.fromNullable(devicesInfo);
      return this;
    }

    public Builder logoImageS3Key(@Nullable String logoImageS3Key) {
      this.logoImageS3Key = Input.fromNullable(logoImageS3Key);
      return this;
    }

    public UpdateParticipantInput build() {
      // Throws NullPointerException with this message when id is missing, so no instance can exist
      // without an id; the optional fields are passed through unchecked.
      Utils.checkNotNull(id, "id == null");
      return new UpdateParticipantInput(id, phoneNumber, birthdate, socialNumber, homeLocation, firstName, middleName, lastName, name, gender, docNumber, email, emergencyContactPhoneNumber, emergencyContactName, ethnicity, alternativePhoneNumber, timezone, active, devicesInfo, logoImageS3Key);
    }
  }
}
