/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class InvalidArgumentException extends Exception {

	public InvalidArgumentException(String detailMessage) {
		throw new RuntimeException("stub");
	}
}
