/*
 * Builds an STM1E card provisioning pane that holds a sub-tab view with one "STM" tab. That tab is
 * a dual pane wrapping a line provisioning pane, which is given the constructor's line models and
 * a table model over the parent STM1ECardTabbedView's STM mode models.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineTableModel;

import javax.swing.JTabbedPane;

public class STM1E12LinePane extends NodeProvPane {

    private TdmLineModel[] lineModels;

    private ModuleModel mm=(ModuleModel)getUiModel();

    public STM1E12LinePane(String name, TabbedView tabbedView, TdmLineModel [] lineModels){
        super(name, tabbedView);
        // With null line models the constructor returns before subTabs is created, so the pane is
        // left with no tabs.
        if(lineModels==null){
            db.println("ERROR: Line models are null!");
            return;
        }
        this.lineModels =lineModels;

        subTabs=new SubTabbedView(mm, tabbedView);

        subTabs.addTab("STM", getStmTab());
        
        subTabs.setTabPlacement(JTabbedPane.TOP);
        add(subTabs);
    }

    public boolean hasSubTabs(){
        return true;
    }

    private Pane getStmTab(){
        // The cast requires the parent view to be an STM1ECardTabbedView; any other parent throws
        // ClassCastException here.
        STM1ECardTabbedView view = (STM1ECardTabbedView) getParentView();
        return new ProtCardDualPane(subTabs, mm,
                new STM1ELineProvPane("STM", view, lineModels,
                        new TdmLineTableModel(mm.getNodeModelDelegate(), view.getStmModeModels()))
                );
    }


    private Pane getE4Tab(){
        STM1ECardTabbedView view = (STM1ECardTabbedView) getParentView();
        return new ProtCardDualPane(subTabs, mm,
                new STM1EE4LineProvPane("E4", view, view.getE4LineModels(),
                        new TdmLineTableModel(mm.getNodeModelDelegate(), view.getE4ModeModels()))
                );
    }
}
