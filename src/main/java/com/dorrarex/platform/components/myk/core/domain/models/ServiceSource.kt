/*
 * Two service source values, FCM and HCM, each with no extra data.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class ServiceSource {
    FCM, HCM
}
