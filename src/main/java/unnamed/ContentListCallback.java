/*
 * Feeds a list delivered by an RxJava stream into one of three Leanback adapters on the shared
 * ContentDataHelper, chosen by callbackType: 0 fills typeAdapter, 1 fills streamAdapter and any
 * other value fills categoryAdapter. Each branch first logs the list size under the tag
 * ContentDataHelper, with 0 for a null list. It then does nothing more when the list or the target
 * adapter is null.
 */
package unnamed;

import androidx.leanback.widget.ArrayObjectAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ContentListCallback implements Consumer<Object> {
    /**
     * Fixed at construction, so one instance only ever runs one of the three branches in accept.
     */
    public final int callbackType;
    public final ContentDataHelper helper;

    public ContentListCallback(ContentDataHelper helper, int type) {
        this.callbackType = type;
        this.helper = helper;
    }

    @Override
    public final void accept(Object object) {
        int type = this.callbackType;
        ContentDataHelper contentDataHelper = this.helper;
        // The emitted value must be a List or null; anything else throws ClassCastException here.
        List typeList = (List) object;
        switch (type) {
            case 0:
                // Throws NullPointerException here when helper is null, before anything is logged.
                contentDataHelper.getClass();
                StringBuilder sb = new StringBuilder("onTypeListInit typeList: ");
                StringUtils2.logDebugBuilder(typeList == null ? 0 : typeList.size(), "ContentDataHelper", sb);
                if (typeList != null) {
                    ArrayObjectAdapter contentListAdapter = contentDataHelper.typeAdapter;
                    if (contentListAdapter != null) {
                        // Inserts at index 0 without clearing, so a second delivery puts its items
                        // in front of the earlier ones.
                        contentListAdapter.addAll(0, typeList);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                StringBuilder sb2 = new StringBuilder("onStreamListResult typeList: ");
                StringUtils2.logDebugBuilder(typeList == null ? 0 : typeList.size(), "ContentDataHelper", sb2);
                if (typeList != null) {
                    ArrayObjectAdapter contentListAdapter2 = contentDataHelper.streamAdapter;
                    if (contentListAdapter2 != null) {
                        // A streamLoaded of 0 means replace: the adapter is cleared and refilled.
                        // Any other value appends after the current items, e.g. with 20 items
                        // shown the new ones start at index 20.
                        if (contentDataHelper.streamLoaded != 0) {
                            contentListAdapter2.addAll(contentListAdapter2.size(), typeList);
                            return;
                        } else {
                            contentListAdapter2.clear();
                            contentDataHelper.streamAdapter.addAll(0, typeList);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                StringBuilder sb3 = new StringBuilder("onCategoriesListResult typeList: ");
                StringUtils2.logDebugBuilder(typeList == null ? 0 : typeList.size(), "ContentDataHelper", sb3);
                if (typeList != null) {
                    ArrayObjectAdapter contentListAdapter3 = contentDataHelper.categoryAdapter;
                    if (contentListAdapter3 != null) {
                        // Categories replace the previous contents rather than adding to them.
                        contentListAdapter3.clear();
                        contentDataHelper.categoryAdapter.addAll(0, typeList);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
