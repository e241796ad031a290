/*
 * Compose pieces for a stories screen: plain and animated progress bars, a row of them, a coloured
 * container, an optional button and a tappable strip. ListOfIndicators draws one bar per story and
 * puts the animated bar in the current slot, with its end callback tied to onNextStory. Every
 * function takes a composer plus two ints: changed holds three bits per parameter saying whether
 * it differs from the last call, and changed1 holds one bit per parameter that should take its
 * default. When the skip test passes, composerImpl.S() runs instead of the body. Afterwards a
 * lambda is stored that calls the function again with bit 0 of changed set.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.foundation.f
import androidx.compose.foundation.layout.w
import androidx.compose.material3.e3
import androidx.compose.material3.g2
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import androidx.compose.ui.draw.c

import com.dorrarex.platform.components.ui_kit.compose.R.dimen
import com.dorrarex.platform.components.uikit.compose.theme.ThemeLocals
import com.dorrarex.platform.components.uikit.compose.widgets.Buttons

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import app.core.a3
import app.core.bj6
import app.core.c68
import app.core.cp5
import app.core.fq5
import app.core.fr2
import app.core.ig4
import app.core.q58
import app.core.sl5
import app.core.sp9
import app.core.sz0
import app.core.te
import app.core.va4
import app.core.vl5
import app.core.wp9
import app.core.wy0
import app.core.xp9
import app.core.ys
import kotlinx.coroutines.CoroutineScope
import app.core.zp9

/**
 * Draws a bar whose value lives in a remembered state that starts at 0.0f, and hands that state,
 * progressDuration, a remembered coroutine scope and onEnd to StoryIndicatorProgressEffect. When
 * their changed1 default bits are set, modifier falls back to sl5.a and isRunning falls back to
 * false.
 */
public fun StoryAnimatedLinearIndicator(
	modifier: vl5?,
	progressDuration: Long,
	isRunning: Boolean,
	onEnd: Function0<Unit>,
	composer: d?,
	changed: Int,
	changed1: Int
) {
	var isRunning = isRunning
	val composerImpl = composer as e
	composerImpl.a0(710265360)
	// In changed1, bit 1 defaults modifier, and bits 2, 4 and 8 default progressDuration,
	// isRunning and onEnd.
	val modifierDefault = changed1 and 1
	var currentModifier: vl5? = modifier
	// Changed flags: each parameter gets a bit group telling whether it differs from the last composition
	var dirty: Int
	if (modifierDefault != 0) {
		// 6 is 0b110 in modifier's group. Under the skip mask only the 2 survives, so a defaulted
		// modifier always counts as unchanged.
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or if (composerImpl.f(progressDuration)) 32 else 16
	}
	val isRunningDefault = changed1 and 4
	if (isRunningDefault != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or if (composerImpl.h(isRunning)) 256 else 128
	}
	if ((changed1 and 8) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0x1c00) == 0) {
		dirty = dirty or if (composerImpl.i(onEnd)) 2048 else 1024
	}
	// 1170 is 2+16+128+1024, the unchanged mark of each of the four parameters. The mask also
	// tests bit 0, so a forced call never matches.
	if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
		composerImpl.S()
	} else {
		if (modifierDefault != 0) {
			currentModifier = sl5.a
		}
		if (isRunningDefault != 0) {
			isRunning = false
		}
		var rememberedProgress = composerImpl.K()
		val empty = d.a.a
		// A fresh state holding 0.0f is built only when the value read back is identical to empty.
		// On later passes the same state object is reused, so progress survives recomposition.
		if (rememberedProgress === empty) {
			rememberedProgress = r0.g(bj6.a(0.0f))
			composerImpl.j0(rememberedProgress)
		}
		val progressState = rememberedProgress as fq5
		val rememberedScope = composerImpl.K()
		// The scope is created from EmptyCoroutineContext only when nothing was read back, and is
		// then taken from the j wrapper's a.
		val coroutineScope = ((if (rememberedScope === empty) ig4.f(fr2.h(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as j).a
		// isRunning goes first, ahead of an effect object that captures all the inputs it needs,
		// including the current isRunning.
		fr2.f(
			isRunning,
			StoryIndicatorProgressEffect(isRunning, progressDuration, progressState, coroutineScope, onEnd, null),
			composerImpl
		)
		// Only modifier's change bits (dirty and 0xe) are forwarded. The progress slot stays 0, so
		// StoryLinearIndicator compares the float itself. The float is read from the state's value
		// through e().
		StoryLinearIndicator(
			currentModifier,
			((progressState.value as androidx.compose.animation.core.a).e() as Number).toFloat(),
			composerImpl,
			dirty and 0xe,
			0
		)
	}
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		// The stored lambda passes changed or 1. Bit 0 breaks the 1170 match, so a restarted call
		// always runs the body.
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			StoryAnimatedLinearIndicator(currentModifier, progressDuration, isRunning, onEnd, composerArg, changed or 1, changed1)
			Unit
		}
	}
}

