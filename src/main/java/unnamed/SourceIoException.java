/*
 * IOException that carries only a message, with no cause.
 */
package unnamed;

import java.io.IOException;

public final class SourceIoException extends IOException {

  public SourceIoException(String message) {
    super(message);
  }
}
