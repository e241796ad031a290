package app.core

/**
 * A screen's configuration in the navigation library: what a navigation host shows, keeps in its
 * stack or slot, and saves with its serializer. Each registered params class implements it.
 */
interface ScreenParams
