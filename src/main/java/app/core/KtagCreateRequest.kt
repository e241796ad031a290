/*
 * Carries a tag's address, hash and name as a Gson request body, with value equality over all
 * three fields.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values fix the JSON keys, so renaming the properties leaves the body keys as
 * mac, hash and name.
 */
internal class KtagCreateRequest internal constructor(
    @SerializedName("mac") private val mac: String,
    @SerializedName("hash") private val hashBase64: String,
    @SerializedName("name") private val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KtagCreateRequest) return false

        if (mac != other.mac) return false
        if (hashBase64 != other.hashBase64) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mac.hashCode()
        // Combines the fields with the multiplier 31 in the same order that equals compares them.
        result = 31 * result + hashBase64.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "KtagCreateRequest(mac=$mac, hashBase64=$hashBase64, name=$name)"
    }
}
