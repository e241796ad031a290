package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets;

import androidx.compose.material3.o1;
import androidx.compose.material3.u2;
import androidx.compose.runtime.d;
import androidx.compose.runtime.d$a$a;
import androidx.compose.runtime.e;
import androidx.compose.runtime.e0;

import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.core.AppColors;
import app.core.Color2;
import app.core.ComposableUtils;
import app.core.CompositionLocalKey;
import app.core.CornerShapes;
import app.core.ModifierCompanion;
import app.core.Modifier2;
import app.core.MutableState;
import app.core.RoundedShape;

public abstract class KBottomSheetKt {

    /**
     * Shows a modal bottom sheet. Bit n of i2 means parameter n was omitted. Omitted values
     * become: modifier to the companion, both flags to true, dismiss to DefaultOnDismissRequest,
     * content to the shared lambda.
     */
    public static final void KBottomSheet(Modifier2 modifier, boolean z, boolean z2, Function0 function0, Function3 function3, d composer, int i, int i2) {
        e eVar = (e) composer;
        eVar.a0(-1991892013);
        // bits of i2 mark the parameters that fall back to their defaults
        int i3 = i2 & 1;
        int changed;
        Modifier2 modifier2;
        if (i3 != 0) {
            changed = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            changed = (eVar.g(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            changed = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            changed |= 48;
        } else if ((i & 112) == 0) {
            changed |= eVar.h(z) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            changed |= 384;
        } else if ((i & 896) == 0) {
            changed |= eVar.h(z2) ? 256 : 128;
        }
        int i6 = i2 & 8;
        Function0 function02;
        if (i6 != 0) {
            changed |= 3072;
            function02 = function0;
        } else if ((i & 7168) == 0) {
            function02 = function0;
            changed |= eVar.i(function0) ? 2048 : 1024;
        } else {
            function02 = function0;
        }
        int i7 = i2 & 16;
        Function3 composableLambda;
        if (i7 != 0) {
            changed |= 24576;
            composableLambda = function3;
        } else if ((57344 & i) == 0) {
            composableLambda = function3;
            changed |= eVar.i(function3) ? 16384 : 8192;
        } else {
            composableLambda = function3;
        }
        // Skips only when all five parameters report "same" (2 in each group, 2+16+128+1024+8192 =
        // 9362) and the composer allows skipping. Otherwise defaults are filled in and the sheet
        // is emitted.
        if ((46811 & changed) == 9362 && eVar.y()) {
            eVar.S();
        } else {
            if (i3 != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (i4 != 0) {
                z = true;
            }
            if (i5 != 0) {
                z2 = true;
            }
            if (i6 != 0) {
                function02 = DefaultOnDismissRequest.INSTANCE;
            }
            if (i7 != 0) {
                composableLambda = BottomSheetComposables.composableLambda;
            }
            Object[] objArr = new Object[0];
            eVar.Z(1234448236);
            boolean h = eVar.h(z);
            Object f = eVar.K();
            d$a$a obj = d.a.a;
            // Rebuilt only when z differs from the last composition or the slot still holds the
            // empty sentinel. Otherwise the cached provider is reused.
            if (h || f == obj) {
                f = new GesturesEnabledProvider(z);
                eVar.j0(f);
            }
            Function0 function03 = (Function0) f;
            eVar.q(false);
            // The saveable state gets no input keys. Its first value comes from the provider built
            // from z.
            MutableState mutableState = (MutableState) androidx.compose.runtime.saveable.b.b(objArr, null, null, function03, eVar, 8, 6);
            eVar.Z(1234448411);
            boolean g = eVar.g(mutableState);
            Object obj2 = eVar.K();
            // Keyed on the state instance, so the confirm callback always refers to the current
            // state object.
            if (g || obj2 == obj) {
                obj2 = new SheetStateConfirmValueChange3(mutableState);
                eVar.j0(obj2);
            }
            Function1 function1 = (Function1) obj2;
            eVar.q(false);
            // Shifts z2's flag bits down to the callee's first slot. For example, 256 ("changed")
            // becomes 4.
            u2 sheetState = o1.g(z2, function1, eVar, changed >> 6 & 14, 0);
            eVar.Z(-703116517);
            CompositionLocalKey localColors = ThemeKt.LocalUiKitColors;
            AppColors colors = (AppColors) eVar.k(localColors);
            eVar.q(false);
            long j = colors.sheetBackground;
            long j2 = Color2.contentColor;
            float f2 = 16;
            // Both corner arguments use the same value of 16.
            RoundedShape shape = CornerShapes.rounded(f2, f2);
            eVar.Z(-703116517);
            // The colors are read again from the same local, each read in its own group, and only
            // the scrim is taken from this second read.
            AppColors colors2 = (AppColors) eVar.k(localColors);
            eVar.q(false);
            // o1.b takes the dismiss callback first and the modifier second. Their flags are moved
            // into those slots: changed >> 9 & 14 for the callback, changed << 3 & 112 for the
            // modifier.
            o1.b(function02, modifier2, sheetState, 0.0F, shape, j, j2, 0.0F, colors2.sheetScrim,
                    ComposableUtils.rememberComposableLambda(eVar, -631932010, true, new SheetContentLambda(mutableState)), null, null,
                    ComposableUtils.rememberComposableLambda(eVar, 1576194262, true, new SheetBodyLambda(composableLambda)), eVar,
                    changed >> 9 & 14 | 0x30180000 | changed << 3 & 112, 384, 3208);
        }
        e0 s = eVar.s();
        if (s != null) {
            // Stores the resolved arguments plus the original i and i2 so a restart recomposes
            // with the same inputs and default mask.
            s.d_2 = new KBottomSheetUpdater(modifier2, z, z2, function02, composableLambda, i, i2);
        }
    }
}
