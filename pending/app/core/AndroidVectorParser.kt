/*
 * Reads float attributes from the current XML element through a TypedArray, returning the default
 * when the element lacks the attribute. Each read ORs the array's changing-configuration flags
 * into config, so config accumulates the flags of every array read so far. Equality and hashing
 * depend on the parser and that mask.
 */
package app.core

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(
    val xmlParser: XmlPullParser
) {
    val cache = BoundedCache(8)

    var config: Int = 0

    fun loadFloat(array: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        val value = if (xmlParser.hasAttribute(attrName)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Merged even when the default is returned, so config covers every array passed in, not
        // only those that supplied a value.
        addChangingConfigurations(array.changingConfigurations)

        return value
    }

    fun addChangingConfigurations(yourNewConfig: Int) {
        config = config or (yourNewConfig)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        return xmlParser == other.xmlParser &&
                config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
