/*
 * Watches permission state together with reachability while the screen is resumed, restarting the
 * watch on every resume.
 */
package com.dorrarex.petka.presentation.main_screen

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun observePermissionsState(
    screen: MainComponentScreen,
) = screen.context.lifecycle.repeatOnLifecycle(
    Lifecycle.State.RESUMED
) {
    // combine waits until both flows have emitted, then calls the view model's transform with the
    // latest pair; the bare collect only drives the flow.
    combine(
        screen.viewModel.permissionState,
        screen.viewModel.reachability,
        screen.viewModel::observePermissionsStateTransform,
    )
        .collect()
}
