/*
 * Swing table model that shows RMON performance counters for a set of lines, with one parameter
 * column followed by one column per line. The rows are up to two fixed parameters (time last
 * cleared, link status) followed by one row per stats id. refreshData starts a RefreshRun thread,
 * which calls setupStats to build the row lists and then fills the per-line arrays. Its finally
 * block clears jobInProgress, tells the observer the job is complete, and fires a data change on
 * the Swing thread. That step also starts a queued refresh if refreshMyLines replaced the lines in
 * the meantime. A baseline snapshot per line makes later values show as differences from that
 * snapshot.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Epos.sRPRSpanStateInfo;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.model.EventUtilities;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.L2scPosPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.RmonThresholdManager;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class RmonPmStatTableModel extends AbstractTableModel implements IFixedColumnsTableModel
{
    /**
     * Returned by getFixedColumnCount: only the parameter-name column stays fixed.
     */
    static private final int FIXED_COLUMNS = 1;
    /**
     * Column 0 holds row labels, so line N is shown in table column N+1.
     */
    static public final int PARM_INDEX     = 0;
    
    private ModuleModel moduleModel;
    private boolean supportsClearPM;
    /**
     * When true, the rows come from the first line's stats ids; when false, they are the union
     * over all lines, and cells for ids a line lacks show "N/A".
     */
    private boolean bSameStatsId;
    private String lastCleared[];
    private String linkStatus[];
    /**
     * Per line, a map from stats id to a Long counter; null until fetched, or after that line
     * failed.
     */
    private HashMap lineStats[];
    /**
     * Per-line baseline map; when non-null, getStats subtracts it from the current counter.
     */
    private HashMap lineZero[];
    /**
     * Allocated only when bSameStatsId is false; a null entry means that line's stats ids could
     * not be read.
     */
    private HashSet lineStatsIdList[];
    private EventUtilities timeConverter;
    private IAsyncObserver jobObserver;
    /**
     * Lets only one refresh thread run at a time; dispose clears it so a running worker stops at
     * its next loop check.
     */
    private boolean jobInProgress = false;
    /**
     * Set by refreshMyLines while a refresh runs; a non-null value stops the worker loop and makes
     * the finally block start a new refresh afterwards.
     */
    private volatile IRmonModel pendingLines[];

    protected int numLines;
    protected IRmonModel rmonModels[];
    protected eStatsId statsIdList[];
    protected String statsIdNames[];
    protected String fixedParmNames[];
    
    protected static final SDebug db = new SDebug ("RmonPmStatTableModel");

    public RmonPmStatTableModel (IRmonModel rmonModels[], ModuleModel moduleModel)
    {
        this(rmonModels, moduleModel, true);
    }

    public RmonPmStatTableModel (IRmonModel rmonModels[], ModuleModel moduleModel, 
                                 boolean bSameStatsId)
    {
        super();

        this.moduleModel = moduleModel;
        this.rmonModels = rmonModels;
        numLines = rmonModels.length;
        this.bSameStatsId = bSameStatsId;
        lastCleared = new String[numLines];
        linkStatus = new String[numLines];
        timeConverter = EventUtilities.getInstance(moduleModel.getNodeModelDelegate());

        // Empty lists give zero rows until the first refresh has run setupStats.
        statsIdList = new eStatsId[0];
        statsIdNames = new String[0];
        lineStats = new HashMap[numLines];
        lineZero = new HashMap[numLines];
        fixedParmNames = new String[0];
        if (!bSameStatsId)
            lineStatsIdList = new HashSet[numLines];
        supportsClearPM = moduleModel.supportsClearPM();
    }
    
    /**
     * Replaces the lines shown and discards all cached values and baselines, then starts a refresh
     * with no observer. If a refresh is running, the new lines are fetched once it ends.
     */
    public void refreshMyLines (IRmonModel rmonModels[])
    {
        this.rmonModels = rmonModels;
        numLines = rmonModels.length;
        lastCleared = new String[numLines];
        linkStatus = new String[numLines];

        statsIdList = new eStatsId[0];
        statsIdNames = new String[0];
        lineStats = new HashMap[numLines];
        lineZero = new HashMap[numLines];
        fixedParmNames = new String[0];
        if (!bSameStatsId)
            lineStatsIdList = new HashSet[numLines];
        
        // While a refresh runs, the new lines are parked rather than starting a second thread;
        // otherwise a refresh of all lines starts at once.
        pendingLines = jobInProgress ? rmonModels : null;
        if (pendingLines == null)
            refreshData (null, null);
        // Column count depends on numLines, so a structure change is fired rather than a data
        // change.
        fireTableStructureChanged();
    }
    
    /**
     * Throws NoSuchInterface when there are no lines; RefreshRun catches it and clears all data.
     */
    private void setupStats () throws NoSuchInterface, WrongInterfaceType
    {
        if (rmonModels.length == 0)
        {
            if (fixedParmNames.length != 0)
            {
                fixedParmNames = new String[0];
            }
            throw new NoSuchInterface ("No RmonModel");
        }

        // Built once and kept until refreshMyLines resets it; it holds zero, one or two names
        // depending on clear-PM support and the first line's line-status support.
        if (fixedParmNames.length == 0)
        {
            ArrayList arrayList = new ArrayList();
            if (supportsClearPM)
                arrayList.add ("Time Last Cleared");
            if (rmonModels[0].supportsLineStatus())
                arrayList.add ("Link Status");
            
            fixedParmNames = (String[])arrayList.toArray(
                                                  new String[arrayList.size()]);
        }

        if (bSameStatsId)
        {
            statsIdList = rmonModels[0].getStatsIdList();
        }
        else
        {
            RmonThresholdManager rtm = 
                RmonThresholdManager.getInstance(moduleModel.getNodeModelDelegate());
            // The sorted set drops ids shared by several lines, e.g. line A {x,y} and line B {y,z}
            // give rows x, y, z in sorter order, and A's z cell shows "N/A".
            TreeSet ts = new TreeSet (rtm.getStatsIdSorter());

            for (int i=0; i < numLines; i++)
            {
                try
                {
                    lineStatsIdList[i] = 
                        new HashSet (Arrays.asList(rmonModels[i].getStatsIdList()));
                    ts.addAll (lineStatsIdList[i]);
                }
                catch (WrongInterfaceType wit)
                {
                    // The line adds nothing to the union, and all its stats cells show "N/A".
                    lineStatsIdList[i] = null;
                    if (db.on())
                        db.printStackTrace (wit);
                }
            }
            statsIdList = (eStatsId[]) ts.toArray (new eStatsId[0]);
        }
        // Display names for the whole row list are taken from the first line.
        statsIdNames = rmonModels[0].getStatsIdListStr (statsIdList);
    }

    /**
     * Entries in rows are line indexes, and indexes past the end are skipped; interface errors on
     * a line are logged and skipped, while InternalCommError stops the remaining lines. The table
     * is not refreshed here.
     */
    public void clearStats (int rows[]) throws InternalCommError
    {
        for (int i=0; i < rows.length; i++)
        {
            try
            {
                if (rows[i] < rmonModels.length)
                    rmonModels[rows[i]].clearStats();
            }
            catch (NoSuchInterface nsi)
            {
                if (db.on())
                    db.printStackTrace (nsi);
            }
            catch (WrongInterfaceType wit)
            {
                if (db.on())
                    db.printStackTrace (wit);
            }
        }
    }
    
    /**
     * Snapshots every line's current counters as its zero, firing one change event for all lines.
     */
    public void setBaseline()
    {
        if (db.on()) db.println ("setBaseline");
        for (int i=0; i < numLines; i++)
            setBaseline (i, false);
        fireTableDataChanged();
    }
    
    /**
     * Drops every baseline so the raw counters are shown again.
     */
    public void resetBaseline()
    {
        if (db.on()) db.println ("resetBaseline");
        for (int i=0; i < numLines; i++)
            resetBaseline (i, false);
        fireTableDataChanged();
    }

    public Class getColumnClass (int col)
    {
        return String.class;
    }

    public int getColumnCount()
    {
        return numLines + 1;
    }
    
    /**
     * For example, column 3 first becomes "Port 3"; this is replaced by the port's own string, and
     * any exception keeps the fallback.
     */
    public String getColumnName (int col)
    {
        String s = "Param";
        if (col < 1)
        {
            return s;
        }
        else
        {
            s = "Port " + col;
            try 
            {
                PortModel portModel = rmonModels[col-1].getPortModel();
                EntityCellRenderer entityCellRenderer = new EntityCellRenderer();
                s = "Port " + entityCellRenderer.getPortString (portModel, false);
            }
            catch (Exception e)
            {}
        }
        return s;
    }

    public int getRowCount()
    {
        return fixedParmNames.length + statsIdNames.length;
    }

    public Object getValueAt (int row, int col)
    {
        db.fine ("getValueAt( " + row + ", " + col + " )");
        
        if (row < fixedParmNames.length) // fixed
        {
            if (col == PARM_INDEX)
            {
                return fixedParmNames[row];
            }
            else
            {
                // Converts the table column to a line index.
                col--;
                if (col >= numLines) return null;
                // With clear-PM support, fixed row 0 is the last-cleared time and any later fixed
                // row is link status; without it, every fixed row shows link status.
                return row == 0 && supportsClearPM ? 
                       lastCleared[col] : linkStatus[col];
            }
        }
        else // port stuff
        {
            // Index into statsIdList and statsIdNames once the fixed rows are skipped.
            int idx = row - fixedParmNames.length;
            if (idx >= statsIdList.length) return null;
            if (col == PARM_INDEX)
            {
                return statsIdNames[idx];
            }
            else
            {
                col--;
                if (col >= numLines) return null;
                // In union mode, "N/A" is returned when the line's ids are unknown or do not
                // include this row's id.
                if (!bSameStatsId && 
                    (lineStatsIdList[col] == null ||
                     idx >= statsIdList.length ||
                     !lineStatsIdList[col].contains(statsIdList[idx])))
                    return "N/A";
                else
                    return getStats (col, idx);
            }
        }
    }

    public boolean isCellEditable (int row, int col)
    {
        return false;
    }

    public void setValueAt (Object value, int row, int column)
    {
    }

    /**
     * A null refreshCols means all lines. If a refresh is already running, the observer is called
     * at once with nulls and no new thread starts.
     */
    public void refreshData (IAsyncObserver jobObserver, int refreshCols[])  
    {
        if (db.on()) db.println("refreshData");

        // Check to see if a jobRun is already running.
        // this.jobInProgress is a boolean, true if a jobRun is running.
        if (jobInProgress)
        {
           if (jobObserver != null) jobObserver.asyncUpdate(null, null);
           return;
        }
        
        jobInProgress = true;
        this.jobObserver = jobObserver;
       
        if (refreshCols == null)
        {
            refreshCols = new int[rmonModels.length];
            for (int i=0; i < rmonModels.length; i++)
                refreshCols[i] = i;
        }
           
        RefreshRun run = new RefreshRun (refreshCols);
        new Thread (run, "RmonPmStatTableModel retrieve PM").start();
    }
    
    /**
     * Reports a progress label to the observer of the current refresh, if any.
     */
    protected void updateRetrieveLabel (String name)
    {
        if (jobObserver != null)
            jobObserver.asyncUpdate (name, new JobStatus(1));
    }
    
    /**
     * Runs on a worker thread and fills lastCleared, linkStatus and lineStats for the listed line
     * indexes.
     */
    class RefreshRun implements Runnable
    {
        int sColumns[];
        
        RefreshRun (int sColumns[])
        {
            this.sColumns = sColumns;
        }
        
        public void run ()
        {
            try
            {
                setupStats();
                int size = sColumns.length;
                // Stops early when dispose clears jobInProgress or refreshMyLines parks new lines.
                for (int i=0; i < size && jobInProgress && pendingLines == null; i++)
                {
                    int lineIndex = sColumns[i];
                    updateRetrieveLabel ("data for port# " + 
                         RmonPmCellRenderer.getPortName (rmonModels[lineIndex]));
                    try
                    {
                        long t = 0;
                        if (supportsClearPM)
                            t = rmonModels[lineIndex].getStatsLastClearedTime();
                        // A zero time reads "Never Cleared"; without clear-PM support t stays 0,
                        // but that row is not shown then.
                        lastCleared[lineIndex] = (t == 0) ? "Never Cleared" :         
                            timeConverter.convertSecondsToFormattedTimeZoneString (t);

                        linkStatus[lineIndex] = 
                            rmonModels[sColumns[i]].getLineStatus() ? "Up" : "Down";
                        
                        PortModel portModel = rmonModels[lineIndex].getPortModel();
                        sRPRSpanStateInfo spanStateInfo = null;
                        // In RPR mode, an L2scPosPortModel port whose span admin state is false
                        // shows "Pass Through" instead of Up or Down.
                        if (moduleModel.isRPRMode())
                        {
                           if (portModel instanceof L2scPosPortModel)
                           {
                              L2scPosPortModel l2scPortModel = null;
                              l2scPortModel = (L2scPosPortModel) portModel;
                              spanStateInfo = l2scPortModel.getRPRSpanStateInfo();
                           }
                           
                           if (spanStateInfo != null)
                           {
                              if (!spanStateInfo.adminState)
                                 linkStatus[lineIndex] = "Pass Through";
                           }
                        }
                        
                        // A fresh map replaces the line's values, while any baseline map is left
                        // as it is.
                        lineStats[lineIndex] = getCurrentStats (lineIndex);
                    }
                    catch (WrongInterfaceType wit)
                    {
                        // Only this line is blanked, and the loop goes on with the next one.
                        clearData (lineIndex);
                        if (db.on())
                           db.printStackTrace (wit);
                    }
                }
            }
            catch (Exception e)
            {
                // Any other failure, including NoSuchInterface from setupStats or
                // InternalCommError, blanks every line.
                clearAllData(); 
                if (db.on())
                    db.printStackTrace (e);
            }
            finally
            {

                // Reset jobInProgress flag to false.
                jobInProgress = false;

                // The observer is told the job is complete and then dropped, so later progress
                // labels go nowhere.
                if (jobObserver != null)
                {
                    jobObserver.asyncUpdate (null, JobStatus.JOB_COMPLETE);
                    jobObserver = null;
                }

                // Table events are fired on the Swing event thread. Because jobInProgress is
                // already false here, the queued refreshData starts a new run.
                SwingUtilities.invokeLater (new Runnable()
                {
                    public void run()
                    {
                        fireTableDataChanged();
                        // Lines replaced while this refresh was running are loaded now.
                        IRmonModel next[] = pendingLines;
                        pendingLines = null;
                        if (next != null)
                            refreshData (null, null);
                    }
                });
            }
        }
    }
    
    public int getFixedColumnCount()
    {
        return FIXED_COLUMNS;
    }

    /**
     * Ends a running refresh at its next loop check; later calls to refreshData may still start
     * new runs.
     */
    public void dispose()
    {
        // Reset jobInProgress flag to false.
        jobInProgress = false;
    }

    protected void setBaseline (int lineIndex)
    {
        setBaseline (lineIndex, true);
    }
    
    private void setBaseline (int lineIndex, boolean bFire)
    {
        // The baseline refers to the same map as the current stats, and it stays fixed because
        // each refresh stores a new map.
        lineZero[lineIndex] = lineStats[lineIndex];
        if (bFire)
            fireTableDataChanged();
    }
    
    protected void resetBaseline (int lineIndex)
    {
        resetBaseline (lineIndex, true);
    }
    
    private void resetBaseline (int lineIndex, boolean bFire)
    {
        lineZero[lineIndex] = null;
        if (bFire)
            fireTableDataChanged();
    }

    /**
     * Returns the raw counter or its difference from the baseline, e.g. current 150 with baseline
     * 100 gives 50. If current is 40 with baseline 100, every line's baseline is dropped and 40 is
     * returned. Returns null when the line has no data or did not report the id.
     */
    private Long getStats (int col, int row)
    {
        if (lineStats[col] == null || row >= statsIdList.length)
            return null;
        Long l = (Long) lineStats[col].get (statsIdList[row]);
        if (l != null && lineZero[col] != null)
        {
            Long lZero = (Long) lineZero[col].get (statsIdList[row]);
            if (lZero != null)
            {
                if (l < lZero)
                    resetBaseline();
                else
                    l = new Long (l.longValue() - lZero.longValue());
            }
        }
        return l;
    }
    
    /**
     * Builds a map from stats id to count; if an id appears twice, the later entry wins.
     */
    private HashMap getCurrentStats (int lineIndex)  
       throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        HashMap hstats = new HashMap();
        sIdStats stats[] = rmonModels[lineIndex].getCurrentStats();
        for (int i=0; i < stats.length; i++)
            hstats.put (stats[i].statId, new Long (stats[i].count));
        return hstats;
    }
    
    private void clearAllData()
    {
        for (int i=0; i < numLines; i++)
            clearData (i);
    }
    
    /**
     * Also drops the line's baseline, so fresh data shows raw counters.
     */
    private void clearData (int lineIndex)
    {
        linkStatus[lineIndex] = null;
        lastCleared[lineIndex] = null;
        lineStats[lineIndex] = null;
        lineZero[lineIndex] = null;
    }
}
