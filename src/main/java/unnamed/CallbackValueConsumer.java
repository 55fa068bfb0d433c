/*
 * Collects keyed callback values. Key 0 stores an Integer code, key 1 stores a String message,
 * other non-negative keys are ignored, and negative keys throw UnsupportedOperationException.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class CallbackValueConsumer implements BiConsumer {
    public Integer code;
    public String message;

    @Override
    public final void accept(Object key, Object obj) {
        Integer num = (Integer) key;
        switch (num.intValue()) {
            case 0:
                this.code = (Integer) obj;
                return;
            case 1:
                this.message = (String) obj;
                return;
            default:
                if (num.intValue() < 0) {
                    throw new UnsupportedOperationException("The current AndroidX version doesn't support this callback value: " + num);
                }
                return;
        }
    }
}
