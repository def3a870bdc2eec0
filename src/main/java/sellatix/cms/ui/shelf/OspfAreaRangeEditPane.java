/*
 * Lets the user edit an existing area range, allowing only the advertise flag to change.
 * applyChangesToModel writes the held range back through the node's LAN config model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.OspfLanConfigModel;
import sellatix.util.SDebug;

public class OspfAreaRangeEditPane
    extends OspfAreaRangeAttributesPane {

    public OspfAreaRangeEditPane(String title) {
        super(title, null);
        // The key fields stay read-only, so an edit cannot turn the range into a different table
        // entry.
        addressTF.setEnabled(false);
        rangeAreaCB.setEnabled(false);
        maskEdit.setEnabled(false);
    }

    public void applyChangesToModel() throws Exception {
        if (db.on()) db.println("applyChangesToModel: start");
        // If no range was ever set, the call returns without touching the model.
        if (getAreaRange() == null) {
            if (db.on()) db.println("applyChangesToModel: IOspfAreaRange is null");
            return;
        }
        OspfLanConfigModel ospfLCM =
            (OspfLanConfigModel)nodeModel.getOspfLanConfigModel();
        if (ospfLCM != null) {
            ospfLCM.setOspfAreaRange(getAreaRange());
        } else {
            if (db.on())
                db.println("applyChangesToModel: ospfLanConfigModel is null");
        }
        if (db.on()) db.println("applyChangesToModel: finish");
    }

    // Class constants.
    private static SDebug db = new SDebug("OspfAreaRangeEditPane");

}
