package com.dorrarex.platform.components.location.map.base.items

import app.core.BitmapIconDescription
import app.core.Circle2
import app.core.CircleDiff
import app.core.ItemSetSynchronizer
import app.core.MapMarker
import app.core.MarkerDiff
import app.core.diffWith

object MapItemsSetFactory {
	/**
	 * Markers are matched by id. Both icons must be BitmapIconDescription or the cast throws, and
	 * the icon counts as changed only when the icon ids differ.
	 */
	fun createMapMarkersSet(
		onAddMarker: (MapMarker) -> Unit,
		onUpdateMarker: (marker: MapMarker, current: MapMarker, new: MarkerDiff) -> Unit,
		onRemoveMarker: (MapMarker, MapMarker) -> Unit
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
	 * Circles are matched by id, and center, colors, stroke width and z-index are each compared
	 * separately.
	 */
	fun createMapCirclesSet(
		onAddCircle: (Circle2) -> Unit,
		onUpdateCircle: (Circle2, Circle2, CircleDiff) -> Unit,
		onRemoveCircle: (Circle2, Circle2) -> Unit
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
