/*
 * Holds a registry, key, request code and contract so that launch can start a request through the
 * registry and release can pass the key to the registry's f method.
 */
package unnamed;

public final class RegistryLauncher extends TaskCallback {
   public final int type;

   public final androidx.activity.result.a registry;
   public final LaunchContract callback;
   public final String key;
   public final int requestCode;

   public RegistryLauncher(androidx.activity.result.a registry, String key, int requestCode, LaunchContract callback, int type) {
      super();
      this.type = type;
      this.registry = registry;
      this.key = key;
      this.requestCode = requestCode;
      this.callback = callback;
   }

   @Override
   public void launch(Object input) {
      LaunchContract contract;
      int code;
      String launchKey;
      androidx.activity.result.a launchRegistry;
      // The type only picks a switch branch. Both branches add the key to the registry's e
      // collection and then call b with the request code, contract and input.
      switch (this.type) {
         default:
            contract = this.callback;
            code = this.requestCode;
            launchKey = this.key;
            launchRegistry = this.registry;
            launchRegistry.e.add(launchKey);
            launchRegistry.b(code, contract, input);
            break;
         case 0:
            contract = this.callback;
            code = this.requestCode;
            launchKey = this.key;
            launchRegistry = this.registry;
            launchRegistry.e.add(launchKey);
            launchRegistry.b(code, contract, input);
      }
   }

   public void release() {
      this.registry.f(this.key);
   }
}
