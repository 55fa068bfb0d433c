/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class AuthenticateFailedException extends Exception{

	public AuthenticateFailedException(String detailMessage) {
		throw new RuntimeException("stub");
	}

}
