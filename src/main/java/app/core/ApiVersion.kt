package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykAccountExistenceStatusNative

/** Whether an account exists for an email: not found, active, or reserved (created, not yet confirmed). */
enum class ApiVersion {
    NotFound,
    Active,
    Reserved;

    companion object {
        fun from(status: MykAccountExistenceStatusNative): ApiVersion = valueOf(status.name)
    }
}
