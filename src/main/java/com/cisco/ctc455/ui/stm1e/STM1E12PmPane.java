/*
 * Performance monitoring pane for a set of TDM line models, whose table model is an
 * STM1E12PmTableModel built from those lines and the node model.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;

public class STM1E12PmPane extends PmPane
{

    private TdmLineModel[] lineModels;
    
    public STM1E12PmPane( String name, 
                        TabbedView parent,  TdmLineModel[] models)
    {
        super(name, parent);

        this.lineModels = models;
        init();
    }

    protected PmTableModel createDataModel()
    {
        // The node model must be a NodeModelDelegate or the cast throws; the pane registers itself
        // as listener of the new model.
        PmTableModel model = new STM1E12PmTableModel(lineModels,  (NodeModelDelegate)getUiModel().getNodeModel());
        model.addTableModelListener(this);
        return model;
    }
    
    
    public CSHelpID getHelpID() {
      return CSHelpConst.STM1E12PmPane;
    }
}
