/*
 * Six case outcome constants, Unknown last, so ordinals run 0 to 5.
 */
package type;

public enum LegalCaseOutcome {
  FelonyPledGuilty,

  MisdemeanorPledGuilty,

  Dismissed,

  Guilty,

  NotGuilty,

  Unknown
}
