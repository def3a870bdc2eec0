package sellatix.util.job;

import java.util.ArrayList;

/**
 * Makes and releases the JobControllers, and tells whether background work is still going on.
 */
public class JobControllerFactory {

    /**
     * Controllers made and not yet disposed.
     */
    private static final ArrayList controllers = new ArrayList();

    /** A controller running at most the given number of jobs at once. */
    public static synchronized JobController createJC(int threads) {
        JobController jc = new JobController(threads);
        controllers.add(jc);
        return jc;
    }

    public static synchronized void disposeJC(JobController jc) {
        // A null controller is ignored.
        if (jc == null) return;
        controllers.remove(jc);
        // Jobs already queued still run; only new submissions throw.
        jc.dispose();
    }

    /** True when no controller has a job waiting or running, so nothing is lost by quitting. */
    public static synchronized boolean isDisposable() {
        for (int i = 0; i < controllers.size(); i++) {
            if (!((JobController) controllers.get(i)).isIdle()) return false;
        }
        return true;
    }

    /** Releases every controller. */
    public static synchronized void dispose() {
        // Each controller finishes its queued jobs; later submits to it throw.
        for (int i = 0; i < controllers.size(); i++) ((JobController) controllers.get(i)).dispose();
        controllers.clear();
    }
}
