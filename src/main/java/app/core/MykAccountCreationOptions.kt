/*
 * Immutable account-creation settings: country, locale and five boolean flags, with equality over
 * all fields.
 */
package app.core

public data class MykAccountCreationOptions(
  val countryCode: String?,
  val locale: String?,
  val isReceiveNews: Boolean,
  val isTermsAccepted: Boolean,
  val isRegionSelected: Boolean,
  val isPasswordGenerated: Boolean,
  val isAdCompliance: Boolean,
)
