/*
 * Forwards one ad status to a listener at most once per event kind: the status, listener and key
 * are fixed at construction, and accept flips a one-shot flag on the listener before reporting.
 */
package ad.listener;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.home.menu.config.Callback2;

public final class AdStatusDispatcher implements Callback2 {

    public final AdStatus status;
    public final AdListenerBase sink;
    public final String adKey;

    /**
     * The passed value is ignored; only the fields chosen at construction decide what is reported.
     */
    @Override
    public void accept(Object value) {
        // 按 AdStatus 序号分派，每种状态只上报一次（失败除外）
        switch(status.ordinal()) {
            // Cases match AdStatus ordinals, so reordering that enum's constants changes which
            // flag each status uses.
            case 1:
                // compareAndSet lets only the first caller, even across threads, see false and
                // report.
                if (sink.loaded.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 2:
                if (sink.destroyed.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            // Whichever of ordinals 3 and 9 arrives first sets the shared flag, and the other is
            // then dropped.
            case 3:
            case 9:
                if (sink.shown.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 4:
                if (sink.clicked.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 5:
            case 10:
                if (sink.closed.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 6:
                // Failure reports on every call; the flag is set but never checked here.
                sink.failed.set(true);
                sink.reportStatus(status, adKey);
                break;
            case 7:
                if (sink.rewarded.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 8:
                if (sink.started.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            case 11:
                if (sink.errored.compareAndSet(false, true)) {
                    sink.reportStatus(status, adKey);
                }
                break;
            default:
                break;
        }

    }

    public AdStatusDispatcher(AdStatus status, AdListenerBase sink, String adKey) {
        this.status = status;
        this.sink = sink;
        this.adKey = adKey;
    }
}
