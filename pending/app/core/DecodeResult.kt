/*
 * Holds an ImageSource together with a Boolean isSampled flag as one value.
 */
package app.core

data class DecodeResult(val image: ImageSource, val isSampled: Boolean)
