/*
 * Keeps lastShownIndex at the highest index passed in; lower or equal indexes are ignored.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

internal class LastShownIndexUpdater(
    private val viewModel: NotificationCenterViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (index > viewModel.lastShownIndex.value) {
            viewModel.lastShownIndex.value = index
        }
    }
}
