/*
 * Construction reads the helper's componentsReady state value as a Boolean; a helper or value of
 * another type makes it throw ClassCastException.
 */
package app.core

import com.dorrarex.petka.data.myk.MyKDiBuilder
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor

class InitializationGuard(
    val owner: MyKDiBuilder
) : ComponentDependencies {

    init {
        val helper = owner.initializationInteractorHelper

        (helper as AppInitializationInteractor).componentsReady.state.value as Boolean
    }
}
