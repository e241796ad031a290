/*
 * Reads a set of certificate fingerprints from a raw resource once, in the constructor. Later
 * calls to verify tell whether an installed package's current signers include one of them. Each
 * entry is normalised so it matches the lowercase hex that verify computes from each signer
 * certificate's SHA-256.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks that a package is signed with one of the certificates listed (SHA-256, hex, one a line) in
 * a raw resource; a package signed otherwise, or an empty list, does not pass.
 */
public final class SignatureVerifier {
    private final Context context;
    private final Set<String> trusted = new HashSet<>();

    public SignatureVerifier(Context context, int listResource) throws IOException {
        this.context = context;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(listResource)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Normalising lets entries be written with colons or upper case: " AB:CD " becomes
                // "abcd".
                line = line.trim().replace(":", "").toLowerCase(Locale.ROOT);
                // Blank lines and lines starting with # are skipped.
                if (!line.isEmpty() && !line.startsWith("#")) trusted.add(line);
            }
        }
    }

    public boolean verify(String packageName) throws PackageManager.NameNotFoundException, CertificateException {
        // Throws NameNotFoundException if the package is not installed.
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        if (info.signingInfo == null) return false;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Only the current signers are checked; the first one whose fingerprint is listed
            // passes the package.
            for (Signature signature : info.signingInfo.getApkContentsSigners()) {
                StringBuilder hex = new StringBuilder();
                // The %02x format keeps the leading zero, so byte 0x0a gives "0a". Calling
                // digest() resets the digest, so it can be reused for the next signer.
                for (byte b : digest.digest(signature.toByteArray())) hex.append(String.format(Locale.ROOT, "%02x", b));
                if (trusted.contains(hex.toString())) return true;
            }
        } catch (NoSuchAlgorithmException e) {
            // Callers then see a single checked exception type for a failed certificate check.
            throw new CertificateException(e);
        }
        return false;
    }
}
