/*
 * Holds the application context, two output bounds and optional settings copied from a
 * ParcelPayload at construction.
 */
package unnamed;

import android.content.Context;

public final class DataCollectionSettings {
  public final Context appContext;

  public final Long firstOutputFn;

  public final Long lastOutputFn;

  public ParcelPayload sourceConfig;

  public Boolean dataCollectionDefaultEnabled;

  public boolean optedIn;

  public long sampleRate;

  public String configId;

  public DataCollectionSettings(
      Context context, ParcelPayload config, Long firstOutputFn, Long lastOutputFn) {
    // Opt-in defaults to true and stays true when config is null; otherwise enabled replaces it.
    optedIn = true;
    PreconditionUtils.checkNotNull(context);
    this.appContext = context.getApplicationContext();
    PreconditionUtils.checkNotNull(appContext);
    this.firstOutputFn = firstOutputFn;
    this.lastOutputFn = lastOutputFn;

    if (config != null) {
      this.sourceConfig = config;
      this.optedIn = sourceConfig.enabled;
      this.sampleRate = sourceConfig.timestamp;
      this.configId = sourceConfig.label;
      // Without extras, dataCollectionDefaultEnabled stays null; when extras lack the key, it
      // becomes true.
      if (sourceConfig.extras != null) {
        this.dataCollectionDefaultEnabled =
            sourceConfig.extras.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
