/*
 * Tree node with a timestamp, its own list of leaves and its own list of child nodes; the find
 * methods look up direct children by id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A node that holds leaf nodes and nested container nodes.
 */
public final class TreeNode extends TaskBase3 {
  public final long timestamp;
  
  /** Contained leaf nodes*/
  public final ArrayList leaves;

  /** Contained container nodes*/
  public final ArrayList containers;

  public TreeNode(int id, long timestamp) {
    super(id);
    this.timestamp = timestamp;
    leaves = new ArrayList();
    containers = new ArrayList();
  }

  public final TreeNode findContainer(int id) {
    // Linear scan of direct children only, returning the first one with the id or null; nested
    // nodes are not searched.
    for (Object obj : containers) {
      if (((TreeNode) obj).id == id) {
        return (TreeNode) obj;
      }
    }

    return null;
  }
  
  public final IndexedRequest findLeaf(int id) {
    for (Object obj : leaves) {
      if (((IndexedRequest) obj).id == id) {
        return (IndexedRequest) obj;
      }
    }

    return null;
  }
  
  @Override
  public final String toString() {

    // Prints the id through TaskBase3.idToString, followed by both child lists.
    return TaskBase3.idToString(id)
        + " leaves: " + Arrays.toString(leaves.toArray())
        + " containers: " + Arrays.toString(containers.toArray());
  }
}
