/*
 * Condition pane for a single node, backed by a NodeModelDelegate. On entering the page it loads
 * the delegate's cached condition list when that list is newer than the last retrieval; the filter
 * dialog is limited to this one node.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Date;

public abstract class ElementConditionsPane extends ConditionsPane {

    /**
     * Kept with the delegate type so the cached condition list can be read.
     */
    protected NodeModelDelegate model;
    /**
     * Separate from the SDebug passed to the superclass; used only for the cache messages below.
     */
    private static final SDebug db =
        new SDebug("ElementConditionsPane");

    public ElementConditionsPane(
        String name,
        NodeModelDelegate model,
        TabbedView tabbedView,
        IEventPanelController controller,
        SDebug db) {
        super(name, model, tabbedView, controller, db);
        this.model = model;
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Limits the filter to the pane's own node; any exception is swallowed, so in that case no
     * dialog appears.
     */
    protected void showFilterDialog() {
        try {
            INodeModel[] nodeModels = new INodeModel[1];
            nodeModels[0] = (INodeModel) super.uiModel;
            super.eventFilter.setNodeModel(nodeModels);
            FilterDialog filterDialog =
                new FilterDialog(this, super.eventFilter, "Condition Filter");
            filterDialog.show();
        } catch (Exception e) {}
    }

    public void enteringPage() throws Exception {
        super.enteringPage();
        // Check for cached conditions newer than the last update
        ArrayList table = model.getCachedConditionList();
        if (table != null) {
            boolean newInfo = false;
            // The cache holds, in order: the retrieval Date, the exclude flag as a Boolean, and
            // the list of conditions.
            Date cachedDate = (Date) table.get(0);
            if (cachedDate != null) {
                // With no earlier retrieval, any dated cache counts as new.
                if (lastUpdate == null) {
                    newInfo = true;
                } else {
                    if (cachedDate.compareTo(lastUpdate) > 0) {
                        newInfo = true;
                    }
                }
            }
            if (db.on()) {
                db.println("cachedDate: " + cachedDate + " vs lastUpdate: " + lastUpdate);
            }
            if (newInfo) {
                updateWatchLabel(cachedDate);
                boolean excludeCheck = ((Boolean) table.get(1)).booleanValue();
                if (excludeSuppressed != excludeCheck)
                    suppressedCB.doClick();

                // Cleared so the cached data replaces the current rows rather than being appended
                // to them.
                arrayList.clear();
                filteredArrayList.clear();
                ArrayList tempList = (ArrayList) table.get(2);
                // registerNewConditions sorts tempList in place, which is the delegate's cached
                // list.
                registerNewConditions(filterConditions(tempList));
                rowSource.dataSourceChanged();
                if (db.on()) {
                    db.println("Cache update, exclude=" + excludeCheck);
                }
            }
        }
    }

    protected String getErrorMsg() {
        return ErrorMsg.getString(EMC.EID_ELE_RTRV_COND_ERROR);
    }
}
