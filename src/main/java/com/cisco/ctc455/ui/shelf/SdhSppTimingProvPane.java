/*
 * Supplies the SDH variants of the two sub-panes that the base timing provisioning pane asks for:
 * getSppTimingGeneralPane returns an SdhSppTimingPane and getSppTimingBitsPane an
 * SdhSppTimingBitsPane, each built from the arguments passed in.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractSppTimingBitsPane;
import sellatix.cms.ui.shelf.AbstractSppTimingPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;

/**
 * Provisioning Node View Card Component
 */
public class SdhSppTimingProvPane extends AbstractSppTimingProvPane
{
    /**
     * @param map, String locale mapping string
     * @param tabbedView, the container for us.
     */
    public SdhSppTimingProvPane(String map, 
                                TabbedView tabbedView, 
                                SynchronizationModel syncModel,
                                ElementModelsDelegate modelsDelegate)
    {
        super(map, tabbedView, syncModel, modelsDelegate);
    }

    protected AbstractSppTimingPane getSppTimingGeneralPane(String map, 
        TabbedView tabbedView, SynchronizationModel syncModel, ElementModelsDelegate modelsDelegate)
    {
        return new SdhSppTimingPane(map, tabbedView, syncModel, modelsDelegate);
    }

    protected AbstractSppTimingBitsPane getSppTimingBitsPane(String map, 
        TabbedView tabbedView, SynchronizationModel syncModel)
    {
        // Unlike the general pane, the BITS pane is built without modelsDelegate.
        return new SdhSppTimingBitsPane(map, tabbedView, syncModel);
    }
}
