/*
 * Builds each requested ViewModel through a Kodein factory obtained from the activity, which must
 * implement DIAwareComponent or the cast throws. The factory is looked up by a
 * SavedStateHandleImpl argument type and the model type, with arg passed as its third argument. It
 * is then invoked with the handle given to create.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.JVMTypeToken

class SavedStateViewModelFactory2(
    val activity: AppCompatActivity,
    val arg: Any?
): SavedStateFactoryBase(activity, null) {
    override fun <VM: ViewModelCloseables> create(key: String, modelClass: Class<VM>, handle: SavedStateHandleImpl): VM {
        val provider = org.kodein.di.a.h(activity as DIAwareComponent)
        val handleToken = typeTokenOf(HandleTypeReference(0).superType) as JVMTypeToken<SavedStateHandleImpl>
        val handleType = GenericTypeToken(handleToken, SavedStateHandleImpl::class.java)
        val modelToken = typeTokenOf(ModelTypeReference(0).superType) as JVMTypeToken<VM>
        val viewModel = provider.factory(
            handleType,
            GenericTypeToken(modelToken, Any::class.java),
            arg
        ).invoke(handle)
        return viewModel as VM
    }
}
