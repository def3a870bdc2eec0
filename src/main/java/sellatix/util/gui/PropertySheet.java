package sellatix.util.gui;

/**
 * A property sheet: panes of property editors with Apply, Cancel and OK.
 */
public interface PropertySheet
{
    /**
     * Adds a pane of property editors to the sheet.
     */
    void addPane(AbstractPropertyPane pane);

    /**
     * Validates the editors of every pane.
     * @return false when an editor refuses its value
     */
    boolean onValidate();

    /**
     * Stores the values of the editors.
     */
    void onApply();

    /**
     * Disables Apply until the next change.
     */
    void resetApply();
}
