package app.core

/** Works out what a feature still needs from the user (permissions, services). */
interface PermissionRequirementsFactoryContract {
    /** What [featureRequirementsGroupInfo] still misses, or null when everything is granted. */
    fun createRequirement(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo): PermissionRequirement?
}
