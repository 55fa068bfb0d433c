/*
 * Runs one measurement-service call on the manager's service with the stored payload, chosen by
 * kind. Kind 0 sets a conditional user property, 1 uploads batches, 2 logs a data-collection error
 * as health data, and any other kind registers an event listener. Every branch first checks the
 * service with requireNonNull, then casts payload to the type that branch needs.
 */
package unnamed;

import android.os.Bundle;

public final class MeasurementTask extends BaseTask {

    /**
     * Set to 2 by the exception constructor. The other constructor takes kind as given, so the
     * payload must match the branch it selects.
     */
    public final int kind;
    public final Object payload;
    public final MeasurementManager service;
    public MeasurementTask(MeasurementManager appMeasurementManager, Exception exception) {
        // Passes false to the base task, while the general constructor passes true.
        super(appMeasurementManager, false);
        this.kind = 2;
        this.payload = exception;
        this.service = appMeasurementManager;
    }

    public MeasurementTask(MeasurementManager measurementManager, Object payload, int kind) {
        super(measurementManager, true);
        this.kind = kind;
        this.payload = payload;
        service = measurementManager;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                MeasurementService measurementService = this.service.measurementService;
                ConfigurableHelper.requireNonNull(measurementService);
                // flag comes from BaseTask and is passed on unchanged.
                measurementService.setConditionalUserProperty((Bundle) this.payload, this.flag);
                return;

            case 1:
                MeasurementService measurementService3 = this.service.measurementService;
                ConfigurableHelper.requireNonNull(measurementService3);
                UploadBatch batch = (UploadBatch) this.payload;
                // The callback receives both this task and the batch.
                measurementService3.retrieveAndUploadBatches(new BatchUploadCallback(this, batch));
                return;

            case 2:
                MeasurementService measurementService2 = this.service.measurementService;
                ConfigurableHelper.requireNonNull(measurementService2);
                Exception exception = (Exception) this.payload;
                // Only the first holder carries the exception; the other two hold null.
                measurementService2.logHealthData(5, "Error with data collection. Data lost.", new ErrorDataHolder(exception), new ErrorDataHolder(null), new ErrorDataHolder(null));
                return;

            default:
                MeasurementService measurementService4 = this.service.measurementService;
                ConfigurableHelper.requireNonNull(measurementService4);
                measurementService4.registerOnMeasurementEventListener((EventListener2) this.payload);
                return;
        }
    }

}
