/*
 * Builds the XTC card Performance pane as left-placed sub-tabs. The DS1 tab is always added, and
 * the DS3 tab only when there are DS3 lines. Each performance pane is wrapped in a
 * ProtCardDualPane with the parent view's model.
 */
package com.cisco.ctc327.ui.xtc;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1PmPane;
import sellatix.cms.ui.ds3.Ds3PerformancePane;

import javax.swing.JTabbedPane;

public class XtcPmPane extends NodeProvPane {

    public XtcPmPane( String name, TabbedView tv, Ds123LineModel[] ds1Lines, Ds123LineModel[] ds3Lines) {
        super( name, tv);

        subTabs = new SubTabbedView( getUiModel(), tv);

        subTabs.addTab( "DS1", getDs1Tab( ds1Lines));
        // ds3Lines must not be null, because its length is read.
        if (ds3Lines.length != 0)
            subTabs.addTab( "DS3", getDs3Tab( ds3Lines));

        subTabs.setTabPlacement( JTabbedPane.LEFT);
        add( subTabs);
    }

    private Pane getDs1Tab( Ds123LineModel[] lines) {
        // The parent view's UI model must be a ModuleModel, or the cast throws ClassCastException.
        return new ProtCardDualPane( getParentView(), (ModuleModel)getParentView().getUiModel(),
                                     new Ds1PmPane( "DS1", getParentView(), lines));
    }

    private Pane getDs3Tab( Ds123LineModel[] lines) {
        return new ProtCardDualPane( getParentView(), (ModuleModel)getParentView().getUiModel(),
			                                   new Ds3PerformancePane( "DS3", getParentView(), lines));		
    }

    public boolean hasSubTabs() {
        return true;
    }
}
