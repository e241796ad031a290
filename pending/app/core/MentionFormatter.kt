/*
 * Prefixes mention text with @ and pairs it with one span builder shared by all results.
 */
package app.core

class MentionFormatter : TextFormatter {
    private val spanBuilder = MentionSpanBuilder(2)

    override fun formatMention(text: RichText): FormattedMention {
        return FormattedMention(RichText("@$text"), spanBuilder)
    }
}
