/*
 * Provides the line provisioning table for the card, built on the general TDM line pane: it
 * removes unused columns, sets attribute editors and asks the user to confirm risky changes before
 * applying them. applyChangesToModel compares pending admin state changes in the data model with
 * the current mode line models. If any line goes out of service or loses a loopback, it builds one
 * warning text and applies only when the user answers yes; otherwise it applies directly.
 * refreshLine reloads a single row or the whole set of current mode lines, and the current mode
 * models come from the parent STM1ECardTabbedView.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineProvPane;
import sellatix.cms.ui.sonet.TdmLineTableModel;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Arrays;
import java.util.Observable;

public class STM1ELineProvPane extends TdmLineProvPane {
   
    public STM1ELineProvPane(String title, TabbedView parent, TdmLineModel[] lineModels, 
                            TdmLineTableModel lineDataModel)
    {
        super(title, parent, lineModels, lineDataModel);
    }
    
    /**
     * Remove the super class columns not used here and set the attribute editors
     */
    protected void prepareColumns()
    {
        // removeColumn looks each column up by its name in the data model, so the order of the
        // removals does not matter.
        removeColumn(7);
        removeColumn(20);
        removeColumn(16);
        removeColumn(15);
        removeColumn(2);
        removeColumn(18);
      
        // Attribute editors for the BER levels and the SSM quality
        setAttrCellEditor(5, "declareSfBerLevel");
        // Each editor offers the choices for the named attribute type in its column.
        setAttrCellEditor(6, "declareSdBerLevel");
        setAttrCellEditor(11, "timingSdhSsmQuality");
    }

 
    /* *************************************************************************************************
     * Asks for confirmation before applying changes that take lines out of service or remove loopbacks.
     * ************************************************************************************************/

    public void applyChangesToModel() throws Exception 
    {
        // check for OOS.
        StringBuffer buffer = new StringBuffer();
        boolean oosChanged = false;
        boolean loopbackRemoved = false;
        boolean applyDefaultOperation = true;
        // The out-of-service warning comes first in the dialog text.
        if (AdminState.adminStateChangedToFormOfOOS(dataModel, getCurrentModeModels())) {
            oosChanged = true;
            buffer.append(AdminState.getBaseOosWarning(terms)).append('\n');
       }
      // check for loopback to be removed
      if (AdminState.needRemoveLoopback(dataModel, getCurrentModeModels())) {
            buffer.append("Some lines will be removed from loopback since their new state does not allow loopback.").append('\n');
            loopbackRemoved = true;
        } else if (!oosChanged) {
            // neither oos nor loopback removal.  apply normally
            dataModel.applyToModel();
            resetDirty();
            return;
        }
        
        // Going out of service adds a severity warning that takes the loopback result into
        // account, and switches the closing prompt away from the default apply text.
        if (oosChanged) {
            String oosWarning = AdminState.getSevWarningMsg(dataModel, getCurrentModeModels(), loopbackRemoved);
            applyDefaultOperation = false;
            buffer.append(oosWarning).append("\n");
        }
        
        // The splitter text is added when a line goes out of service while its peer is still in
        // service.
        if (AdminState.adminStateChangedToFormOfOOSWhilePeerIsIS(dataModel, getCurrentModeModels())) {
            buffer.append(getSplitterString());
        }
        buffer.append("\n");
        
        if (applyDefaultOperation) buffer.append(getApplyString()); 
        else buffer.append(getApplyString(applyDefaultOperation));
        
        // Answering no leaves the edits pending and the pane dirty.
        if (!SellatixDialog.yesNoDialog(this, buffer.toString(), "Confirmation Dialog")) {
            return;
        }
        dataModel.applyToModel();
        resetDirty();
    }
  
     
    protected void refreshLine(final Observable changedModel)
    {
        int lineNumber = Arrays.asList(lineModels).indexOf(changedModel);
        if (lineNumber != -1) {
            if (db.on()) db.println("Refreshing Line " + lineNumber);
            // Rows below index 8 are refreshed one at a time; any higher index refreshes all
            // current mode lines.
            if (lineNumber < 8)
                dataModel.refreshLineFromModel(lineNumber);
            else
                dataModel.refreshMyLines(getCurrentModeModels());
        } else {
            if (db.on()) db.println("In STM1ELineProvPane changeMessage cannot find Model " +  changedModel);
        }
    }

    protected TdmLineModel[] getCurrentModeModels()
    {
        // The cast requires the parent view to be an STM1ECardTabbedView.
        return ((STM1ECardTabbedView)getParentView()).getStmModeModels();
    }
    

    public CSHelpID getHelpID()
    {
        return CSHelpConst.STM1E12LineProvPane;
    }

    private static final SDebug db = new SDebug("STM1ELineProvPane");
}
