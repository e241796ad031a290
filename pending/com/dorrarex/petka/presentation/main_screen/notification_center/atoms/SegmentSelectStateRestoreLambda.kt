/*
 * Rebuilds a PetKaSegmentsState from the three-item list that SegmentSelectStateSaveLambda writes:
 * the selected segments, then the segments showing the first icon, then the policy's name.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

internal object SegmentSelectStateRestoreLambda : Function1<List<Any?>, PetKaSegmentsState<Any?>> {
    override fun invoke(savedList: List<Any?>): PetKaSegmentsState<Any?> {
        val selectedSegments = (savedList[0] as List<Any?>).toSet()
        val segmentsDisplayingFirstIcon = (savedList[1] as List<Any?>).toSet()
        // valueOf throws IllegalArgumentException for a name that is not a
        // PetKaSegmentSelectPolicy constant.
        val selectPolicy = PetKaSegmentSelectPolicy.valueOf(savedList[2] as String)
        return PetKaSegmentsState(
            selectedSegments,
            segmentsDisplayingFirstIcon,
            selectPolicy
        )
    }
}
