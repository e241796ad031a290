/*
 * Subclass of ObjectSerializer whose type argument is fixed to RegionLocalizer, for building type
 * keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RegionLocalizer

class RegionLocalizerTypeToken : ObjectSerializer<RegionLocalizer>()
