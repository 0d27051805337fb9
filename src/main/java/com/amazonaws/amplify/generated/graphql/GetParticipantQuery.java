/*
 * Builds a GraphQL query that fetches one participant by id and turns the response into immutable
 * value objects. The query object holds a Variables instance with the id, and the client sends
 * that id together with OPERATION_DEFINITION. The response is read by Data.Mapper, which passes
 * the nested getParticipant object to GetParticipant.Mapper. GetParticipant.Mapper reads 21 fields
 * by position from GetParticipant.$responseFields, and each marshaller writes them back in the
 * same order. Those static descriptor arrays are the shared state, and every reader and writer
 * depends on their index order.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

/**
 * Uses Data as both the raw and the wrapped result type, so no conversion step sits between
 * mapping the response and handing it to callers.
 */
public final class GetParticipantQuery implements Query<GetParticipantQuery.Data, GetParticipantQuery.Data, GetParticipantQuery.Variables> {
  /**
   * The selection set here must match GetParticipant.$responseFields in names and order. Adding or
   * removing a field means changing this text, the descriptor array, the constructor, the
   * marshaller and the Mapper together.
   */
  public static final String OPERATION_DEFINITION = "query GetParticipant($id: ID!) {\n"
      + "  getParticipant(id: $id) {\n"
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

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance whose name equals the operation name declared in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetParticipant";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final GetParticipantQuery.Variables variables;

