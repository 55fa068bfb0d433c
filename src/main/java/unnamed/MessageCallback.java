/*
 * Handler callback whose kind picks the action for messages whose what is 1: kind 0 dispatches the
 * carried StateMessage to that message's own target, and any other kind clears the carried
 * ValueHolder3.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int i) {
        this.kind = i;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                if (message.what == 1) {
                    StateMessage stateMessage = (StateMessage) message.obj;
                    stateMessage.target.dispatch(stateMessage);
                    z = true;
                }
                // Returning false for any other what value lets the Handler pass the message on to
                // its own handleMessage.
                return z;
            default:
                if (message.what == 1) {
                    ((ValueHolder3) message.obj).clear();
                    z = true;
                }
                return z;
        }
    }
}
