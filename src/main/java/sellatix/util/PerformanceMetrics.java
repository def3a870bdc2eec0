/*
 * Hands out timers that report elapsed wall-clock time, and optionally the calling thread's CPU
 * time, to a KDebug at a chosen level. The singleton only creates Metrics objects. Each Metrics
 * takes its start time when built. lap reports the time since the previous lap and since the
 * start, and stop reports the total once, after which lap and stop do nothing.
 */
package sellatix.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

/**
 * Makes IMetrics measurements: elapsed times reported through a debug object at a given level.
 */
public class PerformanceMetrics {
    private static PerformanceMetrics instance;

    private PerformanceMetrics() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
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
            // CPU time is measured only when asked for and when the JVM supports it for the
            // current thread; otherwise threads stays null and reports leave the CPU part out.
            this.threads = (tb != null && tb.isCurrentThreadCpuTimeSupported()) ? tb : null;
            this.startCpu = (threads != null) ? threads.getCurrentThreadCpuTime() : 0;
            this.start = System.currentTimeMillis();
            this.last = start;
        }

        public void lap(String label) {
            if (stopped) return;
            long now = System.currentTimeMillis();
            // Start 1000, previous lap 1200, now 1500 gives "label: 300 ms (500 ms since start)".
            report(label + ": " + (now - last) + " ms (" + (now - start) + " ms since start)");
            last = now;
        }

        public void stop() {
            if (stopped) return;
            stopped = true;
            long elapsed = System.currentTimeMillis() - start;
            report("done in " + elapsed + " ms");
        }

        private void report(String text) {
            // With a null out or a level that is not loggable, the report is dropped, but lap
            // still moves last forward.
            if (out != null && out.isLoggable(level)) {
                String cpu = (threads != null)
                    ? ", thread cpu " + (threads.getCurrentThreadCpuTime() - startCpu) / 1000000 + " ms" : "";
                out.logMessage(name + " " + text + cpu, level);
            }
        }
    }
}
