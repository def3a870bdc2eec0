package sellatix.cms.ui;

import sellatix.cms.model.IModel;

/**
 * The tabbed view at the top of a network, node, shelf or card view; view controllers select
 * its tabs by id through changeTab.
 */
public abstract class MainTabbedView extends AbstractTabbedView {

    /**
     * Hands the model to AbstractTabbedView unchanged.
     */
    public MainTabbedView(IModel uiModel) {
        super(uiModel);
    }
}
