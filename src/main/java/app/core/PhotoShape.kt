package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of a pet's photo. */
fun PhotoShape(): Shape = RoundedCornerShape(32.dp)

/** Clips a pet's photo to its shape. */
fun Modifier.photoFrame(): Modifier = clip(PhotoShape())
