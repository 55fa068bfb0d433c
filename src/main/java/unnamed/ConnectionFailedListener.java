package unnamed;

/**
 * Listener to handle connection failed callbacks.
 */
public interface ConnectionFailedListener {

  /**
   * Called when there was an error connecting the client to the service.
   *
   * @param connectionResult indicating the error
   */
  void onConnectionFailed(ConnectionResultData connectionResult);
}
