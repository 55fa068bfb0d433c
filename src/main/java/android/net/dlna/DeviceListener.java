package android.net.dlna;

/**
 * device listener for MediaServer and MediaRenderer 
 *
 */
public interface DeviceListener {
	/**
	 * add a devices
	 * 
	 * @param mediaServerController
	 * 			the mediaServer device
	 */
	void OnDiscovered(
			MediaServerController mediaServerController);

	/**
	 * add a devices
	 * 
	 * @param mediaRendererController
	 * 			the mediaRenderer device
	 */
	void OnDiscovered(
			MediaRendererController mediaRendererController);

	/**
	 * remove a device
	 * 
	 * @param mediaServerController
	 * 			the mediaServer device
	 */
	void OnDisappeared(
			MediaServerController mediaServerController);

	/**
	 * remove a device
	 * 
	 * @param mediaRendererController
	 * 			the mediaRenderer device
	 */
	void OnDisappeared(
			MediaRendererController mediaRendererController);
}
