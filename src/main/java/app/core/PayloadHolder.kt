/*
 * GenericBase over the batched log request; the Int constructor discards its argument.
 */
package app.core

import com.google.android.datatransport.cct.internal.BatchedLogRequest as Payload

class PayloadHolder() : GenericBase<Payload>() {
    constructor(ignored: Int) : this()
}
