package app.core

import android.content.Context
import javax.inject.Provider

/** The component's module of application-wide values: it provides the application context. */
class AppModule(private val applicationDependencies: ApplicationDependencies) : Provider<Context> {
    override fun get(): Context = applicationDependencies.application
}
