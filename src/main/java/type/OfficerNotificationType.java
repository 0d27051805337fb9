package type;

/**
 * The type of officer notification.
 */
public enum OfficerNotificationType {
  /**
   * Graphql Enum value for text
   */
  text,
  /**
   * Graphql Enum value for email
   */
  email,
  /**
   * Graphql Enum value for systemAlert
   */
  systemAlert
}
