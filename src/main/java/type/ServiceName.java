package type;

/**
 * The service name
 */
public enum ServiceName {
  /**
   * Graphql Enum value for LocationService
   */
  LocationService,
  /**
   * Graphql Enum value for Boot
   */
  Boot,
  /**
   * Graphql Enum value for Battery
   */
  Battery,
  /**
   * Graphql Enum value for NotificationsSound
   */
  NotificationsSound,
  /**
   * Graphql Enum value for Notifications
   */
  Notifications
}
