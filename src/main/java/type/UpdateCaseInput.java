/*
 * Holds the arguments of a GraphQL input object for updating a case and turns them into named
 * fields through Apollo's InputFieldWriter. Callers fill a Builder, whose build() rejects a
 * missing caseId and passes every value to the package-private constructor, and the resulting
 * object has only final fields. Each optional value travels inside an Input wrapper that records
 * both a value and whether it was set. marshaller() always writes caseId, then writes only the
 * wrappers marked defined, so an optional field the caller never touched is left out of the
 * request entirely.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Outside package type, instances can only be made through builder().build(), because the
 * constructor has no public modifier.
 */
public final class UpdateCaseInput implements InputType {
  /**
   * The only required field; build() refuses to construct an instance without it, so marshal
   * writes it with no defined check.
   */
  @Nonnull private final String caseId;

  /**
   * Every Input field has three possible states: absent, which is omitted on marshal; defined with
   * a value, which is written; or defined with null, which is written as an explicit null.
   */
  private final Input<String> currentOfficerId;

  private final Input<String> offenderId;

  private final Input<String> agencyId;

  private final Input<Boolean> active;

  private final Input<String> authenticationMethod;

  private final Input<Double> createdAt;

  private final Input<String> currentRiskLevel;

  private final Input<Double> start;

  private final Input<Double> end;

  private final Input<String> checkinSchedule;

  private final Input<String> lastCheckIn;

  private final Input<String> exclusionLocations;

  private final Input<String> inclusionZones;

  private final Input<String> safeZonesForInclusionZones;

  /**
   * Stores the wrappers exactly as given without checking them, so each Input argument must be
   * non-null or the accessors and marshal will throw NullPointerException.
   */
  UpdateCaseInput(@Nonnull String caseId, Input<String> currentOfficerId, Input<String> offenderId,
      Input<String> agencyId, Input<Boolean> active, Input<String> authenticationMethod,
      Input<Double> createdAt, Input<String> currentRiskLevel, Input<Double> start,
      Input<Double> end, Input<String> checkinSchedule, Input<String> lastCheckIn,
      Input<String> exclusionLocations, Input<String> inclusionZones,
      Input<String> safeZonesForInclusionZones) {
    this.caseId = caseId;
    this.currentOfficerId = currentOfficerId;
    this.offenderId = offenderId;
    this.agencyId = agencyId;
    this.active = active;
    this.authenticationMethod = authenticationMethod;
    this.createdAt = createdAt;
    this.currentRiskLevel = currentRiskLevel;
    this.start = start;
    this.end = end;
    this.checkinSchedule = checkinSchedule;
    this.lastCheckIn = lastCheckIn;
    this.exclusionLocations = exclusionLocations;
    this.inclusionZones = inclusionZones;
    this.safeZonesForInclusionZones = safeZonesForInclusionZones;

  }

  @Nonnull
  public String caseId() {
    return this.caseId;
  }

  /**
   * Returns only the wrapped value, so a null result cannot tell a field that was never set apart
   * from one deliberately set to null; only the private defined flag, used in marshal,
   * distinguishes them.
   */
  @Nullable
  public String currentOfficerId() {
    return this.currentOfficerId.value;
  }

  @Nullable
  public String offenderId() {
    return this.offenderId.value;
  }

  @Nullable
  public String agencyId() {
    return this.agencyId.value;
  }

  @Nullable
  public Boolean active() {
    return this.active.value;
  }

  @Nullable
  public String authenticationMethod() {
    return this.authenticationMethod.value;
  }

  @Nullable
  public Double createdAt() {
    return this.createdAt.value;
  }

  @Nullable
  public String currentRiskLevel() {
    return this.currentRiskLevel.value;
  }

  @Nullable
  public Double start() {
    return this.start.value;
  }

  @Nullable
  public Double end() {
    return this.end.value;
  }

  @Nullable
  public String checkinSchedule() {
    return this.checkinSchedule.value;
  }

  @Nullable
  public String lastCheckIn() {
    return this.lastCheckIn.value;
  }

  @Nullable
  public String exclusionLocations() {
    return this.exclusionLocations.value;
  }

  @Nullable
  public String inclusionZones() {
    return this.inclusionZones.value;
  }

