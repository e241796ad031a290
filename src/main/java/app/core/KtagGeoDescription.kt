/*
 * Holds a ktag's geo status with optional proximity and geo values.
 */
package app.core

data class KtagGeoDescription(
    val status: KtagGeoStatus,
    val proximity: KtagProximity?,
    val geo: KtagGeo?,
)