/**
 * Stacks two layout nodes on currentModifier painted with backgroundColor and emits content inside
 * the inner one. When changed1 bit 2 is set, the colour is taken from the y field of
 * ThemeLocals.localColors.
 */
public fun StoryWidget(
	modifier: vl5?,
	backgroundColor: Long,
	content: Function2<d, Int, Unit>,
	composer: d?,
	changed: Int,
	changed1: Int
) {
	var backgroundColor = backgroundColor
	val composerImpl = composer as e
	composerImpl.a0(-1298769654)
	val modifierDefault = changed1 and 1
	var currentModifier: vl5? = modifier
	var dirty: Int
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed and 0x70) == 0) {
		// A defaulted background always gets 16, the unchanged mark. Otherwise f() chooses 32 for
		// changed or 16 for the same.
		dirty = dirty or if ((changed1 and 2) == 0 && composerImpl.f(backgroundColor)) 32 else 16
	}
	if ((changed1 and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or if (composerImpl.i(content)) 256 else 128
	}
	// 146 is 2+16+128, the unchanged marks of modifier, backgroundColor and content.
	if ((dirty and 0x2db) == 146 && composerImpl.y()) {
		composerImpl.S()
	} else {
		composerImpl.U()
		val companion = sl5.a
		if ((changed and 1) != 0 && !composerImpl.x()) {
			composerImpl.S()
			if ((changed1 and 2) != 0) {
				// The colour is replaced below, so its change bits are cleared rather than left
				// describing the caller's value.
				dirty = dirty and 0x70.inv()
			}
		} else {
			if (modifierDefault != 0) {
				currentModifier = companion
			}
			if ((changed1 and 2) != 0) {
				// Default background comes from the current theme colors
				composerImpl.Z(-703116517)
				val themeColors = composerImpl.k(ThemeLocals.localColors) as zp9
				composerImpl.q(false)
				backgroundColor = themeColors.y
				// Clearing 0x70 drops the caller's bits for a colour that was just overwritten by
				// the theme value.
				dirty = dirty and 0x70.inv()
			}
		}
		composerImpl.r()
		val backgroundModifier = androidx.compose.foundation.c.f(currentModifier, backgroundColor, va4.d_2)
		val columnPolicy = sz0.a(androidx.compose.foundation.layout.c.c, te.m, composerImpl, 0)
		val columnHash = composerImpl.P
		val columnLocals = composerImpl.m()
		val columnModifier = androidx.compose.ui.b.c(composerImpl, backgroundModifier)
		val nodeConstructor = androidx.compose.ui.node.d.b
		// Both nodes check this once-computed flag. When the applier is not a ys,
		// androidx.compose.runtime.c.b() is called before each node starts.
		val hasApplier = composerImpl.a_3 is ys
		if (!hasApplier) {
			androidx.compose.runtime.c.b()
		}
		composerImpl.c0()
		if (composerImpl.O) {
			composerImpl.l(nodeConstructor)
		} else {
			composerImpl.m0()
		}
		val setMeasurePolicy = androidx.compose.ui.node.d.f
		u0.b(composerImpl, columnPolicy, setMeasurePolicy)
		val setLocals = androidx.compose.ui.node.d.e
		u0.b(composerImpl, columnLocals, setLocals)
		val setCompositeHash = androidx.compose.ui.node.d.g
		// The hash setter runs only when O is true or the value read back differs from columnHash.
		// The policy, locals and modifier setters go through u0.b every time.
		if (composerImpl.O || composerImpl.K() != columnHash) {
			a3.x(columnHash, composerImpl, columnHash, setCompositeHash)
		}
		val setModifier = androidx.compose.ui.node.d.d
		u0.b(composerImpl, columnModifier, setModifier)
		// The inner node repeats the same steps with a policy built from te.a_3 and false, and
		// with the bare companion modifier.
		val boxPolicy = androidx.compose.foundation.layout.f.e(te.a_3, false)
		val boxHash = composerImpl.P
		val boxLocals = composerImpl.m()
		val boxModifier = androidx.compose.ui.b.c(composerImpl, companion)
		if (!hasApplier) {
			androidx.compose.runtime.c.b()
		}
		composerImpl.c0()
		if (composerImpl.O) {
			composerImpl.l(nodeConstructor)
		} else {
			composerImpl.m0()
		}
		u0.b(composerImpl, boxPolicy, setMeasurePolicy)
		u0.b(composerImpl, boxLocals, setLocals)
		if (composerImpl.O || composerImpl.K() != boxHash) {
			a3.x(boxHash, composerImpl, boxHash, setCompositeHash)
		}
		u0.b(composerImpl, boxModifier, setModifier)
		// content's change bits move from bits 7–9 down to 1–3, the slot a content lambda's first
		// group uses. For example, 128 becomes 2.
		a3.y((dirty shr 6) and 0xe, content, composerImpl, true)
		// a.f is called after content on currentModifier passed through w.n with 16f.
		androidx.compose.foundation.layout.a.f(w.n(currentModifier, 16f), composerImpl)
		composerImpl.q(true)
	}
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			StoryWidget(currentModifier, backgroundColor, content, composerArg, changed or 1, changed1)
			Unit
		}
	}
}

