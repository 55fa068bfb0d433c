/*
 * Passes a list of IP strings from one step to a later step on the same thread through a
 * ThreadLocal; each stored value can be read only once, because get clears it.
 */
package com.ralsadex.ff.component.http.dns.biz;

import java.util.List;

public final class HostData {

    public static final ThreadLocal<Entry> holder = new ThreadLocal<Entry>();

    /**
     * Returns null both when nothing is pending on this thread and when null itself was set.
     */
    public static List<String> get() {
        Entry entry = holder.get();
        if (entry != null) {
            holder.remove();// 读取后清空
            return entry.ipList;
        }
        return null;
    }

    public static void set(List<String> value) {
        holder.set(new Entry(value));
    }

    public static class Entry {

        public List<String> ipList;

        public Entry(List<String> ipList) {
            this.ipList = ipList;
        }

    }

}
