package type;

/**
 * The state of the service
 */
public enum ServicesState {
  /**
   * Graphql Enum value for disabled
   */
  disabled,
  /**
   * Graphql Enum value for partial
   */
  partial,
  /**
   * Graphql Enum value for enabled
   */
  enabled
}