/**
 * Draws one bar from a fixed progress value using colours from xp9.c.a and wp9.m.a. A defaulted
 * modifier becomes sl5.a.
 */
public fun StoryLinearIndicator(modifier: vl5?, progress: Float, composer: d?, changed: Int, changed1: Int) {
	val composerImpl = composer as e
	composerImpl.a0(296079029)
	val modifierDefault = changed1 and 1
	var currentModifier: vl5? = modifier
	var dirty: Int
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or if (composerImpl.d(progress)) 32 else 16
	}
	// 18 is 2+16. Callers that pass 48 set progress's group to 0x30, which masks to 16, so
	// constant progress values are never compared.
	if ((dirty and 0x5b) == 18 && composerImpl.y()) {
		composerImpl.S()
	} else {
		if (modifierDefault != 0) {
			currentModifier = sl5.a
		}
		val trackColor = xp9.c.a
		val indicatorColor = wp9.m.a
		val verticalPadding = 12f
		// The 12f goes into the second and fourth slots of a.x, with 0.0f in the first and third
		// slots, and also into q58.a.
		val indicatorModifier = c.b(
			androidx.compose.foundation.layout.a.x(currentModifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
			q58.a(verticalPadding)
		)
		composerImpl.Z(2105488449)
		val progressChanged = composerImpl.d(progress)
		var progressProvider = composerImpl.K()
		// The provider lambda is rebuilt only when d(progress) reports a change or nothing was
		// stored. Otherwise the old lambda is reused, which still returns the same progress.
		if (progressChanged || progressProvider === d.a.a) {
			progressProvider = { progress }
			composerImpl.j0(progressProvider)
		}
		val progressFunction = progressProvider as Function0<Float>
		composerImpl.q(false)
		g2.e(progressFunction, indicatorModifier, indicatorColor, trackColor, 0, 0.0f, null, composerImpl, 3456, 112)
	}
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			StoryLinearIndicator(currentModifier, progress, composerArg, changed or 1, changed1)
			Unit
		}
	}
}

/**
 * Shows a button followed by 24f of space only when text is non-null. A null text produces
 * nothing, but the restart lambda is still stored.
 */
