package com.dorrarex.platform.components.location.map.yandex

import android.content.Context
import app.core.MapKitLifecycle

/**
 * The map views' MapKit lifecycle for this context, from DI; resolving it sets MapKit up once.
 */
internal fun mapKitLifecycle(context: Context): MapKitLifecycle = resolveMapDependency(context)
