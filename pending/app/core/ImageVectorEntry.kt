/*
 * Pairs an image vector with integer config flags as a value key: two entries are equal only when
 * both parts are equal, and the hash is 31 times the vector hash plus the flags.
 */
package app.core

import app.core.zw3

internal class ImageVectorEntry(val imageVector: zw3, val configFlags: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false
        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
