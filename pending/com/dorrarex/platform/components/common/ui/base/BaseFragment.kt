/*
 * Hosts a fragment's screen in a ComposeView whose content runs inside the fragment's DI
 * container. It invokes the ScreenContent from createContent and then calls initViews. Subclasses
 * supply both hooks; initViews runs inside composable content, so it is called again whenever that
 * content recomposes.
 */
package com.dorrarex.platform.components.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.core.ScreenContent
import com.arkivanov.decompose.defaultComponentContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.compose.withDI

abstract class BaseFragment<F> : Fragment(), DIAware {

    /**
     * Resolved lazily through closestDI, so it is first read in setContent, after the fragment is
     * attached.
     */
    override val di: DI by closestDI()

    abstract fun createContent(): ScreenContent

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val componentContext = this@BaseFragment.defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            )

            setContent {
                withDI(di) {
                    createContent()()
                    initViews()
                }
            }
        }
    }
}
