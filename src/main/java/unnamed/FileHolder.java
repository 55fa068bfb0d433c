/*
 * Single-method contract for anything that can report its backing File.
 */
package unnamed;

import java.io.File;

/** Something written to or read from a file, which it names (FileBackedOutputStream). */
public interface FileHolder {
    File getFile();
}
