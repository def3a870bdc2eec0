package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

/**
 * This class implements the line table model for the ds3xm12 provisioning and pm pane.
 * 
 */
public class Ds3xm12LineTableModel extends Ds123LineTableModel {

    public Ds3xm12LineTableModel(INodeModel nodeModel, Ds123LineModel[] ds123LineModels) {
        super(nodeModel, ds123LineModels);
    }

    /**
     * This replaces the backing lines and rebuilds the rows. Listeners get a full data-changed
     * event, because the row count may differ.
     */
    public void refreshMyLines(Ds123LineModel[] ds123LineModels) {
        model = ds123LineModels;
        init(); //reinitialize -- could be more intelligent here
        fireTableDataChanged();
    }

    /** Overridding to account for ds3s not being in sequential order */
    protected String getLineNumber(int nodeRow) {
        int row = -1;
        String rowStr = null;

        // Node rows 12 and up skip to even line numbers only. For example, row 12 gives 2*0+14 =
        // 14, row 13 gives 16, and row 23 gives 2*11+14 = 36. Rows from 24 up wrap back, because
        // nodeRow%12 repeats.
        if (nodeRow > 11) { //rows past the first 12 map to 14, 16, 18, ...
            row = (2*(nodeRow%12)) + 14;
            // The trailing space is part of the returned label in both branches.
            rowStr = (row + " ");
        } else { //the first 12 rows map to 1 through 12
            // Rows 0 through 11 are numbered from one, so row 0 is shown as line 1 and row 11 as
            // line 12.
            row = nodeRow + 1;
            rowStr = (row + " ");
        }
        return rowStr;
    }

    /** Overidding; looks up the detected attribute under the DS3XM_12_LINE_CARD key.
     */
    protected Attribute getDetectedAttributeFor(Object interfaceModel, int row) {
      // The key is built from the runtime class name of interfaceModel, so a model subclass yields
      // a different key.
      return getAttributeMap().getAttributeForVal("DS3XM_12_LINE_CARD."+interfaceModel.getClass().getName()+
                                 ".detected", row) ;
    }

}
