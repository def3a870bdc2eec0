/*
 * Presents one table row per FcmrLineModel, with columns for distance extension, credit count and
 * GFP buffer settings of each line. Cell values come from a per-row cache of sFCLineAdminInfo that
 * is filled lazily from the line model on first read. Edits are written straight into those cached
 * structs, and each changed cell is flagged in a row-by-column dirty matrix. applyToModel then
 * pushes every dirty row's cached struct back to its line model and clears that row's flags. The
 * refresh methods drop cache entries, so the next read fetches fresh data and any pending edits
 * are discarded.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.IgnorableDialog;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class FcmrPortDistExtensionTableModel extends AbstractTableModel {

    private JPanel     parent = null;       //Parent component for error dialogs
    private FcmrLineModel[] lineModels = null;
    /**
     * One flag per row and column, set by setValueAt and cleared by resetDirty, resetRowDirty,
     * resetLineCache and applyToModel.
     */
    protected boolean[][] isDirty = null;
    protected int numLines = 0;
    /**
     * Null until getLineAdminInfo loads a row; setValueAt mutates these entries in place, so they
     * hold the pending, unapplied state of each row.
     */
    private sFCLineAdminInfo[] lineAdminInfo = null;

    protected EntityCellRenderer myPortRenderer;

    public String[] columnNames;

    public static final String[] fcmrColumnNames = 
	{
	    "Port", "Enable Distance Extension", "Auto Detect Credits", 
	    "Credits Available", "Autoadjust GFP Buffer Threshold", "GFP Buffers Available"
	};
    
    /**
     * These indices must follow the order of fcmrColumnNames; getColumnClass also hard-codes 1, 2
     * and 4 as the Boolean columns.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int ENABLE_DE        = 1;
    public static final int AUTO_DETECT_CREDIT = 2;
    public static final int NUM_CREDITS        = 3;
    public static final int AUTO_GFP_BUFFER    = 4;
    public static final int GFP_BUFFERS_AVAILABLE = 5;

    //Min and max credits
    public static final short MIN_CREDITS = 2;
    /**
     * Both bounds are inclusive in setNumCredits: 2 and 256 are accepted, 1 and 257 are rejected.
     */
    public static final short MAX_CREDITS = 256;

    //Min, max and increment for GFP buffers
    public static final short MIN_GFP_BUFFERS = 16;
    public static final short MAX_GFP_BUFFERS = 1200;
    /**
     * setGfpBuffers accepts only multiples of this step within the range: 32 and 1200 (75 × 16)
     * pass, while 40 fails because 40 % 16 = 8.
     */
    public static final short GFP_BUFFERS_INCREMENT = 16;

    private static final SDebug db = new SDebug( "FcmrPortDistExtTableModel" );

    public FcmrPortDistExtensionTableModel( JPanel parent, FcmrLineModel[] lines ) {
	this.parent = parent;
	myPortRenderer = new EntityCellRenderer( false );
	init( lines );
    }

    private void init( FcmrLineModel[] lines ) {
	lineModels = lines;
	numLines = lineModels.length;
	// init also replaces the cache with an all-null array, so calling it again through
	// refreshMyLines discards any unapplied edits.
	isDirty = new boolean[ numLines ][ getColumnCount() ];
	columnNames = fcmrColumnNames;
	lineAdminInfo = new sFCLineAdminInfo[numLines];
    }

    /**
     * If the admin info cannot be loaded, both auto flags stay false, and the credit and
     * buffer-count columns then report as editable.
     */
    public boolean isCellEditable( int row, int column ) {
	boolean isAutoDetect = false, isGfpAutoThreshold = false;
	try {
	    isAutoDetect = getLineAdminInfo( row ).creditAutoDetect;
	    isGfpAutoThreshold = getLineAdminInfo( row ).gfpBufferAutoThreshold;
	}
	catch( NoSuchInterface nsi ) {
	    if( db.on() )
		db.println( "No Such Interface" );
	}
	catch( WrongInterfaceType wit ) {
	    if( db.on() )
		db.println( "Wrong Interface" );
	}
	
	// Authorization is checked against the first line only, and the result applies to every row.
	if( lineModels == null || numLines <= 0 || !AbstractPane.isUserAuthorized( lineModels[0], SecurityLevel.PROVISIONING ) ) 
	    return false;

	if( lineModels[row].isMediaUndefined() )
	    return false;

	switch ( column )	{	
	case ENABLE_DE:
	case AUTO_DETECT_CREDIT: 
	case AUTO_GFP_BUFFER: return true;
	// The count columns are editable only while their matching automatic mode is off.
	case NUM_CREDITS: return !isAutoDetect;
	case GFP_BUFFERS_AVAILABLE: return !isGfpAutoThreshold;
	default: return false;
	}
    }

    /**
     * Returns null when the row's admin info cannot be loaded; load failures are only logged.
     */
    private eFCMediaType getPortMediaType( int rowNo ) {
	eFCMediaType portMediaType = null;
	if ( lineAdminInfo[ rowNo ] == null )
	    try {
		getLineAdminInfo( rowNo );
	    }
	    catch( NoSuchInterface nsi ) {
		if( db.on() ) 
		    db.println( "No Such Interface" );
	    }
	    catch( WrongInterfaceType wit ) {
		if( db.on() ) 
		    db.println( "Wrong Interface" );
	    }

	if ( lineAdminInfo[ rowNo ] != null )
	    synchronized( lineAdminInfo ) {
		portMediaType = lineAdminInfo[ rowNo ].portMediaType;
	    }

	return portMediaType;
    }

    /**
     * Falls back to true when the admin info cannot be read, so setValueAt then refuses a distance
     * extension change for that row.
     */
    private boolean isPortLinkRecoveryEnabled( int rowNo ) {
	try {
	    return getLineAdminInfo( rowNo ).portLinkRecovery;
	}
	catch( NoSuchInterface nsi ) {
	    if( db.on() )
		db.println( "No Such Interface" );
	}
	catch( WrongInterfaceType wit ) {
	    if( db.on() )
		db.println( "Wrong Interface" );
	}
	//Default return value is true only.
	return true;
    }

    //Call to query if isDirty has been set for a cell since last reset
    //	if it has not then the value has not changed
    public boolean isCellDirty( int rowNo, int columnNo ) {
	return isDirty[ rowNo ][ columnNo ];
    }

    //If not there in cache, retrieve from model (and cache)
    private sFCLineAdminInfo getLineAdminInfo( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	if( lineAdminInfo[rowNo] == null ) {
	    try {
		lineAdminInfo[rowNo] = lineModels[rowNo].getFcLineAdminInfo();
	    }
	    catch( NoSuchInterface nsi ) {
		if( db.on() )
		    db.println( "noSuch Interface" );
		throw nsi;
	    }
	    catch( WrongInterfaceType wit ) {
		if( db.on() )
		    db.println( "wrong Interface" );
		throw wit;
	    }

	}
	return lineAdminInfo[rowNo];
    }

    public int getColumnCount() {
	return fcmrColumnNames.length;
    }

    public String getColumnName( int column ) {
	return columnNames[ column ];
    }

    public Boolean getDistanceExtension( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	return new Boolean( getLineAdminInfo( rowNo ).portDistanceExtension );
    }

    public Short getNumberOfCredits( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	return new Short( getLineAdminInfo( rowNo ).numCredits );
    }

    public Boolean getGfpBufferAutoThreshold( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	return new Boolean( getLineAdminInfo( rowNo ).gfpBufferAutoThreshold );
    }

    public Short getGfpBuffersAvailable( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	return new Short( getLineAdminInfo( rowNo ).gfpNumBuffers );
    }

    public Boolean getAutoDetectCredit( int rowNo ) throws NoSuchInterface, WrongInterfaceType {
	return new Boolean( getLineAdminInfo( rowNo ).creditAutoDetect );
    }

    public int getRowCount() {
	return numLines;
    }

    public Class getColumnClass( int column ) {
	// Columns 1, 2 and 4 report Boolean so the table can show them as check boxes; every other
	// column reports Object.
	return ( column == 2 || column == 1 || column == 4 ) ? getBooleanType() : getObjectType();
    }

    /**
     * Any failure, including one from the port description lookup, turns into a null cell value.
     */
    public Object getValueAt( int row, int column ) {
	try {
	    switch( column ) {
	    case LINENUMBER_INDEX:
		return getPortDescriptionFor( row );
	    case ENABLE_DE:
		return getDistanceExtension( row );
	    case AUTO_DETECT_CREDIT:
		return getAutoDetectCredit( row );
	    case NUM_CREDITS:
		return getNumberOfCredits( row );
	    case AUTO_GFP_BUFFER:
		return getGfpBufferAutoThreshold( row );
	    case GFP_BUFFERS_AVAILABLE: 
		return getGfpBuffersAvailable( row );
	    default:
		return null;
	    }
	}
	catch( Exception e ) {
	    if( db.on() ) { 
		db.println( "Error in getValueAt in FcmrPortTableModel " + e );
		SDebug.printStackTrace( e );
	    }
	}
	return null;
    }

    /**
     * Returns true only when the text parses, passes the limits and differs from the cached value.
     * An unchanged value returns false so the cell is not marked dirty. The row's cache entry must
     * already be loaded; setValueAt ensures this through adminStateSanityCheck.
     */
    protected boolean setGfpBuffers( String buffersString, int rowNo ) {
	final String LIMIT_MIN = Short.toString( MIN_GFP_BUFFERS );
	final String LIMIT_MAX = Short.toString( MAX_GFP_BUFFERS );
	final String INCREMENT = Short.toString( GFP_BUFFERS_INCREMENT );

	short numBuffers;
	try {
	    // Text outside the short range also throws NumberFormatException and gets the same limits
	    // message.
	    numBuffers = Short.parseShort( buffersString );
	}
	catch( NumberFormatException e ) {
	    ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_GFP_THRESHOLDS_PARAM_3, 
				   LIMIT_MIN, LIMIT_MAX, INCREMENT );
	    return false;
	}

	if( numBuffers < MIN_GFP_BUFFERS || numBuffers > MAX_GFP_BUFFERS || (numBuffers % GFP_BUFFERS_INCREMENT) != 0 ) {
	    ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_GFP_THRESHOLDS_PARAM_3, 
				   LIMIT_MIN, LIMIT_MAX, INCREMENT );
	    return false;
	}

	if( ((this.lineAdminInfo)[rowNo]).gfpNumBuffers == numBuffers ) {
	    return false;
	}

	((this.lineAdminInfo)[rowNo]).gfpNumBuffers = numBuffers;
	return true;
    }

    protected boolean setNumCredits( String creditsStr, int rowNo ) {
	final String LIMIT_MIN = Short.toString( MIN_CREDITS );
	final String LIMIT_MAX = Short.toString( MAX_CREDITS );

	short numCredits;
	try {
	    numCredits = Short.parseShort( creditsStr );
	}
	catch( NumberFormatException e ) {
	    ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_NUM_CREDITS_PARAM_2, LIMIT_MIN, LIMIT_MAX );
	    return false;
	}

	if( numCredits < MIN_CREDITS || numCredits > MAX_CREDITS ) {
	    ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_NUM_CREDITS_PARAM_2, LIMIT_MIN, LIMIT_MAX );
	    return false;
	}

	 // Equal to the cached value counts as no change, so setValueAt returns without marking the
	 // cell dirty.
	 if( ((this.lineAdminInfo)[rowNo]).numCredits == numCredits ) {
	     return false;
	 }
 
	 ((this.lineAdminInfo)[rowNo]).numCredits = numCredits;
	 return true;
    }


     /**
      * Every editable column first runs adminStateSanityCheck, which also loads the row's cache
      * entry that the later writes depend on.
      */
     public void setValueAt( Object value, int row, int column ) {

	boolean autoMagicChange = false;

	switch( column ) {
	case LINENUMBER_INDEX:
	    return;

	case GFP_BUFFERS_AVAILABLE: {
	    if( !adminStateSanityCheck( row ) )
		 return;
	    if ( !setGfpBuffers( (String) value, row ) )
		return;
	    break;
	}
	case AUTO_GFP_BUFFER:    {
	    if( !adminStateSanityCheck( row ) )
		return;
	    Boolean thresholdBool = (Boolean)value;
	    
	    // The warning is advisory only; the disable is still applied afterwards.
	    if( !thresholdBool.booleanValue() ) {
		IgnorableDialog.warningDialog( ErrorMsg.getString( EMC.WID_FCMR_GFPBUFFER_DISABLE_WARNING ),
					       "GFPBuffer", "GFPBuffer Disable Warning" );
	    }
	
	    ((this.lineAdminInfo)[row]).gfpBufferAutoThreshold = thresholdBool.booleanValue();
	    autoMagicChange = true;
	    break;
	}
	case AUTO_DETECT_CREDIT:  {
	    if( !adminStateSanityCheck( row ) )
		return;

	    Boolean autodetectBool = (Boolean)value;

	    if( !autodetectBool.booleanValue() ) {
		IgnorableDialog.warningDialog( ErrorMsg.getString( EMC.WID_FCMR_AUTODETECT_DISABLE_WARNING ),
					       "AutoDetectCredit", "AutoDetect Disable warning" );	
	    }

	    ((this.lineAdminInfo)[row]).creditAutoDetect = autodetectBool.booleanValue();
	    autoMagicChange = true;
	    break;
	}
	case NUM_CREDITS: {
	    if( !adminStateSanityCheck( row ) )
		return;

	    // A null edit is ignored without any error message.
	    if( value == null )
		return;

	    if( !setNumCredits( (String)value, row ) )
		return;

	    break;
	}
	case ENABLE_DE: {
	    if( !adminStateSanityCheck( row ) )
		return;

	    Boolean messageBool = (Boolean)value;
	
	    /* If the value is being turned off, FICON ports are rejected
	     * unless the card is of equipment type 243
	     */
	    if( !messageBool.booleanValue() ) {
		// A null media type here matches neither FICON value, so the restriction is skipped.
		eFCMediaType portMediaType = getPortMediaType( row );
		try {
		    if( lineModels[row].getModuleModel().getEqType() != eEqType._MXP_MR_10DME_LINE_CARD ) {
			if( portMediaType == eFCMediaType.FCMR_FICON_1GIG || portMediaType == eFCMediaType.FCMR_FICON_2GIG ){
			    ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_MODE_FOR_PORT );
			    return;
			}
		    }
		} catch( AbstractCmsNoSuchEntityException e ) {
		    e.printStackTrace();		    
		}
	    }

	    // Link recovery blocks distance extension changes in both directions, on as well as off.
	    if( isPortLinkRecoveryEnabled( row ) ) {
		ErrorMsg.displayError( parent, EMC.EID_FCMR_INVALID_MODE_CHANGE_PARAM_2, 
				       " Distance Extension", " Link Recovery" );
		return;
	    }

	    ((this.lineAdminInfo)[row]).portDistanceExtension = ( (Boolean)value ).booleanValue();
	    autoMagicChange = true;
	    break;
	}
	default:
	    return;
	} //end switch

	if( autoMagicChange ) {
	    /* case to change parameter only to validate it - toggle isDirty in case the value has been 
	       toggled back
	    */
	    isDirty[ row ][ column ] = !isDirty[ row ][ column ];
	} 
	else {
	    // A changed numeric value is always marked dirty, even when it returns to the value first
	    // loaded, because the setters compare only against the current cached value.
	    isDirty[ row ][ column ] = true;
	}

	fireTableCellUpdated( row, column );
    }

    //Test if any cell has been dirtied
    public boolean isDirty() {
	// Returns on the first dirty cell found.
	for ( int i = 0; i < numLines; i++ )
	    for ( int j = 0; j < getColumnCount(); j++ )	    
		if( isDirty[i][j] ) 
		    return true;

	return false;
   }

    public boolean isRowDirty( int rowNo ) {
	for ( int i = 0; i < getColumnCount(); i++ )	    
	    if( isDirty[rowNo][i] ) 
		return true;

	return false;
    }


    /**
     * Clears the flags only; the cached structs keep their edited values, so those edits are no
     * longer applied but are still displayed.
     */
    public void resetDirty() {
	for ( int i = 0; i < numLines; i++ ) {
	    for ( int j = 0; j < getColumnCount(); j++ )	    
		isDirty[i][j] = false;	    
	}

    }

    public void resetRowDirty( int rowNo ) {
	for ( int j = 0; j < getColumnCount(); j++ )	    
	    isDirty[rowNo][j] = false;	    
    }
    
    /**
     * An out-of-range line number is only logged; nothing is reset or fired.
     */
    public void refreshLineFromModel( int lineNo ) {
	if ( lineNo < numLines && lineNo >= 0 ) {
	    resetLineCache( lineNo );
	    fireTableRowsUpdated( lineNo, lineNo );
	} else {
	    if( db.on() ) 
		db.println( "Invalid lineNo for refresh " + lineNo );
	}

    }

    /**
     * After this call, any method that indexes these arrays fails with a NullPointerException.
     */
    public void destroy() {
	lineModels = null;
	isDirty = null;
    	lineAdminInfo = null;	
    }


    /**
     * Rows are sent whole and in order. If setFcLineAdminInfo throws, the loop stops; earlier rows
     * are already applied and cleared, while the failing row and all later rows stay dirty.
     */
    public void applyToModel() throws Exception {
	for ( int i = 0; i < numLines; i++ )
	    if( isRowDirty( i ) ) {
		(this.lineModels[i]).setFcLineAdminInfo( getLineAdminInfo( i ) );
		resetRowDirty( i );
	    }


    }


    /**
     * Drops every cached row together with its dirty flags, so any unapplied edits are lost.
     */
    public void refreshFromModel() {
	for ( int i = 0; i < numLines; i++ )
	    resetLineCache( i );

	fireTableRowsUpdated( 0, numLines - 1 );
    }

     /**
      * Clearing the entry makes the next read go back to the line model.
      */
     protected void resetLineCache( int lineNo ) {
	lineAdminInfo[ lineNo ] = null;
	resetRowDirty( lineNo );
    }

    /**
     * Edits are allowed only while the port is in ADMIN_OOS_DSBLD. Any other state shows an error
     * naming the disabled term in the node's terminology. A load failure returns false with no
     * dialog.
     */
    private boolean adminStateSanityCheck( int rowNo ) {
	//Check and see if port admin state is dsbld/oos 
	try {
	    if ( getLineAdminInfo( rowNo ).portState != eAdminState.ADMIN_OOS_DSBLD ) {
		ErrorMsg.displayError( parent, EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1,
				       "not " + AdminState.getAdminTermDSBLD( lineModels[rowNo].getNodeModel().getTDMTerminology() ) );
		return false;
	    }
	}
	catch( NoSuchInterface nsi ) { 
	    if( db.on() ) 
		db.println( "No Such Interface" );
	    return false;
	    }
	catch( WrongInterfaceType wit ) { 
	    if( db.on() ) 
		db.println( "Wrong Interface Type" );
	    return false;
	}
	return true;
    }

    /**
     * Replaces the line set and rebuilds the cache and dirty matrix before telling listeners that
     * all data changed.
     */
    public void refreshMyLines( FcmrLineModel[] lines ) {
	init( lines );
	fireTableDataChanged();
    }

    /**
     * The port string comes from the renderer's formatting of the line's port model; a lookup
     * failure propagates, and getValueAt turns it into null.
     */
    protected String getPortDescriptionFor( int lineNo ) throws AbstractCmsNoSuchEntityException {
	IPortModel port = lineModels[lineNo].getPortModel();
	return myPortRenderer.getPortString( port, false );
    }

    /**
     * Supplies the class that getColumnClass reports for the check box columns.
     */
    static Class getBooleanType() {
	return Boolean.class;
    }

    static Class getObjectType() {
	return Object.class;
    }

}
