package app.core

/**
 * Turns scan results of tags into detections (a tag, a place, a time) for the tracker.
 */
interface DetectionsProcessor
