package app.core

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A picture read from [uri] (a file, content or http address): [placeholder] while it loads,
 * [error] when it cannot be read, [fallback] when there is no uri.
 */
@Composable
fun UriImage(
    uri: Uri?,
    modifier: Modifier = Modifier,
    placeholder: Painter,
    error: Painter,
    fallback: Painter,
    contentDescription: String?,
) {
    val context = LocalContext.current
    // null while loading; Result.failure when it could not be read.
    val loaded by produceState<Result<ImageBitmap>?>(null, uri) {
        if (uri == null) return@produceState
        value = withContext(Dispatchers.IO) {
            runCatching {
                val stream = if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream() else context.contentResolver.openInputStream(uri)
                stream!!.use { BitmapFactory.decodeStream(it)!!.asImageBitmap() }
            }
        }
    }
    val painter = when {
        uri == null -> fallback
        loaded == null -> placeholder
        else -> loaded!!.map { BitmapPainter(it) as Painter }.getOrDefault(error)
    }
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
