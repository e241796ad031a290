/*
 * Provides an open LayoutInfoBackend built from a WindowLayoutComponent and an
 * ExtensionConsumerAdapter; it declares no members and stores no fields.
 */
package app.core

import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

open class WindowLayoutAdapter(
    component: WindowLayoutComponent,
    consumerAdapter: ExtensionConsumerAdapter
    ) : LayoutInfoBackend {
    init {
        // allocated but not retained
        ReentrantLock()
        LinkedHashMap<Any?, Any?>()
        LinkedHashMap<Any?, Any?>()
        LinkedHashMap<Any?, Any?>()
    }
}
