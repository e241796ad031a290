package app.core

import android.app.Application
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import org.kodein.di.DI
import org.kodein.di.DIContext
import org.kodein.type.generic

/**
 * Wraps [actual] and additionally provides a binding for the [Application].
 */
internal class DiContainerWrapper(
    applicationProvider: () -> Application,
    actual: ConfigurableComponentApplication
) : AppComponent2 {

    /**
     * Only diContext is served here; di, getInstance and reset all forward to actual.
     */
    private val delegate: AppComponent2 = actual

    /**
     * The provider is handed to a lazy DIContext along with the Application type token from
     * generic().
     */
    private val applicationHolder: DIContext<*> =
        DIContext(generic<Application>(), applicationProvider)

    override val di: DI
        get() = delegate.di

    override fun getInstance(clazz: Class<*>): Any? {
        return delegate.getInstance(clazz)
    }

    override fun reset() {
        delegate.reset()
    }

    override val diContext: DIContext<*>
        get() = applicationHolder
}
