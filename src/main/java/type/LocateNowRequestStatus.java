package type;

/**
 * The LocateNow request status.
 */
public enum LocateNowRequestStatus {
  /**
   * Graphql Enum value for RequestSent
   */
  RequestSent,
  /**
   * Graphql Enum value for ResponseReceived
   */
  ResponseReceived,
  /**
   * Graphql Enum value for ResponseMissed
   */
  ResponseMissed
}
