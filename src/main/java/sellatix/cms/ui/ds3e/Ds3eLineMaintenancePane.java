/*
 * Drives the maintenance table for DS3E lines, supplying a table model with an extra
 * inhibit-far-end-loopback column and looking up attributes under "DS3E_LINE_CARD." keys. The
 * send-code column and the inherited row changes are kept only for the equipment types accepted by
 * supportsSendCode. When a row is applied, its inhibit flag is written to the line model first.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Busy;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.cms.ui.ds123.Ds123LineMaintenancePane;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class Ds3eLineMaintenancePane extends Ds123LineMaintenancePane {

    public Ds3eLineMaintenancePane(String aTabname,
                                   TabbedView aTabView,
                                   Ds123LineModel[] aModel) {
        super(aTabname, aTabView, aModel);
    }
    protected Ds123LineMaintTableModel getDataModel() {
        INodeModel mdl = uiModel.getNodeModel();
        return new Ds3eMaintenanceTableModel(mdl,lineModels);
    }
    /**
     * Reads the equipment type from the first line's module, so all lines are taken to sit on one
     * card; any exception, such as from an empty line array, is logged when debugging is on and
     * yields false.
     */
    protected boolean supportsSendCode() {
        boolean supportsSendCode = false;
        try {
            int eqType =
                lineModels[0].getModuleModel().getEqType();
            if (db.on()) {
                db.println("Checking card type of " + eqType);
            }
            // only these equipment types support sending codes
            switch (eqType) {
                case 233:
                case 234:
                case 185:
                    supportsSendCode = true;
                    break;
                default :
                    break;
            }
        } catch (Exception ex) {
            if (db.on())
                db.printStackTrace(ex);
        }
        return supportsSendCode;
    }
    protected void setSendCodeColumnEditor() {
        // The column is looked up before the check because it is what gets removed when send codes
        // are unsupported.
        TableColumn column =
            table.getColumn(dataModel.getColumnName(4));
        if (supportsSendCode())
            super.setSendCodeColumnEditor();
        else
            table.removeColumn(column);
    }
    protected Attribute[] getAttributeArray(Class oClass) {
        // For a class named a.b.C the lookup key is "DS3E_LINE_CARD.a.b.C".
        return ((ElementDefaults.getAttributeMap(node)).
            getAttributeArray("DS3E_LINE_CARD."
            + oClass.getName()));
    }
    protected void applyDerivativeChangesToModel(int row)
    throws
        NoSuchInterface,
        WrongInterfaceType,
        InvalidState,
        UnsupportedOperation,
        Busy,
        EMCProvisionError {
        // getInhibitLoopback returns the edited value for the row, or the line model's own value
        // if the cell was never edited.
        lineModels[row].setInhibitLoopback(((Ds3eMaintenanceTableModel)dataModel).getInhibitLoopback(row)); 
        if (supportsSendCode())
            super.applyDerivativeChangesToModel(row);
    }
    public CSHelpID getHelpID() {
        return CSHelpConst.Ds3eLineMaintenancePane;
    }
    protected void refreshMyLines(Object arg) {
        if (arg instanceof Ds3LineUpdate) {
            // Unregisters from the old lines before the array is replaced and registers again
            // afterwards; a null model array sets numLines to zero.
            unregisterWithModel();

            lineModels = (Ds123LineModel[])
                ((Ds3LineUpdate)arg).getModels();
            numLines = (lineModels == null)
                ? 0
                : lineModels.length;
            registerWithModel();
            ((Ds3eMaintenanceTableModel)dataModel).refreshMyLines(lineModels);
        }
    }
   private static final SDebug db =
       new SDebug("Ds3eLineMaintenance");
}
