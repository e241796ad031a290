/*
 * Bundles a start color, an end color and a shape into one value whose equality and hash depend on
 * exactly these three fields, so two specs built from equal parts compare equal.
 */
package app.core

class ColorShapeSpec(start: Color, end: Color, shape: androidx.compose.material3.o3) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorShapeSpec) {
            return false
        }
        val spec = other
        if (this.start != spec.start) {
            return false
        }
        if (this.end != spec.end) {
            return false
        }
        if (this.shape != spec.shape) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal specs always hash alike; the factor 31
        // makes order count, so swapping start and end generally changes the hash.
        return (((this.start.hashCode() * 31) + this.end.hashCode()) * 31) + this.shape.hashCode()
    }

    val end: Color = end
    val shape: androidx.compose.material3.o3 = shape
    val start: Color = start
}
