/*
 * Holds a density and a font scale, and hands every conversion between sp values and pixels to the
 * supplied FontScaleConverter instead of computing it from those two numbers. Equality and hashing
 * cover all three values.
 */
package app.core

internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : DensityScaling {

    override fun toPx(l: Long): Float {
        // This rejects any packed unit whose type differs from the one the message calls Sp,
        // throwing IllegalStateException before the value is unpacked.
        check(TextUnitType.isSame(TextUnit.getType(l), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertFromSp(TextUnit.getValue(l))
    }

    override fun toSp(f: Float): Long {
        // This packs the converted float with the same type tag that toPx checks, so the result is
        // accepted there.
        return EmptyCheck.pack(converter.convertToSp(f), 4294967296L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // Float.compareTo is used rather than == so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Float.hashCode behaves.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }

}
