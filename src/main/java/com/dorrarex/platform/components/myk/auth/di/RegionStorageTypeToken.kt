/*
 * Subclass of ObjectSerializer whose type argument is fixed to RegionStorage, for building type
 * keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RegionStorage

class RegionStorageTypeToken : ObjectSerializer<RegionStorage>()
