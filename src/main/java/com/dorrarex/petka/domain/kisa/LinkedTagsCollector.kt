/*
 * Turns each emitted list of tag IDs into PetkaLinkedTag objects and sends them through the
 * RssManager, discarding any failure.
 */
package com.dorrarex.petka.domain.kisa

import app.core.RssManager
import com.dorrarex.remote.linkedapp.PetkaLinkedTag
import kotlinx.coroutines.flow.FlowCollector

class LinkedTagsCollector(
    private val rssManager: RssManager
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        sendLinkedTags(value)
    }

    private suspend fun sendLinkedTags(linkedTagsIds: List<String>) {
        // runCatching also catches CancellationException, so nothing from the send reaches the
        // collecting flow.
        runCatching {
            val petkaLinkedTags = linkedTagsIds.mapTo(ArrayList()) { PetkaLinkedTag(it) }

            rssManager.sendLinkedTags(ArrayList(petkaLinkedTags))
        }
    }
}
