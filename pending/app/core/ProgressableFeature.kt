/*
 * Pairs a feature with a float progress value, and the data class gives it value equality.
 */
package app.core

data class ProgressableFeature(
    val progress: Float,
    val feature: Feature
)
