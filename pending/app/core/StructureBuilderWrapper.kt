/*
 * Adapts a StructureBuilder to the format and padding builder interfaces. Each field call becomes
 * a directive structure that add appends to the wrapped builder. Text, group, alternatives and end
 * are forwarded to shared helpers with this wrapper as receiver.
 */
package app.core

import kotlinx.datetime.format.Padding

class StructureBuilderWrapper(val wrapped: StructureBuilder) :
    FormatBuilder, PaddingBuilder {

    override fun actualBuilder(): StructureBuilder = wrapped

    override fun end() {
        FormatBuilderDefaults.end(this)
    }

    override fun group(message: String, update: (Any?) -> Unit) {
        FormatBuilderHelpers.group(this, message, update)
    }

    override fun text(message: String) {
        FormatBuilderHelpers.text(this, message)
    }

    override fun paddedField(padding: Padding) {
        add(DirectiveStructure(PaddedFieldDirective(padding)))
    }

    override fun flaggedField(padding: Padding) {
        add(DirectiveStructure(FlaggedFieldDirective(padding, false)))
    }

    override fun add(structure: FormatStructure) {
        wrapped.add(structure)
    }

    override fun paddedValue(padding: Padding) {
        add(DirectiveStructure(PaddedValueDirective(padding)))
    }

    override fun alternatives(options: Array<(Any?) -> Unit>, join: (Any?) -> Unit) {
        FormatBuilderHelpers.alternatives(this, options, join)
    }

    /**
     * Returns a wrapper over a new StructureBuilder, so nested builders never write into wrapped.
     */
    override fun newBuilder(): FormatBuilder = StructureBuilderWrapper(StructureBuilder(2))
}
