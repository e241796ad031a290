/*
 * Its inherited type keys the MarkerInterface4 lookup in ContactItemBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MarkerInterface4
import app.core.ObjectSerializer

class SignedLicenseTypeToken : ObjectSerializer<MarkerInterface4>()
