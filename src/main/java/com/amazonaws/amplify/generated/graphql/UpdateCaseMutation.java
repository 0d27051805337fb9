/*
 * Describes the UpdateCase GraphQL mutation for the Apollo runtime. It holds the fixed request
 * text, the one input variable, and the types that turn the reply back into objects. A caller
 * builds an instance from an UpdateCaseInput, either directly or through Builder. The runtime
 * reads queryDocument() and variables(), whose marshaller writes the input, and parses the reply
 * with responseFieldMapper(). Data.Mapper reads the single updateCase object and passes it to
 * UpdateCase.Mapper, which reads sixteen fields by index from UpdateCase.$responseFields.
 * UpdateCase.marshaller() uses the same index order to write an object back out, so the array, the
 * reader and the writer must stay aligned.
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
import type.UpdateCaseInput;

/**
 * The request result and the wrapped result are the same Data type, so the first two type
 * arguments are both Data and wrapData returns its argument.
 */
public final class UpdateCaseMutation implements Mutation<UpdateCaseMutation.Data, UpdateCaseMutation.Data, UpdateCaseMutation.Variables> {
  /**
   * The selection set lists exactly the fields that UpdateCase reads. Adding or removing a field
   * here without changing UpdateCase.$responseFields, its Mapper and its marshaller puts the reply
   * and the parser out of step. $input is declared non-null (UpdateCaseInput!), which matches the
   * null checks on input in the constructor and in Builder.build().
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateCase($input: UpdateCaseInput!) {\n"
      + "  updateCase(input: $input) {\n"
      + "    __typename\n"
      + "    caseId\n"
      + "    currentOfficerId\n"
      + "    offenderId\n"
      + "    agencyId\n"
      + "    active\n"
      + "    authenticationMethod\n"
      + "    createdAt\n"
      + "    currentRiskLevel\n"
      + "    start\n"
      + "    end\n"
      + "    checkinSchedule\n"
      + "    lastCheckIn\n"
      + "    exclusionLocations\n"
      + "    inclusionZones\n"
      + "    safeZonesForInclusionZones\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this alias, so the text sent is exactly the definition above.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is enough because the name never changes; "UpdateCase" matches the
   * operation name in the definition text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateCase";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final UpdateCaseMutation.Variables variables;

  /**
   * Null input is rejected here and also in Builder.build(), so an instance cannot be created
   * without its input.
   */
  public UpdateCaseMutation(@Nonnull UpdateCaseInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateCaseMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Fixed identifier string for this operation, returned as it is and not computed from the
    // document at run time.
    return "ff294a9de87ef82c45bdc3a056a00626459ab2a98288317d40b1830e8afd0d25";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateCaseMutation.Data wrapData(UpdateCaseMutation.Data data) {
    // Data is already the result type, so no conversion is needed.
    return data;
  }

  @Override
  public UpdateCaseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateCaseMutation.Data> responseFieldMapper() {
    // Each call makes a new Mapper, and each Mapper holds its own UpdateCase.Mapper for the nested
    // object.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor for callers that set the input in a separate step.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @Nonnull UpdateCaseInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; passing null is accepted here and is caught only by
     * build().
     */
    public Builder input(@Nonnull UpdateCaseInput input) {
      this.input = input;
      return this;
    }

    public UpdateCaseMutation build() {
      // Calling build() before input(...) fails at this check, with the same message the
      // constructor would give.
      Utils.checkNotNull(input, "input == null");
      return new UpdateCaseMutation(input);
    }
  }

  /**
   * Holds the single variable $input in two forms: a typed field for callers, and an entry in
   * valueMap for code that looks variables up by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so Java serialization of Variables skips the map; the map keeps insertion
     * order, and here it holds only the one entry "input".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull UpdateCaseInput input;

    Variables(@Nonnull UpdateCaseInput input) {
      this.input = input;
      // This key must match the variable name $input in the definition text and the variableName
      // in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateCaseInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view: they cannot add or remove entries, but the view reflects the
      // map it wraps.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name "input" by handing off to the input type's own
          // marshaller, so UpdateCaseInput decides which fields are sent.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the reply, which holds one field, updateCase, and that field may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares updateCase with one argument, input. Its kind "Variable" and variableName "input"
     * tell the runtime to take the value from the operation variable of that name. The true flag
     * marks the field as optional, which matches the nullable updateCase field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateCase", "updateCase", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateCase updateCase;

    /**
     * Cached toString result; null means it has not been built yet.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept separate from $hashCode so that a computed hash of 0 still counts as cached and is not
     * recomputed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateCase updateCase) {
      this.updateCase = updateCase;
    }

    public @Nullable UpdateCase updateCase() {
      return this.updateCase;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateCase is passed to the writer as null rather than skipped.
          writer.writeObject($responseFields[0], updateCase != null ? updateCase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call. Two threads may both build it, but since updateCase is final,
      // both builds give equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "updateCase=" + updateCase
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
        // Two Data objects are equal when both updateCase values are null, or when
        // UpdateCase.equals says they are equal.
        return ((this.updateCase == null) ? (that.updateCase == null) : this.updateCase.equals(that.updateCase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-by-1000003-then-xor scheme as UpdateCase.hashCode; with
        // updateCase null, h becomes 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateCase == null) ? 0 : updateCase.hashCode();
        // The value is stored before the flag is set, and both fields are volatile, so a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read that Mapper makes.
       */
      final UpdateCase.Mapper updateCaseFieldMapper = new UpdateCase.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject invokes this callback with a reader for the updateCase object, and the
        // callback simply passes that reader to updateCaseFieldMapper.
        final UpdateCase updateCase = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateCase>() {
          @Override
          public UpdateCase read(ResponseReader reader) {
            return updateCaseFieldMapper.map(reader);
          }
        });
        return new Data(updateCase);
      }
    }
  }

  /**
   * A snapshot of one case record as returned by the mutation. All fields are final and set once
   * in the constructor, which is what lets toString and hashCode cache their results.
   */
  public static class UpdateCase {
    /**
     * Array positions are the contract: index 0 is __typename and index 15 is
     * safeZonesForInclusionZones, and marshaller() and Mapper.map() refer to fields only by these
     * indices. The fourth argument is the optional flag. It is false for __typename, caseId,
     * offenderId, agencyId and currentRiskLevel, the same five fields the constructor checks for
     * null. caseId uses the ID custom type and the last five fields use AWSJSON, all kept as
     * String values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("caseId", "caseId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentOfficerId", "currentOfficerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("offenderId", "offenderId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyId", "agencyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("authenticationMethod", "authenticationMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentRiskLevel", "currentRiskLevel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("start", "start", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("end", "end", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("checkinSchedule", "checkinSchedule", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("lastCheckIn", "lastCheckIn", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("exclusionLocations", "exclusionLocations", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("inclusionZones", "inclusionZones", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("safeZonesForInclusionZones", "safeZonesForInclusionZones", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String caseId;

    final @Nullable String currentOfficerId;

    final @Nonnull String offenderId;

    final @Nonnull String agencyId;

    final @Nullable Boolean active;

    final @Nullable String authenticationMethod;

    /**
     * createdAt, start and end are read with readDouble, so each is a boxed floating-point value
     * that may be null.
     */
    final @Nullable Double createdAt;

    final @Nonnull String currentRiskLevel;

    final @Nullable Double start;

    final @Nullable Double end;

    /**
     * This field and the next four hold AWSJSON values as plain strings. Nothing here parses them,
     * so callers must decode the text themselves.
     */
    final @Nullable String checkinSchedule;

    final @Nullable String lastCheckIn;

    final @Nullable String exclusionLocations;

    final @Nullable String inclusionZones;

    final @Nullable String safeZonesForInclusionZones;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Five parameters are required and checked with Utils.checkNotNull: __typename, caseId,
     * offenderId, agencyId and currentRiskLevel; the others may be null. The parameter order must
     * match the call in Mapper.map, because the compiler cannot catch two String arguments that
     * have been swapped.
     */
    public UpdateCase(@Nonnull String __typename, @Nonnull String caseId,
        @Nullable String currentOfficerId, @Nonnull String offenderId, @Nonnull String agencyId,
        @Nullable Boolean active, @Nullable String authenticationMethod,
        @Nullable Double createdAt, @Nonnull String currentRiskLevel, @Nullable Double start,
        @Nullable Double end, @Nullable String checkinSchedule, @Nullable String lastCheckIn,
        @Nullable String exclusionLocations, @Nullable String inclusionZones,
        @Nullable String safeZonesForInclusionZones) {
      // Each check returns its argument, so checking and assigning happen in one step; a null
      // stops construction with a message that names the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.caseId = Utils.checkNotNull(caseId, "caseId == null");
      this.currentOfficerId = currentOfficerId;
      this.offenderId = Utils.checkNotNull(offenderId, "offenderId == null");
      this.agencyId = Utils.checkNotNull(agencyId, "agencyId == null");
      this.active = active;
      this.authenticationMethod = authenticationMethod;
      this.createdAt = createdAt;
      this.currentRiskLevel = Utils.checkNotNull(currentRiskLevel, "currentRiskLevel == null");
      this.start = start;
      this.end = end;
      this.checkinSchedule = checkinSchedule;
      this.lastCheckIn = lastCheckIn;
      this.exclusionLocations = exclusionLocations;
      this.inclusionZones = inclusionZones;
      this.safeZonesForInclusionZones = safeZonesForInclusionZones;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String caseId() {
      return this.caseId;
    }

    public @Nullable String currentOfficerId() {
      return this.currentOfficerId;
    }

    public @Nonnull String offenderId() {
      return this.offenderId;
    }

    public @Nonnull String agencyId() {
      return this.agencyId;
    }

    public @Nullable Boolean active() {
      return this.active;
    }

    public @Nullable String authenticationMethod() {
      return this.authenticationMethod;
    }

    public @Nullable Double createdAt() {
      return this.createdAt;
    }

    public @Nonnull String currentRiskLevel() {
      return this.currentRiskLevel;
    }

    public @Nullable Double start() {
      return this.start;
    }

    public @Nullable Double end() {
      return this.end;
    }

    public @Nullable String checkinSchedule() {
      return this.checkinSchedule;
    }

    public @Nullable String lastCheckIn() {
      return this.lastCheckIn;
    }

    public @Nullable String exclusionLocations() {
      return this.exclusionLocations;
    }

    public @Nullable String inclusionZones() {
      return this.inclusionZones;
    }

    public @Nullable String safeZonesForInclusionZones() {
      return this.safeZonesForInclusionZones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in array order, indices 0 to 15, and nullable fields are passed
          // exactly as they are, null included.
          writer.writeString($responseFields[0], __typename);
          // Custom-type fields need the cast to CustomTypeField because writeCustom takes that
          // subtype. The cast would fail if the array entry at this index were built with a plain
          // forString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], caseId);
          writer.writeString($responseFields[2], currentOfficerId);
          writer.writeString($responseFields[3], offenderId);
          writer.writeString($responseFields[4], agencyId);
          writer.writeBoolean($responseFields[5], active);
          writer.writeString($responseFields[6], authenticationMethod);
          writer.writeDouble($responseFields[7], createdAt);
          writer.writeString($responseFields[8], currentRiskLevel);
          writer.writeDouble($responseFields[9], start);
          writer.writeDouble($responseFields[10], end);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], checkinSchedule);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], lastCheckIn);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], exclusionLocations);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], inclusionZones);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], safeZonesForInclusionZones);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call, as in Data.toString; every field is printed, and a null field
      // appears as the text null.
      if ($toString == null) {
        $toString = "UpdateCase{"
          + "__typename=" + __typename + ", "
          + "caseId=" + caseId + ", "
          + "currentOfficerId=" + currentOfficerId + ", "
          + "offenderId=" + offenderId + ", "
          + "agencyId=" + agencyId + ", "
          + "active=" + active + ", "
          + "authenticationMethod=" + authenticationMethod + ", "
          + "createdAt=" + createdAt + ", "
          + "currentRiskLevel=" + currentRiskLevel + ", "
          + "start=" + start + ", "
          + "end=" + end + ", "
          + "checkinSchedule=" + checkinSchedule + ", "
          + "lastCheckIn=" + lastCheckIn + ", "
          + "exclusionLocations=" + exclusionLocations + ", "
          + "inclusionZones=" + inclusionZones + ", "
          + "safeZonesForInclusionZones=" + safeZonesForInclusionZones
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCase) {
        UpdateCase that = (UpdateCase) o;
        // The five non-null fields are compared directly with equals. Each nullable field counts
        // as equal when both sides are null or both values are equal. Double and Boolean use their
        // boxed equals, so, for example, two NaN start values compare equal while 0.0 and -0.0 do
        // not.
        return this.__typename.equals(that.__typename)
         && this.caseId.equals(that.caseId)
         && ((this.currentOfficerId == null) ? (that.currentOfficerId == null) : this.currentOfficerId.equals(that.currentOfficerId))
         && this.offenderId.equals(that.offenderId)
         && this.agencyId.equals(that.agencyId)
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
         && ((this.authenticationMethod == null) ? (that.authenticationMethod == null) : this.authenticationMethod.equals(that.authenticationMethod))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && this.currentRiskLevel.equals(that.currentRiskLevel)
         && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
         && ((this.end == null) ? (that.end == null) : this.end.equals(that.end))
         && ((this.checkinSchedule == null) ? (that.checkinSchedule == null) : this.checkinSchedule.equals(that.checkinSchedule))
         && ((this.lastCheckIn == null) ? (that.lastCheckIn == null) : this.lastCheckIn.equals(that.lastCheckIn))
         && ((this.exclusionLocations == null) ? (that.exclusionLocations == null) : this.exclusionLocations.equals(that.exclusionLocations))
         && ((this.inclusionZones == null) ? (that.inclusionZones == null) : this.inclusionZones.equals(that.inclusionZones))
         && ((this.safeZonesForInclusionZones == null) ? (that.safeZonesForInclusionZones == null) : this.safeZonesForInclusionZones.equals(that.safeZonesForInclusionZones));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in, in declaration order, by multiplying h by 1000003 and then
        // xoring in that field's hash, or 0 for a null field; int overflow wraps silently. For
        // example, after the first two steps h is 1000003 ^ __typename.hashCode(). The order
        // matters: swapping two fields' steps changes the result even when the values are the
        // same.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= caseId.hashCode();
        h *= 1000003;
        h ^= (currentOfficerId == null) ? 0 : currentOfficerId.hashCode();
        h *= 1000003;
        h ^= offenderId.hashCode();
        h *= 1000003;
        h ^= agencyId.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= (authenticationMethod == null) ? 0 : authenticationMethod.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= currentRiskLevel.hashCode();
        h *= 1000003;
        h ^= (start == null) ? 0 : start.hashCode();
        h *= 1000003;
        h ^= (end == null) ? 0 : end.hashCode();
        h *= 1000003;
        h ^= (checkinSchedule == null) ? 0 : checkinSchedule.hashCode();
        h *= 1000003;
        h ^= (lastCheckIn == null) ? 0 : lastCheckIn.hashCode();
        h *= 1000003;
        h ^= (exclusionLocations == null) ? 0 : exclusionLocations.hashCode();
        h *= 1000003;
        h ^= (inclusionZones == null) ? 0 : inclusionZones.hashCode();
        h *= 1000003;
        h ^= (safeZonesForInclusionZones == null) ? 0 : safeZonesForInclusionZones.hashCode();
        // Stored before the flag, as in Data.hashCode, so any thread that sees the flag also sees
        // this value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so a single instance can serve any number of reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateCase> {
      @Override
      public UpdateCase map(ResponseReader reader) {
        // Fields are read in array order, 0 to 15. The Strings for caseId and the AWSJSON fields
        // come from readCustomType, and the rest come from the plain read method for their type.
        final String __typename = reader.readString($responseFields[0]);
        final String caseId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String currentOfficerId = reader.readString($responseFields[2]);
        final String offenderId = reader.readString($responseFields[3]);
        final String agencyId = reader.readString($responseFields[4]);
        final Boolean active = reader.readBoolean($responseFields[5]);
        final String authenticationMethod = reader.readString($responseFields[6]);
        final Double createdAt = reader.readDouble($responseFields[7]);
        final String currentRiskLevel = reader.readString($responseFields[8]);
        final Double start = reader.readDouble($responseFields[9]);
        final Double end = reader.readDouble($responseFields[10]);
        final String checkinSchedule = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String lastCheckIn = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String exclusionLocations = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final String inclusionZones = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final String safeZonesForInclusionZones = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        // If a null reaches this call for any of the five required fields, the constructor's
        // checks reject it, so no partly filled object is built.
        return new UpdateCase(__typename, caseId, currentOfficerId, offenderId, agencyId, active, authenticationMethod, createdAt, currentRiskLevel, start, end, checkinSchedule, lastCheckIn, exclusionLocations, inclusionZones, safeZonesForInclusionZones);
      }
    }
  }
}
