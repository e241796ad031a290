/*
 * Pairs a value with a codec and a tag. Equality compares the values through the codec's
 * areContentsEqual, and hashing uses its contentHash, so the two stay consistent only if the
 * strategy keeps that rule.
 */
package app.core

public class TypedValue3(
    public val value: Any?,
    public val codec: EqualityDelegate,
    public val tag: ImageTag
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The codec must also be an EqualityStrategy, or equals and hashCode throw
        // ClassCastException.
        return other is TypedValue3 &&
                codec == other.codec &&
                (codec as EqualityStrategy).areContentsEqual(value, other.value) &&
                tag == other.tag
    }

    public override fun hashCode(): Int {
        var result = codec.hashCode()
        result = 31 * result + (codec as EqualityStrategy).contentHash(value)
        result = 31 * result + tag.hashCode()
        return result
    }
}
