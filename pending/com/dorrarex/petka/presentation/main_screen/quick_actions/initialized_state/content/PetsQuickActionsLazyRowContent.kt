/*
 * Fills a lazy row scope with one item per pet, followed by a single add-pet button. Pet items
 * take their content type from PetsQuickActionsItemContentType wrapped around
 * PetsQuickActionsNullContentType, so every type is null. Each pet item is drawn by
 * PetsQuickActionsPetItem with the switching flag and the pet click handler. The button item
 * receives onAddNewPetClick and the same switching flag.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import app.core.ComposableLambdas
import app.core.LazyItemsContent
import app.core.PetData
import app.core.PetItem

internal class PetsQuickActionsLazyRowContent(
    private val pets: List<PetItem>,
    private val isSwitchingEnabled: Boolean,
    private val onPetClick: (petData: PetData) -> Unit,
    private val onAddNewPetClick: () -> Unit
) : (androidx.compose.foundation.lazy.d) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.d) {
        val list = pets
        val switchingEnabled = isSwitchingEnabled
        val petClick = onPetClick
        val defaultContentType = PetsQuickActionsNullContentType
        val size = list.size
        val contentType = PetsQuickActionsItemContentType(defaultContentType, list)
        val itemContent = PetsQuickActionsPetItem(list, switchingEnabled, petClick)
        val sharedLambdas = ComposableLambdas.sharedInstance
        val composableItem = androidx.compose.runtime.internal.a(-632812321, itemContent, true)
        val content = scope as LazyItemsContent
        // Pet items are added with the list size as the count and a null key.
        content.addItems(size, null, contentType, composableItem)

        // This step runs even when pets is empty, so the add button does not depend on there being
        // any pets.
        val addButton = PetsQuickActionsAddPetButtonItem(onAddNewPetClick, isSwitchingEnabled)
        androidx.compose.foundation.lazy.d.b(
            content,
            androidx.compose.runtime.internal.a(230973204, addButton, true)
        )
    }
}
