package app.core

import com.google.android.datatransport.cct.internal.BatchedLogRequest as Payload

/**
 * Adds no behaviour, and both constructors call the no-argument super.
 */
class PayloadSerializer : ObjectSerializer<Payload> {
    constructor() : super()

    // Alternate constructor; the argument is ignored.
    constructor(i: Int) : super()
}
