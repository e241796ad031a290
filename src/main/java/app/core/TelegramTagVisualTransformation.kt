package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a Telegram tag with its "@" (the form and the saved contacts hold it without). */
class TelegramTagVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        if (text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + 1
            override fun transformedToOriginal(offset: Int): Int = (offset - 1).coerceIn(0, text.length)
        }
        return TransformedText(AnnotatedString("@" + text.text), mapping)
    }
}

/** The name the contacts' view uses for [TelegramTagVisualTransformation]. */
typealias TelegramNicknameVisualTransformation = TelegramTagVisualTransformation
