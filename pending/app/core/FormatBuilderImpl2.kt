/*
 * Feeds format structures into a wrapped FormatBuilder. Named, literal and alternative sections go
 * through CompositingUtil with this builder as the target. Each of the three padding calls wraps a
 * padding format for the given Padding in a FormatStructure and adds it directly.
 */
package app.core

import kotlinx.datetime.format.Padding

internal class FormatBuilderImpl2(
    override val actualBuilder: FormatBuilder,
) : BuilderInterface, StructureBuilder {
    fun addStructure(structure: Structure) {
        actualBuilder.add(structure)
    }

    override fun appendNamed(
        name: String,
        block: Function1<*, kotlin.Unit>,
    ) {
        CompositingUtil.appendNamed(this, name, block)
    }

    override fun appendLiteral(string: String) {
        CompositingUtil.appendLiteral(this, string)
    }

    override fun appendAlternatives(
        parsers: Array<out Function1<*, AbstractParserBase>>,
        build: Function1<*, kotlin.Unit>,
    ) {
        CompositingUtil.appendAlternatives(this, parsers, build)
    }

    override fun appendPaddedLeft(padding: Padding) {
        addStructure(FormatStructure(PaddingFormat5(padding)))
    }

    override fun appendPaddedRight(padding: Padding) {
        addStructure(kotlinx.datetime.internal.format.e(FormatStructure(PaddingFormat(padding))))
    }

    override fun appendPaddedCenter(padding: Padding) {
        addStructure(FormatStructure(PaddedFieldFormat(padding)))
    }

    override fun newBuilder(): BuilderInterface {
        // Returns a separate builder over a new FormatBuilder, so structures added to it do not
        // reach this builder's actualBuilder.
        return FormatBuilderImpl2(FormatBuilder(2))
    }
}
