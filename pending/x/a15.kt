/*
 * Sends every structure through o to the wrapped cl, wrapping each padding variant in a90. q
 * returns a fresh a15 over cl(2).
 */
package x

import kotlinx.datetime.format.Padding

class a15(@JvmField val a: cl) : b0, j1 {
    override fun a(): cl = a

    override fun e(padding: Padding) {
        o(a90(vk5(padding)))
    }

    override fun f(padding: Padding) {
        o(a90(dc8(padding)))
    }

    override fun j(padding: Padding) {
        o(a90(hs3(padding)))
    }

    override fun o(structure: qe3) {
        a.a(structure)
    }

    override fun q(): b0 = a15(cl(2))
}
