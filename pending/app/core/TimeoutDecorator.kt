/*
 * Decorates an animation spec so that its vectorized form is wrapped in a TimeoutVectorizedSpec
 * carrying timeoutMillis; equality and hashing combine the delegate and the timeout.
 */
package app.core

class TimeoutDecorator(
    delegate: AnimationSpec,
    val timeoutMillis: Long,
) : VectorizableSpec {
    val delegate: VectorizableSpec = delegate

    override fun wrapWithTimeout(
        typeConverter: VectorConverter
    ): VectorizedSpec {
        val seductor = delegate.wrapWithTimeout(
            typeConverter
        )

        return TimeoutVectorizedSpec(
            seductor,
            timeoutMillis
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TimeoutDecorator) {
            return false
        }
        return other.timeoutMillis == timeoutMillis &&
            other.delegate == delegate
    }

    override fun hashCode(): Int {
        var result = delegate.hashCode()
        // Uses the 31-multiplier scheme over the same two fields that equals compares, so equal
        // decorators hash alike.
        result = 31 * result + timeoutMillis.hashCode()
        return result
    }
}
