/*
 * Type token for StoreArgs, which keys the store factory's argument when the activation factory is
 * built.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.StoreArgs

class ActivationStateTypeToken() : GenericBase<StoreArgs>()
