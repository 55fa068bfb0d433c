/*
 * Yields the children found in a holder's state. A lone ChildNode yields its child, and a
 * ListOwner yields the child of each ChildNode in its circular list.
 */
package unnamed

class StateCollectorCoroutine(
    private val holder: StateHolder,
) : suspend (YieldScope) -> Unit {

    override suspend fun invoke(scope: YieldScope) {
        val state = holder.getState()
        if (state is ChildNode) {
            scope.yield(state.child)
            return
        }
        if (state !is ListOwner) return
        // A null list yields nothing.
        val list = state.getList() ?: return
        var node = list.getNext() as ListNode
        // Walk the node list until it wraps back to its head
        while (!node.equals(list)) {
            if (node is ChildNode) {
                scope.yield(node.child)
            }
            node = node.nextNode()
        }
    }
}
