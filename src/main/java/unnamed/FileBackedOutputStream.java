/*
 * Output stream that writes through to a FileOutputStream and remembers the File it was built
 * with, so holders can find the target through getFile. Both references are fixed at construction.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileBackedOutputStream extends DelegatingOutputStream implements FileHolder
{
    public final File file;
    public final FileOutputStream outputStream;
    
    public FileBackedOutputStream(final FileOutputStream outputStream, final File file) {
        super(outputStream);
        this.outputStream = outputStream;
        this.file = file;
    }
    
    @Override
    public final File getFile() {
        return this.file;
    }
}
