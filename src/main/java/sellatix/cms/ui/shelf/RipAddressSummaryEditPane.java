/*
 * Attributes pane for editing: its customInit disables the address and mask widgets so that only
 * the cost can change, and applyChangesToModel passes the edited summary to the node's summary
 * model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.model.IRipAddressSummaryModel;
import sellatix.util.Debug;

public class RipAddressSummaryEditPane extends RipAddressSummaryAttributesPane {
    private static Debug db = new Debug("RipAddrSummEditPane");

    public RipAddressSummaryEditPane(String title) {
        // Starts with no node model; the edit dialog supplies one through setNodeModel.
        super(title, null);
    }

    protected void customInit() {
        super.customInit();
        // Runs inside the parent constructor while the widgets are being created, so they are
        // already disabled when they are laid out.
        setEditOnly();
    }

    // 
    // AbstractProvPane method
    // 
    public void applyChangesToModel() throws Exception {
        IRipAddressSummary ras = getSummary();
        // Null only after setSummary(null); otherwise the field holds either the starting fresh
        // summary or the caller's object.
        if (ras == null) {
            if (db.on()) {
                db.println("applyChangesToModel: summary is null");
            }
            return;
        }
        IRipAddressSummaryModel rasModel = nodeModel.getRipAddressSummaryModel();
        // Same rule as the create pane: without a summary model the change is dropped and only a
        // debug line records it.
        if (rasModel != null) {
            rasModel.setRipAddressSummary(ras);
        } else {
            if (db.on()) {
                db.println("applyChangesToModel: ras model is null");
            }
        }
    }
}
