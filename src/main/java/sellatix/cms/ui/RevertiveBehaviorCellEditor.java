package sellatix.cms.ui;

import sellatix.cms.model.RevertiveBehavior;
import sellatix.util.gui.UComboBox;

import javax.swing.DefaultCellEditor;

/**
 * Edits a revertive behavior in a table cell by choosing among "never" and the reversion times.
 */
public class RevertiveBehaviorCellEditor extends DefaultCellEditor {

    public RevertiveBehaviorCellEditor() {
        // Offers "never" by default.
        this(true);
    }

    /** @param withNonRevertive true to offer "never" (non-revertive) as well */
    public RevertiveBehaviorCellEditor(boolean withNonRevertive) {
        // The combo box has to exist before super is called, which is why a static method builds
        // it.
        super(getComboBox(withNonRevertive));
    }

    /**
     * @param withNonRevertive true to offer "never" (non-revertive) first
     * @return a combo box of IRevertiveBehavior choices: "never" (mode 1), then revertive (mode
     *         2) after each of the reversion times
     */
    public static UComboBox getComboBox(boolean withNonRevertive) {
        UComboBox cb = new UComboBox();
        if (withNonRevertive) {
            // Mode 1 is non-revertive; it still carries DEFAULT_REVERSION_TIME as its time.
            cb.addItem(new RevertiveBehavior(1, RevertiveBehaviorPanel.DEFAULT_REVERSION_TIME));
        }
        for (int i = 0; i < RevertiveBehaviorPanel.reversionTimes.length; i++) {
            // One revertive choice per entry of reversionTimes, in that order, after "never" if it
            // is offered.
            cb.addItem(new RevertiveBehavior(2, RevertiveBehaviorPanel.reversionTimes[i].getTime()));
        }
        RevertiveBehaviorRenderer renderer = new RevertiveBehaviorRenderer();
        cb.setRenderer(renderer);
        return cb;
    }
}
