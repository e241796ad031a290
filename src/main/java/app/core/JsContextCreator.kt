package app.core

import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreen
import com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingViewModel
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** The name the screens that show steps use for the steps screens' factory. */
typealias StepsComponentScreenFactory = JsContextCreator

/**
 * The steps screens' factory (StepsComponentScreenFactory), over the providers of [dependencies]:
 * the permissions screen's factory and the view models of the services, tag connecting (its
 * factory, BundleCreator, waits in pending/) and tag connected steps.
 */
class JsContextCreator(@JvmField val dependencies: JsContext) {
    /** A steps screen showing [steps] in order; [onFinish] runs after the last. */
    fun stepsComponentScreen(
        steps: List<ChildStep>,
        onFinish: () -> Unit,
        context: NavigatorContextDelegate,
        withProgress: Boolean,
    ): BaseScreen = StepsComponentScreen(
        dependencies.permissionsScreenFactory.get() as PermissionsComponentScreenFactory,
        Provider { (dependencies.servicesTurningOnScreenFactory.get() as WrappedCreator).dependencies.viewModelFactory.get() as ServicesTurningOnViewModel },
        Provider<TagConnectingViewModel> { throw NotInBuildYet("the tag connecting screen's view model factory (BundleCreator)") },
        Provider { (dependencies.tagConnectingDoneScreenFactory.get() as SecondaryChainedCreator).dependencies.viewModelFactory.get() as TagConnectingDoneViewModel },
        steps,
        withProgress,
        onFinish,
        context,
    )
}
