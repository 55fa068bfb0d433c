/*
 * Wraps two platform calls that exist only from API level 30.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

public abstract class EditorUtils {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence sourceText) {
        // Offset 0 states that the given text begins at the start of the editor's full text.
        editorInfo.setInitialSurroundingSubText(sourceText, 0);
    }

    public static DeleteAllCancelListener getInsetsCompat(Window window) {
        WindowInsetsController controller = window.getInsetsController();
        return controller != null ? new DeleteAllCancelListener(controller) : null;
    }
}
