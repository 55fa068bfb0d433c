/*
 * Runnable that reports a status with its start time and duration. It takes the last
 * DownloadRequest in the presenter's registry, or null when the list is empty, and resolves it to
 * a PlayerEvent. It then records that event with code 1006 and a UsageRecorder holding these
 * values.
 */
package unnamed;

public final class StatusReportTask implements Runnable {

    public final ReportOwner owner;
    public final int status;
    public final long startTime;
    public final long duration;

    public StatusReportTask(ReportOwner owner, int status, long startTime, long duration) {
        this.owner = owner;
        this.status = status;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ListPresenterActions presenter = this.owner.presenter;
        ComponentRegistry2 registry = presenter.registry;
        DownloadRequest request = ((ImmutableList4)registry.items).isEmpty() ? null : (DownloadRequest)WebViewUtil.lastElement((ImmutableList4)registry.items);
        PlayerEvent record = presenter.resolveKey(request);
        UsageRecorder recorder = new UsageRecorder(record, this.status, this.startTime, this.duration);
        presenter.record(record, 1006, recorder);
    }
}
