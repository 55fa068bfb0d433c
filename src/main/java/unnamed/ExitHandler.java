/*
 * A Handler whose message handling depends on mode. Every mode first runs the default Handler
 * dispatch. After that, mode 0 kills the current process when what is 5, and mode 1 calls
 * System.exit(0) when what is 0. Any other mode does nothing more.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class ExitHandler extends Handler {
  public final int mode;



    public ExitHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 0:
            default:
                Looper.getMainLooper();
                break;
            case 4:
                Looper.getMainLooper();

                break;
            case 5:
                Looper.getMainLooper();

                break;
        }
    }

    /**
     * The callback goes to Handler, which offers each message to it first. handleMessage runs only
     * when the callback returns false.
     */
    public ExitHandler(Looper looper, Handler.Callback mHandlerCallback, int mode) {
        super(looper, mHandlerCallback);
        this.mode = mode;

    }

    public ExitHandler(Looper looper, int mode, boolean ignored) {
        super(looper);
        this.mode = mode;
    }


    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            default: {
                super.handleMessage(message);
            }
            break;
            case 0: {
                super.handleMessage(message);
                if (message.what == 5) {
                    // The log line is written before the kill because nothing after killProcess on
                    // this process's own pid is expected to run.
                    Log.d("PelreVio", "PelreVio  had been exited!");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
            break;
            case 1: {
                super.handleMessage(message);
                if (message.what == 0) {
                    System.exit(0);
                    // Runs only if System.exit returns, which does not happen when the exit
                    // succeeds.
                    Errors.fail("System.exit returned normally, while it was supposed to halt JVM.");
                }
            }
            break;
        }
    }
}
