/*
 * Wraps a text format so that it prints inside square brackets, while equality and hashing defer
 * to the wrapped format.
 */
package app.core

class BracketedFormat(format: BasicTextFormat) : TextFormat {
  val format: TextFormat = format

  override fun equals(other: Any?): Boolean = this === other || (other is BracketedFormat && format == other.format)

  override fun hashCode(): Int = format.hashCode()

  override fun toString(): String = "[$format]"
}
