/*
 * Serves a Swing table model for VT rows: column 0 is a text label built from port, higher-order
 * number and lower-order number, and column 1 is a Boolean IPPM-enabled flag. Interface info and
 * IPPM flags are read from the VT models on first display and cached per row. setValueAt changes
 * only the cache and marks the cell dirty, and the owning pane later reads the dirty cells and
 * writes them back. resetLocalData must run whenever the VT array changes, so that the caches and
 * dirty matrix match the row count. Cell editability depends on the user's authorization and on
 * the line found at the bottom of each VT's layer chain.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.LoInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

public class TdmVtIppmTableModel extends AbstractTableModel
{

    private TdmLoModel[] model;

    /**
     * Read once from the node and used both to turn a higher-order mux index into a number and to
     * format lower-order numbers.
     */
    protected final int framingType;

    private final TDMTerminology terms;

    /**
     * Cached interface info per row. Only resetLocalData clears it; refreshFromModel does not, so
     * row labels survive a refresh.
     */
    private sInterface[] info;

    /**
     * One flag per row and column, set by setValueAt and cleared by the refresh methods.
     */
    private boolean[][] isDirty;

    /**
     * A null entry means the value has not been read yet. A non-null entry is either the model's
     * value or an unapplied user edit.
     */
    private Boolean[] enableIPPM;

    public String[] columnNames;

    private int numLines;

    private INodeModel node;

    private EntityCellRenderer myPortRenderer;

    public static final int VT_NUMBER_INDEX = 0;

    public static final int ENABLE_IPPM_INDEX = 1;

    // object constructor.
    public TdmVtIppmTableModel(INodeModel node, TdmLoModel[] model)
    {
        // The VTs to show

        this.model = model;
        this.node = node;
        // Framing and terminology come from the node once, so later changes to the node are not
        // seen by this model.
        framingType = node.getFramingType();
        terms = node.getTDMTerminology();
        myPortRenderer = new EntityCellRenderer();
        columnNames = new String[2];
        // Column 0 uses general term 1, the same term that precedes the lower-order number in each
        // row label.
        columnNames[VT_NUMBER_INDEX] =
                terms.getGeneralTerms(1);

        columnNames[ENABLE_IPPM_INDEX] = "Enable IPPM";

        // Must run before resetDirty, because it allocates the isDirty matrix that resetDirty
        // walks.
        resetLocalData();
        resetDirty();
    }

    public int getRowCount()
    {
        return ((model == null) ? 0 : model.length);
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Takes the first lower-layer model of the row's VT, which is its higher-order carrier, and
     * converts that carrier's mux index using framingType. Returns null when the row has no model,
     * the lower-layer array is null, or the info lookup fails.
     */
    protected IHoNum getHoNum(int rowIndex)
    {
        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getHoNum for row " + rowIndex);
            }

            return null;
        }

        IHoNum hoNum = null;
        sInterface hoInfo = null;

        if (model[rowIndex] != null)
        {
            InterfaceModel[] high = model[rowIndex].getLowerLayerModels();
            if (high != null)
            {
                try
                {
                    hoInfo = high[0].getInfo();
                }

                catch (NoSuchInterface e)
                {
                    if (db.on())
                    {
                        db.println(
                                "Error getting STS for row " + rowIndex);
                    }
                }
            }

            if (hoInfo != null)
            {
                hoNum = HoLoFactory.idlSts2HoNum(framingType, hoInfo.muxIndex);
            }
        }
        return hoNum;
    }

    /**
     * Returns the interface info of a row, loading and caching it on first use.
     *
     * @param rowIndex an <code>int</code> value
     * @return an <code>sInterface</code> value
     * @exception NoSuchInterface if an error occurs
     */
    protected sInterface getInfo(int rowIndex) throws NoSuchInterface
    {
        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getInfo for row " + rowIndex);
            }

            return null;
        }

        // Fetched from the model only once per row until resetLocalData reallocates the cache.
        if (info[rowIndex] == null)
        {
            info[rowIndex] = model[rowIndex].getInfo();
        }

        return info[rowIndex];
    }

    /**
     * Builds the port, HO and LO description of a row.
     *
     * @param rowIndex an <code>int</code> value
     * @return a <code>String</code> value
     */
    protected String getVtNumber(int rowIndex) throws NoSuchInterface
    {
        // Produces text of the form "Port <port>, <term 0> <ho number>, <term 1> <lo info>". If
        // getHoNum returns null, StringBuffer appends the text "null" in that position.
        StringBuffer sb = new StringBuffer();

        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getVtNumber for row " + rowIndex);
            }

            return sb.toString();
        }

        getInfo(rowIndex);

        if (info[rowIndex] != null)
        {
            LoInfo loInfo;

            sb.append("Port ");
            sb.append(getPortDescriptionFor(rowIndex));
            sb.append(", ");
            sb.append(terms.getGeneralTerms(0)).append(" ");
            sb.append(getHoNum(rowIndex));
            sb.append(", ");
            sb.append(terms.getGeneralTerms(1)).append(" ");

            // The VT's starting lower-order number is narrowed to short for LoInfo.
            loInfo = getLoInfoFor((short) model[rowIndex].getStartingLoNumber());
            sb.append(loInfo);
        }

        return sb.toString();
    }

    /**
     * Gets the value of VtIppmEnabled
     *
     * @param rowIndex an <code>int</code> value
     * @return a <code>Boolean</code> value
     * @exception NoSuchInterface if an error occurs
     */
    public Boolean getVtIppmEnabled(int rowIndex) throws NoSuchInterface,
            WrongInterfaceType
    {
        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getVtIppmEnabled for row " + rowIndex);
            }

            return new Boolean(false);
        }

        // Because a cached value wins, the pane reads the user's edit rather than the model's
        // value after setValueAt.
        if (enableIPPM[rowIndex] == null)
        {
            enableIPPM[rowIndex] = new Boolean(model[rowIndex].getVtIppmEnabled());
        }

        return enableIPPM[rowIndex];
    }

    /**
     * getNumLines query method for number of lines
     *
     * @return an <code>int</code> value
     */
    public int getNumLines()
    {
        return numLines;
    }

    /**
     * isDirty
     *
     * @param rowIndex an <code>int</code> value
     * @param columnIndex an <code>int</code> value
     * @return a <code>boolean</code> value
     */
    public boolean isDirty(int rowIndex, int columnIndex)
    {
        return isDirty[rowIndex][columnIndex];
    }

    // Only the IPPM column of a non-protect line is editable

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        boolean editable = false;

        // Authorization is checked once, against the first row's model, and applies to every row.
        // A row then also needs a bottom-layer line that exists and is not a protect line.
        if ((model != null) && (numLines > 0) &&
                AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE))
        {
            TdmLineModel line = getLineModel(rowIndex);

            editable = (line == null || line.isProtectLine()) ? false : columnIndex == ENABLE_IPPM_INDEX;
        }

        return editable;
    }

    public Class getColumnClass(int columnIndex)
    {
        switch (columnIndex)
        {
            case VT_NUMBER_INDEX:
            return Object.class;

            case ENABLE_IPPM_INDEX:
            return Boolean.class;

            default:

            return Object.class;
        }
    }

    public String getColumnName(int i)
    {
        return columnNames[i];
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {

        try
        {
            switch (columnIndex)
            {

                case VT_NUMBER_INDEX:
                    return getVtNumber(rowIndex);

                case ENABLE_IPPM_INDEX:
                    return getVtIppmEnabled(rowIndex);

                default:
                    return null;
            }
        }
        catch (Exception e)
        {
            // Just log the error in the debug window, don't bring up a modal dialog.
            db.println("Caught exception in getValueAt");
            return null;
        }
    }

    /**
     * The cell is marked dirty even if the new value equals the old one, so checking a box and
     * unchecking it again still counts as a change.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        // Modify internal value and fire a TableChanged() event so all the listeners
        // know that something changed.  This doesn't commit the value to the model.
        if (db.on())
        {
            db.println("Change in value " + rowIndex + " " + columnIndex);
        }

        switch (columnIndex)
        {
            case VT_NUMBER_INDEX:
                break;  // can't edit this anyway

            case ENABLE_IPPM_INDEX:
                // Only the IPPM column changes the cache; the label column has nothing to store.
                enableIPPM[rowIndex] = (Boolean) aValue;
                break;
        }

        isDirty[rowIndex][columnIndex] = true;

        // Fire a table changed event to all our listeners
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * Returns an empty string when there is no model or the port lookup fails, so the label keeps
     * its other parts.
     */
    private String getPortDescriptionFor(int rowIndex)
    {
        String portString = "";
        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getPOrtDescriptionFor row " +
                        rowIndex);
            }

            return portString;
        }

        try
        {
            IPortModel port = model[rowIndex].getPortModel();
            portString =
                    myPortRenderer.getPortString(port, false);
        }
        catch (AbstractCmsNoSuchEntityException nse)
        {
            if (db.on())
            {
                db.println("Error while getPortModel row " +
                        rowIndex);
            }
        }

        return portString;
    }

    private void resetDirty()
    {
        // Relies on isDirty having numLines rows and getColumnCount columns, as set by
        // resetLocalData.
        for (int lineIndex = 0; lineIndex < numLines; lineIndex++)
        {
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++)
            {
                isDirty[lineIndex][columnIndex] = false;
            }
        }
    }

    private LoInfo getLoInfoFor(short startingLo)
    {
        return new LoInfo(framingType, startingLo);
    }

    /**
     * Follows the first lower-layer model again and again until it reaches one with none. For a VT
     * over a higher-order carrier over a line, that is two steps and ends at the line. Any
     * exception during the walk gives null, which isCellEditable treats as not editable.
     */
    protected TdmLineModel getLineModel(int rowIndex)
    {
        if (model == null)
        {
            if (db.on())
            {
                db.println("model is null in getLineModel for row " + rowIndex);
            }
            return null;
        }

        InterfaceModel lowestLoModel = model[rowIndex];
        InterfaceModel[] lowerLayerModels = lowestLoModel.getLowerLayerModels();

        try
        {
            // Walk down to the bottom layer
            while (lowerLayerModels.length != 0)
            {
                lowestLoModel = lowerLayerModels[0];
                lowerLayerModels = lowestLoModel.getLowerLayerModels();
            }
        }
        catch (Exception e)
        {
            if (db.on())
            {
                db.println("Error in getting lineModel " + e);
            }
            return null;
        }

        return (TdmLineModel)lowestLoModel;
    }

    // Clear all cached values, reset the dirty indices, and fire a DataChanged event
    // for all listeners.
    public void refreshFromModel()
    {

        // enableIPPM is null only before resetLocalData has run.
        if (enableIPPM == null)
        {
            if (db.on())
            {
                db.println("enableIPPM is null");
            }

            return;
        }

        // Clearing the cache forces each flag to be read from its model again on the next display.
        // Unapplied edits are discarded.
        for (int i = 0; i < enableIPPM.length; i++)
        {
            enableIPPM[i] = null;
        }

        resetDirty();      // clear dirty flags
        fireTableDataChanged();
    }

    public void refreshVtFromModel(int lineNum)
    {

        // Indexes outside the current rows are ignored, so a notice for a VT list that has since
        // shrunk is harmless.
        if (lineNum >= numLines || lineNum < 0)
        {
            return;
        }

        enableIPPM[lineNum] = null;

        for (int j = 0; j < getColumnCount(); j++)
        {
            isDirty[lineNum][j] = false;
        }

        fireTableRowsUpdated(lineNum, lineNum);
    }

    /**
     * Reallocates every cache to the new row count before refreshing. The full data change that
     * follows also tells the table about the new row count.
     */
    public synchronized void setLoModel(TdmLoModel[] models)
    {
        model = models;
        resetLocalData();
        refreshFromModel();
    }

    private void resetLocalData()
    {
        // A null array gives zero rows, and all per-row arrays are then empty.
        numLines = (model == null) ? 0 : model.length;

        info = new sInterface[numLines];
        enableIPPM = new Boolean[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
    }

    private static final SDebug db = new SDebug(
            "TdmVtIppmTableModel"); // debug object

}
