/*
 * Edits regenerator-section PM thresholds for one interval type and one direction, near end or far
 * end. The table does not show the lines passed in. It shows the STM-mode line models from the
 * parent STM1ECardTabbedView, while the passed lines are only observed for changes. When an
 * observed line changes, the STM-mode list is fetched again and handed to the table model.
 * Applying writes each dirty row's thresholds to the STM-mode line at the same index, then clears
 * the dirty bits.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class STM1E12RSPmThresholdsPane extends NodeProvPane
    implements TableModelListener
{

    /**
     * A null lines array is allowed and counts as zero lines. The threshold list must be set
     * before getDataModel, which passes it to the table model.
     */
    public STM1E12RSPmThresholdsPane(String name, TabbedView parentView, TdmLineModel lines[], eIntervalType interval, boolean nearEndFlag)
    {
        super(name, parentView);
        dataModel = null;
        lineModels = null;
        thresholdLineModels = null;
        eqpmtModel = null;
        intervalType = null;
        nearEnd = false;
        numLines = 0;
        numThresholdLines = 0;
        intervalType = interval;
        nearEnd = nearEndFlag;
        lineModels = lines;
        if(lineModels == null)
            numLines = 0;
        else
            numLines = lineModels.length;
        initializeThresholdLines();
        dataModel = getDataModel();
        dataModel.addTableModelListener(this);
        table = new JTable(dataModel);
        UScrollPane scrollPane = new UScrollPane(table);
        table.getColumnModel().getColumn(0).setPreferredWidth(225);
        // Set after the width change, so the configured columns are kept when the model's
        // structure changes.
        table.setAutoCreateColumnsFromModel(false);
        registerWithModel();
        add(scrollPane);
    }

    protected STM1E12RSPmThresholdsTableModel getDataModel()
    {
        return new STM1E12RSPmThresholdsTableModel(getUiModel().getNodeModel(), thresholdLineModels, intervalType, nearEnd);
    }

    /**
     * Replaces the array and its count together, under the pane's lock.
     */
    private synchronized void initializeThresholdLines()
    {
        thresholdLineModels = getThresholdLineModels(lineModels);
        if(thresholdLineModels == null)
            numThresholdLines = 0;
        else
            numThresholdLines = thresholdLineModels.length;
    }

    
    /**
     * The list comes from the parent view, which must be an STM1ECardTabbedView or the cast fails.
     */
    protected TdmLineModel[] getThresholdLineModels(TdmLineModel models[])
    {
        return ((STM1ECardTabbedView)getParentView()).getStmModeModels();
    }

    protected void registerWithModel()
    {
        for(int i = 0; i < numLines; i++)
            lineModels[i].addObserver(this);

    }

    /**
     * Undoes registerWithModel by removing this pane as an observer from each line.
     */
    public void dispose()
    {
        for(int i = 0; i < numLines; i++)
            lineModels[i].deleteObserver(this);

    }

    /**
     * Only an Integer argument equal to ModelUpdateType.CHANGED queues a refresh, which is passed
     * to requestRefresh with the changed observable.
     */
    public void update(Observable o, Object arg)
    {
        if(arg instanceof Integer)
        {
            Integer changeType = (Integer)arg;
            if(changeType.equals(ModelUpdateType.CHANGED))
            {
                if(db.on())
                    db.println((new StringBuilder()).append("Got an Update Message for ").append(o).toString());
                requestRefresh(o, getRefreshThread(o));
            }
        }
    }

    private Runnable getRefreshThread(final Observable ob)
    {
        return new Runnable() {

            public void run()
            {
                refreshLine(ob);
            }
        };
    }

    protected void refreshLine(Observable changeMessage)
    {
        // Only membership among the observed lines matters here. The index is used just for the
        // log message, because the whole threshold list is rebuilt.
        int lineNo = Arrays.asList(lineModels).indexOf(changeMessage);
        if(lineNo != -1)
        {
            if(db.on())
                db.println((new StringBuilder()).append("Refreshing Line ").append(lineNo).toString());
            initializeThresholdLines();
            dataModel.setModel(thresholdLineModels);
        } else
        if(db.on())
            db.println((new StringBuilder()).append("In SonetPmThresholdsPane changeMessage cannot find Model ").append(changeMessage).toString());
    }

    /**
     * Dirty rows index thresholdLineModels and are written to thresholdLineModels at the same
     * index.
     */
    public void applyChangesToModel()
        throws Exception
    {
        // i is declared outside the try so the error can name the failing row, 1-based: a failure
        // at index 2 reports row 3.
        int i = 0;
        try
        {
            for(i = 0; i < numThresholdLines; i++)
            {
                if(db.on())
                {
                    db.println((new StringBuilder()).append("setting at iteration ").append(i).toString());
                }
                if(dataModel.isRowDirty(i))
                {
                    printThresholds(dataModel.getThresholdsVal(i));
                    // Rows written before a failure stay written, and the dirty bits are reset
                    // only after every row succeeds.
                    thresholdLineModels[i].setSectionPmThresholds(intervalType, nearEnd, dataModel.getThresholdsVal(i));
                }
            }

            dataModel.resetDirtyBits();
        }
        catch(Exception e)
        {
            throw new AnnotatedException((new StringBuilder()).append("Error applying changes to row ").append(i + 1).toString(), e);
        }
    }

    /**
     * Checks only the event's rows, with the last row clamped to the threshold row count. For
     * example, an event for rows 0 to 99 over 4 threshold lines checks rows 0 to 3. Any dirty row
     * in that range makes the pane dirty; otherwise the pane is cleared, even if rows outside the
     * event are still dirty.
     */
    public void tableChanged(TableModelEvent e)
    {
        if(lineModels == null)
            return;
        int lastLine;
        if(e.getLastRow() > numThresholdLines - 1)
            lastLine = numThresholdLines - 1;
        else
            lastLine = e.getLastRow();
        for(int i = e.getFirstRow(); i <= lastLine; i++)
            if(dataModel.isRowDirty(i))
            {
                setDirty();
                return;
            }

        resetDirty();
    }

    /**
     * Reloads the table model and clears the pane's dirty state, discarding unsaved edits.
     */
    public void refreshFromModel()
        throws Exception
    {
        if(db.on())
            db.println("refreshing ");
        dataModel.refreshFromModel();
        resetDirty();
    }

    private void printThresholds(sSectionThresholds thresholds)
    {
        if(db.on())
        {
            db.println((new StringBuilder()).append("Near End = ").append(nearEnd).append(" Interval Type = ").append(EnumStrings.getString(intervalType, intervalType.value())).toString());
            db.println("===============================================");
            db.println((new StringBuilder()).append("ES ").append(thresholds.es).toString());
            db.println((new StringBuilder()).append("SES ").append(thresholds.ses).toString());
            db.println((new StringBuilder()).append("BBE ").append(thresholds.bbe).toString());
            db.println((new StringBuilder()).append("UAS ").append(thresholds.sefs).toString());
            db.println((new StringBuilder()).append("EB ").append(thresholds.cv).toString());
            db.println("===============================================");
        }
    }

    protected STM1E12RSPmThresholdsTableModel dataModel;
    protected TdmLineModel lineModels[];
    /**
     * Table rows map to this array, not to lineModels.
     */
    protected TdmLineModel thresholdLineModels[];
    protected TdmModuleModel eqpmtModel;
    protected eIntervalType intervalType;
    protected boolean nearEnd;
    protected int numLines;
    protected int numThresholdLines;
    private static final SDebug db = new SDebug("STM1E12RSPmThresholdsPane");

    public CSHelpID getHelpID()
    {
        return CSHelpConst.STM1E12RSPmThresholdsPane;
    }

}
