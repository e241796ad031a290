/*
 * Adds nothing beyond CollectorHandle; it only gives that contract its own type name.
 */
package app.core

interface PermissionEventSource : CollectorHandle
