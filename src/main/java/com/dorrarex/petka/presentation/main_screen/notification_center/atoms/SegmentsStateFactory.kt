/*
 * Each invoke builds a new SegmentSelectState from the stored selected set, unread set and select
 * policy, so repeated calls never share one state object.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import app.core.SegmentSelectState

internal class SegmentsStateFactory(
    private val initialSelectedSegments: Set<Any>,
    private val initialSegmentsWithUnreadMessages: Set<Any>,
    private val selectPolicy: PetKaSegmentSelectPolicy
) : () -> SegmentSelectState {
    override fun invoke(): SegmentSelectState =
        SegmentSelectState(initialSelectedSegments, initialSegmentsWithUnreadMessages, selectPolicy)
}