public fun StoriesButton(
	modifier: vl5?,
	text: String?,
	isInverted: Boolean,
	onClickButton: Function0<Unit>,
	composer: d?,
	changed: Int,
	changed1: Int
) {
	val composerImpl = composer as e
	composerImpl.a0(1441419268)
	val modifierDefault = changed1 and 1
	var currentModifier: vl5? = modifier
	var dirty: Int
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or if (composerImpl.g(text)) 32 else 16
	}
	if ((changed1 and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or if (composerImpl.h(isInverted)) 256 else 128
	}
	if ((changed1 and 8) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0x1c00) == 0) {
		dirty = dirty or if (composerImpl.i(onClickButton)) 2048 else 1024
	}
	// The skip test is the same four-parameter check as in StoryAnimatedLinearIndicator: 1170
	// means every group reads unchanged.
	if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
		composerImpl.S()
	} else {
		if (modifierDefault != 0) {
			currentModifier = sl5.a
		}
		// The button is only shown when there is a text for it
		if (text != null) {
			// The width passed to w.r comes from the dimen.phone_max_content_width resource.
			val buttonModifier = w.r(currentModifier, va4.v(dimen.phone_max_content_width, composerImpl))
			val buttonColors: sp9
			// Inverted buttons take their colours from va4.W. Otherwise an sp9 is built from the
			// theme's L and h, with L also passed through wy0.b with 0.3f.
			if (isInverted) {
				composerImpl.Z(-1425220663)
				buttonColors = va4.W(composerImpl)
				composerImpl.q(false)
			} else {
				composerImpl.Z(-1425220584)
				composerImpl.Z(-1419091400)
				buttonColors = sp9(
					bj6.P(composerImpl).L,
					wy0.b(bj6.P(composerImpl).L, 0.3f),
					bj6.P(composerImpl).h,
					bj6.P(composerImpl).h,
					null
				)
				composerImpl.q(false)
				composerImpl.q(false)
			}
			// onClickButton's bits move from 10–12 down to 1–3, the first argument's slot, because
			// onClickButton is the first argument of Buttons.button.
			Buttons.button(
				onClickButton,
				buttonColors,
				buttonModifier,
				null,
				false,
				false,
				null,
				null,
				null,
				text,
				composerImpl,
				(dirty shr 9) and 0xe,
				504
			)
			androidx.compose.foundation.layout.a.f(w.n(currentModifier, 24f), composerImpl)
		}
	}
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			StoriesButton(currentModifier, text, isInverted, onClickButton, composerArg, changed or 1, changed1)
			Unit
		}
	}
}

/**
 * Wraps a 40f strip in e3.a with the wy0.h colour and StoriesComposables.clickableFieldContent. A
 * click runs StoriesClickableFieldClick with the scope, pager state and onCountStory. No skip test
 * is made, so the body runs on every call.
 */
public fun StoriesClickableField(
	modifier: vl5?,
	coroutineScope: CoroutineScope,
	pagerState: androidx.compose.foundation.pager.d,
	onCountStory: Function0<Unit>,
	composer: d?,
	changed: Int,
	changed1: Int
) {
	val composerImpl = composer as e
	composerImpl.a0(-856709535)
	// The default applies only when changed1 bit 1 is set. Otherwise the passed modifier is used,
	// and the !! below throws if it is null.
	val fieldModifier = if ((changed1 and 1) != 0) sl5.a else modifier
	val transparent = wy0.h
	val sizedModifier = w.r(fieldModifier!!.m0(w.b), 40f)
	// The interaction source comes from a3.u only when the value read back is identical to d.a.a.
	val interactionSource = composerImpl.K()
	e3.a(
		f.b(
			sizedModifier,
			(if (interactionSource === d.a.a) a3.u(composerImpl) else interactionSource) as cp5,
			null,
			false,
			null,
			StoriesClickableFieldClick(coroutineScope, pagerState, onCountStory),
			28
		),
		null,
		transparent,
		0L,
		0.0f,
		0.0f,
		null,
		StoriesComposables.clickableFieldContent,
		composerImpl,
		12583296,
		122
	)
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			StoriesClickableField(fieldModifier, coroutineScope, pagerState, onCountStory, composerArg, changed or 1, changed1)
			Unit
		}
	}
}

/**
 * Lays out count bars in a row on the c68 receiver, one kind per index, with a 4f gap after every
 * bar except the last.
 */
