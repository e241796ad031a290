/*
 * Serializable permission-requirements result reporting no services for a feature requirements
 * group.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class NoServices(
  val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo,
) : PermissionRequirementsResult
