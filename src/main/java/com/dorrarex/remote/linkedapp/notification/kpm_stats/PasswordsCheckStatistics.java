/*
 * Serializable snapshot of a password check: a total count plus a map from each category to the
 * number of passwords in it. Both are set once by the constructor. Equality and hashing combine
 * the total with the map's own equals and hashCode.
 */
package com.dorrarex.remote.linkedapp.notification.kpm_stats;

import java.io.Serializable;
import java.util.Map;

public class PasswordsCheckStatistics implements Serializable {
    private static final long serialVersionUID = 0L;

    public enum InsecureCategory {
        // Все пароли.
        PassAll(0),

        // Скомпрометированные пароли.
        PassLeaked(1),

        // Слабые пароли.
        PassWeak(2),

        // Повторяющиеся пароли.
        PassDuplicate(3),

        // Средние пароли.
        PassMedium(4),

        // Сильные пароли.
        PassStrong(5),

        // Непроверенные пароли.
        PassNotChecked(6),

        // Неактивные пароли.
        PassInactive(7);

        /**
         * Each explicit value equals the constant's declared position, 0 through 7, so getValue
         * and ordinal agree.
         */
        private final int mValue;

        InsecureCategory(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private final int mTotalPasswordsCount;
    private final Map<InsecureCategory, Integer> mPasswordCategoryToCountMap;

    public PasswordsCheckStatistics(int totalPasswordsCount, Map<InsecureCategory, Integer> passwordCategoryToCountMap) {
        mTotalPasswordsCount = totalPasswordsCount;
        // The caller's map is stored as passed, not copied, so later changes to it show through
        // the getter and alter equals and hashCode.
        mPasswordCategoryToCountMap = passwordCategoryToCountMap;
    }

    public Map<InsecureCategory, Integer> getPasswordCategoryToCountMap() {
        return mPasswordCategoryToCountMap;
    }

    public int getTotalPasswordsCount() {
        return mTotalPasswordsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PasswordsCheckStatistics that = (PasswordsCheckStatistics) o;

        if (mTotalPasswordsCount != that.mTotalPasswordsCount) return false;
        // The map must be non-null here because its equals is called directly; the same holds in
        // hashCode.
        return mPasswordCategoryToCountMap.equals(that.mPasswordCategoryToCountMap);

    }

    @Override
    public int hashCode() {
        int result = mTotalPasswordsCount;
        result = 31 * result + mPasswordCategoryToCountMap.hashCode();
        return result;
    }
}
