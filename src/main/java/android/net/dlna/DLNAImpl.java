/*
 * Package-private implementation of the DLNA interface. Its methods are declared for starting up
 * with an IP and port, shutting down, searching for devices, and registering a listener. They also
 * cover listing media server and renderer controllers, creating local devices, and reporting
 * address, port and version. Every overriding method throws RuntimeException, so nothing is
 * initialized, searched or stored, and no value is returned.
 */
package android.net.dlna;

import java.util.ArrayList;

class DLNAImpl implements DLNA{

	@Override
	public boolean Initialize(String ip, int port) {
		throw new RuntimeException("stub");
	}

	@Override
	public void Finalize() {
		throw new RuntimeException("stub");
	}

	@Override
	public void AsyncSearchDevice() {
		throw new RuntimeException("stub");
		
	}

	@Override
	public ArrayList<MediaServerController> GetMediaServerControllerList() {
		throw new RuntimeException("stub");
	}

	@Override
	public void SetDeviceListener(DeviceListener deviceListener) {
		throw new RuntimeException("stub");
	}

	@Override
	public MediaServerDevice CreateMediaServerDevice() {
		throw new RuntimeException("stub");
	}

	@Override
	public String GetIP() {
		throw new RuntimeException("stub");
	}

	@Override
	public int GetPort() {
		throw new RuntimeException("stub");
	}

	@Override
	public MediaRendererDevice CreateMediaRendererDevice() {
		throw new RuntimeException("stub");
	}

	@Override
	public ArrayList<MediaRendererController> GetMediaRendererControllerList() {
		throw new RuntimeException("stub");
	}

	@Override
	public String GetVersion() {
		throw new RuntimeException("stub");
	}


	@Override
	public void SetDescriptionFile(String descriptionFile) {
		throw new RuntimeException("stub");
	}

}
