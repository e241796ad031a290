package app.core

/**
 * The key of one navigation host (a child stack or slot) inside a screen. A registrar lists, per
 * host key, the params classes the host may show; the screen creates the host with the same key.
 */
interface NavigationHost
