/*
 * Type token for MykConnectWrapper; MykConnectRepositoryBinding keys the wrapper's lookup on its
 * superType.
 */
package com.dorrarex.platform.components.myk.di

import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import app.core.GenericBase

internal class ConnectWrapperTypeToken() : GenericBase<MykConnectWrapper>() {
    constructor(marker: Int) : this()
}
