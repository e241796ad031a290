/*
 * Its inherited type keys the MykCoreConfig lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykCoreConfig
import app.core.ObjectSerializer

class UrlSettingsTypeToken : ObjectSerializer<MykCoreConfig>()
