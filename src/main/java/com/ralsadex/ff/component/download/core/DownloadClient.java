/*
 * Builds a download client that ties a dispatcher, a scheduler and a filter chain together and
 * forwards work to them: execute hands a record to the chain, cancel goes to the dispatcher and
 * delete to the scheduler. A fresh chain gets a cache filter and then a download filter when the
 * client is built, while Builder(DownloadClient) makes a client sharing the original's dispatcher,
 * chain and scheduler.
 */
package com.ralsadex.ff.component.download.core;

import com.ralsadex.ff.component.download.DownloadLogUtils;
import com.ralsadex.ff.component.download.filter.CacheInterceptor;
import com.ralsadex.ff.component.download.filter.Chain;
import com.ralsadex.ff.component.download.filter.DownloadInterceptor;
import com.ralsadex.ff.component.download.scheduler.AutoScheduler;
import com.ralsadex.ff.component.download.scheduler.Dispatcher;
import com.ralsadex.ff.component.download.scheduler.Scheduler;

/**
 * @Description: Download client.
 *
 */
public class DownloadClient {
    public Dispatcher mDispatcher;
    public Scheduler mScheduler;
    private final Chain mChain;

    /**
     * Filters are skipped for a chain taken from an existing client, because that chain already
     * holds them and adding them again would put each in twice.
     */
    private DownloadClient(Builder builder) {
        mDispatcher = builder.mDispatcher;
        mChain = builder.mChain;
        mScheduler = builder.scheduler;
        if (!builder.chainReused) {
            mChain.addFilter(new CacheInterceptor(this));
            mChain.addFilter(new DownloadInterceptor(this));
        }
    }

    private DownloadClient() {
        this(new Builder());
    }

    public static Chain getChain(DownloadClient downloadClient) {
        return downloadClient.mChain;
    }

    public void cancel(TaskRecord taskRecord) {
        DownloadLogUtils.logI("DownloadClient cancel record = " + taskRecord);
        mDispatcher.cancel(taskRecord);
    }

    public void delete(TaskRecord taskRecord) {
        mScheduler.delete(taskRecord);
    }

    /**
     * Enters the chain at index 0, passing the chain itself along with the record.
     */
    public void execute(TaskRecord record) {
        mChain.process(0, record, mChain);
    }

    /**
     * The builder of DownloadClient.
     *
     */
    public static final class Builder {
        Dispatcher mDispatcher;
        Chain mChain;
        Scheduler scheduler;
        boolean chainReused;
        boolean schedulerSet;

        public Builder() {
            mDispatcher = new Dispatcher();
            mChain = new Chain();
            scheduler = new AutoScheduler(mDispatcher);
        }

        /**
         * Shares the client's parts; schedulerSet stays false, so a later dispatcher() call
         * replaces the copied scheduler with a new AutoScheduler.
         */
        public Builder(DownloadClient dc) {
            mDispatcher = dc.mDispatcher;
            mChain = DownloadClient.getChain(dc);
            scheduler = dc.mScheduler;
            chainReused = true;
        }

        public DownloadClient build() {
            return new DownloadClient(this);
        }

        /**
         * @param chain The specified chain.
         */
        public Builder chain(Chain chain) {
            // A null chain is ignored; a new chain clears chainReused so build installs the two
            // filters into it.
            if (chain != null) {
                mChain = chain;
                chainReused = false;
            }
            return this;
        }

        /**
         * @param dispatcher Dispatcher used to cancel tasks
         */
        public Builder dispatcher(Dispatcher dispatcher) {
            if (dispatcher != null) {
                this.mDispatcher = dispatcher;
                // An explicit scheduler() wins in either order: once it is set, dispatcher() keeps
                // it, and a scheduler() call made after dispatcher() overwrites the AutoScheduler
                // created here.
                if (!schedulerSet) {
                    this.scheduler = new AutoScheduler(dispatcher);
                }
            }
            return this;
        }

        public Builder scheduler(Scheduler scheduler) {
            if (scheduler != null) {
                this.scheduler = scheduler;
                schedulerSet = true;
            }
            return this;
        }
    }
}
