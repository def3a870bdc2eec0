package sellatix.cms.ui.ds1i;

import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.ds1.Ds1CardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

/**
 * Card view for the DS1I line cards of SDH shelves. Their DS1 lines are provisioned, maintained
 * and monitored as on the DS1 cards; the DS1 panes follow the node's framing for the path
 * thresholds and their titles.
 */
public class Ds1iCardTabbedView extends Ds1CardTabbedView {

    /**
     * All panes and behaviour come from the DS1 card view.
     */
    public Ds1iCardTabbedView(Ds123ModuleModel moduleModel, IEventPanelController ctrl, IUiToolkit toolkit) {
        super(moduleModel, ctrl, toolkit);
    }
}
