/*
 * Turns a font query into an Android Typeface. Generic, absent and named families are fetched from
 * one shared cache by weight and style. Loaded families unwrap their stored platform typeface, and
 * any other family ends resolution with null.
 */
package app.core

import android.graphics.Typeface

/** Resolves typeface queries to platform typefaces. */
class TypefaceResolver {
    private val typefaceCache = CardPaddingHelper()

    /** Resolves [request] to a typeface recipe, or returns null for font families it cannot handle. */
    fun resolve(request: TypefaceQuery): TypefaceRecipe? {
        // Generic and absent families ask the cache with no family name. A LoadedFamily must hold
        // an AndroidTypefaceWrapper, or the cast throws ClassCastException.
        val resolvedTypeface: Typeface =
            when (val family = request.family) {
                is GenericFontFamily, null ->
                    typefaceCache.getOrCreateTypeface(
                        fontFamily = null,
                        weight = request.weight,
                        style = request.style,
                    )

                is NamedFamily ->
                    typefaceCache.getOrCreateTypeface(
                        fontFamily = family.familyName,
                        weight = request.weight,
                        style = request.style,
                    )

                is LoadedFamily -> (family.typeface as AndroidTypefaceWrapper).typeface

                else -> return null
            }
        // Every typeface that gets this far is returned as a final recipe.
        return TypefaceRecipe(resolvedTypeface, isFinal = true)
    }
}
