package app.core

/**
 * The map component's factory (MapComponentFactory) of the main screen and the lost pet's public
 * profile; it needs nothing from the graph. Waits for the map screens (pending/).
 */
class ModeCreator
