/*
 * Backs an editable table of performance-monitoring thresholds, with one row per line model.
 * Column 0 shows a port description and columns 1 to 13 show the integer fields of that line's
 * sThresholds record. Each record is fetched from its line model the first time the row is read,
 * using the near/far-end flag and threshold type given at construction, and is then kept in
 * thresholdsVal. An accepted edit is written into that kept record and flags the row dirty, so
 * callers can use isRowDirty and getThresholdsVal to find and collect changed rows. The refresh
 * methods drop the kept records and dirty flags so that the next read fetches the values again.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractValidatingTableModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class Ds123PmThresholdsTableModel extends AbstractValidatingTableModel {

    protected Ds123LineModel[] model;
    /**
     * One flag per row. It is set by an accepted edit and cleared by refreshLineFromModel,
     * refreshFromModel, resetDirtyBits and init.
     */
    protected boolean rowDirty[];
    /**
     * Holds one fetched record per row. A null entry means the row has not been fetched since the
     * last refresh.
     */
    protected sThresholds[] thresholdsVal;
    protected eThresholdType thresholdType ;

    /**
     * Row count, taken from the length of the model array. It is zero when the constructor
     * receives a null array.
     */
    protected int numLines;
    protected int numCols;
    /**
     * Chooses near-end or far-end thresholds when records are fetched from the line model.
     */
    protected boolean nearEnd;
    protected EntityCellRenderer myPortRenderer;

    /**
     * These indexes must follow the order of the names passed to getCompleteColumns in the
     * constructor. For example, CV_INDEX 1 matches terms.getPmStat(1), and FC_INDEX 13 matches
     * "FC".
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int CV_INDEX         = 1;
    public static final int ES_INDEX         = 2;
    public static final int SES_INDEX        = 3;
    public static final int LOSS_INDEX       = 4;
    public static final int SAS_INDEX        = 5;
    public static final int AIS_INDEX        = 6;
    public static final int UAS_INDEX        = 7;
    public static final int BBE_INDEX        = 8;
    public static final int CSS_INDEX        = 9;
    public static final int ESA_INDEX        = 10;
    public static final int ESB_INDEX        = 11;
    public static final int SEFS_INDEX       = 12;
    public static final int FC_INDEX         = 13;

    public String[] columnNames;

    protected TDMTerminology terms;
    /**
     * Is -1 when one of the shorter constructors is used. It is only passed through to
     * validatePmThresholds in setValueAt.
     */
    protected int pmType;
    private static final SDebug db = new SDebug("Ds123PmThresholdsTableModel");

    /**
     * Delegates to the full constructor with pmType -1.
     */
    public Ds123PmThresholdsTableModel( INodeModel nodeModel, Ds123LineModel[] lineModel, eThresholdType aType, boolean isNearEnd ) {
        this(nodeModel, lineModel, -1, aType, isNearEnd );
    }

    /**
     * Defaults to near-end thresholds and pmType -1.
     */
    public Ds123PmThresholdsTableModel( INodeModel nodeModel, Ds123LineModel[] lineModel, eThresholdType aType ) {
        this(nodeModel, lineModel, aType, true );
    }

    public Ds123PmThresholdsTableModel( INodeModel nodeModel, Ds123LineModel[] lineModel, int pmType, eThresholdType aType, boolean isNearEnd ) {
        // The cast needs nodeModel to actually be a NodeModelDelegate; any other INodeModel throws
        // ClassCastException here.
        super((NodeModelDelegate)nodeModel, db);
        terms = nodeModel.getTDMTerminology();
        // Subclasses may override getCompleteColumns to change the names. numCols is taken from
        // the returned array, so the column count follows whatever the override returns.
        this.columnNames = getCompleteColumns(new String[] {
             "Port ",
             terms.getPmStat(1),
             "ES",
             "SES",
             "LOSS",
             "SAS",
             "AISS",
             "UAS",
             "BBE",
             "CSS",
             "ESA",
             "ESB",
             "SEFS",
             "FC",
         });
        numCols = columnNames.length;
        this.model = lineModel;
        this.pmType = pmType;
        this.nearEnd = isNearEnd;
        this.thresholdType = aType ;
        // When the array is null, init is skipped and the row count becomes zero, so the per-row
        // arrays are left unallocated.
        if( model == null ) {
            if( db.on() ) db.println("Model null");
            numLines = 0;
        } else {
            numLines = model.length;
            init();
        }
    }

    /**
     * Returns the given names unchanged. Subclasses can override it to adjust the header set.
     */
    protected String[] getCompleteColumns( String[] inColNames ) {
        return inColNames;
    }

    /**
     * Allocates the dirty flags and the record cache to match the current model array and
     * recomputes numLines from it. Every row therefore starts clean and unfetched.
     */
    protected void init() {
        myPortRenderer = new EntityCellRenderer( true );
        numLines = model.length;
        rowDirty = new boolean[numLines];
        thresholdsVal = new sThresholds[numLines];
        for( int i = 0 ; i < numLines ; i++ ) {
            rowDirty[i] = false ;
            thresholdsVal[i] = null ;
        }
    }

    /**
     * Fetches a row only when its cache entry is null, so edits stored in a cached record survive
     * repeated reads. A fetch failure propagates to the caller; getValueAt turns it into a null
     * cell.
     */
    protected void refreshPmThresholds( int row )
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
         if (thresholdsVal[row] == null) {
            thresholdsVal[row] = model[row].getPmThresholds(nearEnd, thresholdType);
        }
    }
    /**
     * Each getter below makes sure the row is fetched and then reads one field of the cached
     * record.
     */
    protected int getEs(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].es;
    }
    protected int getCv(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].cv;
    }
    protected int getSes(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].ses;
    }
    protected int getLoss(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].loss;
    }
    protected int getSas(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].sas;
    }
    protected int getAis(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].ais;
    }
    protected int getUas(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].uas;
    }
    protected int getBbe(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].bbe;
    }
    protected int getCss(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].css;
    }
    protected int getEsa(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].esa;
    }
    protected int getEsb(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].esb;
    }
    protected int getSefs( int row ) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds(row);
        return thresholdsVal[row].sefs;
    }
    protected int getFc(int row) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        refreshPmThresholds( row );
        return thresholdsVal[row].fc;
    }

    /**
     * Column 0 holds the port text and every other column an Integer.
     */
    public Class getColumnClass(int c) {
        switch( c ) {
            case 0: // Line Number 
                return String.class;
            default: 
                return Integer.class;
            }
    }

    /**
     * Validation runs first, using the column's display name and the value's text. A
     * ProvisionError is reported through presentProvisionError, and nothing is stored.
     */
    public void setValueAt(Object val, int row, int col) {
        try {
            if( db.on() ) db.println("Change in value " + row + " " + col );
            validatePmThresholds( pmType, model[row], thresholdType, nearEnd, getColumnName(col), val.toString());
            // v keeps -1 when val is neither an Integer nor a String. Any negative result is
            // rejected by the next check, so "-5", for example, is logged and dropped.
            int v = -1;
            if( val instanceof Integer ) {
                v = ((Integer) val).intValue();
            } else if( val instanceof String ) {
                v = Integer.parseInt( (String) val );
            }
            if( v < 0 ) {
                db.println("Error in setValueAt");
                db.printStackTrace(new Exception());
                return ;
            }
            // Column 0 and unknown columns store nothing, yet control still reaches the dirty flag
            // and the update event below.
            switch( col ) {
                default:
                case LINENUMBER_INDEX :
                    break;
                case ES_INDEX :
                    thresholdsVal[row].es = v;
                    break;
                case CV_INDEX :
                    thresholdsVal[row].cv = v;
                    break;
                case SES_INDEX :
                    thresholdsVal[row].ses = v;
                    break;
                case LOSS_INDEX :
                    thresholdsVal[row].loss = v;
                    break;
                case SAS_INDEX :
                    thresholdsVal[row].sas = v;
                    break;
                case AIS_INDEX :
                    thresholdsVal[row].ais = v;
                    break;
                case UAS_INDEX :
                    thresholdsVal[row].uas = v;
                    break;
                case BBE_INDEX :
                    thresholdsVal[row].bbe = v;
                    break;
                case CSS_INDEX :
                    thresholdsVal[row].css = v;
                    break;
                case ESA_INDEX :
                    thresholdsVal[row].esa = v;
                    break;
                case ESB_INDEX :
                    thresholdsVal[row].esb = v;
                    break;
                case SEFS_INDEX :
                    thresholdsVal[row].sefs = v;
                    break;
                case FC_INDEX :
                    thresholdsVal[row].fc = v;
                    break;
            }
            if( db.on() ) db.println("marking row dirty");
            rowDirty[row] = true;
            // Fires only for the edited cell, so listeners repaint just that cell.
            fireTableCellUpdated(row, col);
        } catch (NumberFormatException nfe ) {
            db.severe("NumberFormatException caught in setValueAt");
            db.printStackTrace(nfe);
        } catch( ProvisionError pe ) {
            presentProvisionError(getColumnName(col), pe);
        } catch( Exception e ) {
            db.severe("Error in setValueAt " + e );
        }
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return numCols;
    }


    /**
     * Returns the cached record, including any unsaved edits. It returns null for rows past the
     * end and for rows that have not been fetched since the last refresh.
     */
    public sThresholds getThresholdsVal( int row ) {
       if ( row >= numLines ) {
            return null;
        }
        return thresholdsVal[row];
    }

    /**
     * Every check depends on the first line's model, so all rows share the same answer.
     */
    public boolean isCellEditable(int row, int col) {
        // only threshold columns are editable, for authorized users
        // on a module that is not a protect module
        if (model == null) {
            return false;
        }
        if (numLines <= 0) {
            return false;
        }
        try {
            if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING)) {
                return false;
            }
            if (model[0].getModuleModel().isProtectModule()) {
                return false;
            }
        } catch (AbstractCmsNoSuchEntityException nse) {
            db.println("isCellEditable caught: " + nse);
            db.printStackTrace(nse);
            return false;
        }

        // Column 0, the port description, is never editable. Every threshold column is editable
        // once the checks above pass.
        return (col > 0);
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * The port text comes from the line's port model, formatted by the renderer created in init.
     */
    protected String getPortDescriptionFor(int row)
        throws AbstractCmsNoSuchEntityException {
        IPortModel pm = null ;
        pm = model[row].getPortModel();
        return myPortRenderer.getPortString( pm, false);
    }

    /**
     * Any exception, including a failed threshold fetch, is logged here and yields null, so the
     * table shows an empty cell instead of failing.
     */
    public Object getValueAt(int row, int col) {
       try {
            switch (col) {
            case LINENUMBER_INDEX :
                return getPortDescriptionFor(row);
            case CV_INDEX :
                return new Integer(getCv(row)) ;
            case ES_INDEX:
                return new Integer(getEs(row)) ;
            case SES_INDEX :
                return new Integer(getSes(row)) ;
            case LOSS_INDEX:
                return new Integer(getLoss(row));
            case SAS_INDEX:
                return new Integer(getSas(row));
            case AIS_INDEX:
                return new Integer(getAis(row));
            case UAS_INDEX:
                return new Integer(getUas(row));
            case BBE_INDEX:
                return new Integer(getBbe(row));
            case CSS_INDEX:
                return new Integer(getCss(row));
            case ESA_INDEX:
                return new Integer( getEsa(row));
            case ESB_INDEX:
                return new Integer(getEsb(row));
            case SEFS_INDEX: 
                return new Integer(getSefs(row));
            case FC_INDEX: 
                return new Integer(getFc(row));
                default:
                    return null;
            }
       } catch( Exception e ) {
            db.println("Error in getValueAt " + e );
            db.printStackTrace(e);
            return null;
       }
    }

    /**
     * init reallocates the cache and dirty flags to the size of the new array and resets numLines.
     * All pending edits are discarded, and listeners are told that the whole table changed.
     */
    public void refreshMyLines(Ds123LineModel[] lineModel) {
        this.model = lineModel;
        // we need to now realocate our dirty bit array
        init();
        fireTableDataChanged();
    }

    /**
     * Clearing the entry makes the next getValueAt fetch that row again. Any unsaved edit in the
     * row is lost, and its dirty flag is cleared to match.
     */
    public void refreshLineFromModel(int row) {
      if (db.on()) db.println("Refreshing line from model");
        thresholdsVal[row] = null ;
        rowDirty[row] = false;
        fireTableRowsUpdated(row, row);
    }

    /**
     * Applies the same reset to every row. With zero rows, the update event covers the empty range
     * 0 to -1.
     */
    public void refreshFromModel() {
        if (db.on()) db.println("refreshing in model");
        for (int i = 0; i < numLines ; i++ ) {
            thresholdsVal[i] = null ;
        }
        for (int i = 0; i < numLines ; i++ ) {
            rowDirty[i] = false;
        }
        fireTableRowsUpdated(0, numLines-1);
    }

    /**
     * Assumes the row is within range and that init has allocated the flags.
     */
    public boolean isRowDirty(int row) {
        if (db.on()) db.println("Row dirty for " + row + " is " + rowDirty[row] );
        return rowDirty[row];
    }

    /**
     * Clears only the flags and keeps the cached values. This suits use after the edits have been
     * saved, since the cached records already match what was written.
     */
    public void resetDirtyBits() {
        if (db.on()) db.println("resetting dirty bits");
        for (int i = 0; i < numLines ; i++ ) {
            rowDirty[i] = false;
        }
    }
}
