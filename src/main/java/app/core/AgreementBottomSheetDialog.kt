package app.core

import android.content.Context
import androidx.fragment.app.DialogFragment

/** The dialog of an agreement's bottom sheet fragment, in the fragment's bottom sheet style. */
class AgreementBottomSheetDialog(
    fragment: DialogFragment,
    context: Context,
    theme: Int,
) : BaseBottomSheetDialog(context, theme)
