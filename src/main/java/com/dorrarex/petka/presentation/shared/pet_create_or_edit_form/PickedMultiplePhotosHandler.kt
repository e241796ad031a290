/*
 * Passes a non-empty pick on, trimmed to maxItems; an empty list calls nothing.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import android.net.Uri

internal class PickedMultiplePhotosHandler(
    private val onPicked: (List<Uri>) -> Unit,
    private val maxItems: Int
) : Function1<List<Uri>, Unit> {
    override fun invoke(uris: List<Uri>) {
        when {
            uris.isNotEmpty() -> {
                // take keeps the first maxItems in order: five URIs with maxItems 3 send the first
                // three, maxItems 0 sends an empty list, and a negative value throws.
                val list = uris.take(maxItems)
                onPicked(list)
            }
        }
    }
}
