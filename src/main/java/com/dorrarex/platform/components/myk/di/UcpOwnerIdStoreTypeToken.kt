package com.dorrarex.platform.components.myk.di

import app.core.UcpOwnerIdStore
import app.core.hn9

/**
 * Subclassing keeps UcpOwnerIdStore past erasure; the Int marker is never read.
 */
class UcpOwnerIdStoreTypeToken() : hn9<UcpOwnerIdStore>() {
    constructor(marker: Int) : this()
}
