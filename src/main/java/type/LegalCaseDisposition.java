/*
 * Eight case dispositions; Unknown is last and distinct from None.
 */
package type;

public enum LegalCaseDisposition {
  Sentenced,

  None,

  Probation,

  SIS,

  SES,

  Prison,

  Jail,

  Unknown
}
