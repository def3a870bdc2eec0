/*
 * Table model for historical optics statistics of one port: nine fixed rows (laser bias, RX power
 * and TX power, each as min, average and max), one parameter-name column, and one column per
 * stored interval. refresh starts a worker thread running run, which calls refreshStats to fetch
 * each interval sample from the IOpticsPmModel and report progress to the observer. refreshCols
 * then moves to the event thread to fire a structure change and have the parent pane re-fix its
 * name column. waitingForGroup keeps fetches from overlapping, and intervalType, set by the pane,
 * chooses both the fetched series and the column count.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.sOpticsPmStats;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchSampleIndex;
import sellatix.cms.model.NoSuchStatsId;
import sellatix.cms.model.NoSuchStatsSeries;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererOpticStat;
import sellatix.util.Debug;
import sellatix.util.IAsyncObserver;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IFixedColumnsTableModel;
import sellatix.util.job.JobStatus;

import java.awt.Frame;

import javax.swing.SwingUtilities;

public class OpticsPmHistTableModel extends OpticsPmTableModel implements IFixedColumnsTableModel, Runnable {

    /**
     * The single fixed column holds the parameter names, which the pane moves into its row header.
     */
    public static final int FIXED_COLUMNS = 1;

    private static final int PARM_INDEX = 0;

    /**
     * Row order must match the *_INDEX constants that getStats switches on, because the row index
     * selects the statistic.
     */
    private static final String PARM_NAMES[] = { "Laser Bias (Min,%)", "Laser Bias (Avg,%)", "Laser Bias (Max,%)",
            "RX Optical Pwr (Min,dBm)", "RX Optical Pwr (Avg,dBm)", "RX Optical Pwr (Max,dBm)", "TX Optical Pwr (Min,dBm)",
            "TX Optical Pwr (Avg,dBm)", "TX Optical Pwr (Max,dBm)", };

    private static final int LASER_BIAS_MIN_INDEX = 0;
    private static final int LASER_BIAS_AVG_INDEX = 1;
    private static final int LASER_BIAS_MAX_INDEX = 2;
    private static final int RX_POWER_MIN_INDEX = 3;
    private static final int RX_POWER_AVG_INDEX = 4;
    private static final int RX_POWER_MAX_INDEX = 5;
    /** this TX_POWER_* stuff is intended to be used for models without TX power reporting. */
    private static final int TX_POWER_MIN_INDEX = 6;
    private static final int TX_POWER_AVG_INDEX = 7;
    private static final int TX_POWER_MAX_INDEX = 8;

    /**
     * Rows at or after this index show "N/A" when the optics model does not support TX power.
     */
    private static final int TX_POWER_START = TX_POWER_MIN_INDEX;

    /**
     * Number of interval columns, not counting the fixed name column.
     */
    protected int numCols;
    /**
     * True only after a fetch finished without an exception; until then getValueAt returns empty
     * strings for the data cells.
     */
    protected boolean refresh;
    protected sOpticsPmStats lineStats[];
    protected IOpticsPmModel opticsModel;
    private String[] colNames;

    private final OpticsPmHistPane parent;
    private eIntervalType intervalType = eIntervalType.INTERVAL_15_MIN;
    private IAsyncObserver myObserver;
    /**
     * Set while a worker thread is fetching; refresh turns away new requests while it is true.
     */
    private boolean waitingForGroup = false;
    private ElementModelsDelegate elementModel;

    public OpticsPmHistTableModel(OpticsPmHistPane parent, NodeModelDelegate elementModel) {
        this.parent = parent;
        this.refresh = false;
        // getColumnName uses these names directly by table column index, so entry 0 is the
        // name-column heading and entry i is the heading for interval i-1.
        this.colNames = elementModel.getPlatform().getPmColumnNames();
        this.elementModel = ((NodeModelDelegate) elementModel.getNodeModel()).getElementModelsDelegate();
    }

    public void setIntervalType(eIntervalType value) {
        intervalType = value;
    }

    public void refreshMyLines(IOpticsPmModel[] models) {
        // do nothing
    }

    public void refresh(IOpticsPmModel model, IAsyncObserver obs) throws NoSuchStatsSeries, NoSuchStatsId, NoSuchInterface,
            NoSuchSampleIndex, InternalCommError {
        // Only one retrieval runs at a time; a call during one just notifies the observer with
        // null status and data, and the running fetch keeps its own opticsModel.
        if (waitingForGroup) {
            if (obs != null)
                obs.asyncUpdate(null, null);
        } else {
            // The flag is set before the thread starts, so a second call made straight after is
            // already turned away.
            waitingForGroup = true;
            this.opticsModel = model;
            myObserver = obs;
            Thread thread = new Thread(this, "OpticsPmHistTableModel retrieve PM");
            thread.start();
        }
    }

    /**
     * Asks for confirmation naming the current interval (value 0 reads "15-minute", 1 reads
     * "1-day"). If the user agrees, it clears the card's statistics for that interval and then
     * starts a refresh through the same observer. Declining does nothing. Each catch rethrows its
     * exception unchanged.
     */
    public void clear (IOpticsPmModel model, IAsyncObserver obs) throws Exception {
        if (SellatixDialog.yesNoDialog (getFrame(), "Proceeding will clear these statistics on the card\n"
                                                + "and cannot be undone. Do you really want to initialize\n"
                                                + "all " + (intervalType.value() == 0 ?
                                                       "15-minute" : intervalType.value() == 1 ?
                                                       "1-day" : "!ERROR!") + " registers in the Curr column to zero?", "Zero Data")) {    
        try {
            model.clearOpticsStats(intervalType);
            refresh (model, obs);
        } catch (NoSuchInterface e) {
            throw e;
        } catch ( WrongInterfaceType e ) {
            throw e;
        } catch (InternalCommError e) {
            throw e;
        } catch (NoSuchStatsSeries e) {
            throw e;
        } catch (NoSuchStatsId e) {
            throw e;
        } catch (NoSuchSampleIndex e) {
            throw e;
        }        
        }
    }
    
    /**
     * Clears refresh first so cells show blanks during the fetch. The finally block rebuilds the
     * columns, releases waitingForGroup and sends JOB_COMPLETE even when the fetch failed, then
     * drops the observer so later progress messages go nowhere.
     */
    public void run() {
        refresh = false;
        try {
            refreshStats();
            refresh = true;
        } catch (Exception ex) {
            if (db.on()) {
                db.println("Caught " + ex + " in refreshNow!");
                Debug.printStackTrace(ex);
            }
        } finally {
            refreshCols();
            waitingForGroup = false;
            if (myObserver != null) {
                myObserver.asyncUpdate(null, JobStatus.JOB_COMPLETE);
                myObserver = null;
            }
        }
    }

    /**
     * Sends a progress string to the current observer, which the pane displays as "Retrieving
     * <str>...".
     */
    protected void updateRetrieveLabel(String str) {
        if (myObserver != null) {
            myObserver.asyncUpdate(str, new JobStatus(1));
        }
    }

    /**
     * Column 0 returns the row's parameter name. Data column c maps to lineStats[c-1], so table
     * column 1 shows interval 0. Columns beyond the fetched samples, or any cell before a
     * successful fetch, show an empty string.
     */
    public Object getValueAt(int r, int c) {
        if (c == 0)
            return PARM_NAMES[r];
        else
        // check for some unsupported modes
        if (false == opticsModel.supportsTxPower() && r >= TX_POWER_START) {
            return "N/A";
        } else if (refresh && (c < lineStats.length + 1)) {
            return getStats(c - 1, r); // subtract offset due to ParmName Col
        } else
            return "";
    }

    /**
     * Returns the Pm value for the specified line.
     */
    private Object getStats(int line, int type) {
        // A sample the model returned as null, or an unknown row, gives a null cell. The first
        // constructor argument is 1 for laser-bias rows and 0 for power rows.
        if (lineStats[line] != null) {
            switch (type) {
            case OpticsPmHistTableModel.LASER_BIAS_MIN_INDEX:
                return new PmRendererOpticStat(1, lineStats[line].laserBias.min);
            case OpticsPmHistTableModel.LASER_BIAS_AVG_INDEX:
                return new PmRendererOpticStat(1, lineStats[line].laserBias.avg);
            case OpticsPmHistTableModel.LASER_BIAS_MAX_INDEX:
                return new PmRendererOpticStat(1, lineStats[line].laserBias.max);
            case OpticsPmHistTableModel.RX_POWER_MIN_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].rxPower.min);
            case OpticsPmHistTableModel.RX_POWER_AVG_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].rxPower.avg);
            case OpticsPmHistTableModel.RX_POWER_MAX_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].rxPower.max);
            case OpticsPmHistTableModel.TX_POWER_MIN_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].txPower.min);
            case OpticsPmHistTableModel.TX_POWER_AVG_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].txPower.avg);
            case OpticsPmHistTableModel.TX_POWER_MAX_INDEX:
                return new PmRendererOpticStat(0, lineStats[line].txPower.max);
            default:
                db.println("WARNING: PmLayerDwdmOptics.getPmValue needs updating, unknown value " + type);
            }
        }
        return null;
    }

    // IFixedColumnsTableModel method.
    // Note - we never change # of fixed columns after we're done.
    public int getFixedColumnCount() {
        return FIXED_COLUMNS;
    }

    /**
     * When called off the event thread, it reposts itself and returns, so table events are fired
     * only on the event dispatch thread.
     */
    public void refreshCols() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refreshCols();
                }
            });
            return;
        }
        setDisplayCols(); // recompute column count
        fireTableStructureChanged(); // num cols may have chg
        // Must come after fireTableStructureChanged so the name column is removed from the rebuilt
        // main table.
        parent.fixedUpColumn(); // repaints table
    }

    /**
     * Fetches intervals 0 to numCols-1 in order. The progress label uses column name i+1 because
     * name 0 belongs to the fixed column. With 1-day intervals it fetches only samples 0 and 1.
     */
    protected void refreshStats() throws NoSuchStatsSeries, NoSuchStatsId, NoSuchInterface, WrongInterfaceType, NoSuchSampleIndex,
            InternalCommError {
        // collect stats
        numCols = getStatsColCount(opticsModel);
        setDisplayCols();
        lineStats = new sOpticsPmStats[numCols];
        for (int i = 0; i < numCols; i++) {
            updateRetrieveLabel("data for interval " + getColumnName(i+1));
            lineStats[i] = opticsModel.getOpticsStats(intervalType, (short) i);
        }
    }

    private void setDisplayCols() {
        // Recompute column count for the current interval type
        numCols = getStatsColCount(opticsModel);
    }

    /**
     * Interval value 1 (1-day) gives 2 columns; every other interval type gives 33.
     */
    protected int getStatsColCount(IOpticsPmModel model) {
        switch (intervalType.value()) {
        case 1:
            // 1-day intervals
            return 2;
        default:
            // FIXME: Num stat columns must be supplied by model class
            return 33;
        }
    }

    /**
     * Every column is reported as String, so the pane's String renderer draws both names and
     * statistics.
     */
    public Class getColumnClass(int p1) {
        return String.class;
    }

    /**
     * For example, 15-minute intervals give 1 + 33 = 34 columns and 1-day intervals give 1 + 2 =
     * 3.
     */
    public int getColumnCount() {
        return OpticsPmHistTableModel.FIXED_COLUMNS + numCols;
    }

    public String getColumnName(int i) {
        return colNames[i];
    }

    public int getRowCount() {
        return PARM_NAMES.length;
    }

    public void dispose() {
        // Releasing the busy flag lets the next refresh start a new fetch even if a worker thread
        // is still running.
        waitingForGroup = false;
    }

    private Frame getFrame() {
        // Supplies the application frame as the parent of the confirmation dialog in clear.
        return elementModel.getNodeModel().getUiToolkit().getApplicationFrame();
    }

    private static final Debug db = new Debug("OpticsPmHistTableModel");

}
