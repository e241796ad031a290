/*
 * Adds a class name, read during inflation from the FragmentNavigator styleable's android:name
 * attribute, to a navigation destination, and includes that name in equality, hashing and text
 * output.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.fragment.R

class FragmentDestination(
   navigator: androidx.navigation.g
) : FragmentDestinationBase( 
navigator) {
    var className: String? = null

    override fun onInflate(
        context: Context,
        attrs: AttributeSet
    ) {
        super.onInflate(context, attrs)
        val array = context.resources.obtainAttributes(attrs, R.styleable.FragmentNavigator)
        
        val name = array.getString(R.styleable.FragmentNavigator_android_name)
        if (name != null) {
            className = name
        }
        // The typed array is recycled once read. The name is only replaced when the attribute is
        // present, so a missing attribute keeps any earlier value.
        array.recycle()
    }

    override fun equals(
        other: Any?
    ): Boolean = 
        other != null
                && other is FragmentDestination
                && super.equals(other)
                && className == other.className
     

    override fun hashCode(): Int {
        // Example: a super hash of 7 with no class name gives 31 * 7 + 0 = 217.
        return 31 * super.hashCode() + (className?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(super.toString())
        builder.append(" class=")
        val className = this.className
        if (className == null) {
            builder.append("null")
        } else {
            builder.append(className)
        }
        return builder.toString()
    }
    
}
