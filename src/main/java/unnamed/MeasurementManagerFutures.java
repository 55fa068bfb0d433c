/*
 * Picks a measurement manager implementation from the Android SDK level and the ad services
 * extension version, and returns it wrapped, or null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MeasurementManagerFutures {
   public abstract ListenableFuture getMeasurementApiStatus();

   public abstract ListenableFuture registerSource(Uri imageUri, InputEvent inputEvent);

   public static final MeasurementManagerWrapper createMeasurementManager(Context context) {
      StringBuilder versionMessage = new StringBuilder("AdServicesInfo.version=");
      int sdkInt = Build.VERSION.SDK_INT;
      Sdk33Version sdk33 = Sdk33Version.INSTANCE;
      // The logged version is 0 below SDK 33.
      StringUtils2.logVersion(sdkInt >= 33 ? sdk33.getVersion() : 0, "MeasurementManager", versionMessage);
      MeasurementManagerApi managerApi;
      // SDK 33 or newer with extension version 5 or more uses the Api33 implementation.
      if ((sdkInt >= 33 ? sdk33.getVersion() : 0) >= 5) {
         managerApi = new Api33MeasurementManager(context, 1);
      } else {
         Sdk31Version sdk31 = Sdk31Version.INSTANCE;
         int sdk31Version;
         // Only SDK 31 and 32 consult the Sdk31 extension version. Any other level counts as 0 and
         // falls through to null.
         if (sdkInt != 31 && sdkInt != 32) {
            sdk31Version = 0;
         } else {
            sdk31Version = sdk31.getVersion();
         }

         if (sdk31Version >= 9) {
            MeasurementManagerFactory factory = new MeasurementManagerFactory(context, 1);
            Object manager;
            try {
               // NoClassDefFoundError means the adservices classes could not be loaded. The
               // version is logged and the result becomes null.
               manager = factory.invoke(context);
            } catch (NoClassDefFoundError e) {
               StringBuilder errorMessage = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, versionS=");
               int currentSdk = Build.VERSION.SDK_INT;
               StringUtils2.logVersion(currentSdk == 31 || currentSdk == 32 ? sdk31.getVersion() : 0, "MeasurementManager", errorMessage);
               manager = null;
            }

            managerApi = (MeasurementManagerApi)manager;
         } else {
            managerApi = null;
         }
      }

      // The caller gets null whenever no implementation applies.
      return managerApi != null ? new MeasurementManagerWrapper(managerApi) : null;
   }
}
