package sellatix.cms.ui.ransvc;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

/**
 * Data model for line table.
 */
public class RanSvcLineTableModel extends AbstractTableModel
{

    /**
     * Constructor for this class.
     *
     * @param lineModels is the array of interfaceModels that the GUI
     * is meant to modify.
     */
    public RanSvcLineTableModel(InterfaceModel[] lineModels)
    {
        this.model = lineModels;
        numLines = lineModels.length;
        portNums = new String[numLines];
        portNames = new String[numLines];
        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
        _terms = (numLines > 0)
                ? lineModels[0].getNodeModel().getTDMTerminology() : null;
    }

    ////
    // Methods implementing TableModel interface
    ////

    public int getRowCount()
    {
        return numLines;
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public String getColumnName(int columnNo)
    {
        // column names are fixed; they do not depend on the line type.
        return columnNames[columnNo];
    }

    public Object getValueAt(int lineNo, int columnNo)
    {
        try
        {
            switch (columnNo) {
            case LINENUMBER_INDEX:
                return getPortNum(lineNo);
            case PORTNAME_INDEX:
                return getPortName(lineNo);
            case ADMIN_STATE_INDEX:
                // Only the in-service admin state is shown as Up.
                return (getAdminState(lineNo) == AdminState.IS)
                        ? "Up" : "Down";
            case LINK_STATE_INDEX:
                // Link state is Up only when the service state equals 0.
                return (getServiceState(lineNo).equals(0))
                        ? "Up" : "Down";
            default:
                return "";
            }
        }
        catch (Exception e)
        {
            if (db.on())
            {
                db.println("RanSvcLineTableModel: error in getValueAt" + e);
            }
            db.printStackTrace(e);
            // A failed read gives a blank cell instead of an exception in the table.
            return null;
        }
    }

    /**
     * Required by TableModel interface
     */
    public void setValueAt(Object value, int lineNo, int columnNo)
    {
        try
        {
            switch (columnNo) {
            case PORTNAME_INDEX:
                // Only the port name is stored; a value that is not a String is caught and
                // ignored, and the cell is not marked dirty.
                portNames[lineNo] = (String)value;
                break;
            default:
                return; // quit early and don't set isDirty
            }
        }
        catch (Exception e)
        {
            db.printStackTrace(e);
            return;
        }
        isDirty[lineNo][columnNo] = true;
        fireTableCellUpdated(lineNo, columnNo);
    }

    /**
     * Required by TableModel interface
     */
    public boolean isCellEditable(int lineNo, int columnNo)
    {
        // Indexes beyond the rows, a missing model or an empty table are never editable.
        if (lineNo >= numLines || model == null || numLines <= 0)
        {
            return false;
        }
        else
        {
            // only certain columns can be modified by the user.
            // the order is hard coded.
            switch (columnNo) {
            case PORTNAME_INDEX:
                // The alias may be edited by users with provisioning rights.
                InterfaceModel Iface = model[0];
                return AbstractPane.isUserAuthorized(Iface,
                        SecurityLevel.PROVISIONING);
            }
        }
        return false;
    }

    /**
     * Re-gets all of the values from the interface model and refreshes them in
     * this table data model.
     */
    public void refreshFromModel()
    {
        for (int lineNo = 0; lineNo < numLines; lineNo++)
        {
            refreshLineFromModel(lineNo);
        }
        // With zero lines this reports rows 0 to -1.
        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Refreshes a specific interface in the lineup by clearing its cached
     * values, so they are fetched again from the model.
     */
    public void refreshLineFromModel(int lineNo)
    {
        // Indexes outside the rows are logged and ignored.
        if (lineNo >= numLines || lineNo < 0)
        {
            if (db.on())
            {
                db.println("Invalid lineNo for refresh " + lineNo);
            }
            return;
        }

        // Clearing the cache also drops any unapplied alias edit on this line.
        resetLineCache(lineNo);

        // this tells the JTable that this row updated.
        fireTableRowsUpdated(lineNo, lineNo);
    }

    /**
     * Using the information in this object, update the model.
     * Currently, this is just the Alias of each interface object.
     */
    public void applyToModel() throws Exception
    {
        int lineNo = 0;
        try
        {
            for (lineNo = 0; lineNo < numLines; lineNo++)
            {
                // lineNo is the current row
                if (isDirty(lineNo, PORTNAME_INDEX))
                {
                    // getPortName returns the cached value, which is the user's edit.
                    model[lineNo].
                            setAlias(getPortName(lineNo));
                    // only reset one cell
                    isDirty[lineNo][PORTNAME_INDEX] = false;
                }
            }
        }
        catch (Exception e)
        {
            // Rethrow exception annotated by the line number the error occurred
            // on; it is one-based, and thus lineNo+1
            throw new AnnotatedException("Error applying changes to row "
                    + (lineNo + 1), e);
        }
    }

    public boolean isDirty(int lineNo, int columnNo)
    {
        return isDirty[lineNo][columnNo];
    }

    /**
     * @return true if the row has any dirty fields
     */
    public boolean isRowDirty(int lineNo)
    {
        for (int j = 0; j < getColumnCount(); j++)
        {
            if (isDirty(lineNo, j))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the table has any dirty fields
     */
    public boolean isDirty()
    {
        for (int i = 0; i < numLines; i++)
        {
            if (isRowDirty(i))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Used to get rid of the info for the lineNo in this table model.
     * Simply clears it of all values, and sets all fields as non-dirty.
     */
    private void resetLineCache(int lineNo)
    {
        portNums[lineNo] = null;
        portNames[lineNo] = null;
        adminState[lineNo] = null;
        serviceState[lineNo] = null;

        // clear dirty fields
        for (int column = 0; column < getColumnCount(); column++)
        {
            isDirty[lineNo][column] = false;
        }
    }


    ////
    // PortModel getter methods
    ////

    private AdminState getAdminState(int lineNo)
            throws Exception
    {
        // Values are fetched lazily and kept until resetLineCache clears them.
        if (adminState[lineNo] == null)
        {
            try
            {
                eAdminState avAdminState = model[lineNo].
                                           getAdminStateEnum();

                adminState[lineNo] = AdminState.enumToAdminState(avAdminState);
            }
            catch (NoSuchInterface nsi)
            {
                throw nsi;
            }
        }
        return adminState[lineNo];
    }

    private IServiceState getServiceState(int lineNo)
            throws NoSuchInterface
    {
        if (serviceState[lineNo] == null)
        {
            sServiceState cmsState = model[lineNo].
                                     getServiceState();
            serviceState[lineNo] = ServiceStateFactory.getServiceState(
                    cmsState);
        }
        return serviceState[lineNo];
    }

    private String getPortName(int lineNo)
            throws NoSuchInterface
    {
        if (portNames[lineNo] == null)
        {
            portNames[lineNo] = model[lineNo].
                                getAlias();
        }
        return portNames[lineNo];
    }

    private String getPortNum(int lineNo)
    {
        if (portNums[lineNo] == null)
        {
            try
            {
                // If the entity is gone, the value stays null and the lookup is tried again on the
                // next call.
                portNums[lineNo] = PortHelper.
                                   getPortNumAndTypeString(model[lineNo].getPortModel(), false, true);
            }
            catch (AbstractCmsNoSuchEntityException e)
            {
                db.println("Caught NoSuchEntity in getPortNum!");
                if (db.on())
                {
                    db.printStackTrace(e);
                }
            }
        }
        return portNums[lineNo];
    }

    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int LINK_STATE_INDEX = 3;

    /**
     * The order must match the *_INDEX constants above.
     */
    protected String[] columnNames = {
                                     "Port", "Port Name",
                                     "Admin State", "Link State"
    };

    // --------------------------------------//
    // State information about data model
    // --------------------------------------//
    protected InterfaceModel[] model; // array
    protected int numLines; // number of rows, same a array len

    private TDMTerminology _terms;

    // Cached values per line.
    protected String[] portNums;
    protected String[] portNames;
    protected AdminState[] adminState;
    protected IServiceState[] serviceState;

    /**
     * The first index is the line and the second the column, sized from columnNames.
     */
    protected boolean[][] isDirty; // isRowIndex, isColumnIndex;

    private TDMTerminology getTerms()
    {
        return _terms;
    }

    private static final SDebug db = new SDebug("RanSvcLineTableModel");

}
