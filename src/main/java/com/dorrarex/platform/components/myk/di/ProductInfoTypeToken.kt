/*
 * Its inherited type keys the optional LicenseStorage lookup in LicenseInteropBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.LicenseStorage
import app.core.ObjectSerializer

class ProductInfoTypeToken : ObjectSerializer<LicenseStorage>()
