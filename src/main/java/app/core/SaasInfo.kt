/*
 * Wraps the SaaS licensing tier in a data holder for callers.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier

data class SaasInfo(
  val tier: SaasTier
)
