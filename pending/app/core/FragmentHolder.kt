/*
 * Specializes GenericBase to nullable p; the Int constructor ignores its argument.
 */
package app.core

import androidx.fragment.app.p

internal class FragmentHolder() : GenericBase<p?>() {
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this()
}
