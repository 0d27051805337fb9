/*
 * Sends the GraphQL mutation deleteCase with one required input variable and turns the returned
 * case record into plain Java objects, using the Apollo Android API. A caller creates the mutation
 * through the constructor or the Builder, either of which wraps the DeleteCaseInput in Variables.
 * The client reads queryDocument and Variables.marshaller to send the request. On a response,
 * responseFieldMapper supplies Data.Mapper, which hands the nested deleteCase object to
 * DeleteCase.Mapper; that mapper reads each field by its index in DeleteCase.$responseFields. Data
 * and DeleteCase are immutable, cache their toString and hashCode after the first call, and can
 * write themselves back out through their marshaller methods.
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
import type.DeleteCaseInput;

public final class DeleteCaseMutation implements Mutation<DeleteCaseMutation.Data, DeleteCaseMutation.Data, DeleteCaseMutation.Variables> {
  /**
   * The selection set lists sixteen fields in the same order as DeleteCase.$responseFields.
   * Adding, removing or reordering a field here means changing that array and the DeleteCase
   * fields, constructor, marshaller, Mapper, equals and hashCode to match.
   */
  public static final String OPERATION_DEFINITION = "mutation DeleteCase($input: DeleteCaseInput!) {\n"
      + "  deleteCase(input: $input) {\n"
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
   * The document sent to the server is the operation definition alone, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is returned by name() for every mutation object; its text matches the
   * operation name declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteCase";
    }
  };

  /**
   * Set once in the constructor, so each mutation instance carries exactly one input for its whole
   * lifetime.
   */
  private final DeleteCaseMutation.Variables variables;

  /**
   * Rejects a null input at once, so Variables never holds null; Builder.build runs the same check
   * before it calls this constructor.
   */
  public DeleteCaseMutation(@Nonnull DeleteCaseInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteCaseMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // The same fixed identifier string is returned for every instance, whatever the input value.
    return "8da86af921b812d3556890824eb2f3c32934f35632b93fa03881e53ffc27f755";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteCaseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteCaseMutation.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, which in turn creates its own DeleteCase.Mapper.
    return new DeleteCaseMutation.Data.Mapper();
  }

  @Override
  public DeleteCaseMutation.Data wrapData(DeleteCaseMutation.Data data) {
    // Data is both the raw and the wrapped result type in the Mutation type parameters, so the
    // parsed data is returned unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until input(...) is called; the setter stores whatever it is given, and a
   * missing or null input is caught only when build() runs.
   */
  public static final class Builder {
    private @Nonnull DeleteCaseInput input;

    Builder() {
    }

    public Builder input(@Nonnull DeleteCaseInput input) {
      this.input = input;
      return this;
    }

    public DeleteCaseMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteCaseMutation(input);
    }
  }

  /**
   * Holds the input in two forms: as a field, which marshaller() writes out, and in valueMap under
   * the key "input", the variable name that the deleteCase argument map in Data.$responseFields
   * refers to.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient, so Java serialization skips the map. The LinkedHashMap keeps entries in insertion
     * order, and its only entry is filled in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull DeleteCaseInput input;

    Variables(@Nonnull DeleteCaseInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull DeleteCaseInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the variable name "input" and leaves the layout of its
          // inner fields to DeleteCaseInput's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one root field, deleteCase, takes the argument input bound to the variable named
     * "input". The true flag in forObject marks the field optional, which is why Data accepts a
     * null deleteCase.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteCase", "deleteCase", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response carries no deleteCase object; equals, hashCode, toString and
     * marshaller all allow for that.
     */
    final @Nullable DeleteCase deleteCase;

    /**
     * Holds the toString text after its first build. volatile lets other threads see the cached
     * value once it has been written.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash result and so cannot stand for "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteCase deleteCase) {
      this.deleteCase = deleteCase;
    }

    public @Nullable DeleteCase deleteCase() {
      return this.deleteCase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a nested marshaller when deleteCase is absent, so none of the
          // nested object's fields are written.
          writer.writeObject($responseFields[0], deleteCase != null ? deleteCase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cached text never goes stale because deleteCase is final. Two threads racing here may
      // each build the string, and both get identical text.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteCase=" + deleteCase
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
        // The comparison is null-safe: two Data objects whose deleteCase is null are equal, and a
        // null and a non-null value are not.
        return ((this.deleteCase == null) ? (that.deleteCase == null) : this.deleteCase.equals(that.deleteCase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with deleteCase null: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003,
      // which is cached and returned on every later call. $hashCode is written before the volatile
      // flag, so a thread that sees the flag as true also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteCase == null) ? 0 : deleteCase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response that this mapper handles.
       */
      final DeleteCase.Mapper deleteCaseFieldMapper = new DeleteCase.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader passes the nested reader to DeleteCase.Mapper. The field is optional in
        // $responseFields, and Data takes the result even when it is null.
        final DeleteCase deleteCase = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteCase>() {
          @Override
          public DeleteCase read(ResponseReader reader) {
            return deleteCaseFieldMapper.map(reader);
          }
        });
        return new Data(deleteCase);
      }
    }
  }

  /**
   * An immutable record of the fields returned for the deleted case. The ID and AWSJSON values are
   * kept as String values rather than parsed structures.
   */
  public static class DeleteCase {
    /**
     * The index order here is the contract shared by marshaller(), Mapper and the selection set.
     * The boolean after each null argument is the optional flag. It is false for exactly the five
     * fields that the constructor null-checks: __typename, caseId, offenderId, agencyId and
     * currentRiskLevel. caseId uses CustomType.ID, and the last five entries use
     * CustomType.AWSJSON.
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

    /**
     * Always non-null after construction; it holds the type name that the server reports for the
     * returned object.
     */
    final @Nonnull String __typename;

    final @Nonnull String caseId;

    final @Nullable String currentOfficerId;

    final @Nonnull String offenderId;

    final @Nonnull String agencyId;

    final @Nullable Boolean active;

    final @Nullable String authenticationMethod;

    final @Nullable Double createdAt;

    final @Nonnull String currentRiskLevel;

    final @Nullable Double start;

    final @Nullable Double end;

    final @Nullable String checkinSchedule;

    final @Nullable String lastCheckIn;

    final @Nullable String exclusionLocations;

    final @Nullable String inclusionZones;

    final @Nullable String safeZonesForInclusionZones;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Five of the sixteen parameters pass through Utils.checkNotNull, so a response that lacks any
     * of them fails here while Mapper builds the object. The other eleven are stored as given,
     * null included.
     */
    public DeleteCase(@Nonnull String __typename, @Nonnull String caseId,
        @Nullable String currentOfficerId, @Nonnull String offenderId, @Nonnull String agencyId,
        @Nullable Boolean active, @Nullable String authenticationMethod,
        @Nullable Double createdAt, @Nonnull String currentRiskLevel, @Nullable Double start,
        @Nullable Double end, @Nullable String checkinSchedule, @Nullable String lastCheckIn,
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

    /**
     * Writes the fields in the same index order as $responseFields. Entries written with
     * writeCustom are cast to ResponseField.CustomTypeField, and the cast holds only because
     * indexes 1 and 11 to 15 were built with forCustomType.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once from all sixteen fields in declaration order. Every field is final, so the
        // cached text stays correct.
        $toString = "DeleteCase{"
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
      if (o instanceof DeleteCase) {
        DeleteCase that = (DeleteCase) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null; optional fields use the null-safe form, so null matches only null. Double
        // fields compare with Double.equals, which treats NaN as equal to NaN and 0.0 as different
        // from -0.0.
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
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with 0 for a
      // null. For example, with __typename "A" (hash 65), the first step gives 1000003 ^ 65 =
      // 999938. int multiplication wraps on overflow.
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
        // The value is stored before the volatile flag is set, so any thread that reads the flag
        // as true sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads every field in index order and passes them to the constructor in the same order. A
     * required field that reads as null makes the constructor throw, so a partial object never
     * comes out.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteCase> {
      @Override
      public DeleteCase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read for CustomType.ID is cast to String, so it must be a String or the cast
        // fails.
        final String caseId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String currentOfficerId = reader.readString($responseFields[2]);
        final String offenderId = reader.readString($responseFields[3]);
        final String agencyId = reader.readString($responseFields[4]);
        final Boolean active = reader.readBoolean($responseFields[5]);
        final String authenticationMethod = reader.readString($responseFields[6]);
        final Double createdAt = reader.readDouble($responseFields[7]);
        final String currentRiskLevel = reader.readString($responseFields[8]);
        final Double start = reader.readDouble($responseFields[9]);
        final Double end = reader.readDouble($responseFields[10]);
        // The five AWSJSON fields are cast to String as well, so the value produced for that
        // custom type must be a String; the JSON text is kept unparsed.
        final String checkinSchedule = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String lastCheckIn = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String exclusionLocations = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final String inclusionZones = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final String safeZonesForInclusionZones = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        return new DeleteCase(__typename, caseId, currentOfficerId, offenderId, agencyId, active, authenticationMethod, createdAt, currentRiskLevel, start, end, checkinSchedule, lastCheckIn, exclusionLocations, inclusionZones, safeZonesForInclusionZones);
      }
    }
  }
}
