/*
 * Packs several unrelated one-argument functions into one class. The tag picks the branch, and
 * each branch casts captured, capturedOther and the argument to the types it expects. A
 * SwitchLambda built with mismatched values therefore fails with ClassCastException only when it
 * is invoked. The branches build disposable results, look up or create instances in a keeper,
 * build stacks and screen paths, update permission state, and remove a handler callback or call
 * mutex.f when they complete.
 */
package app.core

import kotlin.collections.CollectionsKt

class SwitchLambda(
    val tag: Int,
    val captured: Any?,
    val capturedOther: Any?,
) : (Any?) -> Any? {

    /**
     * Stores the two arguments swapped, so branch 1 reads first back from capturedOther and second
     * from captured.
     */
    constructor(first: MutableState<Any?>, second: MutableState<Any?>) : this(1, second, first)

    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> {
                val slot = captured as ChildSlot
                val state = capturedOther as MutableState<Any?>
                // The subscription returned by slot is wrapped in a DisposableResult with the
                // number 20.
                DisposableResult(slot.subscribe(FinishedCallback(state, 3)), 20)
            }
            1 -> {
                val first = capturedOther as MutableState<Any?>
                val second = captured as MutableState<Any?>
                DisposableCallback(11, first, second)
            }
            2 -> {
                val host = captured as ComponentHost2
                val id = capturedOther as String
                val factory = arg as () -> LocalSearchLifecycle
                val keeper = host.instanceKeeper() as InstanceKeeperDispatcher
                // Get or create by id: factory runs only when the keeper holds nothing under id.
                // Its instance is stored, so later calls with the same id reuse it.
                var instance = keeper.get(id)
                if (instance == null) {
                    instance = factory.invoke()
                    keeper.put(id, instance)
                }
                instance
            }
            3 -> {
                val stackProvider = captured as (Payload) -> List<*>?
                val defaultStack = capturedOther as () -> List<Any?>
                val payload = arg as Payload
                // Only a null from stackProvider falls back to defaultStack. An empty list is used
                // as it is.
                val newStack = stackProvider.invoke(payload) ?: defaultStack.invoke()
                StackNavState(newStack)
            }
            4 -> {
                val holder = captured as CameraPermissionHolder
                val function = capturedOther as (Boolean) -> Unit
                val granted = arg as Boolean
                // The new state is stored before function runs, so it is already updated when
                // function is called.
                val state = holder.computePermissionState()
                holder.permissionState.value = state
                function.invoke(granted)
                Unit
            }
            5 -> {
                val holder = captured as CameraPermissionHolder
                val launcher = capturedOther as ActivityLauncher2
                holder.launcher = launcher
                DisposableResult(holder, 21)
            }
            6 -> {
                val registry = captured as LifecycleRegistry
                val observer = capturedOther as LifecycleEventObserver
                registry.addObserver(observer)
                DisposableCallback(12, registry, observer)
            }
            7 -> {
                val holder = captured as HandlerHolder
                val callback = capturedOther as Runnable
                val cause = arg as Throwable?
                holder.handler.removeCallbacks(callback)
                Unit
            }
            8 -> {
                val mutex = captured as kotlinx.coroutines.sync.a
                val request = capturedOther as LockRequest
                val cause = arg as Throwable?
                mutex.f(request.owner)
                Unit
            }
            else -> {
                val screenParams = captured as ScreenParams
                val otherPath = capturedOther as ScreenPath
                val node = arg as NavigationTreeNode
                val nodes = CollectionsKt.j(ru.drabeno.core.collections.tree.b.b(node)) as Iterable<NavigationTreeNode>
                val keys = nodes.map { ScreenKey((it.value as ScreenRegistration).screenClass) }
                val keyElements = keys.map { KeyPathElement(it.screenClass) }
                // One key element per node, in iteration order, followed by the params element,
                // which always comes last.
                val path = ScreenPath(keyElements + ParamsPathElement(screenParams))
                // Takes the elements of otherPath for as long as their screen classes match this path
                var matching = true
                ScreenPath(
                    path.mapIndexed { index, element ->
                        when (element) {
                            is KeyPathElement -> {
                                if (matching) {
                                    val other = otherPath.getOrNull(index)
                                    // Example: for path [A, B, params] and otherPath [A', C],
                                    // where A' has A's screen class, index 0 takes A'. At index 1,
                                    // B and C differ, so matching turns off and B is kept. The
                                    // result is [A', B, params], and later matches are ignored.
                                    if (other == null || other.screenClass() != element.screenClass) {
                                        matching = false
                                        element
                                    } else {
                                        other
                                    }
                                } else {
                                    element
                                }
                            }
                            is ParamsPathElement -> element
                        }
                    }
                )
            }
        }
    }
}
