package app.core

import androidx.compose.runtime.Composable

/** One element of a card's content: a row drawn in the card, in order. */
typealias CardElement = @Composable () -> Unit
