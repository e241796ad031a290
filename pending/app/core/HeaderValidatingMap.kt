/*
 * Checks HTTP header names and values after the superclass versions run. Each check throws Ktor's
 * IllegalHeaderNameException or IllegalHeaderValueException with the index of the first bad
 * character. build wraps field b in a bq3.
 */
package app.core

import io.ktor.http.IllegalHeaderNameException
import io.ktor.http.IllegalHeaderValueException
import io.ktor.util.d

class HeaderValidatingMap : d(8) {
    override fun j(name: String) {
        super.j(name)
        val ALLOWED_VALUES: List<*> = et3.a
        for (i in name.indices) {
            val c = name[i]
            // A name fails on any character at or below space or in the separator set, so "X Y"
            // fails at index 1.
            if (c <= ' ' || "\"(),/:;<=>?@[\\]{}".contains(c)) {
                val cause: IllegalHeaderNameException = IllegalHeaderNameException(name, i)
                throw cause
            }
        }
    }

    override fun k(value: String) {
        super.k(value)
        val ALLOWED_VALUES: List<*> = et3.a
        for (i in value.indices) {
            val c = value[i]
            // Characters below space are rejected except tab, so "a\tb" passes.
            if (c < ' ' && c != '\t') {
                val cause: IllegalHeaderValueException = IllegalHeaderValueException(value, i)
                throw cause
            }
        }
    }

    fun build(): bq3 {
        val headers: bq3 = bq3(this.b)
        return headers
    }
}
