/*
 * A ScreenHost backed by a Decompose child stack that is saved under stateKey. show either cuts
 * the stack back to params already in it or pushes new params, then sends the intent. close
 * removes the params, or closes the owning screen when it is the last entry. deliverResult passes
 * the result to the entry just below the sender, falling back to the owner.
 */
package ru.drabeno.core.navigation.host

import app.core.NavigationHost
import app.core.ScreenParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.value.Value
import kotlin.reflect.KClass
import ru.drabeno.core.navigation.ScreenIntent
import ru.drabeno.core.navigation.navigator.Navigator
import ru.drabeno.core.navigation.screen.BaseScreen

/** A child stack: opening params already in it goes back to them, other params are pushed. */
internal class StackHost(
    owner: Navigator,
    key: NavigationHost,
    context: ComponentContext,
    initialStack: () -> List<ScreenParams>,
    handleBackButton: Boolean,
) : ScreenHost(owner, key) {
    private val navigation = StackNavigation<ScreenParams>()

    val stack: Value<ChildStack<ScreenParams, BaseScreen>> = context.childStack(
        source = navigation,
        serializer = owner.registry.serializer,
        initialStack = initialStack,
        key = stateKey,
        handleBackButton = handleBackButton,
        childFactory = ::createChild,
    )

    override fun show(params: ScreenParams, intent: ScreenIntent?): BaseScreen {
        navigation.navigate { items ->
            val index = items.indexOf(params)
            // With the stack [A, B, C], showing B gives [A, B] and drops C, while showing D gives
            // [A, B, C, D].
            if (index >= 0) items.subList(0, index + 1) else items + params
        }
        send(params, intent)
        return stack.value.active.instance
    }

    override fun find(kClass: KClass<*>): ScreenParams? =
        stack.value.items.lastOrNull { it.configuration::class == kClass }?.configuration

    override fun close(params: ScreenParams) {
        if (stack.value.items.size > 1) {
            // filter removes every entry equal to params, not only the top one.
            navigation.navigate { items -> items.filter { it != params } }
        } else {
            // The last screen of a stack closes with the screen that hosts the stack.
            owner.close()
        }
    }

    override fun deliverResult(params: ScreenParams, result: ScreenIntent) {
        val items = stack.value.items
        val index = items.indexOfFirst { it.configuration == params }
        // Index 0 (the bottom entry) and -1 (not found) both go to owner.intents. For example, in
        // [A, B, C], a result from C goes to B's intents.
        val target = if (index > 0) intentsOf(items[index - 1].configuration) else owner.intents
        // When no intents are found for the target, the result is dropped.
        target?.send(result)
    }
}
