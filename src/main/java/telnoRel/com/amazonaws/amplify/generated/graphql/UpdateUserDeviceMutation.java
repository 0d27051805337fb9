/*
 * Describes one GraphQL mutation for the Apollo client runtime: it sends a single DeviceInput and
 * reads back one nullable boolean. A caller creates it with the constructor or with
 * builder().device(...).build(), and both paths reject a null device. The runtime takes
 * queryDocument() and variables(), and the Variables marshaller writes the device object under the
 * key "device" to match $device in the document. On a response, responseFieldMapper() supplies a
 * Data.Mapper that reads updateUserDevice through the same ResponseField that Data's marshaller
 * writes, and wrapData returns that Data unchanged.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.DeviceInput;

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

public final class UpdateUserDeviceMutation implements Mutation<UpdateUserDeviceMutation.Data, UpdateUserDeviceMutation.Data, UpdateUserDeviceMutation.Variables> {
  /**
   * The variable is declared non-null (DeviceInput!), which is why every construction path checks
   * device for null. The field returns a scalar, so the document has no selection set.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateUserDevice($device: DeviceInput!) {\n"
      + "  updateUserDevice(device: $device)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance; name() must match the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateUserDevice";
    }
  };

  private final UpdateUserDeviceMutation.Variables variables;

  public UpdateUserDeviceMutation(@Nonnull DeviceInput device) {
    Utils.checkNotNull(device, "device == null");
    variables = new UpdateUserDeviceMutation.Variables(device);
  }

  @Override
  public String operationId() {
    return "76569998cca0f67e96ea816fc79ba5e6951b11ec61ced26d8e5af2f9b34be7d4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserDeviceMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserDeviceMutation.Data> responseFieldMapper() {
    return new UpdateUserDeviceMutation.Data.Mapper();
  }

  @Override
  public UpdateUserDeviceMutation.Data wrapData(UpdateUserDeviceMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Stays null until device() is called, and build() then fails on null instead of producing a
     * mutation without its required variable.
     */
    private @Nonnull DeviceInput device;

    Builder() {
    }

    public Builder device(@Nonnull DeviceInput device) {
      this.device = device;
      return this;
    }

    public UpdateUserDeviceMutation build() {
      Utils.checkNotNull(device, "device == null");
      return new UpdateUserDeviceMutation(device);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull DeviceInput device;

    /**
     * Marked transient, so Java serialization skips it. It is filled once in the constructor and
     * never changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull DeviceInput device) {
      this.device = device;
      this.valueMap.put("device", device);
    }

    public @Nonnull DeviceInput device() {
      return device;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the variable name in the document, and the nested fields come from
          // DeviceInput's own marshaller.
          writer.writeObject("device", device.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single response field is a boolean named updateUserDevice. Its argument device points at
     * the operation variable $device (kind Variable), and it is marked optional (true), so a null
     * value is accepted. Index 0 is shared by the marshaller and by Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateUserDevice", "updateUserDevice", new UnmodifiableMapBuilder<String, Object>(1)
        .put("device", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Boolean updateUserDevice;

    /**
     * These fields cache toString and hashCode. They are volatile so other threads see the stored
     * values, and a race only recomputes the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean updateUserDevice) {
      this.updateUserDevice = updateUserDevice;
    }

    public @Nullable Boolean updateUserDevice() {
      return this.updateUserDevice;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updateUserDevice);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateUserDevice=" + updateUserDevice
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
        // A null-safe comparison: two Data with null fields are equal, and the cached fields play
        // no part.
        return ((this.updateUserDevice == null) ? (that.updateUserDevice == null) : this.updateUserDevice.equals(that.updateUserDevice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag records whether $hashCode has been set, because the int field alone starts
      // at 0. Example: TRUE hashes to 1231, so h = 1000003 ^ 1231 = 1001100; a null field gives
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateUserDevice == null) ? 0 : updateUserDevice.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads with the same ResponseField the marshaller writes, so a null value in the response
        // yields a Data holding null.
        final Boolean updateUserDevice = reader.readBoolean($responseFields[0]);
        return new Data(updateUserDevice);
      }
    }
  }
}
