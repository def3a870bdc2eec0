package sellatix.launcher;

import java.util.Observable;

/**
 * Progress of one transfer or other stepped job. Observers are told the percentage done
 * (an Integer) after each step, and the source name (a String) while the far end works on what
 * it was sent.
 */
public class DownloadState extends Observable {
    private final String sourceName;
    private long maximum;
    private long done;

    public DownloadState(String sourceName) {
        this.sourceName = sourceName;
    }

    public String sourceName() {
        return sourceName;
    }

    /** The number of units that make 100%; a negative or zero maximum counts nothing. */
    public void setMaximum(long maximum) {
        this.maximum = maximum;
        // Resets the count, so the sending and the receiving phase of a transfer each start at 0.
        done = 0;
    }

    public void doStep(long units) {
        done += units;
        changed(Integer.valueOf(getPercent()));
    }

    public void doFinalStep() {
        // Reports 100 even when the maximum was never known.
        done = maximum;
        changed(Integer.valueOf(100));
    }

    /** Tells the observers that the far end now works on what it was sent. */
    void waiting() {
        changed(sourceName);
    }

    public int getPercent() {
        if (maximum <= 0)
            return 0;
        // E.g. 512 of 2048 units gives 25. Steps beyond the maximum are capped at 100.
        return (int) Math.min(100, done * 100 / maximum);
    }

    private void changed(Object message) {
        // Observable notifies nobody unless setChanged is called before each notice.
        setChanged();
        notifyObservers(message);
    }
}
