/*
 * Builds the auth screen for navigation. It passes the screen the application-wide coroutine
 * scope, the analytics and app-data interactors, the context provider and the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreen as MyKAuthScreen
import com.dorrarex.petka.presentation.frw.auth.MyKViewModel as MyKAuthStore
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import javax.inject.Provider

class AuthScreenFactory(
	val myKAnalyticsInteractor: MyKAnalyticsInteractor,
	val appDataInteractor: AppDataInteractor,
	val applicationContextProvider: ContextProvider,
	val viewModelProvider: Provider<MyKAuthStore>,
	val applicationScope: CoroutineScope2,
) : ScreenFactory3 {

	/**
	 * The view model Provider itself is passed, so the screen decides when to get an instance.
	 */
	override fun createScreen(
		context: NavigatorContextDelegate,
		params: ScreenParams,
		intents: ScreenIntents,
	) = MyKAuthScreen(
		applicationScope,
		appDataInteractor,
		viewModelProvider,
		myKAnalyticsInteractor,
		applicationContextProvider,
		context, )
}
