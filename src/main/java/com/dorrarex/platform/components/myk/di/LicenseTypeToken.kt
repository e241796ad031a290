/*
 * Its inherited type keys the MarkerInterface4 lookup in LicenseInteropBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MarkerInterface4
import app.core.ObjectSerializer

class LicenseTypeToken : ObjectSerializer<MarkerInterface4>()
