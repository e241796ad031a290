/*
 * Its inherited type keys the MykRepository lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykRepository
import app.core.ObjectSerializer

class UrlJustTypeToken : ObjectSerializer<MykRepository>()
