/*
 * Attributes pane used by the create dialog: the fresh summary object from the parent class is
 * filled by validateFields, and applyChangesToModel passes that object to the node's RIP address
 * summary model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRipAddressSummaryModel;
import sellatix.util.Debug;

public class RipAddressSummaryCreatePane extends RipAddressSummaryAttributesPane {
    private static final Debug db = new Debug("RipAddrSummCreatePane");

    public RipAddressSummaryCreatePane(INodeModel nodeModel) {
        super("CreatePane", nodeModel);
    }

    public boolean hasSubTabs() {
        return true;
    }

    /**
     * Method to send changes to the model
     * @throws Exception in case of error
     */
    public void applyChangesToModel() throws Exception {
        IRipAddressSummaryModel ras = nodeModel.getRipAddressSummaryModel();
        // When the node has no summary model, nothing is stored and no error reaches the dialog;
        // only a debug line records it.
        if (ras != null) {
            ras.setRipAddressSummary(getSummary());
        } else {
            if (db.on()) {
                db.println("applyChangesToModel: address summary model= null");
            }
        }
        if (db.on()) {
            db.println("applyChangesToModel: finish");
        }
    }
}
