package sellatix.cms.route;

import sellatix.util.DetailedLog;

/**
 * The logs of one route computation: the debug log for tracing, and the detailed log that
 * collects the reasons a path could not be found, for the user.
 */
public class RouteLog {
    private DetailedLog detailedLog;
    private DebugLog debugLog;

    public RouteLog(DetailedLog detailedLog, DebugLog debugLog) {
        this.detailedLog = detailedLog;
        this.debugLog = debugLog;
    }

    public DetailedLog getDetailedLog() {
        return detailedLog;
    }

    public DebugLog getDebugLog() {
        return debugLog;
    }

    /** Traces a step of the computation. */
    public void info(String message) {
        debugLog.info(message);
    }

    /** Traces a reason the computation could not go on, and records it in the detailed log. */
    public void warning(String message) {
        debugLog.warning(message);
        // The detailed log may be null; the warning then reaches only the debug log.
        if (detailedLog != null) {
            // Each warning becomes its own child entry, so the user sees one entry per reason.
            detailedLog.addChild(new DetailedLog(message));
        }
    }
}
