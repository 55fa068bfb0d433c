/*
 * Serializable pair of a File and an int index, both public and mutable.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;

public final class PersistedFileInfo implements Serializable {
    public File file;
    public int index;
}
