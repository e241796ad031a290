/*
 * Hosts one fragment from createFragment as the window content; it is added only on first
 * creation, because the fragment manager restores it after recreation.
 */
package com.torvodor.presentation.general

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Single fragment holder
 */
abstract class FragmentHolderActivity : AppCompatActivity() {
    abstract fun createFragment(): Fragment

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With saved state, the restored fragment is already present, so adding another would
        // duplicate it.
        if(savedInstanceState == null) {
            createFragment().also { fragment ->
                supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, fragment, DEFAULT_FRAGMENT_TAG)
                        .commit()
            }
        }
    }

    companion object {
        /**
         * Tag for finding the fragment via findFragmentByTag.
         */
        const val DEFAULT_FRAGMENT_TAG = "default_fragment_tag"
    }
}
