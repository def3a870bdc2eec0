/*
 * Shows the provisioning table for DS3E lines using a Ds3eLineTableModel, with attribute arrays
 * looked up under "DS3E_LINE_CARD." plus a class name or string, and ".detected" appended for
 * detected values. A Ds3LineUpdate replaces the line array, the observed models and the table
 * rows. Auto-provision and detected line type are removed together when pci reports no DS3E
 * auto-provision support.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineProvPane;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

public class Ds3eLineProvPane extends Ds123LineProvPane {

    public Ds3eLineProvPane(String aTabname,
                            TabbedView aTabView,
                            Ds123LineModel[] aModel,
                            CSHelpID helpID) {
        super(aTabname, aTabView, aModel, helpID);
    }
    protected Ds123LineTableModel getDataModel(Ds123LineModel[] model) {
        return new Ds3eLineTableModel(node, model);
    }
    protected Attribute[] getAttributeArray(Class oClass) {
        return (getAttributeMap().
            getAttributeArray("DS3E_LINE_CARD."
            + oClass.getName()));
    }
    protected Attribute[] getDetectedAttributeArray(Class oClass) {
        // For class a.b.C this uses the key "DS3E_LINE_CARD.a.b.C.detected".
        return (getAttributeMap().
            getAttributeArray("DS3E_LINE_CARD."
            + oClass.getName() + ".detected"));
    }
    protected Attribute[] getAttributeArray(String oClass) {
        return (getAttributeMap().
            getAttributeArray("DS3E_LINE_CARD."
            + oClass));
    }
    protected Attribute[] getDetectedAttributeArray(String oClass) {
        return (getAttributeMap().
            getAttributeArray("DS3E_LINE_CARD."
            + oClass + ".detected"));
    }
    protected void refreshMyLines(Object arg) {
        if (arg instanceof Ds3LineUpdate) {
            if (db.on()) {
                db.println("Received Ds3LineUpdate...");
            }
            // The update is applied in order: the array, its count, the set given to getObsMgr(),
            // and then the table rows.
            lineModels = (Ds123LineModel[])
                ((Ds3LineUpdate)arg).getModels();
            numLines = lineModels.length;
            getObsMgr().setObservable(lineModels);
            ((Ds3eLineTableModel)dataModel).refreshMyLines(lineModels);
        } else if (db.on()) {
            db.println("refreshMyLines received " + arg);
        }
    }
    protected boolean needToRemoveAutoProvision() {
        // True when pci does not support DS3E auto-provisioning.
        return !pci.supportsDs3eAutoProvision();
    }

    protected boolean needToRemoveDetectedLineType() {
        // Follows the auto-provision check, so both are removed or kept together.
        return needToRemoveAutoProvision();
    }

}
