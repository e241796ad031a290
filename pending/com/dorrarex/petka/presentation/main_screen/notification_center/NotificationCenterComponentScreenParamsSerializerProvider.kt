/*
 * Supplies the kotlinx.serialization serializer for the NotificationCenterComponentScreenParams
 * singleton; the file-level suppression gives access to the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.main_screen.notification_center

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

private object NotificationCenterComponentScreenParamsSerializerProvider :
    () -> KSerializer<NotificationCenterComponentScreenParams> {
    override fun invoke(): KSerializer<NotificationCenterComponentScreenParams> {
        // Decoding returns that same object instance, and the empty array adds no annotations.
        return ObjectSerializer(
            "com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams",
            NotificationCenterComponentScreenParams,
            arrayOf()
        )
    }
}
