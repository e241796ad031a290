/*
 * Stateless value: every instance equals every other and all share one constant hash code, so
 * instances are interchangeable in sets and maps.
 */
package app.core

/**
 * Адрес и тема письма в техническую поддержку.
 */
public class TechnicalSupportInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TechnicalSupportInfo
    }

    override fun hashCode(): Int = 530287207

    override fun toString(): String =
        "MykTechnicalSupportInfo(email=support@help.example, subject=Please help me!)"
}
