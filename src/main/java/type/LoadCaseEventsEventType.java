/*
 * Each constant shares its exact spelling with an EventType constant but is declared in a
 * different order, so convert between the two enums by name, never by ordinal.
 */
package type;

public enum LoadCaseEventsEventType {
  exclusionZoneViolation,

  orderedAppointment,

  courtDate,

  CheckInContainer,

  CheckIn,

  RawCheckIn,

  CheckIn_BadLocation,

  GeoFenceEvent,

  locationUpdate,

  locationUpdate_BadLocation,

  courtDateAttendance,

  inclusionZoneViolation,

  ServiceStateChange,

  LocateNowContainer,

  NotRelocated,

  GeoFenceContainer,

  LocateNowResponse_BadLocation,

  RawLocateNowResponse,

  LocateNowResponse,

  RawLocationUpdate
}
