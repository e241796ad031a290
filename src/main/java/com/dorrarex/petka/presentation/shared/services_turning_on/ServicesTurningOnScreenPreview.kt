/*
 * Compose previews of the screen inside MaterialTheme that vary only its two boolean arguments and
 * pass no-op callbacks.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ServicesTurningOnScreenPreview() {
    MaterialTheme {
        // Both booleans are false.
        ServicesTurningOnScreen(Modifier, false, {}, false, {}, {})
    }
}

@Preview
@Composable
private fun ServicesTurningOnScreenFirstOptionPreview() {
    MaterialTheme {
        // Only the first boolean is true.
        ServicesTurningOnScreen(Modifier, true, {}, false, {}, {})
    }
}

@Preview
@Composable
private fun ServicesTurningOnScreenSecondOptionPreview() {
    MaterialTheme {
        // Only the second boolean is true.
        ServicesTurningOnScreen(Modifier, false, {}, true, {}, {})
    }
}
