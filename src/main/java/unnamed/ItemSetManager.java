/*
 * Keeps an ordered list of ManagedItems, each wrapping a Request3 whose timeline adds some
 * windows. Each item's offset is the number of windows before it. insertItems and removeRange edit
 * the list and shift offsets. While attached, they also hook up or release listeners for each
 * item. buildLayout recomputes every offset and wraps the list in an IdHolder timeline. itemsByKey
 * maps live periods to their items. pendingRemoval holds items waiting for their listener to be
 * added, and completePending drains it when called from disposePeriod.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemSetManager {
    public final SessionIdHolder2 coordinator;
    public TransferObserver options;
    public LayoutState layoutState;
    /**
     * Identity map from period objects to their owning items; when it is empty, insertItems parks
     * a newly attached item in pendingRemoval.
     */
    public final IdentityHashMap itemsByKey;
    public final HashMap itemsById;
    public final ArrayList items;
    public final TaskScheduler scheduler;
    public final ComponentHost host;
    public final ListPresenterActions factory;
    /**
     * One ComponentSet per item, holding its Request3, EventListener3 and SyncHolder so that
     * disposeItem can unhook all of them together.
     */
    public final HashMap observers;
    public final HashSet pendingRemoval;
    public boolean attached;

    public ItemSetManager(ComponentHost host, ListPresenterActions factory, TaskScheduler scheduler, SessionIdHolder2 coordinator) {
        this.coordinator = coordinator;
        this.host = host;
        this.layoutState = new LayoutState();
        this.itemsByKey = new IdentityHashMap();
        this.itemsById = new HashMap();
        this.items = new ArrayList();
        this.factory = factory;
        this.scheduler = scheduler;
        this.observers = new HashMap();
        this.pendingRemoval = new HashSet();
    }

    /**
     * Each new item's offset comes from the item before it: inserting at index 2 when item 1 has
     * offset 3 and 4 windows gives offset 7. Every item already at index 2 or later then shifts up
     * by the new item's window count.
     */
    public final Timeline insertItems(int fromIndex, ArrayList arrayList, LayoutState layoutState) {
        if (!arrayList.isEmpty()) {
            this.layoutState = layoutState;
            for (int i2 = fromIndex; i2 < arrayList.size() + fromIndex; i2++) {
                ManagedItem item = (ManagedItem) arrayList.get(i2 - fromIndex);
                if (i2 > 0) {
                    ManagedItem item2 = (ManagedItem) this.items.get(i2 - 1);
                    item.offset = item2.offset + item2.wrapper.timeline.wrapped.getWindowCount();
                    item.attached = false;
                    item.bindings.clear();
                } else {
                    item.offset = 0;
                    item.attached = false;
                    item.bindings.clear();
                }
                int windowCount = item.wrapper.timeline.wrapped.getWindowCount();
                for (int i3 = i2; i3 < this.items.size(); i3++) {
                    ((ManagedItem) this.items.get(i3)).offset += windowCount;
                }
                this.items.add(i2, item);
                this.itemsById.put(item.key, item);
                if (this.attached) {
                    attachListeners(item);
                    // With no live periods the item waits in pendingRemoval; otherwise its
                    // listener is added right away.
                    if (this.itemsByKey.isEmpty()) {
                        this.pendingRemoval.add(item);
                    } else {
                        ComponentSet componentSet = (ComponentSet) this.observers.get(item);
                        if (componentSet != null) {
                            ((Request3) componentSet.primary).addListener(componentSet.secondary);
                        }
                    }
                }
            }
        }
        // buildLayout recomputes every offset from zero, so it replaces the offsets set above.
        return buildLayout();
    }

    /**
     * Returns Timeline.EMPTY for an empty list; otherwise window counts of 2, 3 and 1 give offsets
     * 0, 2 and 5.
     */
    public final Timeline buildLayout() {
        if (this.items.isEmpty()) {
            return Timeline.EMPTY;
        }
        int offset = 0;
        for (int i = 0; i < this.items.size(); i++) {
            ManagedItem item = (ManagedItem) this.items.get(i);
            item.offset = offset;
            offset += item.wrapper.timeline.wrapped.getWindowCount();
        }
        IdHolder idHolder = new IdHolder(this.items, layoutState);
        return idHolder;
    }

    /**
     * Only items with no remaining bindings get their listener and leave the set; the others wait
     * for a later call.
     */
    public final void completePending() {
        Iterator<ManagedItem> iterator = this.pendingRemoval.iterator();
        while (iterator.hasNext()) {
            ManagedItem next = iterator.next();
            if (next.bindings.isEmpty()) {
                ComponentSet componentSet = (ComponentSet) this.observers.get(next);
                if (componentSet != null) {
                    ((Request3) componentSet.primary).addListener(componentSet.secondary);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Acts only on items whose attached flag is true and that have no bindings. A missing
     * ComponentSet makes getClass throw NullPointerException.
     */
    public final void disposeItem(ManagedItem item) {
        if (item.attached && item.bindings.isEmpty()) {
            ComponentSet componentSet = (ComponentSet) this.observers.remove(item);
            componentSet.getClass();
            SyncHolder syncHolder = componentSet.extras;
            Request3 request = (Request3) componentSet.primary;
            request.removeListener(componentSet.secondary);
            request.removeSync(syncHolder);
            request.removeSyncHolder(syncHolder);
            this.pendingRemoval.remove(item);
        }
    }

    /**
     * Registers the SyncHolder in both the event dispatcher's and the key map's listener lists.
     * Each registration uses a Handler on the calling thread's Looper, or on the main Looper if
     * the thread has none. Only then is the request attached with the listener, options and
     * coordinator.
     */
    public final void attachListeners(ManagedItem managedItem) {
        Request3 request = managedItem.wrapper;
        EventListener3 eventListener = new EventListener3(this);
        SyncHolder syncHolder = new SyncHolder(this, managedItem);
        ComponentSet componentSet = new ComponentSet(request, eventListener, syncHolder);
        this.observers.put(managedItem, componentSet);

        int sdkInt = Util.SDK_INT;
        Looper mainLooper = Looper.myLooper();
        if (mainLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        Handler handler = new Handler(mainLooper, null);
        request.getClass();
        SourceEventDispatcher eventDispatcher = request.eventDispatcher;
        eventDispatcher.getClass();
        CopyOnWriteArrayList listeners = eventDispatcher.listeners;
        HandlerHolder handlerHolder = new HandlerHolder();
        handlerHolder.handler = handler;
        handlerHolder.callback = syncHolder;
        listeners.add(handlerHolder);

        Looper keyLooper = Looper.myLooper();
        if (keyLooper == null) {
            keyLooper = Looper.getMainLooper();
        }
        Handler handler2 = new Handler(keyLooper, null);
        MapKey callbackMapKey = request.keyMap;
        callbackMapKey.getClass();
        CopyOnWriteArrayList keyListeners = callbackMapKey.listeners;
        KeyHandlerHolder keyHandlerHolder = new KeyHandlerHolder();
        keyHandlerHolder.handler = handler2;
        keyHandlerHolder.callback = syncHolder;
        keyListeners.add(keyHandlerHolder);

        request.attach(eventListener, this.options, this.coordinator);
    }

    /**
     * The period must be in itemsByKey, or getClass throws NullPointerException. Releasing the
     * period and dropping its binding can free the item for disposeItem.
     */
    public final void disposePeriod(PlaybackPeriod mediaPeriod) {
        ManagedItem item = (ManagedItem) this.itemsByKey.remove(mediaPeriod);
        item.getClass();
        item.wrapper.releasePeriod(mediaPeriod);
        item.bindings.remove(((PeriodHolder) mediaPeriod).key);
        // completePending runs only while other periods remain.
        if (!this.itemsByKey.isEmpty()) {
            completePending();
        }
        disposeItem(item);
    }

    /**
     * Walks from toIndex-1 down to fromIndex so that each removal leaves the indexes still to
     * visit in place: removeRange(1,3) removes index 2 and then index 1.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            ManagedItem item = (ManagedItem) this.items.remove(i);
            this.itemsById.remove(item.key);
            int i2 = -item.wrapper.timeline.wrapped.getWindowCount();
            for (int i3 = i; i3 < this.items.size(); i3++) {
                ((ManagedItem) this.items.get(i3)).offset += i2;
            }
            // Setting the item's attached flag is what lets disposeItem release it, either now or
            // later from disposePeriod once its bindings are gone.
            item.attached = true;
            if (this.attached) {
                disposeItem(item);
            }
        }
    }
}
