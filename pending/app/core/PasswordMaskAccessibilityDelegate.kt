/*
 * Keeps password text away from accessibility services by filling the node info as usual and then
 * overwriting its text with one bullet per character when the field uses password masking.
 */
package app.core

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.textfield.TextInputLayout

class PasswordMaskAccessibilityDelegate(val layout: TextInputLayout) : TextInputAccessibilityDelegate(layout) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfo) {
        // The base info is filled first so the masked text replaces what it wrote.
        super.onInitializeAccessibilityNodeInfo(host, info)

        layout.editText?.let { editText ->
            val transformationMethod = editText.transformationMethod
            if (transformationMethod is PasswordTransformationMethod) {
                // A 5-character password is reported as five bullets, and an empty field gives
                // empty text.
                val hiddenPassword = "•".repeat(editText.length())
                info.setText(hiddenPassword)
            }
        }
    }
}
