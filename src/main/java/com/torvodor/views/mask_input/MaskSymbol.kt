package com.torvodor.views.mask_input

/**
 * Mask symbol types, which could be used in mask
 */
internal enum class MaskSymbol(val symbol: Char) {
    /**
     * Letter or digit symbol
     */
    LETTER_OR_DIGIT('#'),

    /**
     * Any letter symbol, could be uppercase
     * or lowercase
     */
    ANY_LETTER('a'),

    /**
     * Any digit symbol
     */
    ANY_DIGIT('0'),

    /**
     * Lowercase letter symbol
     */
    LOWERCASE_LETTER('l'),

    /**
     * Uppercase letter symbol
     */
    UPPERCASE_LETTER('u');
}
