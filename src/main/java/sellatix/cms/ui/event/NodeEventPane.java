/*
 * History tab listing the session events of one node. It builds an event panel over the inherited
 * event store. Its filter dialog is always scoped to this pane's node model before it is shown.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

/**
 * NodeEventPane lists past events for a node.
 */
public class NodeEventPane extends EventPane
{
	public NodeEventPane(final String name, final IModel uiModel, final TabbedView v,
                         final ElementEventStore ees,
						 final IEventPanelController controller)
    {
		super(name, uiModel, v, ees, controller);
    }
	
    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
		INodeModel nm = getUiModel().getNodeModel();
		// The base mask is 17, and the shelf-column bit is added only for single-shelf nodes. That
		// gives 17 | 0x400 = 1041, the same mask that ShelfEventPane uses unconditionally.
		int filter = 17;
		// Hide the shelf column if not multishelf.
		if (!nm.isMultishelf())
			filter |= 0x400;
		
		return new EventPanel(eventStore, controller, filter);
    }
	
	@Override
    protected void showFilterDialog()
	{
		try {
		    // The filter is pointed at this node before the dialog opens. A failure only prints a
		    // stack trace, so the user sees no dialog and no error.
		    eventStore.getEventFilter().setNodeModel(
                new INodeModel[] {super.getUiModel().getNodeModel()});
			// Show the history filtering dialog box.
			new FilterDialog(NodeEventPane.this, 
							 super.eventStore.getEventFilter(), 
							 "History Filter").show();
		} catch(Exception e) {
			SDebug.printStackTrace(e);
		}
	}

    public CSHelpID getHelpID()
    {
        return CSHelpConst.HistoryPane;
    }
}
