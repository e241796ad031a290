/*
 * Its inherited type keys the configuration lookup in SessionRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.ObjectSerializer

class SessionPhoneTypeToken : ObjectSerializer<ComponentsMykCoreConfiguration>()
