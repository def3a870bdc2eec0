/*
 * Loops sleeping for the configured time, then asks the NetCircuitManager singleton to dump its
 * circuit count, until cancel clears the flag.
 */
package sellatix.cms.ncp;

/**
 * Thread that periodically dumps the circuit count held by
 * NetCircuitManager until cancelled.
 */
public class CircuitCounterThread extends Thread {
    private boolean circuitCounterEnabled = false;
    private int circuitCounterSleepTime = 10*1000;

    public CircuitCounterThread(int sleepTime) {
        circuitCounterSleepTime = sleepTime;
    }

    public void run() {
        // The flag is set here, so a cancel issued before start is undone once the thread runs.
        circuitCounterEnabled = true;
        while (circuitCounterEnabled) {
            try {
                sleep(circuitCounterSleepTime);
                // Rechecked after sleeping, so a cancel that arrives during the sleep skips the
                // final dump.
                if (circuitCounterEnabled) {
                    NetCircuitManager.instance().dumpCircuitCount();
                }
            }
            catch (Exception ex) {
                // Any exception, including an interrupt of the sleep, is swallowed and the loop
                // continues; only cancel ends it.
                ;
            }
        }
    }

    public void setTimer(int sleepTime) {
        circuitCounterSleepTime = sleepTime;
    }

    public void cancel() {
        circuitCounterEnabled = false;
    }

    public boolean isEnabled() {
        return circuitCounterEnabled;
    }
}
