/*
 * A predicate that is true only for the single stage passed to its constructor.
 */
package com.torvodor.domain.initialization

internal class StageMatcher(
    private val stage: InitializationStage
) : (InitializationStage) -> Boolean {
    override fun invoke(value: InitializationStage) = value == stage
}
