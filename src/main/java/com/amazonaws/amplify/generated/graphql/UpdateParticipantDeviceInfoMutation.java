/*
 * Describes one GraphQL mutation that sends a participant id and a device-info value and gets back
 * a single nullable Boolean. The constructor or Builder puts both values into a Variables object.
 * The client then reads queryDocument, variables and the marshaller to send the request.
 * Data.Mapper turns the reply into a Data object by reading the one Boolean field described in
 * $responseFields, and Data.marshaller writes that field back out through the same descriptor. The
 * mutation, its Variables and its Data are not changed after construction, apart from Data's
 * cached toString and hashCode.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class UpdateParticipantDeviceInfoMutation implements Mutation<UpdateParticipantDeviceInfoMutation.Data, UpdateParticipantDeviceInfoMutation.Data, UpdateParticipantDeviceInfoMutation.Variables> {
  /**
   * Neither variable has a trailing !, so both are optional, which is why the constructor and
   * Builder accept null for each. deviceInfo is typed AWSJSON in this text but is held here as a
   * plain Java String.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateParticipantDeviceInfo($participantId: String, $deviceInfo: AWSJSON) {\n"
      + "  updateParticipantDeviceInfo(participantId: $participantId, deviceInfo: $deviceInfo)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateParticipantDeviceInfo";
    }
  };

  private final UpdateParticipantDeviceInfoMutation.Variables variables;

  /**
   * No null check is made here; either argument may be null, and the pair goes straight into a new
   * Variables.
   */
  public UpdateParticipantDeviceInfoMutation(@Nullable String participantId,
      @Nullable String deviceInfo) {
    variables = new UpdateParticipantDeviceInfoMutation.Variables(participantId, deviceInfo);
  }

  @Override
  public String operationId() {
    return "adce716fc88a0ac39db6c7c922f5c8cee57ed82a3a6f9f376c70b79dda7779dc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The parsed and wrapped types are the same class here, so the data is returned unchanged.
   */
  @Override
  public UpdateParticipantDeviceInfoMutation.Data wrapData(UpdateParticipantDeviceInfoMutation.Data data) {
    return data;
  }

  @Override
  public UpdateParticipantDeviceInfoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateParticipantDeviceInfoMutation.Data> responseFieldMapper() {
    return new UpdateParticipantDeviceInfoMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * Keeps insertion order, so valueMap lists participantId before deviceInfo, and null values
     * are kept as real entries. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String participantId;

    @Nullable
    private final String deviceInfo;

    Variables(@Nullable String participantId, @Nullable String deviceInfo) {
      this.participantId = participantId;
      this.deviceInfo = deviceInfo;
      this.valueMap.put("participantId", participantId);
      this.valueMap.put("deviceInfo", deviceInfo);
    }

    @Nullable
    public String participantId() {
      return participantId;
    }

    @Nullable
    public String deviceInfo() {
      return deviceInfo;
    }

    /**
     * Returns a read-only view, so callers can't change the variables through it.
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
          writer.writeString("participantId", participantId);
          writer.writeString("deviceInfo", deviceInfo);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single response field, a Boolean whose two arguments refer by name to the
     * variables $participantId and $deviceInfo rather than holding literal values. The true flag
     * marks it optional, so a null result is allowed. Mapper and marshaller both read this
     * descriptor at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateParticipantDeviceInfo", "updateParticipantDeviceInfo", new UnmodifiableMapBuilder<String, Object>(2)
        .put("participantId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "participantId")
        .build())
        .put("deviceInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceInfo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean updateParticipantDeviceInfo;

    /**
     * These are caches for toString and hashCode. They are volatile so that a value stored by one
     * thread is seen by others. The field they come from is final, so a cached value never goes
     * stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean updateParticipantDeviceInfo) {
      this.updateParticipantDeviceInfo = updateParticipantDeviceInfo;
    }

    @Nullable
    public Boolean updateParticipantDeviceInfo() {
      return this.updateParticipantDeviceInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updateParticipantDeviceInfo);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<UpdateParticipantDeviceInfoMutation.Data> {
      @Override
      public UpdateParticipantDeviceInfoMutation.Data map(ResponseReader reader) {
        Boolean updateParticipantDeviceInfo = reader.readBoolean($responseFields[0]);
        return new UpdateParticipantDeviceInfoMutation.Data(updateParticipantDeviceInfo);
      }
    }

    @Override
    public String toString() {
      // The string is built on the first call and then reused. Two threads racing here may each
      // build it, but they build equal strings. For example, a true result gives
      // Data{updateParticipantDeviceInfo=true}.
      if ($toString == null) {
        $toString = "Data{"
          + "updateParticipantDeviceInfo=" + updateParticipantDeviceInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateParticipantDeviceInfoMutation.Data) {
        UpdateParticipantDeviceInfoMutation.Data that = (UpdateParticipantDeviceInfoMutation.Data) o;
        return ((this.updateParticipantDeviceInfo == null) ? (that.updateParticipantDeviceInfo == null) : this.updateParticipantDeviceInfo.equals(that.updateParticipantDeviceInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and then reused. For example, h goes from 1 to 1000003 and is
      // then XORed with the Boolean's hash. A null result leaves 1000003, and Boolean.TRUE (hash
      // 1231) gives 1001100. The flag is written after $hashCode, so a reader that sees true also
      // sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateParticipantDeviceInfo == null) ? 0 : updateParticipantDeviceInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    @Nullable
    private String participantId;

    @Nullable
    private String deviceInfo;

    Builder() {
    }

    public Builder participantId(@Nullable String participantId) {
      this.participantId = participantId;
      return this;
    }

    public Builder deviceInfo(@Nullable String deviceInfo) {
      this.deviceInfo = deviceInfo;
      return this;
    }

    public UpdateParticipantDeviceInfoMutation build() {
      return new UpdateParticipantDeviceInfoMutation(participantId, deviceInfo);
    }
  }
}
