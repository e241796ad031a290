/*
 * Wraps a list of CardElement values and delegates equality, hashing and printing to that list.
 * Two instances are equal when their lists hold equal elements in the same order.
 */
package app.core

internal class CardContent(val contentList: List<CardElement>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardContent) return false

        if (contentList != other.contentList) return false

        return true
    }

    override fun hashCode(): Int {
        return contentList.hashCode()
    }

    override fun toString(): String {
        return "CardContent(contentList=$contentList)"
    }
}
