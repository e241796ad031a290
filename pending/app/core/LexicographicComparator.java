/*
 * Orders two zzgx values element by element as unsigned bytes. When one is a prefix of the other,
 * the order is decided by length.
 */
package app.core;

import com.google.android.gms.internal.fido.zzgx;

import java.util.Comparator;
import java.util.NoSuchElementException;

public final class LexicographicComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        zzgx left = (zzgx) obj;
        zzgx right = (zzgx) obj2;
        int leftSize = left.zzd();
        int rightSize = right.zzd();
        int i = 0;
        int i2 = 0;
        while (i < leftSize && i2 < rightSize) {
            if (i < leftSize) {
                int i3 = i + 1;
                // Masking with 255 makes a byte of -128 count as 128, so it sorts after 1 rather
                // than before it.
                Integer valueOf = Integer.valueOf(left.zzb(i) & 255);
                if (i2 < rightSize) {
                    int i4 = i2 + 1;
                    int compareTo = valueOf.compareTo(Integer.valueOf(right.zzb(i2) & 255));
                    if (compareTo != 0) {
                        return compareTo;
                    }
                    i = i3;
                    i2 = i4;
                } else {
                    throw new NoSuchElementException();
                }
            } else {
                throw new NoSuchElementException();
            }
        }
        // When the common prefix is equal, the shorter value comes first: for example, [1, 2]
        // sorts before [1, 2, 0].
        return Integer.valueOf(left.zzd()).compareTo(Integer.valueOf(right.zzd()));
    }
}
