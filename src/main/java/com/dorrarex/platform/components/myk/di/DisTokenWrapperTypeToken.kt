/*
 * Type token for MykDisTokenWrapper; DisTokenRepositoryBinding keys the wrapper's lookup on its
 * superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import app.core.GenericBase

class DisTokenWrapperTypeToken() : GenericBase<MykDisTokenWrapper>() {
    constructor(marker: Int) : this()
}
