/*
 * Alarm tab for one node. It builds an event panel over the alarm store inherited from AlarmPane
 * and overrides the pane's hooks for clearing, resynchronising, filtering and finding the affected
 * node. Failures while removing cleared alarms or resyncing are shown to the user as
 * communication-error dialogs. Failures while opening the filter dialog are dropped without any
 * message.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.Cursor;

public class NodeAlarmPane extends AlarmPane
{
    public NodeAlarmPane(final String name, final NodeModelDelegate uiModel,
                         final TabbedView v, final ElementAlarmStore eas,
						 final IEventPanelController controller)
    {
		super(name, uiModel, v, eas, controller);
    }

    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
		INodeModel nm = getUiModel().getNodeModel();
		// The base column mask is 16. The shelf-column bit 0x400 is added only when the node is
		// not multishelf, so a single-shelf node gets 16 | 0x400 = 1040 and a multishelf node
		// keeps 16.
		int filter = 16;
		// Hide the shelf column if not multishelf
		if (!nm.isMultishelf())
			filter |= 0x400;
		
		return new EventPanel(alarmStore, controller, filter);
    }
    
    /**
     * Removes the cleared alarms from the alarm store.
     */
    @Override
	protected void removeClearedAlarms() 
    {
  		// Every exception from the store is caught, not only communication failures. It is shown
  		// as a communication error carrying the exception's message. The stack trace is printed
  		// only when debugging is on.
  		try {
  		    alarmStore.removeClearedAlarms();
  		} catch (Exception x) {
  		    if (db.on())
  		        SDebug.printStackTrace(x);
  		    ErrorMsg.displayError(NodeAlarmPane.this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, x.getMessage());
  		}   	
    }
    
    /**
     * Flushes the alarm store and reloads the pending alarms.
     */

	@Override
	protected void syncAlarms()
	{
        // The inherited store must be an ElementAlarmStore. The cast sits outside the try, so a
        // ClassCastException would not be turned into an error dialog.
        ElementAlarmStore eas = (ElementAlarmStore) alarmStore;
		try {
		    // The wait cursor is set before the flush, and the finally block restores the default
		    // cursor even when the flush or the reload throws. The flush runs before the pending
		    // alarms are fetched again.
		    setCursor(Cursor.WAIT_CURSOR);
			eas.flushAlarmStore();
			eas.getPendingAlarms();
		} catch(Exception e) {
			ErrorMsg.displayDetailed(NodeAlarmPane.this, EMC.EID_COMMUNICATION_ERROR_PARAM_1,
			        e.getMessage(), e.toString());
		}
		finally {
            setCursor(Cursor.DEFAULT_CURSOR);
            
		}
	}

	/**
	 * Show the filter dialog. 
	 */
	@Override
	protected void showFilterDialog()
	{
	    try {
	        // The filter is scoped to this pane's own model before the dialog opens. Any
	        // exception, including a failed cast of uiModel, is swallowed, so no dialog appears
	        // and no message is shown.
	        alarmStore.getEventFilter().setNodeModel(
                new INodeModel[] {(INodeModel) super.uiModel});
	        // Show the filtering dialog box.
	        (new FilterDialog(NodeAlarmPane.this, alarmStore.getEventFilter(), "Alarm Filter")).show();
	    } catch(Exception e) {
	        // This is not expected.
	    }
	}
	
	/**
	 * Get the affected INodeModel for the specified event.
	 */
	@Override
    protected INodeModel getAffectedNodeModel(final EventInfo info)
	{
	    // The event argument is ignored, and the result is always the pane's node model. The
	    // instanceof test fails only when that model is null, in which case null is returned.
	    INodeModel nodeModel = getUiModel().getNodeModel();
	    return (nodeModel instanceof INodeModel) ?
	        nodeModel : null;
	}

    public CSHelpID getHelpID()
    {
        return CSHelpConst.AlarmPane;
    }
}
