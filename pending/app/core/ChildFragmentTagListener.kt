/*
 * Reacts to child fragments attaching: a child whose tag is still in the owner's pendingTags has
 * that tag removed and the owner's observer passed to its lifecycle, so each pending tag fires
 * once.
 */
package app.core

public class ChildFragmentTagListener(public val owner: TaggedChildHost) : FragmentAttachListener {
    public override fun onChildFragmentAttached(
        fragmentManager: androidx.fragment.app.z,
        childFragment: androidx.fragment.app.p
    ) {
        val tags: MutableSet<String?> = this.owner.pendingTags
        val string: String? = childFragment.getTag()
        if (tags.remove(element = string)) {
            childFragment.getLifecycle().a(
                this.owner.observer
            )
        }
    }
}
