/*
 * Its inherited type keys the configuration lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.ObjectSerializer

class UrlConfigTypeToken : ObjectSerializer<ComponentsMykCoreConfiguration>()
