package sellatix.util.stats;

/**
 * Entry point to the window showing the operation timings of StatsMgr.
 */
public class StatsWindow {

    /** Title of the stats window. */
    public static String statsWindowName = "CTC Stats";

    /**
     * Holds no state; the frame is made and shown by StatsFrame.
     */
    private static final StatsWindow INSTANCE = new StatsWindow();

    public static StatsWindow instance() {
        return INSTANCE;
    }

    private StatsWindow() {
    }

    /** Makes the window, which opens and starts collecting at once when set to autostart. */
    public void init() {
        StatsFrame.instance();
    }

    public void display() {
        StatsFrame.instance().display();
    }
}
