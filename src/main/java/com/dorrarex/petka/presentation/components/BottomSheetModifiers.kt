package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bottom sheet stays clear of the status bar. */
@Composable
fun Modifier.bottomSheetModifier(): Modifier = statusBarPadding()
