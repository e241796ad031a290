/*
 * Renewal success carrying GeoData and an optional refresh delay; toString labels it Success(...).
 */
package app.core

internal data class SuccessResult(val data: GeoData, val refreshDelayInSeconds: Long?) : RenewalResult {
    override fun toString(): String = "Success(data=$data, refreshDelayInSeconds=$refreshDelayInSeconds)"
}
