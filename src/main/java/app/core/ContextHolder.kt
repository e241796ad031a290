/*
 * GenericBase over Context; its Int constructor ignores the argument and delegates.
 */
package app.core

import android.content.Context

class ContextHolder() : GenericBase<Context>() {
    constructor(ignored: Int) : this()
}
