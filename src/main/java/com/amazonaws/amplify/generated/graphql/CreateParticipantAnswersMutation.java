/*
 * Builds a GraphQL mutation that sends one CreateParticipantAnswersInput and reads back the
 * created record. A caller builds the operation through the constructor or the Builder, and both
 * reject a null input. The input is wrapped in Variables, whose marshaller writes it under the key
 * "input" when the request is serialized. On a response, Data.Mapper reads the single top-level
 * object field and passes its contents to CreateParticipantAnswers.Mapper, which reads ten fields
 * by position in its $responseFields array. The marshallers of Data and CreateParticipantAnswers
 * can write a parsed result back out with those same arrays, and both classes cache toString and
 * hashCode after the first call.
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

import type.CreateParticipantAnswersInput;
import type.CustomType;

@SuppressWarnings("ALL")
public final class CreateParticipantAnswersMutation implements Mutation<CreateParticipantAnswersMutation.Data, CreateParticipantAnswersMutation.Data, CreateParticipantAnswersMutation.Variables> {
  /**
   * The selection set must stay in step with CreateParticipantAnswers.$responseFields and its
   * Mapper. A field added here but not there is never read. A field added there but not here makes
   * the mapper read a field the query never requested.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateParticipantAnswers($input: CreateParticipantAnswersInput!) {\n"
      + "  createParticipantAnswers(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    caseId\n"
      + "    participantId\n"
      + "    officerId\n"
      + "    agencyId\n"
      + "    createdAt\n"
      + "    containsYes\n"
      + "    answers\n"
      + "    identifiableAnswers\n"
      + "  }\n"
      + "}";

  /**
   * The document sent to the server is just this one operation, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is enough because the name is the same for every instance of this
   * mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateParticipantAnswers";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object
   * for a given mutation.
   */
  private final CreateParticipantAnswersMutation.Variables variables;

  /**
   * A null input is rejected here with the message "input == null", before any Variables object
   * exists.
   */
  public CreateParticipantAnswersMutation(@Nonnull CreateParticipantAnswersInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateParticipantAnswersMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed string that does not depend on the input, so every instance returns the same value.
    return "17f0876b55487edef632e6294314934af5ef062b6971516b4888fbf206ef2a56";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateParticipantAnswersMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh mapper, and parsing runs top-down from Data.Mapper into
   * CreateParticipantAnswers.Mapper.
   */
  @Override
  public ResponseFieldMapper<CreateParticipantAnswersMutation.Data> responseFieldMapper() {
    return new CreateParticipantAnswersMutation.Data.Mapper();
  }

  /**
   * The parsed Data is returned unchanged, which is why Data appears twice in the Mutation type
   * arguments.
   */
  @Override
  public CreateParticipantAnswersMutation.Data wrapData(CreateParticipantAnswersMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the input in a mutable field until build(). The null check is deferred, so input() may
   * be called repeatedly and the last value wins.
   */
  public static final class Builder {
    private @Nonnull CreateParticipantAnswersInput input;

    Builder() {
    }

    public Builder input(@Nonnull CreateParticipantAnswersInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails if input() was never called or was given null; the constructor then repeats the same
     * check.
     */
    public CreateParticipantAnswersMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateParticipantAnswersMutation(input);
    }
  }

  /**
   * Keeps the input twice: as a typed field that the marshaller uses, and in an insertion-ordered
   * map for valueMap(). The map is transient, so Java serialization skips it.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull CreateParticipantAnswersInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateParticipantAnswersInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateParticipantAnswersInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the live map and cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input's own fields through its marshaller, under the single name that the
          // query declares as $input.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createParticipantAnswers", "createParticipantAnswers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no created object.
     */
    final @Nullable CreateParticipantAnswers createParticipantAnswers;

    /**
     * Caches the first toString result; this is sound only because every field it reads is final.
     */
    private volatile String $toString;

    /**
     * Volatile so that a value computed on one thread is visible to others. A race can only
     * recompute the same number.
     */
    private volatile int $hashCode;

    /**
     * Needed apart from $hashCode because a computed hash can legitimately be 0, so 0 cannot mean
     * "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateParticipantAnswers createParticipantAnswers) {
      this.createParticipantAnswers = createParticipantAnswers;
    }

    public @Nullable CreateParticipantAnswers createParticipantAnswers() {
      return this.createParticipantAnswers;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child writes null for the field instead of calling a marshaller.
          writer.writeObject($responseFields[0], createParticipantAnswers != null ? createParticipantAnswers.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createParticipantAnswers=" + createParticipantAnswers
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
        // Null-safe: two Data objects whose children are both null are equal.
        return ((this.createParticipantAnswers == null) ? (that.createParticipantAnswers == null) : this.createParticipantAnswers.equals(that.createParticipantAnswers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as CreateParticipantAnswers.hashCode. With a null
      // child, h = 1 * 1000003 = 1000003, and xor with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createParticipantAnswers == null) ? 0 : createParticipantAnswers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final CreateParticipantAnswers.Mapper createParticipantAnswersFieldMapper = new CreateParticipantAnswers.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader scoped to the nested object, and the field
        // mapper consumes that reader.
        final CreateParticipantAnswers createParticipantAnswers = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateParticipantAnswers>() {
          @Override
          public CreateParticipantAnswers read(ResponseReader reader) {
            return createParticipantAnswersFieldMapper.map(reader);
          }
        });
        return new Data(createParticipantAnswers);
      }
    }
  }

  public static class CreateParticipantAnswers {
    /**
     * Both the marshaller and the Mapper refer to these entries by index, so reordering or
     * inserting an entry means updating every index there. Entries 0–3 carry false (non-null) and
     * the rest true (nullable). id, answers and identifiableAnswers are custom scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("caseId", "caseId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("participantId", "participantId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("officerId", "officerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyId", "agencyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("containsYes", "containsYes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("answers", "answers", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("identifiableAnswers", "identifiableAnswers", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor rejects null for this field and the next three.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nonnull String caseId;

    final @Nonnull String participantId;

    final @Nullable String officerId;

    final @Nullable String agencyId;

    /**
     * Kept as a boxed Double so that an absent value stays null instead of becoming 0.0.
     */
    final @Nullable Double createdAt;

    /**
     * Boxed for the same reason: null, true and false are three distinct states.
     */
    final @Nullable Boolean containsYes;

    final @Nullable String answers;

    final @Nullable String identifiableAnswers;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the first four arguments are null-checked. The other six are stored as given, null
     * included.
     */
    public CreateParticipantAnswers(@Nonnull String __typename, @Nonnull String id, @Nonnull String caseId,
        @Nonnull String participantId, @Nullable String officerId, @Nullable String agencyId,
        @Nullable Double createdAt, @Nullable Boolean containsYes, @Nullable String answers,
        @Nullable String identifiableAnswers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.caseId = Utils.checkNotNull(caseId, "caseId == null");
      this.participantId = Utils.checkNotNull(participantId, "participantId == null");
      this.officerId = officerId;
      this.agencyId = agencyId;
      this.createdAt = createdAt;
      this.containsYes = containsYes;
      this.answers = answers;
      this.identifiableAnswers = identifiableAnswers;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nonnull String caseId() {
      return this.caseId;
    }

    public @Nonnull String participantId() {
      return this.participantId;
    }

    public @Nullable String officerId() {
      return this.officerId;
    }

    public @Nullable String agencyId() {
      return this.agencyId;
    }

    public @Nullable Double createdAt() {
      return this.createdAt;
    }

    public @Nullable Boolean containsYes() {
      return this.containsYes;
    }

    public @Nullable String answers() {
      return this.answers;
    }

    public @Nullable String identifiableAnswers() {
      return this.identifiableAnswers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom takes a CustomTypeField, so the generic ResponseField entry must be cast.
          // The same cast appears for indices 8 and 9.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], caseId);
          writer.writeString($responseFields[3], participantId);
          // Nullable values are passed straight to the writer with no null check here.
          writer.writeString($responseFields[4], officerId);
          writer.writeString($responseFields[5], agencyId);
          writer.writeDouble($responseFields[6], createdAt);
          writer.writeBoolean($responseFields[7], containsYes);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], answers);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], identifiableAnswers);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null optional fields print as the text null, because string concatenation turns a null
        // reference into "null".
        $toString = "CreateParticipantAnswers{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "caseId=" + caseId + ", "
          + "participantId=" + participantId + ", "
          + "officerId=" + officerId + ", "
          + "agencyId=" + agencyId + ", "
          + "createdAt=" + createdAt + ", "
          + "containsYes=" + containsYes + ", "
          + "answers=" + answers + ", "
          + "identifiableAnswers=" + identifiableAnswers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateParticipantAnswers) {
        CreateParticipantAnswers that = (CreateParticipantAnswers) o;
        // The four required fields are compared directly because the constructor guarantees they
        // are non-null. The optional six use null-safe comparisons, so null equals only null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.caseId.equals(that.caseId)
         && this.participantId.equals(that.participantId)
         && ((this.officerId == null) ? (that.officerId == null) : this.officerId.equals(that.officerId))
         && ((this.agencyId == null) ? (that.agencyId == null) : this.agencyId.equals(that.agencyId))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.containsYes == null) ? (that.containsYes == null) : this.containsYes.equals(that.containsYes))
         && ((this.answers == null) ? (that.answers == null) : this.answers.equals(that.answers))
         && ((this.identifiableAnswers == null) ? (that.identifiableAnswers == null) : this.identifiableAnswers.equals(that.identifiableAnswers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts with h = 1. For each of the ten fields in declaration order, h is multiplied by
      // 1000003 and then xored with that field's hash, with 0 for a null optional field. Int
      // overflow wraps silently, which is harmless for a hash. Because the field order is part of
      // the formula, reordering the steps changes every hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= caseId.hashCode();
        h *= 1000003;
        h ^= participantId.hashCode();
        h *= 1000003;
        // A null officerId contributes only the multiplication. For example, an h of 5 becomes
        // 5000015 xor 0 = 5000015.
        h ^= (officerId == null) ? 0 : officerId.hashCode();
        h *= 1000003;
        h ^= (agencyId == null) ? 0 : agencyId.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (containsYes == null) ? 0 : containsYes.hashCode();
        h *= 1000003;
        h ^= (answers == null) ? 0 : answers.hashCode();
        h *= 1000003;
        h ^= (identifiableAnswers == null) ? 0 : identifiableAnswers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateParticipantAnswers> {
      @Override
      public CreateParticipantAnswers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is assigned to String without a cast because readCustomType's return type is
        // inferred. The answers and identifiableAnswers lines below cast explicitly to the same
        // effect.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String caseId = reader.readString($responseFields[2]);
        final String participantId = reader.readString($responseFields[3]);
        final String officerId = reader.readString($responseFields[4]);
        final String agencyId = reader.readString($responseFields[5]);
        // Returns a boxed Double so that a missing createdAt stays null rather than defaulting.
        final Double createdAt = reader.readDouble($responseFields[6]);
        final Boolean containsYes = reader.readBoolean($responseFields[7]);
        final String answers = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final String identifiableAnswers = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // The constructor re-checks the four required values, so a response missing one of them
        // fails here instead of producing a partly filled object.
        return new CreateParticipantAnswers(__typename, id, caseId, participantId, officerId, agencyId, createdAt, containsYes, answers, identifiableAnswers);
      }
    }
  }
}
