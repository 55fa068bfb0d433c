/*
 * Declares a synchronized static CreateInstance returning DLNA; both it and the constructor throw
 * RuntimeException.
 */
package android.net.dlna;

public class DLNAFactory
{

	public DLNAFactory() {

		throw new RuntimeException("stub");
	}
	
	
	public static synchronized DLNA CreateInstance()
	{
	    throw new RuntimeException("stub");
	}
}
