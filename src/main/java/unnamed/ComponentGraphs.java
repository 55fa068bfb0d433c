/*
 * Holds two unrelated static helpers. flushToChannel drains a writer's queue of byte buffers into
 * a channel and, once the queue is empty after a close, completes a pending close.
 * validateDependencies builds a graph of components keyed by the interfaces they export and links
 * each one to the providers of its dependencies. It then peels off nodes with no remaining links
 * until none are left, and throws DependencyCycleException listing the still-linked components
 * when fewer nodes were peeled than components given.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class ComponentGraphs {
  /**
   * Returns false as soon as the channel takes only part of a buffer, leaving that buffer at the
   * head of the queue so the next call resumes from its position. Otherwise it returns true,
   * except on the kind-2 close branch when no flush listener is set.
   */
  public static boolean flushToChannel(ChannelWriter channelWriter, ByteChannel byteChannel)
      throws IOException {
    boolean result = true;
    ByteBuffer buffer = (ByteBuffer) channelWriter.queue.peek();
    while (buffer != null) {
      byteChannel.write(buffer);
      if (buffer.remaining() <= 0) {
        channelWriter.queue.poll(); // remove() could throw if the queue just emptied
        buffer = (ByteBuffer) channelWriter.queue.peek();
      } else {
        return false; // the channel did not take the whole buffer
      }
    }

    // Close handling runs only after every queued buffer is written and the writer is marked
    // closed; state kinds 0 and 1 need no further step.
    if (channelWriter.queue.isEmpty() && channelWriter.closed && channelWriter.state != null) {
      switch (channelWriter.state.kind) {
        case 0:
          break;
        case 1:
          break;
        case 2:
          if (channelWriter.flushListener != null) {
            int code = channelWriter.flushCode;
            channelWriter.flushListener.getClass();
            channelWriter.finishClose(code);
          } else {
            BundleHelper.failWithMessage("this method must be used in conjunction with flushAndClose");
            result = false;
          }
          return result;
        default:
          return result;
      }
      return result;
    }

    return true;
  }

  public static void validateDependencies(ArrayList list) {
    HashMap hashMap = new HashMap(list.size());
    int processed = 0;
    for (Object item : list) {
      ComponentDescriptor componentDescriptor = (ComponentDescriptor) item;
      ComponentNode componentNode = new ComponentNode(componentDescriptor);
      for (CacheKeyPart cacheKeyPart : (Set<CacheKeyPart>) componentDescriptor.exportedInterfaces) {

        // Type 0 components key their interfaces with false and must be the sole provider, while
        // any other type keys with true and may share the set. For example, two type-0 components
        // exporting the same interface fail on the second one, but two of another type both go
        // into one set.
        boolean exclusive = componentDescriptor.type == 0;
        CacheKey3 key = new CacheKey3(cacheKeyPart, !exclusive);
        if (!hashMap.containsKey(key)) {
          hashMap.put(key, new HashSet());
        }
        Set set = (Set) hashMap.get(key);
        if (!set.isEmpty() && exclusive) {
          BundleHelper.failWithArgument(cacheKeyPart, "Multiple components provide ", ".");
          return;
        }
        set.add(componentNode);
      }
    }
    for (Set<ComponentNode> componentNodes : (Collection<Set<ComponentNode>>) hashMap.values()) {
      for (ComponentNode node : componentNodes) {
        for (DependencyRef dependencyRef : (Set<DependencyRef>) node.descriptor.dependencies) {
          // Only dependencies of type 0 join the graph, and a dependency whose interface has no
          // provider is skipped rather than reported.
          if (dependencyRef.type != 0) continue;
          // Injection kind 2 looks up providers registered under the true flag, and any other kind
          // looks up those under false.
          boolean b = dependencyRef.injection == 2;
          Set<ComponentNode> providers = (Set<ComponentNode>) hashMap.get(new CacheKey3(dependencyRef.iface, b));
          if (providers == null) {
            continue;
          }
          for (ComponentNode provider : providers) {
            node.dependents.add(provider);
            provider.dependencies.add(node);
          }
        }
      }
    }
    HashSet allNodes = new HashSet();
    for (Set<ComponentNode> set : (Collection<Set<ComponentNode>>) hashMap.values()) {
      allNodes.addAll(set);
    }
    HashSet roots = new HashSet();
    for (ComponentNode node : (Set<ComponentNode>) allNodes) {
      if (node.dependencies.isEmpty()) {
        roots.add(node);
      }
    }
    // Repeatedly removes a node with no remaining dependencies and strips it from each node that
    // lists it, so nodes on a cycle never reach an empty set and are never counted.
    while (!roots.isEmpty()) {
      ComponentNode root = (ComponentNode) roots.iterator().next();
      roots.remove(root);
      processed++;
      for (ComponentNode next : (Set<ComponentNode>) root.dependents) {
        next.dependencies.remove(root);
        if (next.dependencies.isEmpty()) {
          roots.add(next);
        }
      }
    }
    if (processed == list.size()) {
      return;
    }
    ArrayList arrayList = new ArrayList();
    for (ComponentNode node : (Set<ComponentNode>) allNodes) {
      // Reports only nodes that still have links in both directions; nodes still waiting on others
      // but with nothing waiting on them are left out of the message.
      if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
        arrayList.add(node.descriptor);
      }
    }
    throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(arrayList.toArray()));
  }
}
