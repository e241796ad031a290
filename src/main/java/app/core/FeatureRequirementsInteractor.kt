package app.core

/** Runs a feature's work once the permissions and services it needs are granted. */
interface FeatureRequirementsInteractor {
    /** Stops waiting: the feature's work will not run. */
    fun cancel()

    /** Runs [block] once the group's permissions and services are granted (waits until then). */
    fun executeRequiringPermissionsAndServices(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo, block: suspend () -> Unit)
}
