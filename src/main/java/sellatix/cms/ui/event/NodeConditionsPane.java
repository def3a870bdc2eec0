package sellatix.cms.ui.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

/**
 * NodeConditionsPane provides a GUI for the user to view standing conditions. 
 * This is the condition log tab at the node level. 
 */
public class NodeConditionsPane extends ElementConditionsPane
{
	public NodeConditionsPane(final String name, final NodeModelDelegate uiModel,
	                          final TabbedView v,
	                          final IEventPanelController controller)
	{
		// The class's own SDebug is handed to the superclass so its debug output carries this
		// pane's name.
		super(name, uiModel, v, controller, db);
	}
    
    @Override
    protected List getNodeModelList()
    {
        // A node pane covers exactly one model, so the list always has one element.
        List list = new LinkedList();
        list.add(model);
        return list;
    }

    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
		INodeModel nm = getUiModel().getNodeModel();
		// Base column bits for the node conditions table; the shelf bit 0x400 is added below only
		// for non-multishelf nodes.
		int filter = 211;
					 
		// Hide the shelf column if not multishelf.
		if (!nm.isMultishelf())
			filter |= 0x400;
		
		return new EventPanel(rowSource, controller, filter);
	}

    public CSHelpID getHelpID()
    {
        return CSHelpConst.ConditionsPane;
    }

    private static final SDebug db = new SDebug("NodeConditionsPane");
}
