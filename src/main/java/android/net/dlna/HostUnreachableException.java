/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class HostUnreachableException extends Exception {

	public HostUnreachableException(String detailMessage) {
		throw new RuntimeException("stub");
	}

}
