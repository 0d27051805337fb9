/*
 * Builds the MarkDocumentAsRead GraphQL mutation for an Apollo client from a non-null document id
 * and a numeric time. The constructor or Builder places both values in Variables, which exposes
 * them as a read-only map and writes them in order through its marshaller. Data.Mapper reads the
 * single nullable Boolean reply into Data, which caches its toString and hashCode after the first
 * call.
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

public final class MarkDocumentAsReadMutation implements Mutation<MarkDocumentAsReadMutation.Data, MarkDocumentAsReadMutation.Data, MarkDocumentAsReadMutation.Variables> {
  /**
   * Declares two required variables; their names must match the "docId" and "time" keys used by
   * Variables and by the reply field's argument map.
   */
  public static final String OPERATION_DEFINITION = "mutation MarkDocumentAsRead($docId: String!, $time: Float!) {\n"
      + "  markDocumentAsRead(docId: $docId, time: $time)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared name object for all requests.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MarkDocumentAsRead";
    }
  };

  private final MarkDocumentAsReadMutation.Variables variables;

  /**
   * Only docId is checked: time is a primitive double and cannot be null.
   */
  public MarkDocumentAsReadMutation(@Nonnull String docId, double time) {
    Utils.checkNotNull(docId, "docId == null");
    variables = new MarkDocumentAsReadMutation.Variables(docId, time);
  }

  /**
   * Same fixed string for every instance, unaffected by docId or time.
   */
  @Override
  public String operationId() {
    return "ec65fc5f1efc1aa5ef226a996343d8d0659ae950153156c242e4f5d79b340e09";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Nothing to convert, since Data is already the returned type.
   */
  @Override
  public MarkDocumentAsReadMutation.Data wrapData(MarkDocumentAsReadMutation.Data data) {
    return data;
  }

  @Override
  public MarkDocumentAsReadMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new stateless mapper on each call.
   */
  @Override
  public ResponseFieldMapper<MarkDocumentAsReadMutation.Data> responseFieldMapper() {
    return new MarkDocumentAsReadMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() fails only when docId is unset; an unset time stays 0.0, so docId("a") followed by
   * build() sends time 0.0.
   */
  public static final class Builder {
    private @Nonnull String docId;

    private double time;

    Builder() {
    }

    public Builder docId(@Nonnull String docId) {
      this.docId = docId;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public MarkDocumentAsReadMutation build() {
      Utils.checkNotNull(docId, "docId == null");
      return new MarkDocumentAsReadMutation(docId, time);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order puts docId before time; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String docId;

    private final double time;

    Variables(@Nonnull String docId, double time) {
      this.docId = docId;
      this.time = time;
      this.valueMap.put("docId", docId);
      // The double is boxed to a Double when stored in the map.
      this.valueMap.put("time", time);
    }

    public @Nonnull String docId() {
      return docId;
    }

    public double time() {
      return time;
    }

    /**
     * Read-only view, so callers cannot alter either variable.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes docId as a string and then time as a double, under the names declared in the
          // query.
          writer.writeString("docId", docId);
          writer.writeDouble("time", time);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional Boolean reply field whose two arguments refer to the variables docId and time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("markDocumentAsRead", "markDocumentAsRead", new UnmodifiableMapBuilder<String, Object>(2)
        .put("docId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "docId")
        .build())
        .put("time", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "time")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean markDocumentAsRead;

    /**
     * Lazy caches; volatile so other threads see the stored values.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean markDocumentAsRead) {
      this.markDocumentAsRead = markDocumentAsRead;
    }

    public @Nullable Boolean markDocumentAsRead() {
      return this.markDocumentAsRead;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], markDocumentAsRead);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built only on the first call; the final field keeps it current.
        $toString = "Data{"
          + "markDocumentAsRead=" + markDocumentAsRead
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
        // Null-safe: equal when both are null or both hold equal Booleans.
        return ((this.markDocumentAsRead == null) ? (that.markDocumentAsRead == null) : this.markDocumentAsRead.equals(that.markDocumentAsRead));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: 1000003 XOR 1231 for TRUE gives 1001100; a null field keeps 1000003. The
      // flag marks the cached value as ready.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (markDocumentAsRead == null) ? 0 : markDocumentAsRead.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The reader's Boolean, which may be null, is stored unchanged.
        final Boolean markDocumentAsRead = reader.readBoolean($responseFields[0]);
        return new Data(markDocumentAsRead);
      }
    }
  }
}
