/*
 * GenericBase typed to KsnTimeControlWrapper; the Int constructor ignores its argument.
 */
package app.core

import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper

internal class KsnTimeControlWrapperRef() : GenericBase<KsnTimeControlWrapper>() {
    constructor(i: Int) : this()
}
