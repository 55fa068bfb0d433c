/*
 * Holds a service config and client together with a UdpStreamLoader. The loader is built at
 * construction from the server port, the client, the config's options, a DispatchCallback pointing
 * back at this holder, and the caller's callback. label starts null and is not set here.
 */
package unnamed;

public final class ServiceRequestHolder {
   public final UdpStreamLoader dispatcher;
   public final ServiceConfig config;
   public final ServiceClient client;
   public String label;

   public ServiceRequestHolder(ServiceConfig config, ServiceClient client, int serverPort, Callback5 callback) {
      this.config = config;
      this.client = client;
      DispatchCallback dispatchedCallback = new DispatchCallback(this, 20);
      this.dispatcher = new UdpStreamLoader(serverPort, client, dispatchedCallback, config.options, callback);
   }
}
