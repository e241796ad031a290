/*
 * Switch states: on, off, and loading while active or inactive.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

enum class SwitchStateInternal {
  On,
  Off,
  LoadingActive,
  LoadingInactive,
}
