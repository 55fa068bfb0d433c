/*
 * Package-private MediaServerDevice implementation with no explicit constructor, so instances can
 * be created; only the method calls fail. Every overriding method throws RuntimeException. As a
 * result, uploads are never enabled, no media file, listener, protocol info, device info or
 * password is stored, and Browse returns no ShareItem.
 */
package android.net.dlna;

import java.util.ArrayList;

class MediaServerDeviceImpl  implements MediaServerDevice {

	/**
	 * The int codes promised by EnableUpload, DisableUpload and SetUploadItemSaveDir are never
	 * produced, because each method throws first.
	 */
	@Override
	public int EnableUpload() {
		throw new RuntimeException("stub");
	}

	@Override
	public int DisableUpload() {
		throw new RuntimeException("stub");
	}

	@Override
	public int SetUploadItemSaveDir(String dir) {
		throw new RuntimeException("stub");
	}

	@Override
	public void SetListener(MediaServerDeviceListener listener) {
		throw new RuntimeException("stub");
	}

	@Override
	public void AddMediaFile(String mediaItemPath, MediaMetaData metaData) {
		throw new RuntimeException("stub");		
	}

	@Override
	public void RemoveMediaFile(String mediaItemPath) {
		throw new RuntimeException("stub");
	}

	@Override
	public void SetProtocolInfo(ArrayList<ProtocolInfo> protocolInfo) {
		throw new RuntimeException("stub");
	}

	@Override
	public ShareItem Browse(String objectId) {
		throw new RuntimeException("stub");
	}

	@Override
	public void SetDeviceInfo(DeviceInfo deviceInfo) {
		throw new RuntimeException("stub");
	}

	@Override
	public DeviceInfo GetDeviceInfo() {
		throw new RuntimeException("stub");
	}

	@Override
	public void SetPassword(String password) {
		throw new RuntimeException("stub");
	}
}
