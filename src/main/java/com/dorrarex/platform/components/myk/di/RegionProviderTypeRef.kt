/*
 * Its type builds the RegionProvider key in the region factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import app.core.RegionProvider

class RegionProviderTypeRef : ObjectSerializer<RegionProvider>()
