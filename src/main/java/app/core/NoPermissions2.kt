/*
 * A serializable permission requirements result that carries one feature requirements group info
 * and prints itself as NoPermissions.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
public data class NoPermissions2(
    public val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo,
) : PermissionRequirementsResult {
    public override fun toString(): String =
        "NoPermissions(featureRequirementsGroupInfo=$featureRequirementsGroupInfo)"

    public companion object
}
