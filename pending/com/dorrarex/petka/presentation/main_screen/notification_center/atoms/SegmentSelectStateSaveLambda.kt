/*
 * Flattens a PetKaSegmentsState into a list for Compose state saving; its three items must stay in
 * the order that SegmentSelectStateRestoreLambda reads them back.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.saveable.SaverScope

internal object SegmentSelectStateSaveLambda : Function2<SaverScope, PetKaSegmentsState<Any?>, List<Any>> {
    override fun invoke(saverScope: SaverScope, state: PetKaSegmentsState<Any?>): List<Any> {
        return listOf(
            state.selectedSegments.value.toList(),
            state.segmentsDisplayingFirstIcon.value.toList(),
            state.selectPolicy.toString()
        )
    }
}
