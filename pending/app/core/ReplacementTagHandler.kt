package app.core

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * On the opening replacement tag, wraps the reader's content handler so that it writes into the output.
 */
class ReplacementTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Only the opening tag with this exact name acts; the closing tag, other tags and null
        // output or reader are ignored.
        if (opening && tag == "ContentHandlerReplacementTag" && output != null && xmlReader != null) {
            // The current content handler is wrapped, so it is kept and the output receives the
            // content.
            xmlReader.contentHandler = ReplacementContentHandler(xmlReader.contentHandler, output)
        }
    }
}
