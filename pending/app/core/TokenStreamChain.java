/*
 * Presents several token parsers as one continuous token stream. The current part is the inherited
 * delegate, and index points at the next part to switch to. nextToken moves to the following parts
 * whenever the current one runs out. skipChildren and close work across those boundaries in the
 * same way. concat and collectInto flatten nested chains into a single array of parts.
 */
package app.core;

import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class TokenStreamChain extends DelegatingTokenParser {
    public final boolean isStrict;
    public boolean pending;
    public final TokenParser[] parts;
    public int index;

    /**
     * The array must hold at least one part, otherwise parts[0] throws. Part 0 becomes the
     * delegate, and index 1 names the next part to use.
     */
    public TokenStreamChain(TokenParser[] parts) {
        super(parts[0]);
        this.isStrict = false;
        this.pending = false;
        this.parts = parts;
        this.index = 1;
    }

    /**
     * Flattens nested chains so that the result never contains another chain. For example, concat
     * of chain [A, B] with C gives [A, B, C] rather than [[A, B], C].
     */
    public static TokenStreamChain concat(ParserSource first, TokenParser second) {
        boolean firstIsChain = (Object) first instanceof TokenStreamChain;
        if (firstIsChain || (second instanceof TokenStreamChain)) {
            ArrayList list = new ArrayList();
            if (firstIsChain) {
                ((TokenStreamChain) (Object) first).collectInto(list);
            } else {
                list.add(first);
            }
            if (second instanceof TokenStreamChain) {
                ((TokenStreamChain) second).collectInto(list);
            } else {
                list.add(second);
            }
            return new TokenStreamChain((TokenParser[]) list.toArray(new TokenParser[list.size()]));
        }
        return new TokenStreamChain(new TokenParser[]{first, second});
    }

    @Override
    public final TokenParser skipChildren() {
        // Only a parser positioned on an object or array start has children. Otherwise the call
        // returns at once without moving.
        int depth = 1;
        if (this.delegate.currentToken() != JsonToken.START_OBJECT && this.delegate.currentToken() != JsonToken.START_ARRAY) {
            return this;
        }
        while (true) {
            // Uses the chain's own nextToken, so skipping can run past the end of one part into
            // the next.
            JsonToken token = nextToken();
            if (token == null) {
                return this;
            }
            if (token.isStructStart()) {
                depth++;
            } else if (token.isStructEnd() && --depth == 0) {
                return this;
            }
        }
    }

    /**
     * Starts at index - 1, which is the current delegate, so parts already consumed are left out.
     * For example, with parts [A, B, C] and index 2, only B and C are added.
     */
    public final void collectInto(ArrayList list) {
        TokenParser[] parts = this.parts;
        int length = parts.length;
        for (int i = this.index - 1; i < length; i++) {
            TokenParser part = parts[i];
            if (part instanceof TokenStreamChain) {
                ((TokenStreamChain) part).collectInto(list);
            } else {
                list.add(part);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        // Closes the current part and then every remaining part in order, leaving index at the end
        // of the array.
        while (true) {
            this.delegate.close();
            int i = this.index;
            TokenParser[] parts = this.parts;
            if (i >= parts.length) {
                return;
            }
            this.index = i + 1;
            this.delegate = parts[i];
        }
    }

    @Override
    public final JsonToken nextToken() {
        TokenParser current = this.delegate;
        JsonToken token = null;
        if (current == null) {
            return null;
        }
        // A pending flag makes the next call return the token already current instead of
        // advancing.
        if (this.pending) {
            this.pending = false;
            return current.currentToken();
        }
        JsonToken next = current.nextToken();
        if (next == null) {
            // Current part is exhausted: move on to the following parts.
            JsonToken following;
            do {
                int i = this.index;
                TokenParser[] parts = this.parts;
                if (i >= parts.length) {
                    // Once every part is used up, this returns null and leaves the last part as
                    // the delegate.
                    return token;
                }
                this.index = i + 1;
                TokenParser part = this.delegate = parts[i];
                // When strict mode is on, a part that already has a current token yields that
                // token instead of advancing.
                if (this.isStrict && part.hasCurrentToken()) {
                    token = this.delegate.getCurrentToken();
                    return token;
                }
                // If this part is also empty, the loop moves on to the next part. For example,
                // with parts [A, B, C] where B is empty, the stream goes from A directly to C's
                // first token.
                following = this.delegate.nextToken();
            } while (following == null);
            token = following;
            return token;
        }
        return next;
    }
}
