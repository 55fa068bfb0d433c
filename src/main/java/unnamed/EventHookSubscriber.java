/*
 * Sits between an upstream subscription and a downstream subscriber, running side-effect hooks on
 * each item, error and completion before forwarding them. A done flag ends processing after the
 * first terminal event, and later errors go to RxUtils.reportError instead of downstream. A hook
 * failure in onNext or onComplete cancels upstream and becomes an onError. poll serves pulls from
 * the queue subscription and runs the same hooks on each pulled value.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class EventHookSubscriber implements FusionSubscription, ResultObserver {
    public boolean done;
    public final EventHookSubscriber downstream;
    public FusionSubscription queueSubscription;
    public final Task2 onAfterTerminate;
    public final Task2 onCompleteAction;
    public final ResultConsumer onErrorConsumer;
    public final ResultConsumer onNextConsumer;
    public Subscription2 upstream;

    public EventHookSubscriber(EventHookSubscriber eventHookSubscriber, FlexibleCallbackHandler flexibleCallbackHandler, ResultConsumer resultConsumer, SizeSpec sizeSpec, SizeSpec sizeSpec2) {
        this.downstream = eventHookSubscriber;
        this.onNextConsumer = flexibleCallbackHandler;
        this.onErrorConsumer = resultConsumer;
        this.onCompleteAction = sizeSpec;
        this.onAfterTerminate = sizeSpec2;
    }

    /**
     * Conditional form of onNext: returns false once done or after the next-hook fails, otherwise
     * the downstream's own answer.
     */
    public final boolean tryOnNext(Object obj) {
        if (this.done) {
            return false;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            this.upstream.cancel();
            onError(th);
            return false;
        }
        return this.downstream.tryOnNext(obj);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        // The completion hook runs before done is set, so if it throws, onError still proceeds and
        // downstream gets that error instead of completion.
        if (!this.done) {
            try {
                this.onCompleteAction.run();
            } catch (Throwable th2) {
                FatalErrors.throwIfFatal(th2);
                this.upstream.cancel();
                onError(th2);
                return;
            }
            // done is set before notifying downstream, so a reentrant onNext is ignored and a
            // reentrant onError is only reported.
            this.done = true;
            this.downstream.onComplete();
            try {
                // Runs after downstream has terminated, so its failures can only be reported
                // globally.
                this.onAfterTerminate.run();
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                RxUtils.reportError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        EventHookSubscriber eventHookSubscriber = this.downstream;
        // A second terminal event cannot reach downstream; it goes to the global error reporter.
        if (this.done) {
            RxUtils.reportError(th);
            return;
        }
        boolean z = true;
        // done is set before the error hook runs, so any event the hook triggers is treated as
        // arriving after termination.
        this.done = true;
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            Throwable th3 = th2;
            Throwable th4 = th;
            FatalErrors.throwIfFatal(th3);
            // If the error hook throws, downstream receives a CompositeException of the original
            // and the hook's error, and the plain error is not sent.
            eventHookSubscriber.onError(new CompositeException(th4, th3));
            z = false;
        }
        if (z) {
            eventHookSubscriber.onError(th);
        }
        try {
            this.onAfterTerminate.run();
        } catch (Throwable th5) {
            FatalErrors.throwIfFatal(th5);
            RxUtils.reportError(th5);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                return;
            }
            this.downstream.onNext(obj);
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        // Only the first subscription passes setOnce; the queue view is kept only when upstream
        // supports fusion, and poll, clear and isEmpty read it.
        if (SubscriptionChecks.setOnce(this.upstream, subscription2)) {
            this.upstream = subscription2;
            if (subscription2 instanceof FusionSubscription) {
                this.queueSubscription = (FusionSubscription) subscription2;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final Object poll() {
        try {
            ResultConsumer resultConsumer = this.onErrorConsumer;
            Task2 task2 = this.onAfterTerminate;
            Object poll;
            try {
                // A failing pull goes to the error hook and is rethrown; if the hook throws too,
                // both are thrown together as a CompositeException.
                poll = this.queueSubscription.poll();
            } catch (Throwable th4) {
                FatalErrors.throwIfFatal(th4);
                try {
                    resultConsumer.accept(th4);
                } catch (Throwable th5) {
                    throw new CompositeException(th4, th5);
                }
                TerminationMarker terminated = TerminalErrors.TERMINATED;
                if (th4 instanceof Exception) {
                    throw (Exception) th4;
                }
                throw th4;
            }
            // A null result is returned as is, without running any hook.
            if (poll != null) {
                try {
                    this.onNextConsumer.accept(poll);
                } catch (Throwable th) {
                    try {
                        FatalErrors.throwIfFatal(th);
                        try {
                            resultConsumer.accept(th);
                        } catch (Throwable th2) {
                            throw new CompositeException(th, th2);
                        }
                        TerminationMarker terminated = TerminalErrors.TERMINATED;
                        if (th instanceof Exception) {
                            throw (Exception) th;
                        }
                        throw th;
                    } finally {
                        // The after-terminate hook runs after each polled value, including when
                        // the next-hook fails and its error is rethrown.
                        task2.run();
                    }
                }
                task2.run();
                return poll;
            }
            return poll;
        } catch (Throwable undeclared) {
            // poll declares no checked exceptions, so checked throwables from hooks escape through
            // sneakyThrow unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
