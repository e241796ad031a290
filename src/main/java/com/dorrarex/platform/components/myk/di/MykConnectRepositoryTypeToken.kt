package com.dorrarex.platform.components.myk.di

import app.core.MykConnectRepository
import app.core.hn9

/**
 * Subclassing keeps MykConnectRepository past erasure; the Int marker is never read.
 */
class MykConnectRepositoryTypeToken() : hn9<MykConnectRepository>() {
    constructor(marker: Int) : this()
}
