/*
 * Alarm tab for a single shelf. It inherits all of NodeAlarmPane's alarm handling and changes only
 * the panel's column mask.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.ui.TabbedView;

public class ShelfAlarmPane extends NodeAlarmPane
{
    public ShelfAlarmPane(final String name, final NodeModelDelegate uiModel,
                         final TabbedView v, final ElementAlarmStore eas,
						 final IEventPanelController controller)
    {
		super(name, uiModel, v, eas, controller);
    }

    @Override
    protected EventPanel createEventPanel(final IEventPanelController controller)
    {
		// The shelf-column bit is always set, whatever the multishelf state: 16 | 0x400 = 1040.
		// NodeAlarmPane produces this mask only for single-shelf nodes.
		int filter = 16 |
					 0x400;
		return new EventPanel(alarmStore, controller, filter);
    }
}
