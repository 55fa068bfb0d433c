/*
 * Serializes a value into the scope's file, replacing its contents, and syncs it to the storage
 * device before the stream closes.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class ScopedFileWriter(
    file: File,
    serializer: ValueSerializer,
) : FileScope(file, serializer) {
    suspend fun writeData(value: Any?) {
        // Throws IllegalStateException once the scope is closed.
        check(!closed.get()) { "This scope has already been closed." }

        FileOutputStream(file).use { outputStream ->
            // Writing the value using provided writer
            serializer.writeTo(value, WrappedOutputStream(outputStream))

            outputStream.fd.sync()
        }
    }
}
