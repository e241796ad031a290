/*
 * Forwards format-building calls to a single StructureBuilder. The padding and number methods wrap
 * their argument in a FieldStructure around a particular format class. Group, text, chain,
 * intRange and dateTime pass this adapter to helper objects instead. Both addStructure and
 * appendStructure end in addToBuilder, so parts reach the builder in the order they are called.
 */
package app.core

import kotlinx.datetime.format.Padding

/**
 * Передаёт вызовы [BuilderInterface] в [StructureBuilder].
 */
class StructureBuilderAdapter(private val actualBuilder: StructureBuilder) :
    BuilderInterface, StructureAppender {
    override fun getBuilder(): StructureBuilder = actualBuilder

    override fun finish() {
        AppUtils2.finishBuilder(this)
    }

    override fun group(name: String, block: Function1<@kotlin.ParameterName(name = "it") BuilderInterface, Unit>) {
        CompositingUtil.addGroup(this, name, block)
    }

    override fun text(name: String) {
        CompositingUtil.addText(this, name)
    }

    /**
     * padding, padding2 and padding5 go through addStructure, while padding3, padding4 and
     * paddedNumber go through appendStructure; both reach the same builder.
     */
    override fun padding(padding: Padding) {
        addStructure(FieldStructure(PaddedFieldFormat(padding)))
    }

    override fun padding2(padding: Padding) {
        addStructure(FieldStructure(PaddingFormat2(padding)))
    }

    override fun padding3(padding: Padding) {
        appendStructure(FieldStructure(PaddingFormat3(padding)))
    }

    override fun padding4(padding: Padding) {
        appendStructure(FieldStructure(FlaggedPaddedFormat(padding, false)))
    }

    override fun intRange(min: Int, max: Int) {
        StringResources.addNumberRange(this, min, max)
    }

    override fun padding5(padding: Padding) {
        addStructure(FieldStructure(PaddedValueFormat(padding)))
    }

    override fun dateTime(format: ComposedFormat) {
        CoroutineAwaiter.addFormat(this, format)
    }

    override fun appendStructure(structure: StructurePart) = addToBuilder(structure)

    override fun paddedNumber(padding: Padding) {
        val result = FieldStructure(PaddedNumberFormat(padding))
        appendStructure(result)
    }

    override fun chain(functions: Array<out Function1<@kotlin.ParameterName(name = "it") BuilderInterface, Unit>>,
        function: Function1<@kotlin.ParameterName(name = "it") StructureAppender, Unit>,
    ) {
        CompositingUtil.addChain(this, functions, function)
    }

    override fun addStructure(structure: StructurePart) = addToBuilder(structure)

    /**
     * Each call returns a fresh adapter over its own new StructureBuilder, so anything built
     * through it does not write into this adapter's builder.
     */
    override fun newBuilder(): BuilderInterface = StructureBuilderAdapter(StructureBuilder(2))

    override fun formatOf(format: StructuredFormat) {
        when (format) {
            is StructuredFormat -> addStructure(format.structure)
            else -> {}
        }
    }

    /**
     * A single value is added as the range i..i, so intValue(5) adds the same part as intRange(5,
     * 5).
     */
    override fun intValue(i: Int) {
        StringResources.addNumberRange(this, i, i)
    }

    fun addToBuilder(structure: StructurePart) {
        actualBuilder.add(structure)
    }
}
