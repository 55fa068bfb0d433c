/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class MissingAuthenticationException extends Exception {


	public MissingAuthenticationException(String detailMessage) {
		throw new RuntimeException("stub");
	}

}
