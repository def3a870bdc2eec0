/*
 * Serves a read-only Swing table that shows, for each TDM line, its port and three laser readings:
 * bias current, transmit power and receive power. setModel, reached through the constructor or
 * refreshMyLines, stores the lines and allocates an empty reading cache of the same length.
 * refreshFromModel fills that cache by asking each line for its current laser parameters, then
 * tells the table which rows changed. Until refreshFromModel has run, and for any line whose fetch
 * failed, the three numeric cells are empty. Communication failures are gathered into one status
 * log, while user-level failures post one log per line.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.SonetMedia.sLaserParams;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.DetailedLog;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.SDebug;

/**
 * TdmTransceiverTableModel.java
 *
 */

public class TdmTransceiverTableModel extends TdmTableModel
{

    /**
     * Column headers; their positions must agree with the *_INDEX constants that getValueAt
     * switches on.
     */
    public static final String columnNames[] =
    {"Port", "Non-normalized LBC (mA)", "Non-normalized OPT (dbm)",
     "Non-normalized OPR (dbm)"};

    public static final int LINENUMBER_INDEX = 0;

    public static final int LBC_INDEX = 1;

    public static final int OPT_INDEX = 2;

    public static final int OPR_INDEX = 3;

    protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();

    /**
     * Last fetched laser readings, one slot per row. A null slot means nothing was fetched yet or
     * the fetch failed, and it is shown as an empty cell.
     */
    protected sLaserParams[] currVal;

    public TdmTransceiverTableModel(INodeModel nodeModel,
                                    TdmLineModel[] lineModel)
    {
        super(nodeModel);
        setModel(lineModel);
    }

    /**
     * Replaces the line set and throws away all cached readings, so the numeric columns stay empty
     * until refreshFromModel runs again.
     */
    protected void setModel(TdmLineModel[] model)
    {
        this.model = model;
        if (model == null)
        {
            db.println("Table model is empty.  Line models are being set to null");
            this.numLines = 0;
        }
        else
        {
            this.numLines = this.model.length;
        }
        // Sized from numLines, so a null model gives an empty cache that matches getRowCount of 0.
        currVal = new sLaserParams[numLines];
    }

    public int getRowCount()
    {
        return numLines;
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public String getColumnName(int column)
    {
        return columnNames[column];
    }

    /**
     * Column 0 holds the port text and every other column holds Float boxes built from the
     * readings, which lets the table pick a numeric renderer.
     */
    public Class getColumnClass(int columnIndex)
    {
        if (columnIndex == LINENUMBER_INDEX)
        {
            return String.class;
        }
        else
        {
            return Float.class;
        }
    }

    /**
     * Any exception, such as a failed port lookup, is logged as a warning and the cell shows null
     * instead of breaking the table paint.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        try
        {
            switch (columnIndex)
            {
                case LINENUMBER_INDEX:
                    return getPortDescriptionFor(rowIndex);

                case LBC_INDEX:
                    return (currVal[rowIndex] == null) ? null
                            : new Float(currVal[rowIndex].biasCurrent);

                case OPT_INDEX:
                    return (currVal[rowIndex] == null) ? null :
                            new Float(currVal[rowIndex].txPower);

                case OPR_INDEX:
                    return (currVal[rowIndex] == null) ? null
                            : new Float(currVal[rowIndex].rxPower);

                default:
                    return null;
            }
        }
        catch (Exception e)
        {
            db.warning("Unable to retreive value for row(" + rowIndex +
                    ") and column(" + columnIndex + ")");
        }
        return null;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /**
     * Can throw when the line's port entity no longer exists; getValueAt catches this.
     */
    protected String getPortDescriptionFor(int rowIndex) throws
            AbstractCmsNoSuchEntityException
    {
        IPortModel ponModel = model[rowIndex].getPortModel();
        return myPortRenderer.getPortString(ponModel, false);
    }

    /**
     * Fires a full data change rather than a row update because the number of rows may differ from
     * before.
     */
    public void refreshMyLines(TdmLineModel[] newMyLines)
    {
        setModel(newMyLines);
        fireTableDataChanged();
    }

    public void refreshFromModel()
    {
        sLaserParams[] newVal = new sLaserParams[numLines];
        DetailedLog log = null;
        for (int i = 0; i < numLines; i++)
        {
            try
            {
                newVal[i] = model[i].getCurrentLaserParams();
            }
            catch (InternalCommError e)
            {
                // Communication errors are collected into a single log entry
                if (null == log)
                    log = new DetailedLog(1, ErrorMsg
                            .getString(EMC.WID_RTRV_LASER_STATS_COMM_ERROR));
                // Checked first so the debug string is only built when debugging is switched on.
                if (TdmTransceiverTableModel.db.on())
                {
                    TdmTransceiverTableModel.db
                            .fine("InternalCommError caught while trying to retrieve the laser params for line # " +
                                    i);
                }
            }
            catch (CTCUserException e)
            {
                // i + 1 turns the zero-based index into the one-based line number shown to the
                // user.
                String wrapMsg = ErrorMsg.getString
                        (EMC.EID_RTRV_LASER_STATS_ERROR_PARAM_1,
                                Integer.toString(i + 1));
                DetailedLog log1 = new DetailedLog(2,
                        wrapMsg);
                log1.setException(e);
                EventBus.instance().notifyEvent(EventBusServices.
                        BG_STATUS_COLLECTOR,
                        log1);
                if (TdmTransceiverTableModel.db.on())
                {
                    TdmTransceiverTableModel.db
                            .fine("CTCUserException caught while trying to retrieve the laser params for line # " +
                                    i);
                    TdmTransceiverTableModel.db.printStackTrace(e);
                }
            }
        }
        // The batched log exists only if at least one communication error occurred, so nothing is
        // posted when all lines succeed.
        if (null != log)
            EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR,
                    log);
        currVal = newVal;
        fireTableRowsUpdated(0, numLines - 1);
    }

    private static final SDebug db = new SDebug(
            "TdmTransceiverTableModel");
}

// TdmTransceiverTableModel
