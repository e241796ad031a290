/*
 * Declares one field-less tracking event as a singleton data object.
 */
package app.core

data object TrackScreenShown : TrackingEvent
