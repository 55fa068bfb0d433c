/*
 * Keeps the resumed value, sets the sign bit of label and calls DelayUtils.delay again with this
 * continuation so it picks up where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelayContinuation extends Continuation2 {
  public Object result;
  public SerializableValue job;
  public int label;

  public DelayContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return DelayUtils.delay(0L, null, this);
  }

}
