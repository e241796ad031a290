/*
 * A continuation step that receives a freshly obtained token string. It stores the token, encoded
 * with the app version and the current time, in the store returned by FirebaseMessaging.d, under a
 * key built from the instance key and senderId. If the token differs from cachedToken and the app
 * is named "[DEFAULT]", it broadcasts a NEW_TOKEN intent carrying the token. It finishes by
 * returning CursorQueryExecutor.forResult(token).
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenUpdater implements ContinuationStep {
    public final FirebaseMessaging messaging;
    public final String senderId;
    public final TokenCache cachedToken;

    public TokenUpdater(FirebaseMessaging firebaseMessaging, String senderId, TokenCache tokenCache) {
        this.messaging = firebaseMessaging;
        this.senderId = senderId;
        this.cachedToken = tokenCache;
    }

    @Override
    public final TaskResult then(Object obj) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        String senderId = this.senderId;
        TokenCache tokenCache = this.cachedToken;
        String token = (String) obj;
        AppInstanceStore store = FirebaseMessaging.d(firebaseMessaging.b);
        String instanceKey = firebaseMessaging.e();
        String appVersion = firebaseMessaging.i.getAppVersion();
        // Holding the store's lock keeps concurrent writers from interleaving their edits, and
        // commit writes synchronously before the lock is released. When encodeWithTimestamp
        // returns null, nothing is written, but the broadcast check below still runs.
        synchronized (store) {
            String encodedToken = TokenCache.encodeWithTimestamp(token, appVersion, System.currentTimeMillis());
            if (encodedToken != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.delegate).edit();
                editor.putString(AppInstanceStore.buildTopicKey(instanceKey, senderId), encodedToken);
                editor.commit();
            }
        }
        // A null cache or a different cached token counts as a change, and an unchanged token
        // skips the broadcast. The token must be non-null here, because calling equals on null
        // throws.
        if (tokenCache == null || !token.equals(tokenCache.token)) {
            AppInfo appInfo = firebaseMessaging.a;
            appInfo.ensureActive();
            // Only the app named "[DEFAULT]" triggers the broadcast; other apps just have their
            // token stored.
            if ("[DEFAULT]".equals(appInfo.name)) {
                // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    appInfo.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: ".concat(String.valueOf(appInfo.name)));
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new BroadcastSender(firebaseMessaging.b).dispatch(intent);
            }
        }
        return CursorQueryExecutor.forResult(token);
    }
}
