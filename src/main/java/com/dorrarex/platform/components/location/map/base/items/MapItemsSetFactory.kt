/*
 * Builds ItemSetSynchronizer instances for map markers and for circles. Each one is keyed by the
 * item's id and gets a diff lambda that compares the current and new item field by field, while
 * the caller supplies the add, update and remove callbacks that act on the map objects.
 */
package com.dorrarex.platform.components.location.map.base.items

import app.core.BitmapIconDescription
import app.core.Circle2
import app.core.CircleDiff
import app.core.ItemSetSynchronizer
import app.core.MapMarker
import app.core.MarkerDiff
import app.core.diffWith
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.PlacemarkMapObject

object MapItemsSetFactory {
	/**
	 * Marker icons are compared only by their BitmapIconDescription id, so both icons must be of
	 * that type or the cast throws ClassCastException. With ids "a" and "b" the diff carries the
	 * new icon, and with equal ids takeIf yields null for the icon.
	 */
	fun createMapMarkersSet(
		onAddMarker: (MapMarker) -> PlacemarkMapObject,
		onUpdateMarker: (id: String, placemark: PlacemarkMapObject, diff: MarkerDiff) -> Unit,
		onRemoveMarker: (String, PlacemarkMapObject) -> Unit
	) = ItemSetSynchronizer(
		debugTag = "Markers",
		getId = { marker: MapMarker -> marker.id },
		diff = { current: MapMarker, new: MapMarker ->

			val mark = (current.icon as BitmapIconDescription).id != (new.icon as BitmapIconDescription).id

			MarkerDiff(
				position = current.position.diffWith(new.position),
				icon = new.icon.takeIf { mark },
				anchor = current.anchor.diffWith(new.anchor),
				zIndex = current.zIndex.diffWith(new.zIndex)
			)
		},
		onAdd = onAddMarker,
		onUpdate = onUpdateMarker,
		onRemove = onRemoveMarker,
	)

	/**
	 * Circles are matched by id. Center, colors, stroke width and z-index are each diffed with
	 * diffWith, while the radius entry comes from the constant alone, not from either circle.
	 */
	fun createMapCirclesSet(
		onAddCircle: (Circle2) -> CircleMapObject,
		onUpdateCircle: (String, CircleMapObject, CircleDiff) -> Unit,
		onRemoveCircle: (String, CircleMapObject) -> Unit
	) = ItemSetSynchronizer(
		debugTag = "Circles",
		getId = { circle: Circle2 -> circle.id },
		diff = { current: Circle2, new: Circle2 ->
			CircleDiff(
				center = current.center.diffWith(new.center),
				// The radius is the same constant on both sides.
				radius = 60f.diffWith(60f),
				fillColor = current.fillColor.diffWith(new.fillColor),
				strokeColor = current.strokeColor.diffWith(new.strokeColor),
				strokeWidth = current.strokeWidth.diffWith(new.strokeWidth),
				zIndex = current.zIndex.diffWith(new.zIndex)
			)
		},
		onAdd = onAddCircle,
		onUpdate = onUpdateCircle,
		onRemove = onRemoveCircle
	)
}
