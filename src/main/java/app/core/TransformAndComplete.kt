/*
 * Holds a value transformer and a two-argument completion callback together.
 */
package app.core

class TransformAndComplete(
    val transformer: (Any?) -> Any?,
    val onComplete: (Any?, Any?) -> Any?
)
