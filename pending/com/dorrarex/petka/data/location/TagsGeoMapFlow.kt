/*
 * Accepts a tag-to-geo map; the body is empty, so calls have no effect.
 */
package com.dorrarex.petka.data.location

import app.core.GeoData
import app.core.Ktag

internal suspend fun TagsGeoNetworkDataSourceImpl.tagsGeoMapFlow(
    geoMap: Map<Ktag, GeoData>,
) { }
