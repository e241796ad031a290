/*
 * A condition that reads elementRef on each test, so it checks the current element with the fixed
 * index.
 */
package app.core

import kotlin.jvm.internal.Ref

class ElementCondition(
    val checker: ElementChecker,
    val elementRef: Ref.ObjectRef<ElementNode>,
    val index: Int,
) : Condition {
    override fun test(): Boolean = checker.check(elementRef.element, index)
}
