/*
 * Type capture for RegionResolver, keying that lookup in SignUpExecutorBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.RegionResolver

class MapperTypeCapture : GenericBase<RegionResolver>()
