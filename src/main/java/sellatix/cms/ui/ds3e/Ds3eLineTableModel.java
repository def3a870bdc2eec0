/*
 * Provides the DS3E provisioning table rows, looking up detected attributes under DS3E-specific
 * keys and able to swap in a new set of line models.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

public class Ds3eLineTableModel extends Ds123LineTableModel {

    public Ds3eLineTableModel(INodeModel nodeModel,
                    Ds123LineModel[] model) {
        super(nodeModel, model);
    }

    protected Attribute getDetectedAttributeFor(Object oClass, int val) {
        // Uses the runtime class of the given object, so a value of class a.b.C maps to
        // "DS3E_LINE_CARD.a.b.C.detected".
        return (getAttributeMap().getAttributeForVal(
            "DS3E_LINE_CARD." + oClass.getClass().getName() + ".detected",
            val));
    }
    public void refreshMyLines(Ds123LineModel[] model) {
        this.model = model;
        init();
        fireTableDataChanged();
        if (db.on()) {
            db.println("Refreshing the table lines...");
            db.println("New models = " + this.model);
        }
    }
}
