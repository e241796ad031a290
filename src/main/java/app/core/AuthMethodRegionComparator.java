/*
 * Orders AuthMethod objects by one priority chosen at construction: the RU-region priority when
 * ruFirst is true, otherwise the other-regions priority.
 */
package app.core;

import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AuthMethodRegionComparator implements Comparator {
    public final boolean ruFirst;

    public AuthMethodRegionComparator(boolean ruFirst) {
        this.ruFirst = ruFirst;
    }

    @Override
    public final int compare(Object firstObject, Object secondObject) {
        AuthMethod method = (AuthMethod) firstObject;
        boolean ruFirst = this.ruFirst;
        Integer ruRegionPriority = ruFirst ? method.getRuRegionPriority() : method.getOtherRegionsPriority();
        AuthMethod method2 = (AuthMethod) secondObject;
        Integer otherRegionsPriority = ruFirst ? method2.getRuRegionPriority() : method2.getOtherRegionsPriority();
        // compareValues puts null priorities before any number and compares the rest numerically.
        // For example, null, 3 and 1 sort as null, 1, 3.
        return ComparisonsKt.compareValues(ruRegionPriority, otherRegionsPriority);
    }
}
