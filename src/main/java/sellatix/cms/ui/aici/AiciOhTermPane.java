/*
 * Overhead-termination pane for the AICI that hands the base pane one shared set of column
 * renderers.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicOhTermPane;
import sellatix.util.SDebug;
import sellatix.util.gui.row.ColumnRenderer;

/**
 * Represents the overhead Termination pane for a card of the AICI
 */
public class AiciOhTermPane extends AicOhTermPane {

    /**
     * Built once when the class loads, so every pane instance reuses the same renderer objects.
     */
    protected static ColumnRenderer[] columnRenderers = AiciOhTermColumnRenderer.createColumnRenderers();

    static final SDebug db = new SDebug("AiciOhTermPane");

    public AiciOhTermPane(String title, TabbedView parent) {
        super(title, parent, columnRenderers);
        if (db.on())
            db.finer("<init>");
    }
}
