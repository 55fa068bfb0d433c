/*
 * Declares a local media server. Upload switching and the save directory setter return int codes,
 * while listener, media file, protocol, device info and password setters return nothing. Browse
 * maps an object ID to a ShareItem.
 */
package android.net.dlna;

import java.util.ArrayList;

public interface MediaServerDevice
{

	int EnableUpload();
	
	int DisableUpload();
	
	int SetUploadItemSaveDir(String dir);
	
	void SetListener(MediaServerDeviceListener listener);
	
	void AddMediaFile(String mediaItemPath, MediaMetaData metaData);
	
	void RemoveMediaFile(String mediaItemPath);
	
	void SetProtocolInfo(ArrayList<ProtocolInfo> protocolInfo);
	
	void SetDeviceInfo(DeviceInfo deviceInfo);
	
	DeviceInfo GetDeviceInfo();
	
	void SetPassword(String password);
	
	ShareItem Browse(String objectID);
}