  /**
   * Utils.checkNotNull rejects a null id before any Variables object exists, so a query instance
   * never carries a null id.
   */
  public GetParticipantQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetParticipantQuery.Variables(id);
  }

  @Override
  public String operationId() {
    // Returns a fixed constant that does not depend on the variables, so every instance of this
    // query reports the same identifier.
    return "a873ccfa9fc1943241c96e566a992483393dd787a51eae51562167a8d28ff50a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetParticipantQuery.Data wrapData(GetParticipantQuery.Data data) {
    // An identity function, because the raw and wrapped type parameters are both Data.
    return data;
  }

  @Override
  public GetParticipantQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetParticipantQuery.Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, and that mapper creates its own nested
    // GetParticipant.Mapper, so mappers are not shared between calls.
    return new GetParticipantQuery.Data.Mapper();
  }

  public static Builder builder() {
    // An alternative to the constructor; Builder.build() applies the same null check on id.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The immutable value for the getParticipant object, with one final field per selected field.
   */
  public static class GetParticipant {
    /**
     * Index positions are fixed: 0 is __typename, 1 is id, and so on to 20, logoImageS3Key. The
     * marshaller and the Mapper address fields only by these indexes. The boolean argument marks a
     * field optional, and only __typename and id pass false. The id, homeLocation and devicesInfo
     * fields are declared as custom types, and birthdate is declared as a double.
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

    /**
     * Required. The constructor enforces this, so equals and hashCode can dereference it without a
     * null check.
     */
    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nullable
    final String phoneNumber;

    /**
     * A Double because descriptor 3 is built with forDouble, and null when the response omits the
     * value.
     */
    @Nullable
    final Double birthdate;

    @Nullable
    final String socialNumber;

    /**
     * Holds the AWSJSON custom-type value as an unparsed String.
     */
    @Nullable
    final String homeLocation;

    @Nullable
    final String firstName;

    @Nullable
    final String middleName;

    @Nullable
    final String lastName;

    @Nullable
    final String name;

    @Nullable
    final String gender;

    @Nullable
    final String docNumber;

    @Nullable
    final String email;

    @Nullable
    final String emergencyContactPhoneNumber;

    @Nullable
    final String emergencyContactName;

    @Nullable
    final String ethnicity;

    @Nullable
    final String alternativePhoneNumber;

    @Nullable
    final String timezone;

    /**
     * A boxed Boolean, so it has three states: true, false and null when the value is absent.
     */
    @Nullable
    final Boolean active;

    @Nullable
    final String devicesInfo;

    @Nullable
    final String logoImageS3Key;

    /**
     * A lazily built toString result. Because every field is final, the cached text never goes
     * stale.
     */
    private volatile String $toString;

    /**
     * The cached hash. It is kept apart from the flag below because 0 can be a real hash value.
     */
    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a thread that sees true also sees the finished hash.
     */
    private volatile boolean $hashCodeMemoized;

    public GetParticipant(@Nonnull String __typename, @Nonnull String id, @Nullable String phoneNumber,
        @Nullable Double birthdate, @Nullable String socialNumber, @Nullable String homeLocation,
        @Nullable String firstName, @Nullable String middleName, @Nullable String lastName,
        @Nullable String name, @Nullable String gender, @Nullable String docNumber,
        @Nullable String email, @Nullable String emergencyContactPhoneNumber,
        @Nullable String emergencyContactName, @Nullable String ethnicity,
        @Nullable String alternativePhoneNumber, @Nullable String timezone, @Nullable Boolean active,
        @Nullable String devicesInfo, @Nullable String logoImageS3Key) {
      // Only __typename and id are checked for null. Every other field may be null, which matches
      // the optional flags in $responseFields.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String phoneNumber() {
      return this.phoneNumber;
    }

    @Nullable
    public Double birthdate() {
      return this.birthdate;
    }

    @Nullable
    public String socialNumber() {
      return this.socialNumber;
    }

    @Nullable
    public String homeLocation() {
      return this.homeLocation;
    }

    @Nullable
    public String firstName() {
      return this.firstName;
    }

    @Nullable
    public String middleName() {
      return this.middleName;
    }

    @Nullable
    public String lastName() {
      return this.lastName;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String gender() {
      return this.gender;
    }

    @Nullable
    public String docNumber() {
      return this.docNumber;
    }

    @Nullable
    public String email() {
      return this.email;
    }

    @Nullable
    public String emergencyContactPhoneNumber() {
      return this.emergencyContactPhoneNumber;
    }

    @Nullable
    public String emergencyContactName() {
      return this.emergencyContactName;
    }

    @Nullable
    public String ethnicity() {
      return this.ethnicity;
    }

    @Nullable
    public String alternativePhoneNumber() {
      return this.alternativePhoneNumber;
    }

    @Nullable
    public String timezone() {
      return this.timezone;
    }

    @Nullable
    public Boolean active() {
      return this.active;
    }

    @Nullable
    public String devicesInfo() {
      return this.devicesInfo;
    }

    @Nullable
    public String logoImageS3Key() {
      return this.logoImageS3Key;
    }

    public ResponseFieldMarshaller marshaller() {
      // Each field is written with the descriptor at the same index and with the writer method
      // that matches its declared type. Swapping an index would send a value under the wrong field
      // name.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and descriptor 1 was
          // created by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], phoneNumber);
          writer.writeDouble($responseFields[3], birthdate);
          writer.writeString($responseFields[4], socialNumber);
          // homeLocation is written as a custom type, like id and devicesInfo.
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

    @Override
    public String toString() {
      // Two threads may both build the string at the same time. The results are equal because the
      // fields are final, so the race only repeats work.
      if ($toString == null) {
        $toString = "GetParticipant{"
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
      if (o instanceof GetParticipant) {
        GetParticipant that = (GetParticipant) o;
        // __typename and id are compared directly because the constructor guarantees they are not
        // null. Every other field uses a null-safe comparison in which two nulls count as equal.
        // The cache fields take no part in equality.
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
      // Starts at h = 1. Before each field, h is multiplied by 1000003, and then the field's hash
      // is XORed in, with 0 for a null field. The first step gives 1000003 ^
      // __typename.hashCode(). The multiplications wrap on int overflow, and the field order
      // affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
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
        // The value is stored before the volatile flag is set. Reversing these two lines could let
        // another thread see the flag as true and return a stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Rebuilds a GetParticipant by reading every descriptor in index order and passing the values
     * to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<GetParticipant> {
      @Override
      public GetParticipant map(ResponseReader reader) {
        // If the reader yields null here, the constructor rejects it, because __typename is
        // required.
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type is read through readCustomType with the cast descriptor and held as a
        // String.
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
        // Uses readBoolean to match the forBoolean descriptor at index 18.
        final Boolean active = reader.readBoolean($responseFields[18]);
        final String devicesInfo = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[19]);
        final String logoImageS3Key = reader.readString($responseFields[20]);
        // The arguments must follow the constructor's parameter order. Most of them are Strings,
        // so swapping two of them would still compile and would silently mislabel data.
        return new GetParticipant(__typename, id, phoneNumber, birthdate, socialNumber, homeLocation, firstName, middleName, lastName, name, gender, docNumber, email, emergencyContactPhoneNumber, emergencyContactName, ethnicity, alternativePhoneNumber, timezone, active, devicesInfo, logoImageS3Key);
      }
    }
  }

  /**
   * The root of the query result, holding the single top-level getParticipant field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the server argument "id" to the operation variable "id", marked with
     * kind Variable. The trailing true marks the whole object optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("getParticipant", "getParticipant", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no participant for the requested id.
     */
    @Nullable
    final GetParticipant getParticipant;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check, because a missing participant is a valid result.
     */
    public Data(@Nullable GetParticipant getParticipant) {
      this.getParticipant = getParticipant;
    }

    @Nullable
    public GetParticipant getParticipant() {
      return this.getParticipant;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the object when there is no participant. Otherwise it delegates to the
          // nested GetParticipant marshaller.
          writer.writeObject($responseFields[0], getParticipant != null ? getParticipant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the nested object's own cached toString text.
        $toString = "Data{"
          + "getParticipant=" + getParticipant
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
        // Delegates to GetParticipant.equals, and treats two null participants as equal.
        return ((this.getParticipant == null) ? (that.getParticipant == null) : this.getParticipant.equals(that.getParticipant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null participant, h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (getParticipant == null) ? 0 : getParticipant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, created with this Data.Mapper and reused on every map call.
       */
      final GetParticipant.Mapper getParticipantFieldMapper = new GetParticipant.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader to the shared GetParticipant.Mapper,
        // so field parsing happens only in that mapper.
        final GetParticipant getParticipant = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetParticipant>() {
          @Override
          public GetParticipant read(ResponseReader reader) {
            return getParticipantFieldMapper.map(reader);
          }
        });
        return new Data(getParticipant);
      }
    }
  }

  /**
   * Holds the single required id variable and exposes it both as a map and through an input
   * marshaller.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String id;

    /**
     * Holds exactly one entry, "id", filled in the constructor. Because it is transient, it is
     * left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private with no null check of its own. The query constructor has already rejected a
     * null id before calling here.
     */
    Variables(@Nonnull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Nonnull
    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a plain string under the key "id", even though the operation declares
          // it as ID!.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * A mutable holder that collects the id before the immutable query is built.
   */
  public static final class Builder {
    @Nonnull
    private String id;

    Builder() {
    }

    /**
     * Accepts any value, including null. The check is deferred to build().
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public GetParticipantQuery build() {
      // Rejects a missing id, and the constructor then repeats the same check.
      Utils.checkNotNull(id, "id == null");
      return new GetParticipantQuery(id);
    }
  }
}
