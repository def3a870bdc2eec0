/*
 * Maintenance pane for the DS3 lines of a DS3XM card, built on Ds123LineMaintenancePane. It
 * supplies Ds3xmMaintenanceTableModel and looks up attributes under the "DS3XM_LINE_CARD." prefix.
 * It writes send code and inhibit-loopback for each row, and swaps in new line models when a
 * Ds3xmLineUpdate arrives.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Busy;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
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

public class Ds3xmLineMaintenancePane extends Ds123LineMaintenancePane
{
    private static final SDebug db = new SDebug("Ds3xmLineMaintenance");

	public Ds3xmLineMaintenancePane(String name, TabbedView parentTV, Ds123LineModel[] lineModels)
	{
		super(name, parentTV, lineModels);
	}

    protected Ds123LineMaintTableModel getDataModel()
    {
        // A new model is built on each call, with the node taken from the UI model.
        INodeModel node = uiModel.getNodeModel();
        return new Ds3xmMaintenanceTableModel(node, lineModels);
    }

    protected Attribute[] getAttributeArray( Class clazz )
    {
        return ElementDefaults.getAttributeMap(node).getAttributeArray("DS3XM_LINE_CARD." + clazz.getName() );       
    }

    protected void applyDerivativeChangesToModel( int i )
        throws WrongInterfaceType, NoSuchInterface, UnsupportedOperation, InvalidState, Busy, EMCProvisionError
    {
        // The cast below needs dataModel to be a Ds3xmMaintenanceTableModel, which getDataModel
        // here and in the DS1 subclass both supply. Send code is set before inhibit-loopback.
        lineModels[i].setSendCode(dataModel.getSendCodeValFor(i));
        lineModels[i].setInhibitLoopback(((Ds3xmMaintenanceTableModel)dataModel).getInhibitLoopback(i));
    }

    public CSHelpID getHelpID()
    {
    	return CSHelpConst.Ds3xmLineMaintenancePane;
    }

    protected void refreshMyLines( Object data )
    {
        // Other update objects are ignored. lineModels, numLines and the table model all move to
        // the filtered DS3 list together, so the row counts agree.
        if( data instanceof Ds3xmLineUpdate )
        {
            Ds3xmLineUpdate update = (Ds3xmLineUpdate) data;
            this.lineModels = update.getFilteredDs3s();
            this.numLines = lineModels.length;
            ((Ds3xmMaintenanceTableModel)dataModel).refreshMyLines(lineModels);
        }
    }
}
