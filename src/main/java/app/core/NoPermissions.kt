/*
 * Permission requirement holding only its feature requirements group info, compared by value.
 */
package app.core

data class NoPermissions(
  override val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo,
) : PermissionRequirement
