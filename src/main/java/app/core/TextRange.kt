/*
 * Ties an item to a start and end position with an optional tag that defaults to the empty string;
 * equality and hashing cover all four fields.
 */
package app.core

class Range<out T>(
  val tag: String,
  val start: Int,
  val end: Int,
  val item: T,
) {
  constructor(start: Int, end: Int, item: T) : this("", start, end, item)

  init {
    // Empty ranges are allowed, so start 3 and end 3 is accepted, while start 5 and end 3 throws
    // IllegalArgumentException.
    require(start <= end) {
      "Reversed range is not supported"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Range<*>) {
      return false
    }
    if (item != other.item) {
      return false
    }
    if (start != other.start) {
      return false
    }
    if (end != other.end) {
      return false
    }
    return tag == other.tag
  }

  override fun hashCode(): Int {
    var result = item?.hashCode() ?: 0
    result = result * 31 + start
    result = result * 31 + end
    result = result * 31 + tag.hashCode()
    return result
  }

  override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
