/*
 * Container for the history tab. It holds two sub-tabs placed on the left: a session event log and
 * an SMP alarm log. Which session pane and which label it uses depends on whether the parent
 * view's model is a chassis model. Refresh and page entry and exit do nothing here.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.SmpAlarmLogPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

public class NodeHistoryPane extends AbstractPane implements ITabName
{
	public NodeHistoryPane(final String name, 
	                       final TabbedView parent,
                           final ElementEventStore ees, 
                           final IEventPanelController controller)
    {
		super(name, parent.getUiModel(), parent);
      	IModel n = parent.getUiModel();
      	
      	subTabs = new SubTabbedView(n, parent);
      	subTabs.setTabPlacement(SwingConstants.LEFT);

        // A chassis model gets ShelfEventPane and an SMP log labelled "Shelf". Any other model
        // gets NodeEventPane and the label "Node". Both branches pass the same event store and
        // controller.
        if (n instanceof IChassisModel) {
            subTabs.add(new ShelfEventPane("Session", n, subTabs, ees, controller));
            subTabs.add(new SmpAlarmLogPane("Shelf", subTabs, controller));
        } else {
            subTabs.add(new NodeEventPane("Session", n, subTabs, ees, controller));
            subTabs.add(new SmpAlarmLogPane("Node", subTabs, controller));
        }

		// Setup the history pane.
      	this.setLayout(new GridLayout(1,1));
        this.add(subTabs);
	}
	    
	public void refresh() 
	{
	}
		
	public void enteringPage() throws Exception {}
    
    public void leavingPage() throws Exception {}


	
	private static final SDebug db = new SDebug("NodeHistoryPane");
}
