package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import android.net.Uri
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.w
import androidx.compose.material3.j2
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingView
import com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views.SoundPlayingViewType
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.Alignments
import app.core.ColorValue
import app.core.ComposerUtils
import app.core.EmptyModifier
import app.core.InteractionState
import app.core.NodeApplier
import app.core.PetData
import app.core.PetItem
import app.core.ShapeFactory
import app.core.UiKitColors

/**
 * One pet avatar in the row. Its click handler is given the switching flag and reports this pet's
 * data.
 */
class PetsQuickActionsPetItem(
    private val items: List<PetItem>,
    private val isSwitchingEnabled: Boolean,
    private val onPetClick: (PetData) -> Unit
) : (androidx.compose.foundation.lazy.b, Int, d, Int) -> Unit {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.b, index: Int, composer: d, changed: Int) {
        // If the caller left bits 1-2 clear, itemScope is compared here. 4 marks it changed and 2
        // marks it unchanged.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as e).g(itemScope)) 4 else 2)
        } else {
            changed
        }
        // The same check for index in the next bit pair: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as e).e(index)) 32 else 16)
        }
        // 146 is 128 + 16 + 2. Only when the 0x93 bits equal exactly that may the item return
        // early, and then only if the composer's check also passes.
        if ((dirty and 0x93) == 146) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }

        // An index at or past items.size throws. The row declares exactly items.size entries, so
        // valid indexes stay in range.
        val pet = items[index]
        val petData = pet.petData
        val alignment = Alignments.boxDefault
        val baseModifier = EmptyModifier.INSTANCE
        val measurePolicy = f.e(alignment, false)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.b.c(composer, baseModifier)
        val constructor = androidx.compose.ui.node.d.b
        // The layout node is emitted only after the applier is checked to be a NodeApplier.
        if (composerImpl.a !is NodeApplier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The hash is written when the first branch above was taken or when the stored value
        // differs from compositeKeyHash.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposerUtils.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materialized, androidx.compose.ui.node.d.d)

        val clippedModifier = androidx.compose.ui.draw.c.b(baseModifier, ShapeFactory.createShape(0.0f, composer, 1))
        // A new interaction state is created only when the stored slot equals d.a.a. Otherwise the
        // stored instance is reused across passes.
        val remembered = composerImpl.K()
        val interactionState = (
            if (remembered === d.a.a) ComposerUtils.createInteractionState(composerImpl) else remembered
            ) as InteractionState
        val indication = j2.b(false, 0.0f, 0L, 6)
        val switchingEnabled = isSwitchingEnabled
        val petClick = onPetClick
        val clickableModifier = androidx.compose.foundation.f.b(
            clippedModifier,
            interactionState,
            indication,
            switchingEnabled,
            null,
            PetsQuickActionsOnPetClickWithData(petClick, petData),
            24
        )
        // Tags the clickable avatar with the pet id.
        val taggedModifier = androidx.compose.ui.platform.e.k(petData.id, clickableModifier)
        val avatar = petData.avatar
        // A pet with no avatar passes a null uri.
        val uri: Uri? = avatar?.uri
        val type = SoundPlayingViewType.SMALL
        val isSelected = pet.isSelected
        SoundPlayingView(uri, pet.soundData, petData.isLost, type, isSelected, taggedModifier, composer, 3144, 0)

        composerImpl.Z(-1970283142)
        // Dims unselected pets while switching is disabled
        if (!isSwitchingEnabled && !isSelected) {
            // The overlay uses the same shape as the avatar clip. It is emitted after the avatar
            // in the same box, so it draws over it.
            val overlayModifier = androidx.compose.ui.draw.c.b(
                w.n(baseModifier, 60f),
                ShapeFactory.createShape(0.0f, composer, 1)
            )
            val overlayComposer = composer as e
            overlayComposer.Z(-703116517)
            val colors = overlayComposer.k(LocalUiKitColors) as UiKitColors
            overlayComposer.q(false)
            // The color is read from the current UiKitColors, so it follows the active theme.
            val overlayColor = colors.backgroundPrimaryConstantDark
            Image(0.0f, 64, 124, composer, null, overlayModifier, null, ColorValue(overlayColor), null, null)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    }
}
