package app.core

/** What the main screen's map shows: the user's place and the selected pet's tag (MapContent draws it). */
sealed interface MapData

/** Nothing known yet. */
data object EmptyMapData : MapData

/** The user's place only: no pet is selected, or its pet has no tag. */
data class PointMapData(
    val location: GeoPoint?,
    val isHighlighted: Boolean,
    /** The camera goes to the place (first place, or the user asked for it). */
    val shouldMoveCamera: Boolean,
) : MapData

/** The user's place and the selected pet's tag. */
sealed interface TagMapData : MapData {
    /** The user's place. */
    val location: GeoPoint?
    val isLocationOutdated: Boolean
    val isHighlighted: Boolean
    val shouldMoveCamera: Boolean
    /** The tag the camera shows (its id), reported back once the camera has moved. */
    val focusedTagId: String?
}

/** The tag is near the user (over Bluetooth): it is where the user is. */
data class UserTagMapData(
    override val location: GeoPoint?,
    override val isLocationOutdated: Boolean,
    override val isHighlighted: Boolean,
    override val shouldMoveCamera: Boolean,
    override val focusedTagId: String?,
) : TagMapData

/** The tag's last place from the servers, beside the user's. */
data class ConnectedTagMapData(
    override val location: GeoPoint?,
    val tagLocation: GeoPoint?,
    override val isLocationOutdated: Boolean,
    override val isHighlighted: Boolean,
    override val shouldMoveCamera: Boolean,
    override val focusedTagId: String?,
) : TagMapData
