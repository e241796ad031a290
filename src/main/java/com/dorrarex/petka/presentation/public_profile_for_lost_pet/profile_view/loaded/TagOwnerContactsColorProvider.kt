/*
 * Composable lambda reading the accent background color from the current LocalUiKitColors
 * composition.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable

import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal fun TagOwnerContactsColorProvider() = @Composable { LocalUiKitColors.current.backgroundAccent }
