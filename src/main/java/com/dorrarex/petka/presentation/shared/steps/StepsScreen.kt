/*
 * Draws a step-based flow: an optional top progress bar built from each step's progress info,
 * above the current step's child screen. StepsScreen turns stepsList into ProgressStepItem values
 * once and shows the bar only when it is enabled and no item is null. It then hands the child to
 * StepsChild, which draws it on a surface in the theme's background color.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.ChildStep
import app.core.ComposableScreen
import app.core.ProgressStepItem
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.petka.presentation.components.PetkaTopProgressBar
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun StepsScreen(
    childComposeComponent: ComposableScreen,
    currentStep: ChildStep,
    stepsList: List<ChildStep>,
    showProgressBar: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only the top side is kept; the child's modifier consumes it below, so descendants of the
    // child treat the top system bar inset as already handled.
    val systemBarsTopInsets = LocalSystemBarsInsets.current.only(WindowInsetsSides.Top)
    // remember has no keys, so the list is built on first composition only; later changes to
    // stepsList are not picked up while this stays composed. A step without progressBarInfo
    // becomes null, so the size matches stepsList: with three steps where the second has no info,
    // the result is [item, null, item] and the bar is hidden.
    val progressBarItems = remember {
        stepsList.map { step ->
            step.progressBarInfo?.let {
                ProgressStepItem(
                    index = it.stepIndex,
                    titleRes = it.titleId,
                )
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress bar is shown only when every step carries progress info
        if (showProgressBar && progressBarItems.all { it != null }) {
            // When the bar is shown, currentStep must carry progressBarInfo, otherwise both !!
            // uses throw; the all-check only covers stepsList. includeCurrentStep follows that
            // step's finished flag.
            PetkaTopProgressBar(
                steps = progressBarItems.map { it!! },
                currentStep = currentStep.progressBarInfo?.let {
                    ProgressStepItem(
                        index = it.stepIndex,
                        titleRes = it.titleId,
                    )
                }!!,
                includeCurrentStep = currentStep.progressBarInfo!!.finished,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // weight(1f) gives the child whatever height the progress bar leaves, or the whole column
        // when the bar is hidden.
        StepsChild(
            childComposeComponent = childComposeComponent,
            modifier = Modifier
                .weight(1f)
                .consumeWindowInsets(systemBarsTopInsets.asPaddingValues()),
        )
    }
}

@Composable
fun StepsChild(
    childComposeComponent: ComposableScreen,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        color = LocalUiKitColors.current.background,
    ) {
        // Render gets an empty Modifier, so the child's size and inset handling come from the
        // surrounding Surface.
        childComposeComponent.Render(modifier = Modifier)
    }
}
