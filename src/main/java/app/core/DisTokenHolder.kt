/*
 * A GenericBase subclass whose Int constructor ignores its argument and calls the empty one.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper

class DisTokenHolder() : GenericBase<MykDisTokenWrapper>() {

    constructor(i: Int) : this()
}
