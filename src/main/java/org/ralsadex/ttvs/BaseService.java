/*
 * Service base that delegates binding to a broker, built by reflection from a class looked up by
 * name and given this service as its callback. onBind logs the intent under the subclass tag and
 * returns the broker's binder.
 */
package org.ralsadex.ttvs;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import base.feature.service.binder.core.ServiceBroker;

import com.ralsadex.ttvs.secure.SafeService;

import helper.config.module.ServiceCallback;

import java.lang.reflect.Constructor;

public abstract class BaseService extends SafeService implements ServiceCallback {
    public final String tag;
    public ServiceBroker broker;

    /**
     * tag labels log output; descriptor is passed unchanged to the broker's constructor.
     */
    public BaseService(String tag, String descriptor) {
        this.tag = tag;
        try {
            Class brokerClass = Class.forName("org.ralsadex.ttvs.AbstractTTVServiceBroker");
            Constructor constructor = brokerClass.getConstructor(String.class, ServiceCallback.class);
            broker = (ServiceBroker)constructor.newInstance(descriptor, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(tag, "onBind: " + intent);
        IBinder binder =  broker.asBinder();
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Do not recreate the service after its process is killed.
        return START_NOT_STICKY;
    }
}
