/*
 * SavedStateProvider with two modes. The activity form saves an empty Bundle. The registry form
 * registers itself at construction and saves its class names under classes_to_restore, in
 * insertion order.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

class StateSaver private constructor(val kind: Int, val data: Any) : SavedStateProvider {
	constructor(activity: AppCompatActivity) : this(0, activity)
	constructor(registry: SavedStateRegistry) : this(1, LinkedHashSet<String>()) {
		registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
	}

	override fun saveState(): Bundle = when (kind) {
		0 -> {
			val b = Bundle()
			(data as AppCompatActivity).delegate
			b
		}

		else -> Bundle().also { it.putStringArrayList("classes_to_restore", ArrayList(data as Set<String>)) }
	}
}
