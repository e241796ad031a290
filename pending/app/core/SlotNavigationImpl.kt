/*
 * Implements SlotNavigator by turning each call into a command object that runs through
 * runOnNavigator. isDisplayed requires the ScreenOpenCheck to fill result before runOnNavigator
 * returns. If result is left null, the call throws IllegalStateException.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

class SlotNavigationImpl(
    slotNavigation: SlotNavigation,
) : SlotNavigator {
    val slotNavigator: DialogReceiver = slotNavigation

    override fun isDisplayed(params: ScreenParams2): Boolean {
        val result = Ref.ObjectRef<Boolean?>()
        slotNavigator.runOnNavigator(ScreenOpenCheck(params, result))
        return result.element ?: error("unreachable")
    }

    override fun setDefaultParams(screenKey: KClass<*>, defaultParams: ScreenParams) {
        slotNavigator.runOnNavigator(NavStackTransform(screenKey, defaultParams))
    }

    override fun show(params: ScreenParams2, callback: ScreenCallback?) {
        slotNavigator.runOnNavigator(StackPushOrSet(params, callback))
    }
}
