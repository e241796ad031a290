package app.core

/**
 * The XXTEA mixing step (MX) of word p with its neighbours y and z, the round sum and key word
 * k[(p and 3) xor e].
 */
fun mix(sum: Int, y: Int, z: Int, p: Int, k: IntArray, e: Int): Int =
    ((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4)) xor ((sum xor y) + (k[(p and 3) xor e] xor z))
