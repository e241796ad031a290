/*
 * Holds Compose-observable segment state: selected segments and segments showing their first icon,
 * each seeded from constructor sets, plus the selection policy.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.PetKaSegmentSelectPolicy

class SegmentSelectState(
    initialSelectedSegments: Set<Any?>,
    initialSegmentsDisplayingFirstIcon: Set<Any?>,
    val selectPolicy: PetKaSegmentSelectPolicy
) {

    val selectedSegments = mutableStateOf(initialSelectedSegments)

    val segmentsDisplayingFirstIcon = mutableStateOf(initialSegmentsDisplayingFirstIcon)
}
