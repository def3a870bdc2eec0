package sellatix.util;

/**
 * A running measurement of elapsed time, made by PerformanceMetrics.getMetrics. Its reports are
 * written to the debug object given there, at the given level.
 */
public interface IMetrics {
    /**
     * Debug channel for circuit discovery metrics and counts.
     */
    SDebug circuitDb = new SDebug("Metrics.circuits");

    /**
     * Debug channel for model replacement (serialization) metrics.
     */
    SDebug modelReplacementDb = new SDebug("Metrics.modelReplacement");

    /**
     * Reports the time since the previous lap (or the start) under the given label.
     */
    void lap(String label);

    /**
     * Ends the measurement, reports the total and adds it to the totals of its name. Further
     * calls do nothing.
     */
    void stop();
}
