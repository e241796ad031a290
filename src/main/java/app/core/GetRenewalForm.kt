/*
 * Renewal intent carrying an optional form string, which may be null.
 */
package app.core

data class GetRenewalForm(
  val form: String?
) : RenewalIntent
