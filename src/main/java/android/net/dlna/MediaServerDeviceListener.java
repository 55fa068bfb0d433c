package android.net.dlna;

/**
 * Callbacks from a media server device; OnCreateObject returning false rejects the upload.
 */
public interface MediaServerDeviceListener {
	/**
	 * get the current PC support protocolInfo
	 * 
	 * @return the current PC support protocolInfo
	 */
	boolean OnGetProtocolInfo();

	/**
	 * when upload a file,it will call the function.
	 * 
	 * @param uploadFileName
	 *            the upload file name
	 * @return false is not accepted
	 */
	boolean OnCreateObject(String uploadFileName);

}