  @Nullable
  public String safeZonesForInclusionZones() {
    return this.safeZonesForInclusionZones.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads this instance's final fields when marshal runs, so
    // marshalling the same object twice writes the same fields with the same values.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written first and unconditionally, because build() has already guaranteed it is
        // non-null.
        writer.writeString("caseId", caseId);
        // Example: builder().caseId("c1").active(false).build() marshals to caseId and active
        // only; the other thirteen optional fields stay absent and produce no output.
        if (currentOfficerId.defined) {
          writer.writeString("currentOfficerId", currentOfficerId.value);
        }
        if (offenderId.defined) {
          writer.writeString("offenderId", offenderId.value);
        }
        if (agencyId.defined) {
          writer.writeString("agencyId", agencyId.value);
        }
        if (active.defined) {
          // The boxed Boolean is passed through as is, so an active explicitly set to null is
          // written as a null value rather than skipped.
          writer.writeBoolean("active", active.value);
        }
        if (authenticationMethod.defined) {
          writer.writeString("authenticationMethod", authenticationMethod.value);
        }
        if (createdAt.defined) {
          writer.writeDouble("createdAt", createdAt.value);
        }
        if (currentRiskLevel.defined) {
          writer.writeString("currentRiskLevel", currentRiskLevel.value);
        }
        if (start.defined) {
          writer.writeDouble("start", start.value);
        }
        if (end.defined) {
          writer.writeDouble("end", end.value);
        }
        if (checkinSchedule.defined) {
          writer.writeString("checkinSchedule", checkinSchedule.value);
        }
        if (lastCheckIn.defined) {
          writer.writeString("lastCheckIn", lastCheckIn.value);
        }
        if (exclusionLocations.defined) {
          writer.writeString("exclusionLocations", exclusionLocations.value);
        }
        if (inclusionZones.defined) {
          writer.writeString("inclusionZones", inclusionZones.value);
        }
        if (safeZonesForInclusionZones.defined) {
          writer.writeString("safeZonesForInclusionZones", safeZonesForInclusionZones.value);
        }
      }
    };
  }

  /**
   * Starts with caseId null and every optional field absent; each setter overwrites one field and
   * returns this so calls can be chained. build() may be called again, and each call builds a new
   * instance from the current state.
   */
  public static final class Builder {
    @Nonnull
    private String caseId;

    /**
     * Absent by default, so an optional field only reaches the request if its setter is called.
     */
    private Input<String> currentOfficerId = Input.absent();

    private Input<String> offenderId = Input.absent();

    private Input<String> agencyId = Input.absent();

    private Input<Boolean> active = Input.absent();

    private Input<String> authenticationMethod = Input.absent();

    private Input<Double> createdAt = Input.absent();

    private Input<String> currentRiskLevel = Input.absent();

    private Input<Double> start = Input.absent();

    private Input<Double> end = Input.absent();

    private Input<String> checkinSchedule = Input.absent();

    private Input<String> lastCheckIn = Input.absent();

    private Input<String> exclusionLocations = Input.absent();

    private Input<String> inclusionZones = Input.absent();

    private Input<String> safeZonesForInclusionZones = Input.absent();

    Builder() {
    }

    /**
     * No null check happens here; a null caseId is only rejected later, when build() runs.
     */
    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    /**
     * fromNullable marks the field as defined even when the argument is null, so passing null
     * sends an explicit null for currentOfficerId instead of omitting it.
     */
    public Builder currentOfficerId(@Nullable String currentOfficerId) {
      this.currentOfficerId = Input.fromNullable(currentOfficerId);
      return this;
    }

    public Builder offenderId(@Nullable String offenderId) {
      this.offenderId = Input.fromNullable(offenderId);
      return this;
    }

    public Builder agencyId(@Nullable String agencyId) {
      this.agencyId = Input.fromNullable(agencyId);
      return this;
    }

    public Builder active(@Nullable Boolean active) {
      this.active = Input.fromNullable(active);
      return this;
    }

    public Builder authenticationMethod(@Nullable String authenticationMethod) {
      this.authenticationMethod = Input.fromNullable(authenticationMethod);
      return this;
    }

    public Builder createdAt(@Nullable Double createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public Builder currentRiskLevel(@Nullable String currentRiskLevel) {
      this.currentRiskLevel = Input.fromNullable(currentRiskLevel);
      return this;
    }

    public Builder start(@Nullable Double start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    public Builder end(@Nullable Double end) {
      this.end = Input.fromNullable(end);
      return this;
    }

    public Builder checkinSchedule(@Nullable String checkinSchedule) {
      this.checkinSchedule = Input.fromNullable(checkinSchedule);
      return this;
    }

    public Builder lastCheckIn(@Nullable String lastCheckIn) {
      this.lastCheckIn = Input.fromNullable(lastCheckIn);
      return this;
    }

    public Builder exclusionLocations(@Nullable String exclusionLocations) {
      this.exclusionLocations = Input.fromNullable(exclusionLocations);
      return this;
    }

    public Builder inclusionZones(@Nullable String inclusionZones) {
      this.inclusionZones = Input.fromNullable(inclusionZones);
      return this;
    }

    public Builder safeZonesForInclusionZones(@Nullable String safeZonesForInclusionZones) {
      this.safeZonesForInclusionZones = Input.fromNullable(safeZonesForInclusionZones);
      return this;
    }

    public UpdateCaseInput build() {
      // Throws NullPointerException with this message if caseId() was never called or was given
      // null, before any object is created.
      Utils.checkNotNull(caseId, "caseId == null");
      return new UpdateCaseInput(caseId, currentOfficerId, offenderId, agencyId, active, authenticationMethod, createdAt, currentRiskLevel, start, end, checkinSchedule, lastCheckIn, exclusionLocations, inclusionZones, safeZonesForInclusionZones);
    }
  }
}
