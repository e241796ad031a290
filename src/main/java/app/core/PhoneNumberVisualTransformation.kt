package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a phone number as the country code and the ten digits grouped "900 123-45-67": the form
 * edits the ten digits, the owner's saved contacts hold them after the country code.
 */
class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (raw.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val digits = if (raw.startsWith("+")) raw.drop(OwnerContactInfoInteractorImpl.COUNTRY_CODE.length) else raw
        val prefix = OwnerContactInfoInteractorImpl.COUNTRY_CODE + " "
        val skipped = raw.length - digits.length
        val out = StringBuilder(prefix)
        // transformed[i] = the offset in the shown text of the i-th character of the raw text
        val toShown = IntArray(raw.length + 1)
        digits.forEachIndexed { index, char ->
            when (index) {
                3, 6 -> out.append(if (index == 3) ' ' else '-')
                8 -> out.append('-')
            }
            toShown[skipped + index] = out.length
            out.append(char)
        }
        toShown[raw.length] = out.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = toShown[offset.coerceIn(0, raw.length)]
            override fun transformedToOriginal(offset: Int): Int =
                (0..raw.length).lastOrNull { toShown[it] <= offset } ?: 0
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
