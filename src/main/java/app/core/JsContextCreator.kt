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
 * factory, BundleCreator) and tag connected steps.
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
        // The tag connecting step's view model is for the pet of the step's params.
        Provider { ((dependencies.tagConnectingScreenFactory.get() as ChainedCreator).dependencies.viewModelFactory.get() as BundleCreator)
            .create(steps.firstNotNullOf { it.targetScreenParams as? TagConnectingComponentScreenParams }.petData) },
        Provider { (dependencies.tagConnectingDoneScreenFactory.get() as SecondaryChainedCreator).dependencies.viewModelFactory.get() as TagConnectingDoneViewModel },
        steps,
        withProgress,
        onFinish,
        context,
    )
}
