package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import app.core.kc9

/**
 * An element that is displayed as a segment.
 *
 * @param enabled If the segment is enabled. The selection of the segment is disabled by false.
 */
public data class PetKaSegmentItem(
    val id: Any?,
    val label: ((androidx.compose.runtime.d, Int) -> String)? = null,
    val labelStyle: (androidx.compose.runtime.d, Int) -> kc9 = `PetKaSegmentItem$1`.INSTANCE,
    val icon: Function3<*, *, *, *>? = null,
    val enabled: Boolean = true,
    val testTag: String? = null
)
