/*
 * Immutable screen state: email, title error, creation and region-loading progress, dialog flags,
 * region and captcha service choices.
 */
package app.core

data class State(
  val email: String,
  val titleError: Int?,
  val creationProgress: Boolean,
  val successDialog: Boolean,
  val gdprAgreementEnabled: Boolean,
  val selectedRegion: Region?,
  val regionLoadingProgress: Boolean,
  val isRegionPreselected: Boolean,
  val currentCaptchaService: CaptchaService?,
  val captchaServices: List<CaptchaService>?,
)
