package app.core

import com.dorrarex.remote.linkedapp.PetkaLinkedTag
import com.dorrarex.remote.linkedapp.PetkaScanState

/** The link to the companion security app on the device. */
interface RssManager {
    /** The companion app's linked-app service; fails when the app is missing or not set up. */
    suspend fun getLinkedAppService(): LinkedAppService?

    /** Sends the tags linked to this app to the companion app (a link without one sends nothing). */
    suspend fun sendLinkedTags(linkedTags: ArrayList<PetkaLinkedTag>) {}

    /** Tells the companion app whether this app scans for tags (a link without one sends nothing). */
    suspend fun trySendScanState(state: PetkaScanState) {}
}
