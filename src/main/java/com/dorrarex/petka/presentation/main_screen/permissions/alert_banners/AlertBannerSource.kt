/*
 * Enumerates the two screens where an alert banner can be shown.
 */
package com.dorrarex.petka.presentation.main_screen.permissions.alert_banners

enum class AlertBannerSource {
    MAIN_SCREEN, PUBLIC_PROFILE
}
