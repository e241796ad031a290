/*
 * Serializable requirement result whose equality rests only on its featureRequirementsGroupInfo,
 * which equals and hashCode both compare. The property is lateinit, so equals, hashCode and
 * toString throw if called before it is assigned.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class FeatureRequirementsGroup : PermissionRequirementsResult, PermissionRequirement {
    override lateinit var featureRequirementsGroupInfo: FeatureRequirementsGroupInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureRequirementsGroup) return false
        return featureRequirementsGroupInfo == other.featureRequirementsGroupInfo
    }

    override fun hashCode(): Int = featureRequirementsGroupInfo.hashCode()

    override fun toString(): String =
        "NoPermissionsAndServices(featureRequirementsGroupInfo=$featureRequirementsGroupInfo)"
}
