/*
 * Shows an authentication step in one of two forms, chosen by the MyKState it is given. While the
 * state is Loading, a looping paw animation sits above a centred title and message, inside 24 dp
 * padding and the system bar insets. Once the state is a MyKAuthState, its token and device
 * description go to componentFactory, and the component that the factory returns draws the whole
 * screen. The caller's modifier is used only in that second branch, while the loading layout
 * builds its own from a fresh Modifier.
 */
package com.dorrarex.petka.presentation.frw.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener

@Composable
internal fun MyKScreen(
    modifier: Modifier = Modifier,
    state: MyKState,
    componentFactory: (String?, String?) -> BaseListener
) {
    when (state) {
        MyKState.Loading -> {
            // The animation is loaded from a raw resource, and composition.value stays null until
            // parsing finishes, so the animation area is empty until then.
            val composition =
                rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.paws_loading_animation))
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
                    .systemBarsPadding()
            ) {
                // Because its children use weights, this column takes the full height the Box
                // allows, and the two weighted boxes share that height.
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weights split the height 1 : 1.3, so of 460 dp the animation box gets
                    // 200 dp and the text box 260 dp. Bottom-aligning the animation puts it right
                    // at that split.
                    Box(modifier = Modifier.weight(1f)) {
                        // IterateForever keeps the animation looping for as long as this Loading
                        // branch stays composed.
                        LottieAnimation(
                            composition = composition.value,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .width(80.dp)
                                .height(80.dp),
                            iterations = LottieConstants.IterateForever
                        )
                    }
                    Box(modifier = Modifier.weight(1.3f)) {
                        Column(
                            modifier = Modifier.align(Alignment.TopCenter),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The text column is aligned to the top of its box, so this spacer is
                            // the only gap between the animation above and the title.
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = stringResource(R.string.frw_search_myk_title),
                                style = LocalUiKitTypography.current.displayL,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.frw_search_myk_text),
                                style = LocalUiKitTypography.current.headLineS,
                                textAlign = TextAlign.Center,
                                color = LocalUiKitColors.current.textSecondary
                            )
                        }
                    }
                }
            }
        }

        is MyKAuthState -> {
            // The token and the device description both pass through as they are, nulls included,
            // to match the factory's nullable parameters.
            val listener: BaseListener = componentFactory(
                state.token,
                state.deviceDescription
            )
            listener.Render(
                modifier = modifier.fillMaxSize().systemBarsPadding()
            )
        }
    }
}
