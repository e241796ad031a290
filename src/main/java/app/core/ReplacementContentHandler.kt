package app.core

import android.text.Editable
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator

/**
 * Put in place of the HTML reader's content handler by ReplacementTagHandler: every SAX event goes on to
 * [wrapped], the handler that writes the parsed text into [output].
 */
class ReplacementContentHandler(
    private val wrapped: ContentHandler,
    val output: Editable,
) : ContentHandler {
    override fun setDocumentLocator(locator: Locator?) = wrapped.setDocumentLocator(locator)
    override fun startDocument() = wrapped.startDocument()
    override fun endDocument() = wrapped.endDocument()
    override fun startPrefixMapping(prefix: String?, uri: String?) = wrapped.startPrefixMapping(prefix, uri)
    override fun endPrefixMapping(prefix: String?) = wrapped.endPrefixMapping(prefix)
    override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) =
        wrapped.startElement(uri, localName, qName, atts)
    override fun endElement(uri: String?, localName: String?, qName: String?) = wrapped.endElement(uri, localName, qName)
    override fun characters(ch: CharArray?, start: Int, length: Int) = wrapped.characters(ch, start, length)
    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) = wrapped.ignorableWhitespace(ch, start, length)
    override fun processingInstruction(target: String?, data: String?) = wrapped.processingInstruction(target, data)
    override fun skippedEntity(name: String?) = wrapped.skippedEntity(name)
}
