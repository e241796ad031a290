/*
 * Subclass of a kotlinx.datetime internal format base, keyed by its minimum and maximum length. It
 * passes both lengths, with a fixed list of nine zeros, to the superclass constructor.
 */
package app.core

public class PaddedZerosFormat(public val minLength: Int, public val maxLength: Int) : kotlinx.datetime.internal.format.a(
    kotlinx.datetime.format.l.d,
    minLength,
    maxLength,
    zerosToAdd
) {
    public override operator fun equals(other: Any?): Boolean {
        return if (other is PaddedZerosFormat) {
            val format = other as PaddedZerosFormat
            if (minLength == format.minLength && maxLength == format.maxLength) {
                return true
            }
            false
        } else {
            false
        }
    }

    public override fun hashCode(): Int {
        // Matches equals, which compares only the two lengths; for example, minLength 1 and
        // maxLength 9 hash to 40.
        return minLength * 31 + maxLength
    }

    public companion object {
        public val zerosToAdd: List<Int> = listOf(
            0, 0, 0, 0, 0, 0, 0, 0, 0
        )

        public val zeroCounts: List<Int> = listOf(2, 1, 0, 2, 1, 0, 2, 1, 0)
    }
}
