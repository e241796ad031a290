/*
 * Tap intent that carries the agreements group a re-acceptance notification refers to.
 */
package app.core

import com.dorrarex.petka.domain.agreements.AgreementsGroup

data class AgreementsReAcceptanceNotificationTapIntent(
  val agreementsGroup: AgreementsGroup,
) : TapIntent
