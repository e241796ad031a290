package app.core

import android.app.Application
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import org.kodein.type.generic

/**
 * Wraps [actual] and additionally provides a binding for the [Application].
 */
internal class DiContainerWrapper(
    applicationProvider: () -> Application,
    actual: ConfigurableComponentApplication
) : AppComponent2 {

    /**
     * Only getApplicationBinding is served here; getDi, getInstance and reset all forward to
     * actual.
     */
    private val delegate: AppComponent2 = actual

    /**
     * The provider is handed to LazyTypedValue along with the Application type token from
     * generic().
     */
    private val applicationHolder: LazyTypedValue<Application> =
        LazyTypedValue(generic<Application>(), applicationProvider)

    override fun getDi(): DiContainer {
        return delegate.getDi()
    }

    override fun getInstance(clazz: Class<*>): Any? {
        return delegate.getInstance(clazz)
    }

    override fun reset() {
        delegate.reset()
    }

    override fun getApplicationBinding(): AppComponentApi {
        return applicationHolder
    }
}
