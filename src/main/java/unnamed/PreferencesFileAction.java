/*
 * Packs three no-argument actions into one Function0, chosen by kind. Kind 0 releases a
 * preferences file's path from the shared active-file set, kind 1 disposes a handle, and any other
 * kind produces the file for a Preferences store and checks its extension. target must be a File,
 * a DisposableHandle or a FileSupplier to match the kind.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public PreferencesFileAction(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                File file = (File) obj;
                Object obj2 = PreferencesCache.activeFilesLock;
                // The removal holds activeFilesLock, so code that synchronizes on the same lock
                // never sees the set mid-change.
                synchronized (obj2) {
                    PreferencesCache.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 1:
                ((DisposableHandle) obj).dispose();
                return Unit.INSTANCE;
            default:
                // The supplier is called again on each invoke. Only the exact extension
                // preferences_pb passes: settings.preferences_pb returns its absolute file, while
                // settings.pb goes to failWithTwoObjects.
                File file2 = (File) ((FileSupplier) obj).invoke();
                File absoluteFile = null;
                if (FileExtensions.getExtension(file2).equals("preferences_pb")) {
                    absoluteFile = file2.getAbsoluteFile();
                    absoluteFile.getClass();
                } else {
                    BundleHelper.failWithTwoObjects(file2, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                }
                return absoluteFile;
        }
    }
}
