/*
 * Defines one GraphQL mutation that sends an UpdateParticipantInput and maps the server's reply
 * into immutable Java objects. A caller builds the operation with the constructor or Builder, and
 * the Variables object stores the input and writes it out under the name "input". The client sends
 * queryDocument() together with those variables, then passes the response to Data.Mapper.
 * Data.Mapper delegates the nested object to UpdateParticipant.Mapper, which reads each field by
 * its position in $responseFields. The query text, the field arrays, the marshallers and the
 * mappers must all stay in step, because they share the same order of indexes.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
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
import type.UpdateParticipantInput;

/**
 * Data is both the raw and the wrapped result type, so wrapData below can return its argument
 * unchanged; the Variables type carries the single required input.
 */
public final class UpdateParticipantMutation implements Mutation<UpdateParticipantMutation.Data, UpdateParticipantMutation.Data, UpdateParticipantMutation.Variables> {
  /**
   * The selection set here must list the same fields, in the same order, as
   * UpdateParticipant.$responseFields, because the mapper and marshaller read and write by index
   * into that array rather than by name.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateParticipant($input: UpdateParticipantInput!) {\n"
      + "  updateParticipant(input: $input) {\n"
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
   * Kept as a second name for the same string, and queryDocument() returns this one; changing
   * either constant alone would make the two disagree.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance, because the name never varies between instances of this mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateParticipant";
    }
  };

  /**
   * Created once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final UpdateParticipantMutation.Variables variables;

  /**
   * Rejects a null input at once, so a Variables object never holds a null input.
   */
  public UpdateParticipantMutation(@Nonnull UpdateParticipantInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateParticipantMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a constant that does not depend on the variables, so every instance of this mutation
    // reports the same identifier.
    return "40e46014d34316aefb1dc4fd0d9d1178ad73f4e53bbd4bf2e4f4f7994968c0f5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateParticipantMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateParticipantMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper keeps no per-response state, so a fresh one is
    // not strictly needed for correctness.
    return new UpdateParticipantMutation.Data.Mapper();
  }

  @Override
  public UpdateParticipantMutation.Data wrapData(UpdateParticipantMutation.Data data) {
    // Identity, because the generic Mutation type uses Data for both the parsed and the wrapped
    // result.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets input be set in any order before build(); the null check is put off until build(), so a
   * Builder may hold a null input for a while.
   */
  public static final class Builder {
    private @Nonnull UpdateParticipantInput input;

    Builder() {
    }

    /**
     * Overwrites any earlier value; calling it twice keeps only the last input.
     */
    public Builder input(@Nonnull UpdateParticipantInput input) {
      this.input = input;
      return this;
    }

    public UpdateParticipantMutation build() {
      // Repeats the constructor's check so that a Builder whose input was never set fails here,
      // before a mutation exists.
      Utils.checkNotNull(input, "input == null");
      return new UpdateParticipantMutation(input);
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Exposes the single required variable in two forms: as a map for code that looks values up by
   * name, and as a marshaller that writes the value out.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order, and transient leaves the map out of Java
     * serialization, so only the input field is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull UpdateParticipantInput input;

    Variables(@Nonnull UpdateParticipantInput input) {
      this.input = input;
      // The key must match the variable name declared in OPERATION_DEFINITION ($input) and the
      // variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateParticipantInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map as a read-only view on each call, so callers cannot add or remove variables;
      // the view still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input's own marshaller, which writes the nested fields of the input
          // object under the key "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Holds the top-level result; updateParticipant is nullable and is null when the server returns
   * null for the field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field; its argument map binds the field's "input" argument to
     * the operation variable named "input" instead of a literal value, and the true flag marks the
     * field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateParticipant", "updateParticipant", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateParticipant updateParticipant;

    /**
     * Caches the string form; this is valid because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 cannot be told apart from "not yet
     * computed" by looking at $hashCode alone.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateParticipant updateParticipant) {
      this.updateParticipant = updateParticipant;
    }

    public @Nullable UpdateParticipant updateParticipant() {
      return this.updateParticipant;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null to the writer when there is no nested object, so a null result round-trips
          // as null rather than as an empty object.
          writer.writeObject($responseFields[0], updateParticipant != null ? updateParticipant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; later calls return the same string even if the nested
      // object's own toString would now differ, though its fields are final as well.
      if ($toString == null) {
        $toString = "Data{"
          + "updateParticipant=" + updateParticipant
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
        // Two Data objects with null results are equal; otherwise equality is the nested object's
        // field-by-field equals.
        return ((this.updateParticipant == null) ? (that.updateParticipant == null) : this.updateParticipant.equals(that.updateParticipant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once and then reuses it; for example, with a null updateParticipant h
      // starts at 1, becomes 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateParticipant == null) ? 0 : updateParticipant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateParticipantMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every response this mapper
       * reads.
       */
      final UpdateParticipant.Mapper updateParticipantFieldMapper = new UpdateParticipant.Mapper();

      @Override
      public UpdateParticipantMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback is invoked only when the field holds an object, so a null
        // field yields a null updateParticipant without reaching the nested mapper.
        final UpdateParticipant updateParticipant = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateParticipant>() {
          @Override
          public UpdateParticipant read(ResponseReader reader) {
            return updateParticipantFieldMapper.map(reader);
          }
        });
        return new UpdateParticipantMutation.Data(updateParticipant);
      }
    }
  }

