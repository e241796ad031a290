/*
 * Walks a text backwards one code point at a time and reports Unicode directionality. Chars below
 * U+0700 are looked up in a precomputed table and all others through Character.getDirectionality.
 */
package app.core;

public final class BidiClassifier {
    /**
     * Filled at class load with the directionality of each code point from 0 to 1791.
     */
    public static final byte[] directionalityTable = new byte[1792];
    public int indexOfChar;
    public char lastChar;
    public final CharSequence text;
    public final int textLength;

    static {
        for (int i = 0; i < 1792; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public BidiClassifier(CharSequence charSequence) {
        this.text = charSequence;
        this.textLength = charSequence.length();
    }

    // Steps back one code point and returns its directionality.
    public final byte previousDirectionality() {
        CharSequence charSequence = this.text;
        // indexOfChar must be above 0 first; at 0, charAt(-1) throws.
        char ch = charSequence.charAt(this.indexOfChar - 1);
        this.lastChar = ch;
        // A low surrogate ends a pair, so codePointBefore joins it with its high half and the
        // index moves back by 2. An unpaired low surrogate moves it back by 1.
        if (Character.isLowSurrogate(ch)) {
            int codePointBefore = Character.codePointBefore(charSequence, this.indexOfChar);
            this.indexOfChar -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.indexOfChar--;
        char last = this.lastChar;
        return last < '\u0700' ? directionalityTable[last] : Character.getDirectionality(last);
    }
}
