/*
 * Table model for the historical PM pane: one fixed "Param" column plus one column per interval
 * bucket of the chosen series, and one row per cumulative statistic of the chosen line. refresh
 * starts a background thread unless a retrieval is already running. run fetches the statistic
 * names and every bucket, then posts the table events and a completion status back to the observer
 * on the Swing thread. getValueAt reads the names, the per-bucket maps and the flag that run sets,
 * so counts appear only after all buckets have been fetched.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.Rmon.sTimedIdStats;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EventUtilities;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchSampleIndex;
import sellatix.cms.model.NoSuchStatsId;
import sellatix.cms.model.NoSuchStatsSeries;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.Debug;
import sellatix.util.IAsyncObserver;
import sellatix.util.gui.IFixedColumnsTableModel;
import sellatix.util.job.JobStatus;

import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class RmonPmHistTableModel extends AbstractTableModel
implements IFixedColumnsTableModel, Runnable
{
    /**
     * Number of leading columns the pane moves into its row header.
     */
    public static final int FIXED_COLUMNS = 1;
    
    /**
     * Shared empty arrays used when no line is selected.
     */
    private static final eStatsId[] NO_STATS_ID = new eStatsId[0];
    private static final String[] NO_PARMS_NAME = new String[0];

    protected String[] parmNames;
    protected int numRows, numCols;
    /**
     * True only after every bucket of the last retrieval was fetched; until then getValueAt
     * returns null for count cells.
     */
    protected boolean refresh;
    protected eStatsId[] statsIdList;    
    /**
     * One map per bucket, indexed by bucket number, from stats id to its count as a Long.
     */
    protected HashMap[] timedStats;
    /**
     * Formatted start time of the first bucket with a valid count; empty until one is found.
     */
    protected String lastIntervalTimeStamp;

    protected IRmonModel rmonModel;

    private EventUtilities eventUtilities;
    private final RmonPmHistPane parent;
    private int seriesIndex = 0;
    private IAsyncObserver jobObserver;
    /**
     * Set by refresh, and cleared on the Swing thread after the job's events are posted, or by
     * dispose.
     */
    private boolean jobInProgress = false;
    
    private static final Debug db =
                            new Debug("RmonPmHistTableModel");

    /**
     * eqpmtModel must not be null, because its node model delegate is used for date formatting.
     */
    public RmonPmHistTableModel(RmonPmHistPane parent, ModuleModel eqpmtModel)
    {
        this.parent = parent;
        refresh    = false;
        numCols    = 0;
        lastIntervalTimeStamp = "";

        eventUtilities =
              EventUtilities.getInstance(eqpmtModel.getNodeModelDelegate());
    }
    
    public void refresh(IRmonModel model,
                        int series,
                        IAsyncObserver jobObserver)
                throws NoSuchStatsSeries,
                       NoSuchStatsId,
                       NoSuchInterface,
                       NoSuchSampleIndex,
                       InternalCommError,
                       WrongInterfaceType
    {
        // Only one retrieval runs at a time. A request made while a job is running is reported
        // back to the observer and dropped, and its model and series are not used.
        if (jobInProgress)
        {
            // Inform client that job failed
            if (jobObserver != null)
            {
                // With both arguments null, the pane neither marks completion nor shows progress.
                jobObserver.asyncUpdate(null, null);
            }
        }
        else
        {
            jobInProgress = true;
            rmonModel = model;
            seriesIndex = series;
            this.jobObserver = jobObserver;
            // A new thread is started for each accepted request, running this class's run method.
            Thread refreshThread = new Thread(this,
                                           "RmonPmHistTableModel retrieve PM");
            refreshThread.start();
        }
    }

    public void run()
    {
        boolean structChanged = false;
        boolean failed = false;
        // If the new series has a different bucket count than the current numCols, the columns
        // change and a structure event is fired instead of a data event. The first run starts from
        // 0 columns.
        if (numCols != ElementDefaults.getMaxBuckets(seriesIndex))
        {
            numCols = ElementDefaults.getMaxBuckets(seriesIndex);
            structChanged = true;
        }
        // Cleared first so count cells read as null while buckets are being fetched.
        refresh = false;
        lastIntervalTimeStamp = "";

        try
        {
            // With no line, the rows become empty, and the return still passes through finally, so
            // the events and completion are posted.
            if (rmonModel == null)
            {
                statsIdList = NO_STATS_ID;
                parmNames = NO_PARMS_NAME;
                numRows = parmNames.length;
                return;
            }

            statsIdList = rmonModel.getCumulativeStatsIdList();
            parmNames = rmonModel.getStatsIdListStr(statsIdList);
            numRows   = parmNames.length;
    
            refreshStats();        
            refresh = true;            
        }
        catch(Exception ex)
        {
            // On failure, the new row and column counts stay, refresh stays false, and the
            // observer receives a null status.
            failed = true;
            if(db.on()) {
                db.println("Caught " + ex + " in RmonPmHistTableModel.run");
                db.printStackTrace(ex);
            }
        }
        finally
        {    
            // This runs even on failure or an empty line, so the view always matches the new
            // numCols and numRows. The events are fired on the Swing thread.
            final boolean structureChanged = structChanged;
            final boolean jobFailed = failed;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    if (structureChanged)
                    {
                        fireTableStructureChanged();
                        // The main table has regenerated its columns, so the pane removes the
                        // fixed ones again.
                        parent.fixedUpColumn();
                    }
                    else
                    {
                        fireTableDataChanged();
                    }

                    jobInProgress = false;

                    if (jobObserver != null)
                    {
                        jobObserver.asyncUpdate(null, jobFailed ? null : JobStatus.JOB_COMPLETE);
                        // Cleared so a later progress message does not reach the old observer.
                        jobObserver = null;
                    }
                }
            });
        }
    }

    /**
     * Tell the model to update the retrieval label on the parent object.
     */
    protected void updateRetrieveLabel(String status)
    {
        if (jobObserver != null)
        {
            // Each progress message carries a status other than JOB_COMPLETE, so the pane shows it
            // as progress text.
            jobObserver.asyncUpdate(status, new JobStatus(1));
        }
    }


        
    /**
     * Column c, for c of at least 1, shows bucket c - 1. For example, column 3 reads timedStats[2]
     * for the row's stats id, which gives a Long, or null if that bucket lacked the id.
     */
    public Object getValueAt(int row, int col)
    {
        if (col == 0)
        {
            return parmNames[row];
        }
        else
        {
            if (!refresh || col >= timedStats.length + 1)
            {
                return null;
            }
            else
            {
                return timedStats[col - 1].get(statsIdList[row]);
            }
        }
    }

    /**
     * Get all stats for each bucket in the current series.
     */
    protected void refreshStats() throws NoSuchStatsSeries,
                                         NoSuchStatsId,
                                         NoSuchInterface,
                                         WrongInterfaceType,
                                         NoSuchSampleIndex,
                                         InternalCommError
    {
        timedStats = new HashMap[numCols];

        for (int i = 0; i < numCols; i++)
        {
            // Bucket i is shown in column i + 1, after the fixed column
            updateRetrieveLabel("data for interval " + getColumnName(i + 1) +
                               " of " + ElementDefaults.PM_INTERVAL_TYPES[seriesIndex].getKey());

            // The series index is narrowed to short for the call.
            sTimedIdStats curr_pm = rmonModel.getHistoricalStats((short) seriesIndex,
                                                                  i);
            timedStats[i] = convertIdStats(curr_pm.statsSeries);

            // Buckets are fetched in index order, so the stamp comes from the lowest-numbered
            // bucket with a count other than -1.
            if ((lastIntervalTimeStamp.length() == 0) &&
                ( hasValidStats(curr_pm.statsSeries)))
            {
                lastIntervalTimeStamp = eventUtilities.convertSecondsToLongDateFormat(curr_pm.timeStamp);
            }
        }
    }

    public String getLastIntervalTimeStamp()
    {
        return lastIntervalTimeStamp;
    }

    /**
     * Every column, including the counts, is declared String, so the table uses its String
     * renderer for all of them.
     */
    public Class getColumnClass(int col)
    {
        Class c = String.class;
        return c;
    }

    public int getColumnCount()
    {
        return 1 + numCols;
    }

    public String getColumnName(int col)
    {
        if(col < 1)
        {
            return "Param";
        }
        else
        {
            // Bucket names come from the same list whatever the series.
            return ElementDefaults.PREV_60_COLUMN_NAMES[col - 1];
        }
    }

    public int getRowCount()
    {
        return numRows;
    }

    public int getFixedColumnCount()
    {
        return FIXED_COLUMNS;
    }

    public void  dispose()
    {
        // Clears the busy flag so a later refresh is accepted; a thread that is already running is
        // not interrupted.
        jobInProgress = false;
    }
    
    /**
     * Convert the array of id stats into a map of stats id to count
     * 
     * @param stats - the id stats from a PM query 
     * @return the HashMap with the map of stats id to count
     */
    private HashMap convertIdStats(sIdStats [] stats)
    {
        HashMap result = new HashMap();
        for (int i = 0; i < stats.length; i++) 
        {
            // A repeated stats id keeps its last count. Counts of -1 are kept so the renderer can
            // show them as no data.
            result.put(stats[i].statId, new Long(stats[i].count));
        }

        return result;
    }

    /**
     * Check if we got some valid stats.
     */
    private boolean hasValidStats(sIdStats [] stats)
    {
        // A count of -1 means no data, and an empty array gives false.
        for (int i = 0; i < stats.length; i++)
        {
            if (stats[i].count != -1)
            {
                return true;
            }
        }

        return false;
    }
}
