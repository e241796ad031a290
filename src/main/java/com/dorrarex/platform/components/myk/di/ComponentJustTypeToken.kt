/*
 * Its inherited type keys the MykRepository lookup in LicenseInteropBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykRepository
import app.core.ObjectSerializer

class ComponentJustTypeToken : ObjectSerializer<MykRepository>()
