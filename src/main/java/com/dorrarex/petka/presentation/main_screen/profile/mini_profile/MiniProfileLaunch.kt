package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [onLaunch] in [scope]: the mini profile's actions that hand work to its view model's scope (OpenMapsAction). */
internal fun launch(scope: CoroutineScope, onLaunch: () -> Unit): Job = scope.launch { onLaunch() }
