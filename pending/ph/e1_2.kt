/*
 * Finishes swapping an affected node's next link away from this object: to b on success, to c on
 * failure.
 */
package ph

import uh.LockFreeLinkedListNode

class e1_2(
    @JvmField val b: LockFreeLinkedListNode,
    @JvmField val d: f1_2,
    @JvmField val e: Any?
) : uh.a_2() {
    @JvmField
    var c: LockFreeLinkedListNode? = null

    override fun b(affected: Any?, failure: Any?) {
        val node = affected as LockFreeLinkedListNode
        val success = failure == null
        val update = if (success) b else c
        if (update != null) {
            val nextUpdater = LockFreeLinkedListNode.a
            var swapped = true
            while (!nextUpdater.compareAndSet(node, this, update)) {
                if (nextUpdater.get(node) !== this) {
                    swapped = false
                    break
                }
            }
            // c must be set by this point, because it is passed to b.e as non-null.
            if (swapped && success) {
                b.e(c!!)
            }
        }
    }

    /**
     * Null only while d.H() is still e; any other state yields oi.d_2.k.
     */
    override fun c(affected: Any?): androidx.emoji2.text.r_2? =
        if (d.H() === e) null else oi.d_2.k
}
