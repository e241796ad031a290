package app.core

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.rememberAsyncImagePainter

/** A pet's photo from [uri] filling its box (cropped), with the pictures shown while loading, on an error and for no photo. */
@Composable
fun avatarImage(uri: Uri?, contentDescription: String?, placeholder: Painter, error: Painter, fallback: Painter) = Image(
    painter = rememberAsyncImagePainter(uri, placeholder = placeholder, error = error, fallback = fallback),
    contentDescription = contentDescription,
    modifier = Modifier.fillMaxSize(),
    contentScale = ContentScale.Crop,
)
