/*
 * Enumerates kinds of case event. The constants use mixed-case spellings, including Raw prefixes
 * and _BadLocation suffixes, exactly as name() and valueOf() see them, so renaming or recasing a
 * constant changes that text.
 */
package type;

public enum EventType {
  courtDate,

  courtDateAttendance,

  courtDateAttendanceResponse,

  orderedAppointment,

  CheckInContainer,

  ScheduledCheckIn,

  RawCheckIn,

  CheckIn,

  /**
   * _BadLocation constants are separate values from their base names, so a switch must handle each
   * one on its own.
   */
  CheckIn_BadLocation,

  MissedCheckIn,

  GeoFenceEvent,

  GeoFenceContainer,

  RawLocationUpdate,

  locationUpdate,

  locationUpdate_BadLocation,

  exclusionZoneViolation,

  inclusionZoneViolation,

  inclusionZoneViolationOutcome,

  RelocationRequestSent,

  NotRelocated,

  RelocationAddressSubmitted,

  HomeRelocationRejected,

  HomeRelocationRequestSkipped,

  HomeRelocationRequestAccepted,

  HomeRelocationRequestRejected,

  Note,

  DirectMessage,

  ServiceStateChange,

  Onboarded,

  LocateNowContainer,

  SubmitIssueRequested,

  RawLocateNowResponse,

  LocateNowResponse,

  LocateNowResponse_BadLocation,

  SmsSentToParticipant,

  CheckInLocation,

  AgencyQuestionAnswer,

  RiskLevelChanged,

  PictureUpdated,

  ParticipantPictureReceived,

  PictureRequested
}
