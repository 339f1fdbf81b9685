/*
 * A list node that can be disposed: dispose() reads the state H() returns on the f1_2 held in d,
 * then either rewrites its own next link in a lock-free list or compare-and-sets that state away
 * from itself. Subclasses supply k(cause). d must be set before dispose, getParent or toString
 * runs, because each of them goes through j() and throws while d is null.
 */
package ph

import uh.LockFreeLinkedListNode

abstract class a1_2 : LockFreeLinkedListNode(),
    h0_2, s0_2, gh.l_2<Throwable?, Unit> {
    @JvmField
    var d: f1_2? = null

    final override fun c(): i1_2? = null

    final override fun dispose() {
        val job = j()
        // This loop repeats only when the compare-and-set at the bottom loses because the state
        // moved off this node; the new state is then examined afresh.
        while (true) {
            val state = job.H()
            if (state !is a1_2) {
                // the node sits in the job's list: unlink it from there
                if (state is s0_2 && state.c() != null) {
                    while (true) {
                        val next = f()
                        if (next is uh.u) return
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.c
                        var removed = removedUpdater.get(nextNode) as uh.u?
                        if (removed == null) {
                            removed = uh.u(nextNode)
                            removedUpdater.lazySet(nextNode, removed)
                        }
                        val nextUpdater = LockFreeLinkedListNode.a
                        var unlinked = false
                        while (true) {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                unlinked = true
                                break
                            }
                            // A spurious compare-and-set failure is retried here, while a changed
                            // next link restarts the outer loop with a fresh f().
                            if (nextUpdater.get(this) !== next) break
                        }
                        if (unlinked) {
                            nextNode.d()
                            return
                        }
                    }
                }
                return
            }
            if (state !== this) return
            // the node is the job's single state: swap it for the empty state
            val empty: i0_2 = kotlin.jvm.internal.j_2.j
            val stateUpdater = f1_2.a
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    open fun getParent(): w0_2 = j()

    final override val isActive: Boolean
        get() = true

    fun j(): f1_2 = d ?: throw UninitializedPropertyAccessException("lateinit property job has not been initialized")

    abstract fun k(cause: Throwable?)

    final override fun toString(): String =
        "${this::class.java.simpleName}@${y_2.n(this)}[job@${y_2.n(j())}]"
}
