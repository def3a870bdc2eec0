package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Busy;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1LineMaintenancePane;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;

import javax.swing.table.TableColumn;

/**
 * Loopback maintenance pane for the lines of a DS1/E1 card. 
 * Hides the send code and inhibit loopback columns while the card is in E1 mode
 */
public class Ds1E1LineMaintenancePane extends Ds1LineMaintenancePane  {

/**
 * Constructor. Creates a Pane defining the GUI support for maintaining
 * the lines of a DS1/E1 card by using a tabular layout.
 * 
 * @param title a String identifying the GUI component
 * @param parentView the container for this pane
 * @param lineModels the models of the card lines
 */
public Ds1E1LineMaintenancePane(String title, TabbedView parentView
                        , Ds123LineModel lineModels[]
) {
    super(title, parentView, lineModels);

    // keep the send code and inhibit loopback columns so they can be hidden and restored later
    sendCodeColumn = table.getColumn(dataModel.getColumnName(4));
    inhibitLpbkColumn = table.getColumn(dataModel.getColumnName(7));
    
}  

    protected Ds123LineMaintTableModel getDataModel() {
        // Only these equipment types get the DS1/E1 maintenance table model; other types fall back
        // to the parent model, and applyDerivativeChangesToModel then writes no inhibit loopback.
        switch (((ModuleModel)getUiModel()).getEqType()) {
            case eEqType._DS1_E1_56_LINE_CARD:
            case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
            case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
                INodeModel  nodeModel  = uiModel.getNodeModel();
                return new Ds1E1MaintenanceTableModel(nodeModel,lineModels);
            default:
                return super.getDataModel();
        }

    }
    
/**
 * Used to provide a copy of a selected provisioning attribute map 
 * @param c the class selecting the provisioning attributes
 */ 
protected Attribute[] getAttributeArray(Class c) {
    return getAttributeMap().getAttributeArray("DS1_E1_56_LINE_CARD." + c.getName());
}


/**
 * Applies derivative user interface model changes to the corresponding element model for a given line. 
 * Sends the send code if it was modified and applies the inhibit loopback setting.
 * @param line an index identifying the line to modify
 */
protected void applyDerivativeChangesToModel(int line) throws WrongInterfaceType, NoSuchInterface, UnsupportedOperation,
        InvalidState, Busy, EMCProvisionError 
{
  
    // The send code is written only when its column changed, but inhibit loopback is written on
    // every apply for the line.
    if (dataModel.isDirty(line, 4)) {
        lineModels[line].setSendCode(dataModel.getSendCodeValFor(line));
    }
    if (dataModel instanceof Ds1E1MaintenanceTableModel) {
        lineModels[line].setInhibitLoopback(((Ds1E1MaintenanceTableModel)dataModel).getInhibitLoopback(line));
    }
    
}

protected TableColumn sendCodeColumn = null;
protected TableColumn inhibitLpbkColumn = null;
protected boolean columnsInitialized = false;
protected eCardOperMode oldOperMode = null;
@Override
public void enteringPage() throws Exception {
    super.enteringPage();
    // hide send code column if card is in e1 mode
    eCardOperMode nowOperMode = ((ModuleModel)getUiModel()).getCardOperMode();
    // Columns change only when the operating mode differs from the last visit, so repeated visits
    // do not remove or add them twice.
    if (oldOperMode != nowOperMode) {
        oldOperMode = nowOperMode;
        if (nowOperMode == eCardOperMode.OPER_MODE_DS1E1_E1_ONLY) {
            table.removeColumn(sendCodeColumn);
            table.removeColumn(inhibitLpbkColumn);
        }
        else if (columnsInitialized) {
            table.addColumn(sendCodeColumn);
            table.addColumn(inhibitLpbkColumn);
        }
    }
    columnsInitialized = true;
}

}
