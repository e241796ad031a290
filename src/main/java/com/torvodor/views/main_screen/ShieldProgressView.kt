/*
 * An abstract View with only a Context constructor, held by ShieldProgressViewMask.
 */
package com.torvodor.views.main_screen

import android.content.Context
import android.view.View

abstract class ShieldProgressView(context: Context) : View(context)
