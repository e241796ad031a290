/*
 * Tests a possibly null view against the class; null yields false.
 */
package com.torvodor.utils

import android.view.View

internal class ViewClassPredicate(private val tClass: Class<View>) : (View?) -> Boolean {
    override fun invoke(view: View?): Boolean = tClass.isInstance(view)
}
