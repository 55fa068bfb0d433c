/*
 * Routes each received broadcast to one target object, picked by the kind fixed at construction.
 * Kinds 0 and 4 call a single method on the target, kind 1 tracks connectivity changes, kind 2
 * classifies the active network into a state code, kind 3 posts work to a handler, and kind 5 or
 * any other value handles measurement actions. The target is cast according to its kind, so a
 * target that doesn't match its kind fails with ClassCastException on the first broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.exoplayer2.util.Util;

public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and stays the same for the life of the receiver.
     */
    public final int kind;
    /**
     * Held as Object and cast in onReceive to the type that its kind expects.
     */
    public final Object target;

    /**
     * Shortcut for kind 5, the measurement-action branch that expects a ChunkErrorHandler.
     */
    public DispatchingReceiver(ChunkErrorHandler target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchingReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: { // BroadcastListener
                BroadcastListener dispatcher = (BroadcastListener) this.target;
                dispatcher.onBroadcast();
                return;
            }
            case 1: { // NetworkConnectivityMonitor
                NetworkConnectivityMonitor monitor = (NetworkConnectivityMonitor) this.target;
                boolean isConnected = NetworkConnectivityMonitor.isConnected(context);
                // The listener is told only when the state flips. Example: stored true and new
                // check true does nothing; a new check of false first updates the field and then
                // passes false to the listener.
                if (monitor.connected != isConnected) {
                    monitor.connected = isConnected;
                    // Debug level 3 is checked first, so the message is built only when that tag
                    // is loggable.
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                    }
                    monitor.listener.onConnectivityChanged(monitor.connected);
                }
                return;
            }
            case 2: { // SessionStateLibraryCases
                SessionStateLibraryCases sessionState = (SessionStateLibraryCases) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a network type code; 0 when it cannot be determined.
                int state;

                if (connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            state = 1;
                        } else {
                            // The outer switch is on the platform connection type, and types 0, 4
                            // and 5 share a nested switch on the subtype. Example: type 0 with
                            // subtype 13 yields 5, type 1 yields 2, type 9 yields 7, and any
                            // unlisted type yields 8.
                            switch (networkInfo.getType()) {
                                case 0: 
                                case 4: 
                                case 5: {
                                    switch (networkInfo.getSubtype()) {
                                        case 1: 
                                        case 2: {
                                            state = 3;
                                            break;
                                        }
                                        case 3: 
                                        case 4: 
                                        case 5: 
                                        case 6: 
                                        case 7: 
                                        case 8: 
                                        case 9: 
                                        case 10: 
                                        case 11: 
                                        case 12: 
                                        case 14: 
                                        case 15: 
                                        case 17: {
                                            state = 4;
                                            break;
                                        }
                                        case 13: {
                                            state = 5;
                                            break;
                                        }
                                        case 18: {
                                            state = 2;
                                            break;
                                        }
                                        // Subtype 20 counts as 9 only from SDK 29 on; on earlier
                                        // versions it falls back to 0, the undetermined code.
                                        case 20: {
                                            if (Util.SDK_INT >= 29) {
                                                state = 9;
                                            } else {
                                                state = 0;
                                            }
                                            break;
                                        }
                                        // Unlisted subtypes of types 0, 4 and 5 get 6, unlike
                                        // unlisted types, which get 8.
                                        default: {
                                            state = 6;
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    state = 2;
                                    break;
                                }
                                case 6: {
                                    state = 5;
                                    break;
                                }
                                case 9: {
                                    state = 7;
                                    break;
                                }
                                default: {
                                    state = 8;
                                    break;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        // Lacking permission to read network info yields 0 instead of letting the
                        // exception escape onReceive.
                        state = 0;
                    }
                } else {
                    state = 0;
                }
                // From SDK 31, a result of 5 is not stored here; Api31NetworkType.refine receives
                // the session state instead, and every other result is stored through setState.
                if (Util.SDK_INT >= 31 && state == 5) {
                    Api31NetworkType.refine(context, sessionState);
                } else {
                    SessionStateLibraryCases.setState(sessionState, state);
                }
                return;
            }
            case 3: { // HandlerBackedListener
                HandlerBackedListener reporter = (HandlerBackedListener) this.target;
                // The work is posted rather than run here, so it executes on the handler's thread
                // after onReceive returns.
                reporter.handler.post(new DispatchTask2(reporter, 29));
                return;
            }
            case 4: { // BroadcastUpdater
                BroadcastUpdater updater = (BroadcastUpdater) this.target;
                updater.update();
                return;
            }
            default: { // case 5: ChunkErrorHandler
                ChunkErrorHandler handler = (ChunkErrorHandler) this.target;
                // A null intent or a null action is logged as a warning and ignored;
                // ensureInitialized is called on the logger before each use.
                if (intent == null) {
                    ChunkErrorHandler.ensureInitialized(handler.errorLogger);
                    handler.errorLogger.warn.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                // A switch on a null String throws, so this check must stay ahead of the switch
                // below.
                if (action == null) {
                    ChunkErrorHandler.ensureInitialized(handler.errorLogger);
                    handler.errorLogger.warn.log("App receiver called with null action");
                    return;
                }
                boolean wasHandled = false;
                switch (action) {
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                        ChunkErrorHandler.ensureInitialized(handler.errorLogger);
                        handler.errorLogger.info.log("[sgtm] App Receiver notified batches are available");
                        ChunkErrorHandler.ensureInitialized(handler.uploadQueue);
                        // The task is queued, not run inline; the batch work happens when the
                        // upload queue runs it.
                        handler.uploadQueue.enqueue(new MeasurementTask(this, 5));
                        wasHandled = true;
                        break;
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                        // Flags are loaded before TRIGGERS_ENABLED is read from settings.
                        TriggerFlags.load();
                        if (handler.settings.isFlagEnabled(null, ConfigFlags.TRIGGERS_ENABLED)) {
                            ChunkErrorHandler.ensureInitialized(handler.errorLogger);
                            handler.errorLogger.info.log("App receiver notified triggers are available");
                            ChunkErrorHandler.ensureInitialized(handler.uploadQueue);
                            handler.uploadQueue.enqueue(new MeasurementTask(handler, 6));
                        }
                        // The action counts as handled even when the flag is off, so it never
                        // produces the unknown-action warning.
                        wasHandled = true;
                        break;
                }
                if (!wasHandled) {
                    ChunkErrorHandler.ensureInitialized(handler.errorLogger);
                    handler.errorLogger.warn.log("App receiver called with unknown action");
                }
                return;
            }
        }
    }
}
