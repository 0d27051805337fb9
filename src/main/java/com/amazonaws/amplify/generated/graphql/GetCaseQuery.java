/*
 * Defines a GraphQL query that fetches one case by its id and turns the response into immutable
 * Java objects. A caller builds the query with a non-null case id, directly or through Builder;
 * the id is held in Variables and written out as the caseId argument when the client sends
 * QUERY_DOCUMENT. On response, Data.Mapper reads the getCase object and hands it to
 * GetCase.Mapper, which reads sixteen fields by position in GetCase.$responseFields; the
 * marshallers write them back in that same order. Data and GetCase both compute toString and
 * hashCode once and cache them, which relies on every field being final.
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
 * Data is used both as the raw response type and as the wrapped result type, which is why wrapData
 * can return its argument unchanged.
 */
public final class GetCaseQuery implements Query<GetCaseQuery.Data, GetCaseQuery.Data, GetCaseQuery.Variables> {
  /**
   * The field selection here must stay in step with GetCase.$responseFields, the constructor and
   * both mappers; a field added only here would be fetched but never read.
   */
  public static final String OPERATION_DEFINITION = "query GetCase($caseId: ID!) {\n"
      + "  getCase(caseId: $caseId) {\n"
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
   * The document sent is the operation text alone, since the query uses no fragments that would
   * need appending.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance serves every query object, because the operation name does not depend
   * on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCase";
    }
  };

  /**
   * Created once in the constructor and never replaced, so repeated calls to variables() return
   * the same object.
   */
  private final GetCaseQuery.Variables variables;

  /**
   * Rejects a null id before Variables is built, so Variables never holds a null caseId.
   */
  public GetCaseQuery(@Nonnull String caseId) {
    Utils.checkNotNull(caseId, "caseId == null");
    variables = new GetCaseQuery.Variables(caseId);
  }

  /**
   * Returns the same constant for every instance, independent of the case id passed in.
   */
  @Override
  public String operationId() {
    return "7411e41fea0727e56ed9625efc0308666859708e28ecda55d4278ac8ce577288";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCaseQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is returned on each call; it holds no per-response state beyond its nested
   * GetCase.Mapper.
   */
  @Override
  public ResponseFieldMapper<GetCaseQuery.Data> responseFieldMapper() {
    return new GetCaseQuery.Data.Mapper();
  }

  @Override
  public GetCaseQuery.Data wrapData(GetCaseQuery.Data data) {
    return data;
  }

  /**
   * The Builder constructor is package-private, so code outside this package gets a builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets callers set the id in a separate step before build(), at the cost of the null check
   * moving to build time.
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation; only build() enforces that caseId was set.
     */
    @Nonnull
    private String caseId;

    Builder() {
    }

    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    /**
     * Fails if caseId() was never called or was given null, then goes through the public
     * constructor, which checks again.
     */
    public GetCaseQuery build() {
      Utils.checkNotNull(caseId, "caseId == null");
      return new GetCaseQuery(caseId);
    }
  }

  /**
   * Holds the single caseId argument in two forms: a field for typed access and an entry in
   * valueMap for generic access.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map filled only in the constructor; transient keeps it out of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String caseId;

    Variables(@Nonnull String caseId) {
      this.caseId = caseId;
      this.valueMap.put("caseId", caseId);
    }

    @Nonnull
    public String caseId() {
      return caseId;
    }

    /**
     * Callers get a read-only view, so the argument map cannot be changed after the query is
     * created.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The id is written with writeString although the schema types it as ID!, because an ID value
     * travels as a JSON string.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("caseId", caseId);
        }
      };
    }
  }

  /**
   * Top-level response holder whose only member is the possibly-null getCase object.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares getCase as optional, with its caseId argument bound to the query variable of that
     * name rather than a literal, so the value is filled in from Variables when the request is
     * made.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCase", "getCase", new UnmodifiableMapBuilder<String, Object>(1)
        .put("caseId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "caseId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for getCase, which the optional flag above permits.
     */
    @Nullable
    final GetCase getCase;

    public Data(@Nullable GetCase getCase) {
      this.getCase = getCase;
    }

    @Nullable
    public GetCase getCase() {
      return this.getCase;
    }

    /**
     * Writes getCase through its own marshaller when present, and a null object otherwise, so a
     * round trip keeps a null result null.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getCase != null ? getCase.marshaller() : null);
        }
      };
    }

    /**
     * Built on first call and cached; later calls return the same string.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getCase=" + getCase
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison: two Data objects with null getCase are equal, and one null with one
     * non-null are not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getCase == null) ? (that.getCase == null) : this.getCase.equals(that.getCase));
      }
      return false;
    }

    /**
     * Worked example: with getCase null, h goes 1, then 1 * 1000003 = 1000003, then 1000003 ^ 0 =
     * 1000003, so that is the cached hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCase == null) ? 0 : getCase.hashCode();
        // The hash is stored before the flag is set; because both are volatile, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazily filled caches; two threads may compute them at the same time, but both produce the
     * same value because every field they read is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Turns the reader's getCase object into a Data, delegating the nested fields to one
     * GetCase.Mapper that is created with this mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetCase.Mapper getCaseFieldMapper = new GetCase.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the field described at index 0 of Data.$responseFields; the nested reader it
        // passes in is what builds the GetCase.
        final GetCase getCase = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCase>() {
          @Override
          public GetCase read(ResponseReader reader) {
            return getCaseFieldMapper.map(reader);
          }
        });
        return new Data(getCase);
      }
    }
  }

  /**
   * Immutable view of one case record; the required fields are checked in the constructor, and the
   * rest may be null.
   */
  public static class GetCase {
    /**
     * Index order here is a contract: the marshaller and Mapper address fields by position, so for
     * example index 8 must remain currentRiskLevel in all three. The boolean after each null marks
     * a field as optional; only __typename, caseId, offenderId, agencyId and currentRiskLevel are
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("caseId", "caseId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("currentOfficerId", "currentOfficerId", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("offenderId", "offenderId", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("agencyId", "agencyId", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("authenticationMethod", "authenticationMethod", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("currentRiskLevel", "currentRiskLevel", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("start", "start", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("end", "end", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("checkinSchedule", "checkinSchedule", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("lastCheckIn", "lastCheckIn", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("exclusionLocations", "exclusionLocations", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("inclusionZones", "inclusionZones", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("safeZonesForInclusionZones", "safeZonesForInclusionZones", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String caseId;

    @Nullable
    final String currentOfficerId;

    @Nonnull
    final String offenderId;

    @Nonnull
    final String agencyId;

    @Nullable
    final Boolean active;

    @Nullable
    final String authenticationMethod;

    @Nullable
    final Double createdAt;

    @Nonnull
    final String currentRiskLevel;

    @Nullable
    final Double start;

    @Nullable
    final Double end;

    @Nullable
    final String checkinSchedule;

    @Nullable
    final String lastCheckIn;

    @Nullable
    final String exclusionLocations;

    @Nullable
    final String inclusionZones;

    @Nullable
    final String safeZonesForInclusionZones;

    /**
     * Enforces the required fields with checkNotNull, so a response that omits one of them fails
     * here, while the eleven nullable fields are stored as given.
     */
    public GetCase(@Nonnull String __typename, @Nonnull String caseId,
        @Nullable String currentOfficerId, @Nonnull String offenderId, @Nonnull String agencyId,
        @Nullable Boolean active, @Nullable String authenticationMethod, @Nullable Double createdAt,
        @Nonnull String currentRiskLevel, @Nullable Double start, @Nullable Double end,
        @Nullable String checkinSchedule, @Nullable String lastCheckIn,
        @Nullable String exclusionLocations, @Nullable String inclusionZones,
        @Nullable String safeZonesForInclusionZones) {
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String caseId() {
      return this.caseId;
    }

    @Nullable
    public String currentOfficerId() {
      return this.currentOfficerId;
    }

    @Nonnull
    public String offenderId() {
      return this.offenderId;
    }

    @Nonnull
    public String agencyId() {
      return this.agencyId;
    }

    @Nullable
    public Boolean active() {
      return this.active;
    }

    @Nullable
    public String authenticationMethod() {
      return this.authenticationMethod;
    }

    @Nullable
    public Double createdAt() {
      return this.createdAt;
    }

    @Nonnull
    public String currentRiskLevel() {
      return this.currentRiskLevel;
    }

    @Nullable
    public Double start() {
      return this.start;
    }

    @Nullable
    public Double end() {
      return this.end;
    }

    @Nullable
    public String checkinSchedule() {
      return this.checkinSchedule;
    }

    @Nullable
    public String lastCheckIn() {
      return this.lastCheckIn;
    }

    @Nullable
    public String exclusionLocations() {
      return this.exclusionLocations;
    }

    @Nullable
    public String inclusionZones() {
      return this.inclusionZones;
    }

    @Nullable
    public String safeZonesForInclusionZones() {
      return this.safeZonesForInclusionZones;
    }

    /**
     * Writes all sixteen fields using the same indexes as the Mapper; the custom-type fields need
     * a cast because writeCustom only accepts CustomTypeField, which forCustomType produces.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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

    /**
     * Cached after the first call, like the hash; the string lists every field in declaration
     * order, including nulls shown as "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetCase{"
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

    /**
     * Required fields are compared with plain equals since the constructor guarantees they are
     * non-null; nullable ones treat two nulls as equal. The Double fields use Double.equals, so
     * 0.0 and -0.0 differ while two NaN values match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCase) {
        GetCase that = (GetCase) o;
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

    /**
     * Folds all sixteen fields in declaration order: each step multiplies by 1000003 and XORs in
     * the next field's hash, with null counted as 0; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        // Same publishing order as in Data: store the value first, then set the flag.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Safe to cache only because every field of GetCase is final and cannot change after
     * construction.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Reads each field by its index in $responseFields and passes them to the constructor in
     * parameter order, so a missing required value surfaces as a checkNotNull failure there.
     */
    public static final class Mapper implements ResponseFieldMapper<GetCase> {
      @Override
      public GetCase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is valid because index 1 was built with forCustomType; the same holds for
        // indexes 11 to 15.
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
        // Argument order must match the constructor exactly; several neighbours share the type
        // String or Double, so a swap would compile and silently mix up values.
        return new GetCase(__typename, caseId, currentOfficerId, offenderId, agencyId, active, authenticationMethod, createdAt, currentRiskLevel, start, end, checkinSchedule, lastCheckIn, exclusionLocations, inclusionZones, safeZonesForInclusionZones);
      }
    }
  }
}
