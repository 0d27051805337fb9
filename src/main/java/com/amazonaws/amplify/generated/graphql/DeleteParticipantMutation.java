/*
 * Wraps one GraphQL mutation for the Apollo client. It holds the fixed mutation text, the single
 * required input variable, and the code that turns a server reply into typed objects and back. A
 * caller creates an instance with the constructor or through Builder. The client then reads
 * queryDocument, variables and name to send the request, and uses responseFieldMapper to parse the
 * reply. Data.Mapper reads the top-level deleteParticipant object and hands it to
 * DeleteParticipant.Mapper, which reads twenty-one fields in array order. Data and
 * DeleteParticipant are immutable value objects that cache their string form and hash code on
 * first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;
import type.DeleteParticipantInput;

public final class DeleteParticipantMutation implements Mutation<DeleteParticipantMutation.Data, DeleteParticipantMutation.Data, DeleteParticipantMutation.Variables> {
  /**
   * Text sent to the server. It lists the same fields, in the same order, as
   * DeleteParticipant.$responseFields, and the mapper reads the reply through those entries. A
   * field added here also needs adding there and in the constructor, marshaller, Mapper, equals,
   * hashCode and toString.
   */
  public static final String OPERATION_DEFINITION = "mutation DeleteParticipant($input: DeleteParticipantInput!) {\n"
      + "  deleteParticipant(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    phoneNumber\n"
      + "    birthdate\n"
      + "    socialNumber\n"
      + "    homeLocation\n"
      + "    firstName\n"
      + "    middleName\n"
      + "    lastName\n"
      + "    name\n"
      + "    gender\n"
      + "    docNumber\n"
      + "    email\n"
      + "    emergencyContactPhoneNumber\n"
      + "    emergencyContactName\n"
      + "    ethnicity\n"
      + "    alternativePhoneNumber\n"
      + "    timezone\n"
      + "    active\n"
      + "    devicesInfo\n"
      + "    logoImageS3Key\n"
      + "  }\n"
      + "}";

  /**
   * Same string under a second name; queryDocument returns this one.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance that name() hands out, so every instance reports the same
   * operation name whatever its input.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteParticipant";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final DeleteParticipantMutation.Variables variables;

  /**
   * Rejects a null input before wrapping it, so Variables never holds null; Builder.build performs
   * the same check first.
   */
  public DeleteParticipantMutation(@Nonnull DeleteParticipantInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteParticipantMutation.Variables(input);
  }

  /**
   * Returns one fixed identifier that does not depend on the input, so all instances share it.
   */
  @Override
  public String operationId() {
    return "8bfeee47b2d8896316bc5c8131ec329714c1a86458ae873917fc1d70593ea2e1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteParticipantMutation.Variables variables() {
    return variables;
  }

  /**
   * Data is both the raw and the wrapped result type in the Mutation signature, so no conversion
   * is needed and the object passes through unchanged.
   */
  @Override
  public DeleteParticipantMutation.Data wrapData(DeleteParticipantMutation.Data data) {
    return data;
  }

  /**
   * Returns a fresh Data.Mapper on each call; the mapper keeps only a nested mapper and no
   * per-reply state.
   */
  @Override
  public ResponseFieldMapper<DeleteParticipantMutation.Data> responseFieldMapper() {
    return new DeleteParticipantMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for step-by-step construction; the returned Builder starts with input unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder that collects the input before build. Its constructor is package-private, so
   * code outside the package reaches it through builder().
   */
  public static final class Builder {
    private @Nonnull DeleteParticipantInput input;

    Builder() {
    }

    /**
     * Accepts null without complaint and returns this for chaining; a null or missing value is
     * caught only in build.
     */
    public Builder input(@Nonnull DeleteParticipantInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails here if input was never set or was set to null. Otherwise the constructor checks it
     * again and creates a new mutation, so one Builder can build several mutations.
     */
    public DeleteParticipantMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteParticipantMutation(input);
    }
  }

  /**
   * Holds the one operation variable in two forms: as a name-to-value map for valueMap, and as a
   * marshaller that writes it out under the key input.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull DeleteParticipantInput input;

    /**
     * Insertion-ordered and transient, so Java serialization leaves it out. It is filled once in
     * the constructor and only read after that.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull DeleteParticipantInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull DeleteParticipantInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view rather than the map itself, so callers cannot add or remove
      // variables. Changes to the backing map would still show through, but nothing changes it
      // after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key matches the $input variable in OPERATION_DEFINITION and the variableName in
          // Data.$responseFields. The nested object is written by the input's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level result: the single deleteParticipant object of the reply, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its response name and field name are both
     * deleteParticipant, and its input argument refers to the operation variable named input
     * rather than a literal. It is nullable (true) and has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteParticipant", "deleteParticipant", new UnmodifiableMapBuilder<String, Object>(1)
            .put("input", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "input")
            .build())
          .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * Null when the reply yields no object for this field.
     */
    final @Nullable DeleteParticipant deleteParticipant;

    /**
     * Cache for toString; null until the first call builds it.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Both fields are volatile, so a thread that sees true
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteParticipant deleteParticipant) {
      this.deleteParticipant = deleteParticipant;
    }

    public @Nullable DeleteParticipant deleteParticipant() {
      return this.deleteParticipant;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no nested object; otherwise it delegates to the nested
          // object's marshaller.
          writer.writeObject($responseFields[0], deleteParticipant != null ? deleteParticipant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused. If two threads race, both build equal strings and either
      // one is kept; the nested object's toString supplies the inner text.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteParticipant=" + deleteParticipant
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both nested objects are null, or when
        // DeleteParticipant.equals says the nested objects match.
        return ((this.deleteParticipant == null) ? (that.deleteParticipant == null) : this.deleteParticipant.equals(that.deleteParticipant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. The value cannot change later because the only field is
      // final and DeleteParticipant has only final, immutable fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with a null deleteParticipant, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003.
        h *= 1000003;
        h ^= (deleteParticipant == null) ? 0 : deleteParticipant.hashCode();
        // Stores the hash before raising the flag. In the other order, another thread could see
        // the flag true and read a zero hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the reply into a Data object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested read.
       */
      final DeleteParticipant.Mapper deleteParticipantFieldMapper = new DeleteParticipant.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the field described by $responseFields[0]. The callback gets a reader for the
        // nested object and delegates to the nested mapper, and whatever comes back, null
        // included, goes straight into the Data constructor.
        final DeleteParticipant deleteParticipant = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteParticipant>() {
          @Override
          public DeleteParticipant read(ResponseReader reader) {
            return deleteParticipantFieldMapper.map(reader);
          }
        });
        return new Data(deleteParticipant);
      }
    }
  }

  /**
   * Immutable copy of the participant fields the server returns for this mutation. Only __typename
   * and id are required; every other field may be null.
   */
  public static class DeleteParticipant {
    /**
     * Order matters here: marshaller and Mapper address these entries by index 0 to 20, so
     * inserting or moving an entry means renumbering those uses. The boolean in each entry is the
     * nullable flag, and it is false only for __typename and id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forDouble("birthdate", "birthdate", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("socialNumber", "socialNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("homeLocation", "homeLocation", null, true, CustomType.AWSJSON, Collections.<Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("middleName", "middleName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("docNumber", "docNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("emergencyContactPhoneNumber", "emergencyContactPhoneNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("emergencyContactName", "emergencyContactName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("ethnicity", "ethnicity", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("alternativePhoneNumber", "alternativePhoneNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("timezone", "timezone", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("devicesInfo", "devicesInfo", null, true, CustomType.AWSJSON, Collections.<Condition>emptyList()),
      ResponseField.forString("logoImageS3Key", "logoImageS3Key", null, true, Collections.<Condition>emptyList())
    };

    /**
     * GraphQL type name reported by the server; equals compares it like any other field.
     */
    final @Nonnull String __typename;

    /**
     * Read through the ID custom type but held as a String; never null after construction.
     */
    final @Nonnull String id;

    final @Nullable String phoneNumber;

    /**
     * Carried as a nullable Double rather than a date type. Because equals uses Double.equals, two
     * NaN values compare equal while 0.0 and -0.0 differ.
     */
    final @Nullable Double birthdate;

    final @Nullable String socialNumber;

    /**
     * Read through the AWSJSON custom type and kept as an unparsed String; devicesInfo is handled
     * the same way.
     */
    final @Nullable String homeLocation;

    final @Nullable String firstName;

    final @Nullable String middleName;

    final @Nullable String lastName;

    final @Nullable String name;

    final @Nullable String gender;

    final @Nullable String docNumber;

    final @Nullable String email;

    final @Nullable String emergencyContactPhoneNumber;

    final @Nullable String emergencyContactName;

    final @Nullable String ethnicity;

    final @Nullable String alternativePhoneNumber;

    final @Nullable String timezone;

    /**
     * Boxed so that a null reply value stays distinct from false.
     */
    final @Nullable Boolean active;

    final @Nullable String devicesInfo;

    final @Nullable String logoImageS3Key;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeleteParticipant(@Nonnull String __typename, @Nonnull String id,
        @Nullable String phoneNumber, @Nullable Double birthdate, @Nullable String socialNumber,
        @Nullable String homeLocation, @Nullable String firstName, @Nullable String middleName,
        @Nullable String lastName, @Nullable String name, @Nullable String gender,
        @Nullable String docNumber, @Nullable String email,
        @Nullable String emergencyContactPhoneNumber, @Nullable String emergencyContactName,
        @Nullable String ethnicity, @Nullable String alternativePhoneNumber,
        @Nullable String timezone, @Nullable Boolean active, @Nullable String devicesInfo,
        @Nullable String logoImageS3Key) {
      // Only these two arguments are checked; each of the others is stored as passed, null
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String phoneNumber() {
      return this.phoneNumber;
    }

    public @Nullable Double birthdate() {
      return this.birthdate;
    }

    public @Nullable String socialNumber() {
      return this.socialNumber;
    }

    public @Nullable String homeLocation() {
      return this.homeLocation;
    }

    public @Nullable String firstName() {
      return this.firstName;
    }

    public @Nullable String middleName() {
      return this.middleName;
    }

    public @Nullable String lastName() {
      return this.lastName;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String gender() {
      return this.gender;
    }

    public @Nullable String docNumber() {
      return this.docNumber;
    }

    public @Nullable String email() {
      return this.email;
    }

    public @Nullable String emergencyContactPhoneNumber() {
      return this.emergencyContactPhoneNumber;
    }

    public @Nullable String emergencyContactName() {
      return this.emergencyContactName;
    }

    public @Nullable String ethnicity() {
      return this.ethnicity;
    }

    public @Nullable String alternativePhoneNumber() {
      return this.alternativePhoneNumber;
    }

    public @Nullable String timezone() {
      return this.timezone;
    }

    public @Nullable Boolean active() {
      return this.active;
    }

    public @Nullable String devicesInfo() {
      return this.devicesInfo;
    }

    public @Nullable String logoImageS3Key() {
      return this.logoImageS3Key;
    }

    /**
     * Writes each field back through the same $responseFields entry it was read from, so write
     * order and indices match Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom-type entries must be cast to CustomTypeField to use writeCustom; the same cast
          // applies at indices 5 and 19.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], phoneNumber);
          writer.writeDouble($responseFields[3], birthdate);
          writer.writeString($responseFields[4], socialNumber);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], homeLocation);
          writer.writeString($responseFields[6], firstName);
          writer.writeString($responseFields[7], middleName);
          writer.writeString($responseFields[8], lastName);
          writer.writeString($responseFields[9], name);
          writer.writeString($responseFields[10], gender);
          writer.writeString($responseFields[11], docNumber);
          writer.writeString($responseFields[12], email);
          writer.writeString($responseFields[13], emergencyContactPhoneNumber);
          writer.writeString($responseFields[14], emergencyContactName);
          writer.writeString($responseFields[15], ethnicity);
          writer.writeString($responseFields[16], alternativePhoneNumber);
          writer.writeString($responseFields[17], timezone);
          writer.writeBoolean($responseFields[18], active);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[19], devicesInfo);
          writer.writeString($responseFields[20], logoImageS3Key);
        }
      };
    }

    /**
     * Built on first use and cached; every field is printed, and nulls print as the text null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteParticipant{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "birthdate=" + birthdate + ", "
          + "socialNumber=" + socialNumber + ", "
          + "homeLocation=" + homeLocation + ", "
          + "firstName=" + firstName + ", "
          + "middleName=" + middleName + ", "
          + "lastName=" + lastName + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "docNumber=" + docNumber + ", "
          + "email=" + email + ", "
          + "emergencyContactPhoneNumber=" + emergencyContactPhoneNumber + ", "
          + "emergencyContactName=" + emergencyContactName + ", "
          + "ethnicity=" + ethnicity + ", "
          + "alternativePhoneNumber=" + alternativePhoneNumber + ", "
          + "timezone=" + timezone + ", "
          + "active=" + active + ", "
          + "devicesInfo=" + devicesInfo + ", "
          + "logoImageS3Key=" + logoImageS3Key
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteParticipant) {
        DeleteParticipant that = (DeleteParticipant) o;
        // __typename and id are dereferenced directly because the constructor rejects null for
        // them. Each other field counts as equal when both sides are null or equals says so, and
        // the && chain stops at the first difference.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.birthdate == null) ? (that.birthdate == null) : this.birthdate.equals(that.birthdate))
         && ((this.socialNumber == null) ? (that.socialNumber == null) : this.socialNumber.equals(that.socialNumber))
         && ((this.homeLocation == null) ? (that.homeLocation == null) : this.homeLocation.equals(that.homeLocation))
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.middleName == null) ? (that.middleName == null) : this.middleName.equals(that.middleName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.docNumber == null) ? (that.docNumber == null) : this.docNumber.equals(that.docNumber))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.emergencyContactPhoneNumber == null) ? (that.emergencyContactPhoneNumber == null) : this.emergencyContactPhoneNumber.equals(that.emergencyContactPhoneNumber))
         && ((this.emergencyContactName == null) ? (that.emergencyContactName == null) : this.emergencyContactName.equals(that.emergencyContactName))
         && ((this.ethnicity == null) ? (that.ethnicity == null) : this.ethnicity.equals(that.ethnicity))
         && ((this.alternativePhoneNumber == null) ? (that.alternativePhoneNumber == null) : this.alternativePhoneNumber.equals(that.alternativePhoneNumber))
         && ((this.timezone == null) ? (that.timezone == null) : this.timezone.equals(that.timezone))
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
         && ((this.devicesInfo == null) ? (that.devicesInfo == null) : this.devicesInfo.equals(that.devicesInfo))
         && ((this.logoImageS3Key == null) ? (that.logoImageS3Key == null) : this.logoImageS3Key.equals(that.logoImageS3Key));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first computation, with the same store-then-flag order as Data.hashCode;
      // the fields are final, so the cached value stays valid.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, with 0
        // for a null field; int overflow wraps silently. Example of the first step: h = 1 *
        // 1000003 = 1000003, which is then XORed with __typename.hashCode().
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (birthdate == null) ? 0 : birthdate.hashCode();
        h *= 1000003;
        h ^= (socialNumber == null) ? 0 : socialNumber.hashCode();
        h *= 1000003;
        h ^= (homeLocation == null) ? 0 : homeLocation.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (middleName == null) ? 0 : middleName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (docNumber == null) ? 0 : docNumber.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (emergencyContactPhoneNumber == null) ? 0 : emergencyContactPhoneNumber.hashCode();
        h *= 1000003;
        h ^= (emergencyContactName == null) ? 0 : emergencyContactName.hashCode();
        h *= 1000003;
        h ^= (ethnicity == null) ? 0 : ethnicity.hashCode();
        h *= 1000003;
        h ^= (alternativePhoneNumber == null) ? 0 : alternativePhoneNumber.hashCode();
        h *= 1000003;
        h ^= (timezone == null) ? 0 : timezone.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= (devicesInfo == null) ? 0 : devicesInfo.hashCode();
        h *= 1000003;
        h ^= (logoImageS3Key == null) ? 0 : logoImageS3Key.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one participant from a reader positioned on the deleteParticipant object.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteParticipant> {
      @Override
      public DeleteParticipant map(ResponseReader reader) {
        // Reads follow array order, and each local takes the entry at the same index. The
        // constructor later rejects a null __typename or id.
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read for the ID field is assigned straight to a String; indices 5 and 19
        // read AWSJSON values the same way.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String phoneNumber = reader.readString($responseFields[2]);
        final Double birthdate = reader.readDouble($responseFields[3]);
        final String socialNumber = reader.readString($responseFields[4]);
        final String homeLocation = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String firstName = reader.readString($responseFields[6]);
        final String middleName = reader.readString($responseFields[7]);
        final String lastName = reader.readString($responseFields[8]);
        final String name = reader.readString($responseFields[9]);
        final String gender = reader.readString($responseFields[10]);
        final String docNumber = reader.readString($responseFields[11]);
        final String email = reader.readString($responseFields[12]);
        final String emergencyContactPhoneNumber = reader.readString($responseFields[13]);
        final String emergencyContactName = reader.readString($responseFields[14]);
        final String ethnicity = reader.readString($responseFields[15]);
        final String alternativePhoneNumber = reader.readString($responseFields[16]);
        final String timezone = reader.readString($responseFields[17]);
        final Boolean active = reader.readBoolean($responseFields[18]);
        final String devicesInfo = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[19]);
        final String logoImageS3Key = reader.readString($responseFields[20]);
        // Arguments follow the constructor's parameter order, which matches the array order.
        // Swapping two String arguments would still compile but would put values in the wrong
        // fields.
        return new DeleteParticipant(__typename, id, phoneNumber, birthdate, socialNumber, homeLocation, firstName, middleName, lastName, name, gender, docNumber, email, emergencyContactPhoneNumber, emergencyContactName, ethnicity, alternativePhoneNumber, timezone, active, devicesInfo, logoImageS3Key);
      }
    }
  }
}
