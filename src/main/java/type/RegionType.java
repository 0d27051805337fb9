package type;

/**
 * Constant names match the GraphQL enum values named in their comments, so renaming a constant
 * changes the value it stands for.
 */
public enum RegionType {
  /**
   * Graphql Enum value for Home
   */
  Home,
  /**
   * Graphql Enum value for Work
   */
  Work,
  /**
   * Graphql Enum value for InclusionZone
   */
  InclusionZone,
  /**
   * Graphql Enum value for ExclusionZoneFire
   */
  ExclusionZoneFire,
  /**
   * Graphql Enum value for ExclusionZoneWarn
   */
  ExclusionZoneWarn,
  /**
   * Graphql Enum value for SafeZone
   */
  SafeZone,
  /**
   * Graphql Enum value for CourtDate
   */
  CourtDate,
  /**
   * Graphql Enum value for OrderedAppointment
   */
  OrderedAppointment
}
