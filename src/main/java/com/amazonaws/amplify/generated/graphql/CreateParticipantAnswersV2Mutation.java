/*
 * Builds a GraphQL mutation that sends one CreateParticipantAnswersInputV2 value under the
 * variable "input", and turns the server's reply into immutable value objects. On the way out, the
 * constructor or Builder wraps the input in Variables, whose marshaller writes it as the object
 * "input" next to QUERY_DOCUMENT, operationId() and name(). On the way back, Data.Mapper reads the
 * single createParticipantAnswersV2 field through CreateParticipantAnswersV2.Mapper, which reads
 * the scalar fields and then the list of IdentifiableAnswer through that class's own Mapper. Each
 * response class keeps a static $responseFields array, and its marshal and map code index into it
 * by position, so the array order, the accessor order and the selection set in
 * OPERATION_DEFINITION must stay aligned. The value classes cache toString and hashCode lazily in
 * volatile fields.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CreateParticipantAnswersInputV2;
import type.CustomType;

public final class CreateParticipantAnswersV2Mutation implements Mutation<CreateParticipantAnswersV2Mutation.Data, CreateParticipantAnswersV2Mutation.Data, CreateParticipantAnswersV2Mutation.Variables> {
  /**
   * Each selected field below has a matching ResponseField entry in a $responseFields array.
   * Adding or removing a field here also needs a change to that array, the constructor, the
   * marshaller and the Mapper of the class that holds it.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateParticipantAnswersV2($input: CreateParticipantAnswersInputV2!) {\n"
      + "  createParticipantAnswersV2(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    caseId\n"
      + "    participantId\n"
      + "    officerId\n"
      + "    agencyId\n"
      + "    createdAt\n"
      + "    containsYes\n"
      + "    identifiableAnswers {\n"
      + "      __typename\n"
      + "      answer\n"
      + "      questionId\n"
      + "      notes\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragment text is appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name matches the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateParticipantAnswersV2";
    }
  };

  private final CreateParticipantAnswersV2Mutation.Variables variables;

  /**
   * The null check runs here as well as in Builder.build(), so direct construction also fails at
   * once on null. Variables is built once and returned unchanged by every variables() call.
   */
  public CreateParticipantAnswersV2Mutation(@Nonnull CreateParticipantAnswersInputV2 input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateParticipantAnswersV2Mutation.Variables(input);
  }

  @Override
  public String operationId() {
    // This is a fixed string and is not computed from QUERY_DOCUMENT at run time, so editing the
    // definition text does not change it.
    return "2581d99580d8f91ea05d253905fb257f968056240a99e24a2c843662b0d6d2b9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateParticipantAnswersV2Mutation.Data wrapData(CreateParticipantAnswersV2Mutation.Data data) {
    return data;
  }

  @Override
  public CreateParticipantAnswersV2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateParticipantAnswersV2Mutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call, and it creates its nested CreateParticipantAnswersV2
    // mapper once.
    return new CreateParticipantAnswersV2Mutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until input(...) is called, and build() rejects that state before it reaches
   * the constructor.
   */
  public static final class Builder {
    private @Nonnull CreateParticipantAnswersInputV2 input;

    Builder() {
    }

    /**
     * No null check is made here; it is deferred to build().
     */
    public Builder input(@Nonnull CreateParticipantAnswersInputV2 input) {
      this.input = input;
      return this;
    }

    public CreateParticipantAnswersV2Mutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateParticipantAnswersV2Mutation(input);
    }
  }

  /**
   * valueMap is a LinkedHashMap, so entries come out in insertion order. It is transient, so Java
   * serialization skips it. It holds exactly one entry, under the key "input".
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateParticipantAnswersInputV2 input;

    Variables(@Nonnull CreateParticipantAnswersInputV2 input) {
      this.input = input;
      // The key must match the $input variable in OPERATION_DEFINITION and the "variableName"
      // argument in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateParticipantAnswersInputV2 input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object writes its own fields through its marshaller, nested under the key
          // "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * This is the root of the response. Its only field is nullable, so a reply whose
   * createParticipantAnswersV2 is null still maps to a Data instance.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map {"input": {"kind": "Variable", "variableName": "input"}} declares that the
     * field's input argument is taken from the variable "input". The true flag marks the field as
     * optional, and the empty condition list means no condition applies to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createParticipantAnswersV2", "createParticipantAnswersV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateParticipantAnswersV2 createParticipantAnswersV2;

    /**
     * Memo fields are volatile so that a value written by one thread is seen by others. Two
     * threads may both compute it, but the wrapped field is final, so both compute the same
     * result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateParticipantAnswersV2 createParticipantAnswersV2) {
      this.createParticipantAnswersV2 = createParticipantAnswersV2;
    }

    public @Nullable CreateParticipantAnswersV2 createParticipantAnswersV2() {
      return this.createParticipantAnswersV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is null, null is written in place of calling a marshaller on it.
          writer.writeObject($responseFields[0], createParticipantAnswersV2 != null ? createParticipantAnswersV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "createParticipantAnswersV2=" + createParticipantAnswersV2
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
        // Two Data objects are equal when both fields are null or when the fields are equal.
        return ((this.createParticipantAnswersV2 == null) ? (that.createParticipantAnswersV2 == null) : this.createParticipantAnswersV2.equals(that.createParticipantAnswersV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, multiplies by 1000003 and XORs in the field's hash. With a null
      // field, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createParticipantAnswersV2 == null) ? 0 : createParticipantAnswersV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is held for the life of this mapper and is reused on every map call.
       */
      final CreateParticipantAnswersV2.Mapper createParticipantAnswersV2FieldMapper = new CreateParticipantAnswersV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through the shared field mapper, and the result is passed
        // unchanged into Data, where it is allowed to be null.
        final CreateParticipantAnswersV2 createParticipantAnswersV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateParticipantAnswersV2>() {
          @Override
          public CreateParticipantAnswersV2 read(ResponseReader reader) {
            return createParticipantAnswersV2FieldMapper.map(reader);
          }
        });
        return new Data(createParticipantAnswersV2);
      }
    }
  }

  /**
   * Holds one created record: its id, the case, participant, officer and agency strings, a numeric
   * createdAt, a containsYes flag and an optional list of answers.
   */
  public static class CreateParticipantAnswersV2 {
    /**
     * Positions 0 to 8 are used directly by the marshaller and the Mapper. officerId and
     * identifiableAnswers are flagged optional (true); the others are required. id is declared
     * with CustomType.ID but is held as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("caseId", "caseId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("participantId", "participantId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("officerId", "officerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyId", "agencyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("containsYes", "containsYes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("identifiableAnswers", "identifiableAnswers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nonnull String caseId;

    final @Nonnull String participantId;

    final @Nullable String officerId;

    final @Nonnull String agencyId;

    /**
     * createdAt is carried as a double. No unit or conversion is applied in this class.
     */
    final double createdAt;

    final boolean containsYes;

    final @Nullable List<IdentifiableAnswer> identifiableAnswers;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateParticipantAnswersV2(@Nonnull String __typename, @Nonnull String id,
        @Nonnull String caseId, @Nonnull String participantId, @Nullable String officerId,
        @Nonnull String agencyId, double createdAt, boolean containsYes,
        @Nullable List<IdentifiableAnswer> identifiableAnswers) {
      // Each required string is checked here, so a missing value in a reply fails at construction.
      // officerId and identifiableAnswers may be null. The list reference is stored as passed,
      // without a copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.caseId = Utils.checkNotNull(caseId, "caseId == null");
      this.participantId = Utils.checkNotNull(participantId, "participantId == null");
      this.officerId = officerId;
      this.agencyId = Utils.checkNotNull(agencyId, "agencyId == null");
      this.createdAt = createdAt;
      this.containsYes = containsYes;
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

    public @Nonnull String agencyId() {
      return this.agencyId;
    }

    public double createdAt() {
      return this.createdAt;
    }

    public boolean containsYes() {
      return this.containsYes;
    }

    public @Nullable List<IdentifiableAnswer> identifiableAnswers() {
      return this.identifiableAnswers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 was
          // created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], caseId);
          writer.writeString($responseFields[3], participantId);
          writer.writeString($responseFields[4], officerId);
          writer.writeString($responseFields[5], agencyId);
          writer.writeDouble($responseFields[6], createdAt);
          writer.writeBoolean($responseFields[7], containsYes);
          // Each list element is cast to IdentifiableAnswer and written as a nested object through
          // its own marshaller.
          writer.writeList($responseFields[8], identifiableAnswers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((IdentifiableAnswer) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string is built on the first call and reused afterwards.
        $toString = "CreateParticipantAnswersV2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "caseId=" + caseId + ", "
          + "participantId=" + participantId + ", "
          + "officerId=" + officerId + ", "
          + "agencyId=" + agencyId + ", "
          + "createdAt=" + createdAt + ", "
          + "containsYes=" + containsYes + ", "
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
      if (o instanceof CreateParticipantAnswersV2) {
        CreateParticipantAnswersV2 that = (CreateParticipantAnswersV2) o;
        // createdAt is compared through doubleToLongBits, so NaN equals NaN and 0.0 differs from
        // -0.0. This matches Double.equals, which keeps equals consistent with the
        // Double.valueOf(createdAt).hashCode() used in hashCode.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.caseId.equals(that.caseId)
         && this.participantId.equals(that.participantId)
         && ((this.officerId == null) ? (that.officerId == null) : this.officerId.equals(that.officerId))
         && this.agencyId.equals(that.agencyId)
         && Double.doubleToLongBits(this.createdAt) == Double.doubleToLongBits(that.createdAt)
         && this.containsYes == that.containsYes
         && ((this.identifiableAnswers == null) ? (that.identifiableAnswers == null) : this.identifiableAnswers.equals(that.identifiableAnswers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003 ^ fieldHash, and nullable fields add 0 when
      // null. The same field values always give the same hash, because the fields are final.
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
        h ^= (officerId == null) ? 0 : officerId.hashCode();
        h *= 1000003;
        h ^= agencyId.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(createdAt).hashCode();
        h *= 1000003;
        // Boolean hash codes are fixed values, 1231 for true and 1237 for false, so containsYes
        // adds one of those two.
        h ^= Boolean.valueOf(containsYes).hashCode();
        h *= 1000003;
        h ^= (identifiableAnswers == null) ? 0 : identifiableAnswers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Fields are read in the same index order as $responseFields, and then passed to the
     * constructor, which enforces the required ones.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateParticipantAnswersV2> {
      final IdentifiableAnswer.Mapper identifiableAnswerFieldMapper = new IdentifiableAnswer.Mapper();

      @Override
      public CreateParticipantAnswersV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic readCustomType result is inferred as String from the assignment. The cast
        // again matches the forCustomType entry at index 1.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String caseId = reader.readString($responseFields[2]);
        final String participantId = reader.readString($responseFields[3]);
        final String officerId = reader.readString($responseFields[4]);
        final String agencyId = reader.readString($responseFields[5]);
        final double createdAt = reader.readDouble($responseFields[6]);
        final boolean containsYes = reader.readBoolean($responseFields[7]);
        // Each list item is read as a nested object and mapped by the one IdentifiableAnswer
        // mapper held in this Mapper.
        final List<IdentifiableAnswer> identifiableAnswers = reader.readList($responseFields[8], new ResponseReader.ListReader<IdentifiableAnswer>() {
          @Override
          public IdentifiableAnswer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<IdentifiableAnswer>() {
              @Override
              public IdentifiableAnswer read(ResponseReader reader) {
                return identifiableAnswerFieldMapper.map(reader);
              }
            });
          }
        });
        return new CreateParticipantAnswersV2(__typename, id, caseId, participantId, officerId, agencyId, createdAt, containsYes, identifiableAnswers);
      }
    }
  }

  /**
   * Holds one answer: a boolean answer, the required questionId it belongs to, and optional notes.
   */
  public static class IdentifiableAnswer {
    /**
     * Positions 0 to 3 are used directly by the marshaller and the Mapper. Only notes is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("answer", "answer", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionId", "questionId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final boolean answer;

    final @Nonnull String questionId;

    final @Nullable String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public IdentifiableAnswer(@Nonnull String __typename, boolean answer,
        @Nonnull String questionId, @Nullable String notes) {
      // __typename and questionId must be present, while notes may be null. answer is a primitive,
      // so it always has a value.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answer = answer;
      this.questionId = Utils.checkNotNull(questionId, "questionId == null");
      this.notes = notes;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public boolean answer() {
      return this.answer;
    }

    public @Nonnull String questionId() {
      return this.questionId;
    }

    public @Nullable String notes() {
      return this.notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in array order, and null notes are passed through to writeString
          // unchanged.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], answer);
          writer.writeString($responseFields[2], questionId);
          writer.writeString($responseFields[3], notes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string is built on the first call and reused afterwards.
        $toString = "IdentifiableAnswer{"
          + "__typename=" + __typename + ", "
          + "answer=" + answer + ", "
          + "questionId=" + questionId + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IdentifiableAnswer) {
        IdentifiableAnswer that = (IdentifiableAnswer) o;
        // Equality covers all four fields, and notes are compared null-aware.
        return this.__typename.equals(that.__typename)
         && this.answer == that.answer
         && this.questionId.equals(that.questionId)
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash uses the same multiply-and-XOR scheme, and notes adds 0 when null. For answer =
        // true, the step h ^= Boolean.valueOf(true).hashCode() XORs in 1231.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(answer).hashCode();
        h *= 1000003;
        h ^= questionId.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IdentifiableAnswer> {
      @Override
      public IdentifiableAnswer map(ResponseReader reader) {
        // Values are read in array order and handed to the constructor, which rejects a missing
        // __typename or questionId.
        final String __typename = reader.readString($responseFields[0]);
        final boolean answer = reader.readBoolean($responseFields[1]);
        final String questionId = reader.readString($responseFields[2]);
        final String notes = reader.readString($responseFields[3]);
        return new IdentifiableAnswer(__typename, answer, questionId, notes);
      }
    }
  }
}
