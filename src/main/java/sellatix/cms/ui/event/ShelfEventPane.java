/*
 * History session pane for a shelf. It behaves like NodeEventPane except for its fixed column
 * mask.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.TabbedView;

public class ShelfEventPane extends NodeEventPane
{
    public ShelfEventPane(final String name, final IModel uiModel, final TabbedView v,
                          final ElementEventStore ees,
                          final IEventPanelController controller)
    {
        super(name, uiModel, v, ees, controller);
    }
    
    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
        // 1041 = 17 | 0x400, so the shelf-column bit is always set even on a single-shelf node.
        int filter = 1041;
        return new EventPanel(eventStore, controller, filter);
    }
}
