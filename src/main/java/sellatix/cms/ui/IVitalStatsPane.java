package sellatix.cms.ui;

/**
 * The pane beside a view that summarizes the selected object and its alarm counts.
 */
public interface IVitalStatsPane {

    /**
     * Sets the heading shown above the summary text.
     */
    void setTitle(String title);

    void setText(String text);

    /** Reads the alarm counts again. */
    void updateVitalStats();

    void dispose();
}
