/*
 * Field record whose constructor takes name from accessor.property.name, stores the optional
 * default as value and leaves format null; the getters return these stored fields.
 */
package app.core

internal class NamedFormatField : FormatFieldBase {

    @JvmField
    val accessor: MutableKeyAccessor
    @JvmField
    val name: String
    @JvmField
    val value: Any?
    @JvmField
    val format: kotlinx.datetime.format.j?

    constructor(accessor: PropertyAccessor, value: FieldDefault? = null) : super() {
        this.accessor = accessor
        name = accessor.property.name
        this.value = value
        this.format = null
    }

    override fun getAccessor(): MutableKeyAccessor {
        return accessor
    }

    override fun getValue(): Any? {
        return value
    }

    override fun getName(): String {
        return name
    }

    override fun getFormat(): kotlinx.datetime.format.j? {
        return format
    }
}