public fun c68.ListOfIndicators(
	modifier: vl5?,
	count: Int,
	currentIndex: Int,
	color: Long,
	isAnimating: Boolean,
	onNextStory: Function0<Unit>,
	composer: d?,
	changed: Int,
	changed1: Int
) {
	val composerImpl = composer as e
	composerImpl.a0(543888055)
	var dirty: Int
	// The receiver takes group 0 (0xe), so modifier's default bit in changed1 sits in group 1 and
	// every other parameter shifts up one group.
	if ((changed1 and Int.MIN_VALUE) != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (composerImpl.g(this)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	val modifierDefault = changed1 and 1
	var currentModifier: vl5? = modifier
	if (modifierDefault != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or if (composerImpl.e(count)) 256 else 128
	}
	if ((changed1 and 4) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0x1c00) == 0) {
		dirty = dirty or if (composerImpl.e(currentIndex)) 2048 else 1024
	}
	if ((changed1 and 8) != 0) {
		dirty = dirty or 0x6000
	} else if ((changed and 0xe000) == 0) {
		dirty = dirty or if (composerImpl.f(color)) 16384 else 8192
	}
	if ((changed1 and 0x10) != 0) {
		dirty = dirty or 0x30000
	} else if ((changed and 0x70000) == 0) {
		dirty = dirty or if (composerImpl.h(isAnimating)) 131072 else 65536
	}
	if ((changed1 and 0x20) != 0) {
		dirty = dirty or 1572864
	} else if ((changed and 0x380000) == 0) {
		dirty = dirty or if (composerImpl.i(onNextStory)) 1048576 else 524288
	}
	// 599186 is 2+16+128+1024+8192+65536+524288, the unchanged marks of the receiver and all six
	// parameters.
	if ((dirty and 0x2db6db) == 599186 && composerImpl.y()) {
		composerImpl.S()
	} else {
		if (modifierDefault != 0) {
			currentModifier = sl5.a
		}
		// Stories before the current one are full, the current one is animated, the rest are empty
		for (index in 0 until count) {
			composerImpl.Z(1531594203)
			if (index < currentIndex) {
				// 48 marks progress as unchanged in StoryLinearIndicator's skip test, so the
				// constant 1.0f is never compared.
				StoryLinearIndicator(this.a(currentModifier, 1.0f, true), 1.0f, composerImpl, 48, 0)
			}
			composerImpl.q(false)
			composerImpl.Z(1531594329)
			if (index == currentIndex) {
				val indicatorModifier = this.a(currentModifier, 1.0f, true)
				composerImpl.Z(2105489074)
				// The onEnd wrapper is rebuilt only when i(onNextStory) reports a change or
				// nothing was stored.
				val onNextStoryChanged = composerImpl.i(onNextStory)
				var rememberedOnEnd = composerImpl.K()
				if (onNextStoryChanged || rememberedOnEnd === d.a.a) {
					rememberedOnEnd = { onNextStory() }
					composerImpl.j0(rememberedOnEnd)
				}
				val onEnd = rememberedOnEnd as Function0<Unit>
				composerImpl.q(false)
				// Shifting by 9 moves color's bits (0xe000) to 0x70 and isAnimating's bits
				// (0x70000) to 0x380. These are the slots of the second and third arguments, which
				// receive color and isAnimating. The modifier and onEnd slots stay 0.
				val shiftedDirty = dirty shr 9
				StoryAnimatedLinearIndicator(
					indicatorModifier,
					color,
					isAnimating,
					onEnd,
					composerImpl,
					(shiftedDirty and 0x70) or (shiftedDirty and 0x380),
					0
				)
			}
			composerImpl.q(false)
			composerImpl.Z(1531594615)
			if (index > currentIndex) {
				StoryLinearIndicator(this.a(currentModifier, 1.0f, true), 0.0f, composerImpl, 48, 0)
			}
			composerImpl.q(false)
			composerImpl.Z(1531594741)
			// The gap is skipped only for the last index, so count bars produce count - 1 gaps.
			if (index != count - 1) {
				androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.a.t(currentModifier, 4f), composerImpl)
			}
			composerImpl.q(false)
		}
	}
	val scopeUpdateScope = composerImpl.s()
	if (scopeUpdateScope != null) {
		scopeUpdateScope.d_2 = { composerArg: d?, _: Int ->
			ListOfIndicators(currentModifier, count, currentIndex, color, isAnimating, onNextStory, composerArg, changed or 1, changed1)
			Unit
		}
	}
}
