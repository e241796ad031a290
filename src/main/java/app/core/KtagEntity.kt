package app.core

/**
 * Row of the ktags table: a tag of the user with its pairing key and suffix, both kept as Base64.
 */
data class KtagEntity(
    val id: Long,
    val mac: String,
    val keyBase64: String,
    val suffixBase64: String,
)
