package base.feature.service.binder.core;

import android.os.IBinder;

/** Stand-in for the TTVS platform's service broker type (not served): the binder a service hands out. */
public interface ServiceBroker {
    IBinder asBinder();
}
