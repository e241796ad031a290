/*
 * Immutable value holding a token, its expiration timestamp and a response code, with equals,
 * hashCode and toString over all three. Its static empty() builds a BleEventChannel constructed
 * with 19 and sets that object's timestamp to 0.
 */
package app.core;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult$ResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, TokenResult$ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * The timestamp is set to 0 after construction, so callers get 0 whatever the constructor
     * assigned.
     */
    public static BleEventChannel empty() {
        BleEventChannel bleEventChannel = new BleEventChannel(19);
        bleEventChannel.timestamp = 0L;
        return bleEventChannel;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult tokenResult = (TokenResult) obj;
        String token = this.token;
        // A null token or response code matches only null; other values compare with equals. The
        // expiration must match exactly.
        if (token != null ? token.equals(tokenResult.token) : tokenResult.token == null) {
            if (this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
                TokenResult$ResponseCode code = this.responseCode;
                TokenResult$ResponseCode otherCode = tokenResult.responseCode;
                if (code != null ? code.equals(otherCode) : otherCode == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        TokenResult$ResponseCode code = this.responseCode;
        return (code != null ? code.hashCode() : 0) ^ ((hash ^ ((int) ((expiration >>> 32) ^ expiration))) * 1000003);
    }

    @Override
    public String toString() {
        String token = this.token;
        long expiration = this.tokenExpirationTimestamp;
        String codeText = String.valueOf(this.responseCode);
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(expiration);
        sb.append(", responseCode=");
        sb.append(codeText);
        sb.append("}");
        return sb.toString();
    }
}
