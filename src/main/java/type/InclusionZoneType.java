/*
 * Three inclusion zone kinds; renaming one changes its name() text.
 */
package type;

public enum InclusionZoneType {
  Home,

  School,

  CommunityService
}
