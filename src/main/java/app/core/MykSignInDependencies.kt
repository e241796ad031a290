/*
 * Bundles the component factories, connection interactor and web SSO settings that the root
 * component factory receives as its dependencies.
 */
package app.core

internal class MykSignInDependencies(
	val mykSignInComponentFactory: MykSignInComponentFactory,
	val mykLicensesComponentFactory: MykLicensesComponentFactory,
	val autoLoginComponentFactory: AutoLoginComponentFactory,
	val mykSsoSignInComponentFactory: MykSsoSignInComponentFactory,
	val mykConnectionInteractor: MykConnectionInteractor,
	val webSsoSettings: WebSsoSettings,
) : RootComponentFactory.Dependencies
