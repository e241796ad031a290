/*
 * Subclass of ObjectSerializer whose type argument is fixed to RegionResolver, for building type
 * keys.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RegionResolver

class RegionResolverTypeToken : ObjectSerializer<RegionResolver>()
