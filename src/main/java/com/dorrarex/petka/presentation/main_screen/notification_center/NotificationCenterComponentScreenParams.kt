package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the notification center. */
@Serializable
data object NotificationCenterComponentScreenParams : ScreenParams
