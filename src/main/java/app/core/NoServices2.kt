/*
 * Permission requirement carrying group info, printed under the name NoServices.
 */
package app.core

data class NoServices2(override val featureRequirementsGroupInfo: FeatureRequirementsGroupInfo) : PermissionRequirement {
    override fun toString(): String = "NoServices(featureRequirementsGroupInfo=$featureRequirementsGroupInfo)"
}
