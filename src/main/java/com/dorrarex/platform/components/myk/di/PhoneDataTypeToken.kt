/*
 * Its inherited type keys the configuration lookup in MykDataStoreBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.ObjectSerializer

class PhoneDataTypeToken : ObjectSerializer<ComponentsMykCoreConfiguration>()
