/*
 * Names two ways to present an activation error dialog: Alert or BottomSheet.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

public enum class Style {
    Alert,
    BottomSheet
}
