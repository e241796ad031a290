/*
 * Configures a work request builder whose worker defaults to DiagnosticsWorker; building packs the
 * builder's id, work spec and tags into a DiagnosticsWorkRequest.
 */
package app.core

import androidx.work.impl.workers.DiagnosticsWorker

/**
 * Builds diagnostics work requests
 */
internal class DiagnosticsWorkRequestBuilder : BaseWorkRequestBuilder {

    constructor() : super(DiagnosticsWorker::class.java)

    constructor(workerClass: Class<*>) : super(workerClass)

    override fun buildInternal(): BaseWorkRequest {
        return DiagnosticsWorkRequest(id, workSpec, tags)
    }
}
