/*
 * Checked exception with a detail message; its constructor always throws RuntimeException.
 */
package android.net.dlna;

public class ActionUnsupportedException extends Exception {

	public ActionUnsupportedException(String detailMessage) {
		throw new RuntimeException("stub");
	}

}
