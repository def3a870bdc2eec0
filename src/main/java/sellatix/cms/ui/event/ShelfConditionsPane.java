/*
 * Conditions tab for one shelf of a chassis. It is built on the chassis model's node delegate and
 * records the shelf id at construction. filterConditions keeps only the conditions whose shelf id
 * matches that recorded id.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShelfConditionsPane extends ElementConditionsPane
{
	/**
	 * Copied from the chassis model once in the constructor and never updated afterwards.
	 */
	private int shelf;
	
	private boolean isEqTypeShown;
	
	public ShelfConditionsPane(final String name, final IChassisModel model,
	                           final TabbedView v,
	                           final IEventPanelController controller)
    {
		super(name, model.getNodeModelDelegate(), v, controller, db);
		shelf = model.getShelfId();
	}
	
    /**
     * Keep only the conditions raised on this pane's shelf.
     */
    protected ArrayList filterConditions(final ArrayList list)
    {
        // Returns a new list and leaves the input unchanged. Order is preserved, and an empty
        // input gives an empty result. Every element must be an EventInfo, or the cast throws.
        ArrayList requests = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            EventInfo ei = (EventInfo) list.get(i);
            if (ei.getShelfId() == shelf)
                requests.add(ei);
        }
        
        return requests;
    }

    @Override
    protected List getNodeModelList()
    {
        List list = new LinkedList();
        list.add(model);
        return list;
    }

    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
        // 1235 = 211 | 0x400, which is NodeConditionsPane's base mask with the shelf-column bit
        // always set.
        int filter = 1235;
        return new EventPanel(rowSource, controller, filter);
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.ConditionsPane;
    }

    private static final SDebug db = new SDebug("ShelfConditionsPane");
}
