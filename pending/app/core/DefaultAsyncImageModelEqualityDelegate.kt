/*
 * Decides model equality and hashing for a delegate: two rw3 models match when their fields a, b,
 * e, f, g, u, v and w match, and all other values fall back to their own equals and hashCode.
 */
package app.core

import app.core.bv
import app.core.rw3

public class DefaultAsyncImageModelEqualityDelegate : bv {
    override fun a(oldModel: Any?, newModel: Any?): Boolean {
        return when {
            this === newModel -> true
            // Only these eight rw3 fields count, so two rw3 models that differ in any other field
            // are still treated as equal here.
            oldModel is rw3 && newModel is rw3 -> {
                oldModel.a == newModel.a &&
                    oldModel.b == newModel.b &&
                    oldModel.e == newModel.e &&
                    oldModel.f == newModel.f &&
                    oldModel.g == newModel.g &&
                    oldModel.u == newModel.u &&
                    oldModel.v == newModel.v &&
                    oldModel.w == newModel.w
            }
            else -> oldModel == newModel
        }
    }

    override fun b(model: Any?): Int {
        return if (model is rw3) {
            // Hashes the same eight fields that a compares, so models equal there hash equally; a
            // null e or g adds 0.
            var result = model.a.hashCode()
            result = 31 * result + model.b.hashCode()
            result = 31 * result + (model.e?.hashCode() ?: 0)
            result = 31 * result + model.f.hashCode()
            result = 31 * result + (model.g?.hashCode() ?: 0)
            result = 31 * result + model.u.hashCode()
            result = 31 * result + model.v.hashCode()
            result = 31 * result + model.w.hashCode()
            result
        } else {
            model?.hashCode() ?: 0
        }
    }

    override fun toString() = "AsyncImageModelEqualityDelegate.Default"
}
