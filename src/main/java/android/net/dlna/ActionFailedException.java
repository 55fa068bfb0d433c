/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class ActionFailedException extends Exception{

	public ActionFailedException(String detailMessage) {
		throw new RuntimeException("stub");
	}

}
