/*
 * Sorted map whose entries live in a height-balanced binary search tree. findOrCreateNode walks
 * down from root comparing keys and serves lookups, put and remove; inserts and removals then call
 * rebalance, which climbs parent links and rotates through rotateLeft and rotateRight, both built
 * on replaceNode. Nodes also sit in a prev/next chain anchored at header, which removeNode unlinks
 * and clear resets. entrySet and keySet build their views once and cache them.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

public final class AvlTreeMap extends AbstractMap implements Serializable {
    public static final SortComparator naturalOrder = new SortComparator(20);
    public AvlNode root;
    public AvlView entrySetView;
    public AvlView keySetView;
    public int size = 0;
    public int modCount = 0;
    public final AvlNode header = new AvlNode();
    /**
     * Final and set to naturalOrder, so keys must implement Comparable.
     */
    public final SortComparator comparator = naturalOrder;

    /**
     * Returns the node whose key compares equal to obj. If none exists it returns null when z is
     * false; otherwise it hangs a new node on the side of the last visited node given by the final
     * comparison, rebalances from that parent and counts the insertion.
     */
    public final AvlNode findOrCreateNode(Object obj, boolean z) {
        int compareTo;
        AvlNode avlNode;
        AvlNode avlNode2;
        AvlNode avlNode3 = this.root;
        SortComparator sortComparator = naturalOrder;
        SortComparator sortComparator2 = this.comparator;
        if (avlNode3 != null) {
            Comparable comparable = sortComparator2 == sortComparator ? (Comparable) obj : null;
            while (true) {
                Object obj2 = avlNode3.key;
                if (comparable != null) {
                    compareTo = comparable.compareTo(obj2);
                } else {
                    compareTo = sortComparator2.compare(obj, obj2);
                }
                if (compareTo == 0) {
                    return avlNode3;
                }
                if (compareTo < 0) {
                    avlNode = avlNode3.left;
                } else {
                    avlNode = avlNode3.right;
                }
                if (avlNode == null) {
                    break;
                }
                avlNode3 = avlNode;
            }
        } else {
            compareTo = 0;
        }
        if (!z) {
            return null;
        }
        AvlNode avlNode4 = this.header;
        if (avlNode3 == null) {
            // On an empty tree no comparison has cast obj yet, so the Comparable check is made
            // here.
            if (sortComparator2 == sortComparator && !(obj instanceof Comparable)) {
                throw new ClassCastException(obj.getClass().getName().concat(" is not Comparable"));
            }
            avlNode2 = new AvlNode(null, obj, avlNode4, avlNode4.next);
            this.root = avlNode2;
        } else {
            AvlNode avlNode5 = new AvlNode(avlNode3, obj, avlNode4, avlNode4.next);
            if (compareTo < 0) {
                avlNode3.left = avlNode5;
            } else {
                avlNode3.right = avlNode5;
            }
            rebalance(avlNode3, true);
            avlNode2 = avlNode5;
        }
        this.size++;
        this.modCount++;
        return avlNode2;
    }

    /**
     * z also unlinks the node from the prev/next chain; the inner call passes false because the
     * moved replacement stays in the map. A node with two children is replaced by its in-order
     * neighbour from the taller subtree, for example the rightmost node on the left when left
     * height 3 beats right height 2.
     */
    public final void removeNode(AvlNode avlNode, boolean z) {
        AvlNode avlNode2;
        if (z) {
            AvlNode avlNode3 = avlNode.next;
            avlNode3.prev = avlNode.prev;
            avlNode.prev.next = avlNode3;
        }
        AvlNode avlNode4 = avlNode.left;
        AvlNode avlNode5 = avlNode.right;
        AvlNode avlNode6 = avlNode.parent;
        int i = 0;
        if (avlNode4 != null && avlNode5 != null) {
            if (avlNode4.height > avlNode5.height) {
                AvlNode avlNode7 = avlNode4;
                avlNode2 = avlNode7;
                while (true) {
                    avlNode7 = avlNode7.right;
                    if (avlNode7 == null) {
                        break;
                    } else {
                        avlNode2 = avlNode7;
                    }
                }
            } else {
                AvlNode avlNode8 = avlNode5;
                avlNode2 = avlNode5;
                while (true) {
                    avlNode8 = avlNode8.left;
                    if (avlNode8 == null) {
                        break;
                    } else {
                        avlNode2 = avlNode8;
                    }
                }
            }
            // This call already rebalances from the replacement's old parent and adjusts size and
            // modCount, so the branch returns without repeating them.
            removeNode(avlNode2, false);
            // Reread after the recursion, whose rotations may have moved a different node into
            // this slot.
            AvlNode avlNode9 = avlNode.left;
            int i2;
            if (avlNode9 != null) {
                i2 = avlNode9.height;
                avlNode2.left = avlNode9;
                avlNode9.parent = avlNode2;
                avlNode.left = null;
            } else {
                i2 = 0;
            }
            AvlNode avlNode10 = avlNode.right;
            if (avlNode10 != null) {
                i = avlNode10.height;
                avlNode2.right = avlNode10;
                avlNode10.parent = avlNode2;
                avlNode.right = null;
            }
            avlNode2.height = Math.max(i2, i) + 1;
            replaceNode(avlNode, avlNode2);
            return;
        }
        if (avlNode4 != null) {
            replaceNode(avlNode, avlNode4);
            avlNode.left = null;
        } else if (avlNode5 != null) {
            replaceNode(avlNode, avlNode5);
            avlNode.right = null;
        } else {
            replaceNode(avlNode, null);
        }
        rebalance(avlNode6, false);
        this.size--;
        this.modCount++;
    }

    /**
     * i4 is left height minus right height, with null counting as 0; at -2 or 2 the heavy child's
     * own balance picks a single or double rotation. Example: a node with no left child whose
     * right child has height 2 and only a right child gives i4 = 0 - 2 = -2 and i6 = 0 - 1 = -1,
     * so one rotateLeft. With z (insertion) the climb stops after a rotation or at balance 0;
     * without it, it stops at balance -1 or 1.
     */
    public final void rebalance(AvlNode avlNode, boolean z) {
        while (avlNode != null) {
            AvlNode avlNode2 = avlNode.left;
            AvlNode avlNode3 = avlNode.right;
            int i = 0;
            int i2 = avlNode2 != null ? avlNode2.height : 0;
            int i3 = avlNode3 != null ? avlNode3.height : 0;
            int i4 = i2 - i3;
            if (i4 == -2) {
                AvlNode avlNode4 = avlNode3.left;
                AvlNode avlNode5 = avlNode3.right;
                int i5 = avlNode5 != null ? avlNode5.height : 0;
                if (avlNode4 != null) {
                    i = avlNode4.height;
                }
                int i6 = i - i5;
                // When z is false a right child with i6 = 0 also takes a single rotation; other
                // shapes rotate the child right first.
                if (i6 == -1 || (i6 == 0 && !z)) {
                    rotateLeft(avlNode);
                } else {
                    rotateRight(avlNode3);
                    rotateLeft(avlNode);
                }
                if (z) {
                    return;
                }
            } else if (i4 == 2) {
                AvlNode avlNode6 = avlNode2.left;
                AvlNode avlNode7 = avlNode2.right;
                int i7 = avlNode7 != null ? avlNode7.height : 0;
                if (avlNode6 != null) {
                    i = avlNode6.height;
                }
                int i8 = i - i7;
                if (i8 == 1 || (i8 == 0 && !z)) {
                    rotateRight(avlNode);
                } else {
                    rotateLeft(avlNode2);
                    rotateRight(avlNode);
                }
                if (z) {
                    return;
                }
            } else if (i4 == 0) {
                avlNode.height = i2 + 1;
                if (z) {
                    return;
                }
            } else {
                avlNode.height = Math.max(i2, i3) + 1;
                if (!z) {
                    return;
                }
            }
            avlNode = avlNode.parent;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.root = null;
        this.size = 0;
        this.modCount++;
        AvlNode avlNode = this.header;
        avlNode.next = avlNode;
        avlNode.prev = avlNode;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        AvlNode avlNode = null;
        if (obj != null) {
            try {
                avlNode = findOrCreateNode(obj, false);
            } catch (ClassCastException unused) {
            }
        }
        return avlNode != null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        AvlView avlView = this.entrySetView;
        if (avlView != null) {
            return avlView;
        }
        AvlView avlView2 = new AvlView(this, 0);
        this.entrySetView = avlView2;
        return avlView2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        AvlNode avlNode;
        if (obj != null) {
            try {
                avlNode = findOrCreateNode(obj, false);
            } catch (ClassCastException unused) {
                avlNode = null;
            }
        } else {
            avlNode = null;
        }
        if (avlNode != null) {
            return avlNode.value;
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        AvlView avlView = this.keySetView;
        if (avlView != null) {
            return avlView;
        }
        AvlView avlView2 = new AvlView(this, 1);
        this.keySetView = avlView2;
        return avlView2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        if (obj != null) {
            AvlNode findOrCreateNode = findOrCreateNode(obj, true);
            Object obj3 = findOrCreateNode.value;
            findOrCreateNode.value = obj2;
            return obj3;
        } else {
            Errors.fail("key == null");
            return null;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        AvlNode avlNode;
        if (obj != null) {
            try {
                avlNode = findOrCreateNode(obj, false);
            } catch (ClassCastException unused) {
                avlNode = null;
            }
        } else {
            avlNode = null;
        }
        if (avlNode != null) {
            removeNode(avlNode, true);
        }
        // removeNode leaves value untouched, so reading it after unlinking still returns the
        // removed mapping's value.
        if (avlNode != null) {
            return avlNode.value;
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.size;
    }

    /**
     * Puts avlNode2 where avlNode hung, or makes it root when avlNode has no parent; avlNode's
     * children are left for the caller to handle.
     */
    public final void replaceNode(AvlNode avlNode, AvlNode avlNode2) {
        AvlNode avlNode3 = avlNode.parent;
        avlNode.parent = null;
        if (avlNode2 != null) {
            avlNode2.parent = avlNode3;
        }
        if (avlNode3 != null) {
            if (avlNode3.left == avlNode) {
                avlNode3.left = avlNode2;
                return;
            } else {
                avlNode3.right = avlNode2;
                return;
            }
        }
        this.root = avlNode2;
    }

    /**
     * Lifts the non-null right child into avlNode's place and gives avlNode that child's left
     * subtree. Heights are recomputed avlNode first, because it is now the child the new top's
     * height depends on.
     */
    public final void rotateLeft(AvlNode avlNode) {
        AvlNode avlNode2 = avlNode.left;
        AvlNode avlNode3 = avlNode.right;
        AvlNode avlNode4 = avlNode3.left;
        AvlNode avlNode5 = avlNode3.right;
        avlNode.right = avlNode4;
        if (avlNode4 != null) {
            avlNode4.parent = avlNode;
        }
        replaceNode(avlNode, avlNode3);
        avlNode3.left = avlNode;
        avlNode.parent = avlNode3;
        avlNode.height = Math.max(avlNode2 != null ? avlNode2.height : 0, avlNode4 != null ? avlNode4.height : 0) + 1;
        avlNode3.height = Math.max(avlNode.height, avlNode5 != null ? avlNode5.height : 0) + 1;
    }

    /**
     * Mirror of rotateLeft: the non-null left child rises and its right subtree moves under
     * avlNode.
     */
    public final void rotateRight(AvlNode avlNode) {
        AvlNode avlNode2 = avlNode.left;
        AvlNode avlNode3 = avlNode.right;
        AvlNode avlNode4 = avlNode2.left;
        AvlNode avlNode5 = avlNode2.right;
        avlNode.left = avlNode5;
        if (avlNode5 != null) {
            avlNode5.parent = avlNode;
        }
        replaceNode(avlNode, avlNode2);
        avlNode2.right = avlNode;
        avlNode.parent = avlNode2;
        avlNode.height = Math.max(avlNode3 != null ? avlNode3.height : 0, avlNode5 != null ? avlNode5.height : 0) + 1;
        avlNode2.height = Math.max(avlNode.height, avlNode4 != null ? avlNode4.height : 0) + 1;
    }
}
