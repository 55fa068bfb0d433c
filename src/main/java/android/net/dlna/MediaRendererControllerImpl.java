/*
 * Package-private implementation of MediaRendererController. It covers playback control, seeking,
 * media, position and transport queries, volume, zoom, rotation and setting the transport URI. All
 * methods except GetDeviceInfo and GetProtocolInfo take an int instance ID as their first
 * argument. Every method, and the constructor too, throws RuntimeException, so the class cannot be
 * instantiated and no call returns a value.
 */
package android.net.dlna;

import java.util.ArrayList;

class MediaRendererControllerImpl implements MediaRendererController{

	public MediaRendererControllerImpl() {
		throw new RuntimeException("stub");
	}

	@Override
	public DeviceInfo GetDeviceInfo() {
		throw new RuntimeException("stub");
	}

	/**
	 * Speed is passed as a String rather than a number; it is never read before the exception.
	 */
	@Override
	public void Play(int instanceID, String speed) {
        throw new RuntimeException("stub");
	}

	@Override
	public void Pause(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public void Stop(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public void Next(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public void Previous(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public MediaInfo GetMediaInfo(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public PositionInfo GetPositionInfo(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public TransportInfo GetTransportInfo(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public ArrayList<ProtocolInfo> GetProtocolInfo() {
		throw new RuntimeException("stub");
	}

	/**
	 * The seek target is a String interpreted according to the SeekMode unit; its format is not
	 * checked here.
	 */
	@Override
	public void Seek(int instanceID, SeekMode unit, String target) {
		throw new RuntimeException("stub");
	}

	@Override
	public TransportSettings GetTransportSettings(int instanceID) {
		throw new RuntimeException("stub");
	}

	@Override
	public DeviceCapabilities GetDeviceCapabilities(int instanceID) {
		throw new RuntimeException("stub");
	}

	/**
	 * Volume is set through a VolumeInfo object, while GetVolume reads one Channel and returns a
	 * plain int.
	 */
	@Override
	public void SetVolume(int instanceId, VolumeInfo volumeInfo) {
		throw new RuntimeException("stub");
	}

	@Override
	public int GetVolume(int instanceID, Channel channel) {
		throw new RuntimeException("stub");
	}

	@Override
	public void ZoomOut(int instanceId) {
		throw new RuntimeException("stub");
		
	}

	@Override
	public void ZoomIn(int instanceId) {
		throw new RuntimeException("stub");
		
	}

	/**
	 * Takes the media URL and its metadata as two separate Strings; neither is validated before
	 * the exception.
	 */
	@Override
	public void SetAVTransportURI(int instanceID, String url, String metadata) {
		throw new RuntimeException("stub");
	}

	@Override
	public void RotateCounterClockwise(int instanceId) {
		throw new RuntimeException("stub");
	}

	@Override
	public void RotateClockwise(int instanceId) {
		throw new RuntimeException("stub");
	}
}
