/*
 * The two battery states a tag is reported in: LOW or NORMAL.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

enum class KtagBatteryState {
    LOW,
    NORMAL
}
