package app.core

/**
 * Stateless singleton navigation target: the regions screen.
 */
data object SelectRegionNav : SignUpLabel
