package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import app.core.hn9

/**
 * Subclassing keeps MykDisTokenWrapper past erasure; the Int marker is never read.
 */
class DisTokenWrapperTypeToken() : hn9<MykDisTokenWrapper>() {
    constructor(marker: Int) : this()
}
