/*
 * Implements a(f) by applying e(f) to every element, building a new a23.
 */
package x

class a23(
    cubics: List<tp1>
) : b23(cubics) {
    override fun a(f: ee7): b23 = a23(a.map { it.e(f) })
    override fun toString(): String = "Edge"
}
