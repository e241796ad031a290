package com.dorrarex.petka.presentation.frw.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.core.AppDataInteractor
import app.core.ContextProvider
import app.core.MyKAnalyticsInteractor
import app.core.NavigatorContextDelegate
import com.dorrarex.platform.components.myk.auth.main.MykRootComponentFactory
import com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent
import com.torvodor.data.application.ContextProviderImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.instance

class MyKComponentScreen(
    private val applicationScope: CoroutineScope,
    private val appDataInteractor: AppDataInteractor,
    private val viewModelProvider: Provider<MyKViewModel>,
    private val myKAnalyticsInteractor: MyKAnalyticsInteractor,
    applicationContextProvider: ContextProvider,
    context: NavigatorContextDelegate,
) : BaseScreen(context), DIAware {

    val viewModel: MyKViewModel = retain {
        viewModelProvider.get()
    }

    /**
     * This stays null until the first Render, then holds the single component used for the
     * screen's lifetime.
     */
    var rootComponent: DefaultMykRootComponent? = null

    /**
     * The DI container is taken from the application context, not from this screen.
     */
    override val di: DI by closestDI((applicationContextProvider as ContextProviderImpl).applicationContext)

    /**
     * This is resolved on first use, which is the first Render, not when the screen is built.
     */
    private val factory: MykRootComponentFactory by di.instance()

    @Composable
    override fun Render(modifier: Modifier) {
        // Collecting the state means each value loadAuthState writes recomposes the screen.
        val authState = viewModel.state.asStateFlow().collectAsState()
        MyKScreen(state = authState.value) {
            // the root component is created once and reused on recomposition
            rootComponent ?: factory.create().also { rootComponent = it }
        }
    }

    override fun onDestroy() {
    }
}
