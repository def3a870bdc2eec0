package sellatix.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Makes IMetrics measurements and keeps, per measurement name, how many were stopped and their
 * total and longest elapsed time. The totals are shown by the "dump" command of the
 * PerformanceMetrics debug key.
 */
public class PerformanceMetrics {
    private static PerformanceMetrics instance;

    private final Map totals = new TreeMap();
    private final MetricsDebug db = new MetricsDebug("PerformanceMetrics");

    private PerformanceMetrics() {
    }

    public static synchronized PerformanceMetrics getInstance() {
        if (instance == null) {
            instance = new PerformanceMetrics();
        }
        return instance;
    }

    public IMetrics getMetrics(String name, KDebug out, LogLevel level) {
        return getMetrics(name, out, level, false);
    }

    /**
     * With threadCpu true, the reports also give the CPU time used by the calling thread, where
     * the JVM measures it.
     */
    public IMetrics getMetrics(String name, KDebug out, LogLevel level, boolean threadCpu) {
        return new Metrics(name, out, level, threadCpu);
    }

    private synchronized void record(String name, long elapsed) {
        long[] t = (long[]) totals.get(name);
        if (t == null) {
            t = new long[3];
            totals.put(name, t);
        }
        t[0]++;
        t[1] += elapsed;
        t[2] = Math.max(t[2], elapsed);
    }

    public class MetricsDebug extends SDebug {
        public static final String Hdump = "Show count, total, mean and longest time of each measurement";
        public static final String Hreset = "Clear the totals";

        public MetricsDebug(String name) {
            super(name);
        }

        public final void dump() {
            synchronized (PerformanceMetrics.this) {
                for (Iterator it = totals.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry e = (Map.Entry) it.next();
                    long[] t = (long[]) e.getValue();
                    display(e.getKey() + ": " + t[0] + " times, " + t[1] + " ms total, "
                        + (t[0] == 0 ? 0 : t[1] / t[0]) + " ms mean, " + t[2] + " ms longest");
                }
            }
        }

        public final void reset() {
            synchronized (PerformanceMetrics.this) {
                totals.clear();
            }
        }
    }

    private class Metrics implements IMetrics {
        private final String name;
        private final KDebug out;
        private final LogLevel level;
        private final ThreadMXBean threads;
        private final long start;
        private final long startCpu;
        private long last;
        private boolean stopped = false;

        Metrics(String name, KDebug out, LogLevel level, boolean threadCpu) {
            this.name = name;
            this.out = out;
            this.level = level;
            ThreadMXBean tb = threadCpu ? ManagementFactory.getThreadMXBean() : null;
            this.threads = (tb != null && tb.isCurrentThreadCpuTimeSupported()) ? tb : null;
            this.startCpu = (threads != null) ? threads.getCurrentThreadCpuTime() : 0;
            this.start = System.currentTimeMillis();
            this.last = start;
        }

        public void lap(String label) {
            if (stopped) return;
            long now = System.currentTimeMillis();
            report(label + ": " + (now - last) + " ms (" + (now - start) + " ms since start)");
            last = now;
        }

        public void stop() {
            if (stopped) return;
            stopped = true;
            long elapsed = System.currentTimeMillis() - start;
            record(name, elapsed);
            report("done in " + elapsed + " ms");
        }

        private void report(String text) {
            if (out != null && out.isLoggable(level)) {
                String cpu = (threads != null)
                    ? ", thread cpu " + (threads.getCurrentThreadCpuTime() - startCpu) / 1000000 + " ms" : "";
                out.logMessage(name + " " + text + cpu, level);
            }
        }
    }
}
