/*
 * Unlike LitePal's base class, there is no isSaved, saveThrows or saveOrUpdate here, and delete
 * removes only this model's own row, never any associated rows.
 */
package org.litepal.crud;

import org.litepal.LitePalStore;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for LitePal's model base class (org.litepal): a model stores itself in its class's
 * table (see LitePalStore). save() inserts a new row, or rewrites the whole row once the model is
 * saved (made by save() or read by a query); update(id) writes only the fields that differ from a
 * fresh instance's values plus those named by setToDefault; delete() removes the saved row.
 */
public class LitePalSupport {
    private long baseObjId;
    private final Set<String> fieldsToSetToDefault = new HashSet<>();

    /** The store this model lives in. */
    protected LitePalStore litePalStore() {
        return LitePalStore.getDefault();
    }

    public boolean save() {
        try {
            if (baseObjId > 0) {
                litePalStore().updateAllFields(this, baseObjId);
                return true;
            }
            return litePalStore().insert(this) > 0;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public int update(long id) {
        int rows = litePalStore().updateChanged(this, id, fieldsToSetToDefault);
        fieldsToSetToDefault.clear();
        return rows;
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = litePalStore().delete(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return rows;
    }

    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName.toLowerCase());
    }

    /** Marks the model as stored in the row with this id (set by the store). */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
