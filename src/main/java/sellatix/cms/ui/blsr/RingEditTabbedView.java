/*
 * Shows a ring model in a tabbed view with a single General tab holding the provisioning pane, and
 * on each tab change passes the current pane's table to the owning dialog for printing.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractTabbedView;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EID;
import sellatix.util.SDebug;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

/**
 * Display the BLSR ring information in a tabbed pane.
 *
 */

public class RingEditTabbedView extends AbstractTabbedView {

    private static final SDebug db = new SDebug("RingEditTabbedView");
    private BlsrRingModel ringModel;
    private RedRingProvPane redRingProvPane;
    public static final String GENERAL_TAB = "General";
    private RingEditDialog red;

    public RingEditTabbedView(BlsrRingModel model, RingEditDialog rhd)
            throws NullPointerException, UnsupportedOperationException {
        // super(model) runs before the null check, so a null model reaches the superclass
        // constructor before this exception is thrown.
        super(model);
        this.red = rhd;
        ringModel = model;
        if (ringModel == null) {
            throw new NullPointerException("RingEditTabbedView: BlsrRingModel is null");
        }

        if (db.on()) {
            db.println("Editing BLSR " + ringModel);
        }
        addGeneralEditTab();
    }

    private void addGeneralEditTab() {
        // add the General Edit tab
        redRingProvPane = new RedRingProvPane(GENERAL_TAB, this);
        addTab(GENERAL_TAB, redRingProvPane);
    }

    public RedRingProvPane getRedRingProvPane() {
        return redRingProvPane;
    }

    public void stateChanged(ChangeEvent evt) {
        // Only AbstractPane tabs forward a table, and only when an owning dialog was given; the
        // table may itself be null.
        super.stateChanged(evt);
        Pane currentPane = getCurrentPane();
        if (currentPane != null && currentPane instanceof AbstractPane) {
            if (red != null) {
                JTable table = ((AbstractPane) currentPane).getTable();
                red.updatePrintableTable(table);
            }
        }
    }

    public void displayErrorDialog(TabbedView tab, Exception e, EID eid) {
    }
}