  /**
   * Holds the fields selected under updateParticipant; only __typename and id are required, and
   * every other field may be null.
   */
  public static class UpdateParticipant {
    /**
     * The positions here are the contract shared by marshaller() and Mapper.map(): index 0 is
     * __typename, 1 is id, and 20 is logoImageS3Key. Inserting or reordering an entry without
     * updating both methods would mix up fields. The entries for __typename and id pass false as
     * the optional flag, and every other entry passes true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("birthdate", "birthdate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("socialNumber", "socialNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("homeLocation", "homeLocation", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("middleName", "middleName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("docNumber", "docNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("emergencyContactPhoneNumber", "emergencyContactPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("emergencyContactName", "emergencyContactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ethnicity", "ethnicity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alternativePhoneNumber", "alternativePhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timezone", "timezone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("devicesInfo", "devicesInfo", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logoImageS3Key", "logoImageS3Key", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Read through CustomType.ID but stored as a String.
     */
    final @Nonnull String id;

    final @Nullable String phoneNumber;

    /**
     * A boxed Double, so a missing birthdate stays null rather than becoming 0.0.
     */
    final @Nullable Double birthdate;

    final @Nullable String socialNumber;

    /**
     * Declared in $responseFields as CustomType.AWSJSON and held as a String; devicesInfo is
     * declared and held the same way.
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
     * A boxed Boolean, so there are three states: true, false, and null for a missing value.
     */
    final @Nullable Boolean active;

    final @Nullable String devicesInfo;

    final @Nullable String logoImageS3Key;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The parameter order must match both the Mapper's call and the field order in
     * $responseFields; many parameters share the type String, so a swap would still compile.
     */
    public UpdateParticipant(@Nonnull String __typename, @Nonnull String id,
        @Nullable String phoneNumber, @Nullable Double birthdate,
        @Nullable String socialNumber, @Nullable String homeLocation,
        @Nullable String firstName, @Nullable String middleName, @Nullable String lastName,
        @Nullable String name, @Nullable String gender, @Nullable String docNumber,
        @Nullable String email, @Nullable String emergencyContactPhoneNumber,
        @Nullable String emergencyContactName, @Nullable String ethnicity,
        @Nullable String alternativePhoneNumber, @Nullable String timezone,
        @Nullable Boolean active, @Nullable String devicesInfo,
        @Nullable String logoImageS3Key) {
      // A response that lacks __typename or id fails here through checkNotNull, instead of
      // producing an object with a null required field.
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
     * Writes the fields back in index order, using the same write method as the field's declared
     * kind: string, custom, double or boolean.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom accepts only a CustomTypeField, and only
          // entries created with forCustomType (indexes 1, 5 and 19) are of that class.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], phoneNumber);
          // Writes the boxed value as it is, so a null birthdate is written as null.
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
          // Index 18 was created with forBoolean, so it must be written with writeBoolean; a
          // different write method would not match the field's declared kind.
          writer.writeBoolean($responseFields[18], active);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[19], devicesInfo);
          writer.writeString($responseFields[20], logoImageS3Key);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all 21 fields and reused; this is valid because every field is final.
      if ($toString == null) {
        $toString = "UpdateParticipant{"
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
      if (o instanceof UpdateParticipant) {
        UpdateParticipant that = (UpdateParticipant) o;
        // __typename and id are compared directly because the constructor ensures they are never
        // null; each other field counts as equal when both sides are null or when equals holds.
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
      // The same multiply-then-XOR step is applied for each of the 21 fields in declaration order,
      // so changing the order of the steps changes every hash value. A null optional field adds 0
      // to the XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Called directly, without a null check, because the constructor rejects a null __typename
        // or id.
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
        // The flag is set only after $hashCode is stored, so a reader that sees the flag set also
        // reads the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so a single instance can map any number of UpdateParticipant objects.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateParticipant> {
      @Override
      public UpdateParticipant map(ResponseReader reader) {
        // Every read uses the same $responseFields index as the matching write in marshaller(),
        // with the same kind of read method.
        final String __typename = reader.readString($responseFields[0]);
        // Read as a custom type because the field was declared with CustomType.ID; the result is
        // assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String phoneNumber = reader.readString($responseFields[2]);
        // readDouble returns a boxed value, so a missing or null birthdate arrives here as null.
        final Double birthdate = reader.readDouble($responseFields[3]);
        final String socialNumber = reader.readString($responseFields[4]);
        // homeLocation at index 5 and devicesInfo at index 19 are both read with readCustomType,
        // because both were declared with CustomType.AWSJSON.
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
        // Index 18 is read with readBoolean, matching its forBoolean declaration and the
        // writeBoolean call in marshaller().
        final Boolean active = reader.readBoolean($responseFields[18]);
        final String devicesInfo = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[19]);
        final String logoImageS3Key = reader.readString($responseFields[20]);
        // The constructor checks __typename and id for null here, so a response that omits either
        // of them makes the mapper fail rather than return an object.
        return new UpdateParticipant(__typename, id, phoneNumber, birthdate, socialNumber, homeLocation, firstName, middleName, lastName, name, gender, docNumber, email, emergencyContactPhoneNumber, emergencyContactName, ethnicity, alternativePhoneNumber, timezone, active, devicesInfo, logoImageS3Key);
      }
    }
  }
}
