package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Dwdm.sOpticsCurrentValues;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.PmRendererOpticStat;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;

/**
 * Shows one column per optics line, with a fixed first column of parameter names and one row per
 * entry in PARM_NAMES. Each cell is built on request from the lineStats cached by the last
 * refreshData().
 */
public class OpticsPmStatTableModel extends OpticsPmTableModel
        implements IFixedColumnsTableModel
{
    // The number of columns that are fixed/locked.
    private static final int FIXED_COLUMNS = 1;

    /***************************************************************************
     * PROTECTED INSTANCE FIELDS
     **************************************************************************/

    // Our PortEntity Models
    protected IOpticsPmModel opticsModels[];

    // The optical stats for each line
    protected sOpticsCurrentValues lineStats[];

    // Number of lines.
    protected int numLines;

    /***************************************************************************
     * CLASS CONSTANTS
     **************************************************************************/

    // The index of the header row.
    private static final int PARM_INDEX = 0;

    // The names of the current data parm.
    private static final String[] PARM_NAMES = {
	"Laser Bias (%)",
	"RX Optical Pwr (dBm)",
	"TX Optical Pwr (dBm)",
    };

    // The indicies for the above names.
    private static final int LASER_BIAS_INDEX = 0;
    /**
     * These indices must stay in step with the order of PARM_NAMES, because getValueAt passes the
     * row number straight through as the stats index.
     */
    private static final int RX_POWER_INDEX   = 1;
    /**
     * Every row from TX_POWER_START up is answered "N/A" for a line that does not support TX
     * power, so this row must stay at or after that start.
     */
    private static final int TX_POWER_INDEX   = 2;

    // The first index which has power information.
    private static final int TX_POWER_START = 2;

    // Value used to indicate the value is not supported
    private static final int NOT_SUPPORTED = -1;

    // Debugging Log
    protected static final SDebug db = new SDebug ("OpticsPmStatTableModel");

    /***************************************************************************
     * PUBLIC CONSTRUCTORS
     **************************************************************************/

    /**
     * Construct our LayerOpticalPM table model.
     * This model contains all the optics for each port.
     * We create a column for each port, with the first column
     * labeled "Param". Under the Param column are the names of
     * the rows in this view, and in the columns for each port
     * are the stats for that port.
     */
    public OpticsPmStatTableModel
	( IOpticsPmModel[] models, NodeModelDelegate nodeModel ) {
        // The array is used as given, with no copy. A null array throws here, and an empty one
        // leaves only the Param column.
        opticsModels = models;
        numLines = opticsModels.length;
	
        // now create our arrays...
	lineStats = new sOpticsCurrentValues[numLines];
    }

    /***************************************************************************
     * PUBLIC INSTANCE METHODS
     **************************************************************************/

    /**
     * Take the new list of lines, refresh the data for them and
     * tell our listeners that the table structure has changed.
     */
    public void refreshMyLines( IOpticsPmModel[] models ) {

	// store the current model
	opticsModels = models;
	// lineStats is rebuilt at the same length, so getStats and clearData can index both arrays
	// with the same line index.
	numLines = opticsModels.length;

        // now create our arrays...
	lineStats = new sOpticsCurrentValues[numLines];

	// Get the first set of data
	refreshData();

	// fire table structure changed
	fireTableStructureChanged ();
    }

    /**
     * As all the data in this row is strings, we can assume getColumnClass()
     * always returns String.class.
     *
     * @param column The column to get the class for.
     *
     * @return String.class.
     */
    public Class getColumnClass ( int column ) {
	// Non-string cells (PmRendererOpticStat, or null) are also reported as String. Rendering
	// therefore relies on the default string rendering of those objects.
	return String.class;
    }

    /**
     * Obtain the number of columns in this table.
     * This is numPorts+1.
     *
     * @return The number of columns in the table.
     */
    public int getColumnCount() {
	// The extra column is the Param column. For example, three lines give four columns, and model
	// column 1 maps to line 0.
	return numLines + 1;
    }

    /**
     * Return the name of the given column: "Param" for the first one,
     * otherwise the port name.
     *
     * @param col The column as an integer index.
     *
     * @return The name of the column.
     */
    public String getColumnName ( int col ) {

        // Column 0 is the parameter-name column. Any other column maps to line col - 1.
        if ( col < 1 ) {

	    // The first column if called "Param".
	    return "Param";
	
	} else {

	    // Assume an error...
	    String ret = "Port " + col;

	    // create our cell renderer...
	    try {

		// get the port index...
		PortModel port = (PortModel)opticsModels[col - 1].
		    getInterfaceModel().getPortModel();

		// get the string...
		EntityCellRenderer cr = new EntityCellRenderer ();
		// Any failure while resolving the port leaves the fallback "Port <col>", which uses the
		// 1-based column number, not the port's own name.
		ret = "Port " + cr.getPortString (port,false);

	    } catch (Exception ignore) { }

	    // return the string...
	    return ret;
	}
    }

    /**
     * The number of supported parameters is also the number of rows.
     * PARM_NAMES.length.
     *
     * @return The number of rows in the table.
     */
    public int getRowCount() {
	// The row count is fixed by the parameter list and does not depend on how many lines there
	// are.
	return PARM_NAMES.length;
    }

    /**
     * Return the object which is stored in the table at the
     * given row and column.
     *
     * @param row The row as an integer index.
     * @param col The column as an integer index.
     *
     * @return An object for the given row and colum, null if none.
     */
    public Object getValueAt ( int row, int col ) {

	// print this tidbid out
	db.fine ("getValueAt( " + row + ", " + col + " )");

	// Is this the first column?
	if ( col == PARM_INDEX ) {

	    // give the name of the parm
	    return PARM_NAMES[row];
	
	} else {

	    // Adjust for the first columns name.
	    col--;

	    // Check if this line has no TX power and we are asking
	    // for a power row, if so, not supported.
	    if ( col < opticsModels.length  &&
		 ! opticsModels[col].supportsTxPower() &&
		 row >= TX_POWER_START )
		
		// If so, we don't support this.
		return "N/A";

	    // Else, give the data
	    else
		return getStats ( col, row );
	}
    }

    /**
     * No COL is editable in this model.
     *
     * @param row The row as an integer index.
     * @param col The column as an integer index.
     * @return boolean Always false.
     */
    public boolean isCellEditable ( int row, int col ) {
	// This is a read-only view; the matching setValueAt ignores writes.
	return false;
    }

    /**
     * As no COL is editable, this associated method does nothing.
     *
     * @param value The value to set.
     * @param row   The row as an integer index.
     * @param col   The column as an integer index.
     * @return void
     */
    public void setValueAt ( Object value, int row, int col ) { }

    /**
     * We've been asked to refresh our data, so do so for all columns.
     *
     * Note: A single column failing will not cause others from getting
     *       there data!
     *
     * @return void
     */
    public void refreshData() {

        // Say we are in refresh!
        if ( db.on() ) {
            db.println ( "refreshData" );
        }

	// Each line's failure is handled inside the loop, so one bad line does not stop the others
	// from loading. Only an unexpected exception reaches the outer catch, which clears every line.
	try {

	    // Get the current data for each line, again, we try to do
	    // the operation, and if it fails, we creat the current data
	    // as all zeros so the table is still painted.
	    for ( int i = 0; i < numLines; i++ )
		try {

		    // Grab the current values for the Optics.
		    lineStats[i] = opticsModels[i].getOpticsCurrentValues();

		} catch ( WrongInterfaceType wit ) {

		    // In a case like this, we just clear out the current
		    // data for this column.  Otherwise the old data for this
		    // column will still be there.
		    clearData ( i );

                    // The stack trace is only printed when debug output is on. Otherwise the
                    // failure leaves no trace apart from the cleared column.
                    if ( db.on() ) {
                        db.println ( "Caught WrongInterfaceType in refreshData!" );
                        SDebug.printStackTrace ( wit );
                    }

		} catch ( InternalCommError ice ) {

		    // Note this, and just don't get the PM Values.
		    clearData ( i );

                    if ( db.on() ) {
                        db.println ( "Caught InternalCommError in refreshData!" );
                        SDebug.printStackTrace ( ice );
                    }

		} catch ( NoSuchInterface nsi ) {

		    // We just zero out the data to keep the
		    // table looking good.
		    clearData ( i );

                    if ( db.on() ) {
                        db.println ( "Caught NoSuchInterface in refreshData!" );
                        SDebug.printStackTrace ( nsi );
                    }

		} catch ( UnsupportedOperation us ) {

		    // Alright, this time we got a Unsupported Operation, so
		    // we just set the data as "not suported" for displaying.
		    DataNotSupported ( i );

                    if ( db.on() ) {
                        db.println ( "Caught UnsupportedOperation in refreshData!" );
                        SDebug.printStackTrace ( us );
                    }
		}

	} catch ( Exception e ) {

	    // Okay, so maybe it was bigger than we thought.
	    clearAllData();

	    // do our debug output...
            if ( db.on() ) {
                db.println ( "Caught " + e + " in refreshData!" );
                SDebug.printStackTrace ( e );
            }

	} finally {

	    // send the listeners our cheerful little event
	    fireTableDataChanged ();
	}
    }

    /**
     * We have only one set of fixed columns.
     * FIXED_COLUMNS.
     *
     * @return The number of fixed columns
     */
    public int getFixedColumnCount() {
	return FIXED_COLUMNS;
    }

    /***************************************************************************
     * PRIVATE INSTANCE METHODS
     **************************************************************************/

    /**
     * Extract the stats for the given line and at the given 'statsIx'.
     *
     * @param lineIx The port (column) we want the stats for.
     * @param statsIx Index of the parameter.
     * @return The value of the parameter
     */
    private Object getStats ( int lineIx, int statsIx ) {

        // A column beyond the cached stats, or a line whose stats are null (pre-provisioned),
        // yields null, so the cell is drawn empty.
        if ( lineIx < lineStats.length ) {
            if ( lineStats[lineIx] != null ) {
                switch ( statsIx ) {
                    case LASER_BIAS_INDEX:
                        // A value of -1 is the marker stored by DataNotSupported. A real reading
                        // equal to -1 would therefore also show as "N/A".
                        if ( lineStats[lineIx].laserBias == NOT_SUPPORTED ) {
                            return "N/A";
                        } else {
                            // 1 renders as laser bias
                            return new PmRendererOpticStat ( 1, lineStats[lineIx].laserBias, true );
                        }
                    // In the PmRendererOpticStat calls, the first argument selects the rendering:
                    // 1 for laser bias and 0 for the power rows.
                    case RX_POWER_INDEX:
                        if ( lineStats[lineIx].rxPower == NOT_SUPPORTED ) {
                            return "N/A";
                        } else {
                            // 0 renders as power
                            return new PmRendererOpticStat ( 0, lineStats[lineIx].rxPower, true );
                        }
                    // TX power uses the same power rendering as RX power.
                    case TX_POWER_INDEX:
                        if ( lineStats[lineIx].txPower == NOT_SUPPORTED ) {
                            return "N/A";
                        } else {
                            return new PmRendererOpticStat ( 0, lineStats[lineIx].txPower, true );
                        }
                    // There is no break or return here, so control falls out of the switch and
                    // returns null.
                    default:
                        db.println("WARNING: PmLayerDwdmOptics.getPmValue needs updating, unknown value " + statsIx);
                }
            }
        }

	// if we got here it means we were not successful in getting the
	// data, so we just give nothing!
	return null;
    }

    /**
     * Clear the current data on all port interfaces.
     * This is called when we get an exception when trying to
     * get the stats.
     */
    private void clearAllData() {

	// Loop through all the data and pre-loaded interfaces and clear
	// them out.
	for ( int i = 0; i < numLines; i++ )

	    // Clear the current data for the given port
	    clearData ( i );
    }

    /**
     * Clear the current data for this line/index.
     *
     * @param lineIx The index into the lineStats[] array.
     */
    private void clearData ( int lineIx ) {

	// Check if this interface is pre-provisioned
	if ( isPreProvisioned ( lineIx ) )

	    // If pre-provisioned, then we just null it out.
	    lineStats[lineIx] = null;

	else

	    // Otherwise, we store cleared values.
	    lineStats[lineIx] =
		new sOpticsCurrentValues ( 0, 0, 0 );
    }

    /**
     * Set the not supported current data for this line/index.
     *
     * @param lineIx The index into the lineStats[] array.
     */
    private void DataNotSupported ( int lineIx ) {

	// Check if this interface is pre-provisioned
	if ( isPreProvisioned ( lineIx ) )

	    // If pre-provisioned, then we just null it out.
	    lineStats[lineIx] = null;

	else

	    // Otherwise, we store "not supported" values.
	    lineStats[lineIx] =
		new sOpticsCurrentValues
		( NOT_SUPPORTED, NOT_SUPPORTED, NOT_SUPPORTED );
    }

    /**
     * Return if this interface is pre-provisioned or not.
     *
     * @param lineIx The index into the opticsModels[] array.
     *
     * @return TRUE if pre-provisioned, FALSE otherwise.
     */
    private boolean isPreProvisioned ( int lineIx ) {

	// If the module for this port is not present, we have
	// a pre-provisioned port.
        try {
            // The line counts as pre-provisioned when its module is reported NOT_PRESENT. A
            // missing entity anywhere along this chain is treated the same way.
            return opticsModels[lineIx].getInterfaceModel().getModuleModel().
                getState() == eEqState.NOT_PRESENT;
        } catch ( AbstractCmsNoSuchEntityException e ) {
            /**
             * If we get an NSE on the interface model, we can assume that
             * the module is non existent and therefore not plugged...
             */
            return true;
        }
    }
}
