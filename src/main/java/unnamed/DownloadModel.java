/*
 * Exposes the download records' database helper, obtained once per instance from the application
 * context, to code that reads or imports stored downloads.
 */
package unnamed;

import com.ralsadex.ff.component.download.db.DownloadDBHelper;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * The downloads as the share-code screen reads and imports them: the download records' database
 * (the download engine's own helper, task_db_record).
 */
public final class DownloadModel {
    public final DownloadDBHelper dbHelper = DownloadDBHelper.getInstance(GlobalContext.getAppContext());
}
