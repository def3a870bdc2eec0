/*
 * A Swing table model that shows one row per FC line with nine columns and lets the user edit some
 * of them. Each row's values are read lazily from that row's FcmrLineModel and kept in per-row
 * cache arrays. setValueAt changes only those caches and sets a per-cell dirty flag. applyToModel
 * writes the dirty values back and then clears the flags. refreshFromModel and
 * refreshLineFromModel drop the caches, so the next getValueAt reads the line model again; destroy
 * clears the references and caches.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.eLinkRate;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.FCMedia.sFCLineInfo;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class FcmrPortTableModel extends AbstractTableModel implements IAdminTableAccess
{
	private JPanel parent = null;
	private ModuleModel eqpmtModel = null;
	private eCardOperMode cardMode;

	/**
	 * Row i of the table is lineModels[i]; numLines is its length, or 0 when the array is null.
	 */
	private FcmrLineModel[] lineModels = null;
	/**
	 * Indexed as isDirty[row][column]; applyToModel only reads the port name, soak time, admin
	 * state, link recovery and media type columns.
	 */
	protected boolean[][] isDirty = null;
	protected int numLines = 0;
	
	private sFCLineAdminInfo[] lineAdminInfo = null;
	private sFCLineInfo[] lineInfo = null;
	/**
	 * An int array cannot hold null, so -1 marks a soak time that has not been read from the model
	 * yet.
	 */
	private int[] soakTime;
	
	public String[] columnNames;
	public static final String[] fcmrColumnNames = { 
		"Port","Port Name","Admin State","Service State","Media Type","Link Rate","Max GBIC Rate","Link Recovery", "AINS Soak"    
	};
	
	/**
	 * These indices must follow the order of fcmrColumnNames; for example, 7 selects "Link
	 * Recovery".
	 */
	public static final int LINENUMBER_INDEX 	= 0;
	public static final int PORTNAME_INDEX 	= 1;
	public static final int ADMIN_STATE_INDEX  = 2;
	public static final int SERVICE_STATE_INDEX  = 3;
	public static final int PORT_MEDIA_TYPE  = 4;
	public static final int GBIC_RATE_INDEX  = 5;
	public static final int MAX_GBIC_RATE_INDEX  = 6;
	public static final int LINK_RECOVERY = 7;
	public static final int SOAK_TIME_INDEX = 8;
	
	protected String[] portNames;
	private AdminState[] adminState;
	private IServiceState[] serviceState;
	private Boolean[] linkRecovery;
	
	private static final SDebug db = new SDebug( "FcmrPortTableModel" );

 	public FcmrPortTableModel( JPanel parent, ModuleModel eqpmtModel,
	 	FcmrLineModel[] lineModels)
 	{
 		this.parent = parent;
 		this.lineModels = lineModels;
 		this.numLines = lineModels == null ? 0 : lineModels.length;
 		this.eqpmtModel = eqpmtModel;
 		// eqpmtModel is assigned on the line before because getCardOperMode reads it.
 		cardMode = getCardOperMode();
  		// getColumnCount reads the static fcmrColumnNames, so it already returns 9 here, before
  		// columnNames is set.
  		isDirty = new boolean[numLines][getColumnCount()];
 		columnNames = fcmrColumnNames;
 		portNames = new String[ numLines ];
		lineInfo = new sFCLineInfo[ numLines ];
		lineAdminInfo = new sFCLineAdminInfo[ numLines ];
		adminState = new AdminState[ numLines ];
		serviceState = new IServiceState[ numLines ];
		linkRecovery = new Boolean[ numLines ];
		soakTime = new int[numLines];
		
		for( int i=0; i<numLines; i++ )
			soakTime[i]= -1;
 	}
	
	protected eCardOperMode getCardOperMode()
	{
		return eqpmtModel.getCardOperMode();
	}

	/* JTable
	 * Specifies whether the cell is editable 
	 */	
	public boolean isCellEditable(int row, int column)
	{
		// Authorization is checked against the first line model only, and the result applies to
		// every row.
		if ( lineModels == null || numLines <= 0 ||
		     !AbstractPane.isUserAuthorized(
			 	lineModels[0], SecurityLevel.PROVISIONING)
		   )
		{
			return false;
		}

		switch ( column ){
			case PORTNAME_INDEX : return true;
			case ADMIN_STATE_INDEX : 	return true;
			case PORT_MEDIA_TYPE: return true;
			case SOAK_TIME_INDEX: 	return true;
			// In distance-extension card mode, a row with distance extension enabled refuses this
			// edit and shows an error dialog each time it is asked.
			case LINK_RECOVERY : 
				if( getCardOperMode() == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN )
				{
					if( isPortDistExtensionEnabled( row ))
					{
						ErrorMsg.displayError(parent, 
						EMC.EID_FCMR_INVALID_MODE_CHANGE_PARAM_2, 
						" Link Recovery"," Distance Extension" );
						return false;
					}
				}
				return true;
			default: 		break;
		}
		
		return false;
	}
	
	public boolean isCellDirty( int row, int column )
	{
		return isDirty[row][column];
	}
	
	private sFCLineInfo getLineInfo(int index)
	{
		// If the fetch throws, the error is logged and the slot stays null, so the next call tries
		// again; callers must handle a null result.
		if ( lineInfo[index] == null )
		{ 
			try
			{
		   		lineInfo[index] = lineModels[index].getFcLineInfo();
		   	}
		   	catch( Exception e )
		   	{
		   		db.printStackTrace(e);
		   	}	   	
		}
				
		return lineInfo[index];
	}
	
	private sFCLineAdminInfo getLineAdminInfo(int index)
	{
		if ( lineAdminInfo[index] == null )
		{ 
			try
			{
		   		lineAdminInfo[index] = lineModels[index].getFcLineAdminInfo();
		   	}
		   	catch( Exception e )
		   	{
		   		db.printStackTrace(e);
		   	}		   	
		}
				
		return lineAdminInfo[index];
	}
	
	public int getColumnCount()
	{
		return fcmrColumnNames.length;
	}
	
	public String getColumnName( int column )
	{
		return columnNames[column];
	}
	
	protected Integer getLineNumberFor(int index)
	{
		return new Integer( index+1 );
	}
	
	public eFCMediaType getMediaTypeAsEnum( int row) throws NoSuchInterface
	{
		return eFCMediaType.from_int(getPortMediaType(row).getIntValue());
	}
	
	public eAdminState getAdminStateAsEnum(int index) throws NoSuchInterface
	{
		return getAdminState( index ).getAdminStateEnum();
	}

   	public AdminState getAdminState( int index ) throws NoSuchInterface
	{		
		// A value placed by setValueAt is returned from here until the line cache is reset.
		if( adminState[index] == null )
		{
			eAdminState adminStateFromModel = getAdminStateFromModel( index );
			adminState[index] = AdminState.enumToAdminState( adminStateFromModel);
		}
		return adminState[index];
	}
	
	public IServiceState getServiceState( int index ) throws NoSuchInterface
	{		
		if( this.serviceState[index] == null )
		{
		   	sServiceState serviceState = (lineModels[index]).getServiceState( );
			this.serviceState[index] = ServiceStateFactory.getServiceState( serviceState );
		}
		return this.serviceState[index];
	}
	
	public Boolean getLinkRecovery( int index ) throws NoSuchInterface,
		WrongInterfaceType
	{		
		if( linkRecovery[index] == null )
		{
			linkRecovery[index] = new Boolean(( lineModels[index]).isLinkRecoveryEnabled());
		}
		return linkRecovery[index];
	}
	
	public Attribute getPortMediaType( int index )
	{
		Attribute attr = null;
			
		if( lineAdminInfo[index] == null )
			getLineAdminInfo( index );
		if( lineAdminInfo[index] != null )
		{
			int value;
		   	// Locks the same array that setValueAt and resetLineCache lock when they change a
		   	// media type or clear a slot.
		   	synchronized( lineAdminInfo  )
			{	
		   		value = lineAdminInfo[index].portMediaType.value();
			}	   	
		   	// The raw enum int is turned into a display Attribute through the node's attribute
		   	// map; the method returns null when the admin info could not be fetched.
		   	attr = getAttributeFor( eFCMediaType.class.getName(), value );
	   	}
		else
		{
			if( db.on() )
				db.println( "lineAdminInfo["+index+"] is null" );
		}
			
		return attr; 
	}
	
	public Attribute getGbicRateFor( int index )
	{	
		Attribute attr = null;
			
		if( lineInfo[index] == null )
			getLineInfo(index);
	   	if(lineInfo[index] != null )
	   	{
	   		attr = getAttributeFor( eLinkRate.class.getName(), lineInfo[index].linkRate.value());
	   	}
		else
		{
			if( db.on() )
				db.println( "lineInfo["+index+"] is null" );
		}
			
		return attr;
	}
	
	public Attribute getMaxGbicRateFor( int index )
	{
		if( lineInfo[index] == null )
			getLineInfo(index);
			
	   	if( lineInfo[index] != null )
	   	{
			eLinkRate maxBicRate = lineInfo[index].maxGBICRate;
	   		Attribute attr =  getAttributeFor( eLinkRate.class.getName(), maxBicRate.value());

			// For an unknown maximum rate, the display text is replaced but the underlying value
			// is kept.
			if(  maxBicRate == eLinkRate.FC_RATE_UNKNOWN )
				attr = new Attribute("Contact GBIC vendor",attr.getValue());
	   		return attr;
	   	}
	   	else
		{
			if( db.on() )
				db.println( "lineInfo is null "+index );
		}
		return null;
	}
	
	public String getPortName( int index ) throws NoSuchInterface
	{
		if( portNames[index] == null )
		{
		   	portNames[index] = lineModels[index].getAlias();
		}
		return portNames[index];
	}
	
	protected Attribute getAttributeFor( String attributeClassName, int value)
	{	
		return ElementDefaults.getAttributeMap(eqpmtModel.getNodeModel()).
		                       getAttributeForVal(attributeClassName, value);
	}
	
	public int getRowCount()
	{
		return numLines;
	}
	
	public Class getColumnClass(int column)
	{		
		switch(column)
		{			
			// A Boolean column class makes JTable render and edit link recovery as a checkbox.
			case LINK_RECOVERY: return Boolean.class;
			default: return Object.class;
		}
	}
	
	public Object getValueAt( int row, int column )
	{
		// A model exception is logged and the cell shows null; an unknown column also gives null.
		// Admin and service states are rendered with the node's TDM terminology.
		try
		{
			switch ( column ){
				case LINENUMBER_INDEX : 	return getLineNumberFor(row);
				case PORTNAME_INDEX : 		return getPortName( row );
				case ADMIN_STATE_INDEX : 	return getAdminState( row ).toString(
												getTerms());
				case SERVICE_STATE_INDEX: 	return getServiceState( row ).toString(
												getTerms());
				case PORT_MEDIA_TYPE:         return getPortMediaType( row );
				case GBIC_RATE_INDEX:         return getGbicRateFor( row );
				case MAX_GBIC_RATE_INDEX:     return getMaxGbicRateFor( row );
				case LINK_RECOVERY: 		return getLinkRecovery( row );
				case SOAK_TIME_INDEX:		return getSoakTimeAsHHMM(row);
			}
		}
		catch( Exception e)
		{
			if( db.on() )
			{
				db.println( "Error in getValueAt in FcmrPortTableModel "+e );
				db.printStackTrace(e);
			}
		}
		return null;
	}
		
	public void setValueAt( Object object, int row, int column )
	{
		// Each accepted edit updates the cache, marks the cell dirty and fires an update; an edit
		// that returns early does none of this.
		switch( column )
		{			
			case LINENUMBER_INDEX: return; //not used
			case PORTNAME_INDEX: 
				portNames[row] = (String) object;
				break;
			case ADMIN_STATE_INDEX: 
				adminState[row] = (AdminState) object; 
				break;
			case LINK_RECOVERY:
				// Link recovery and media type may change only while the port is administratively
				// disabled; otherwise an error dialog is shown and the value is discarded.
				if(!adminStateSanityCheck(row)) 
					return;	
				linkRecovery[row]= (Boolean) object;	
				// The cached admin info is updated as well, so later reads of it match the edit.
				lineAdminInfo[row].portLinkRecovery = linkRecovery[row];
				break;
			case PORT_MEDIA_TYPE:
				if(!adminStateSanityCheck(row)) 
					return;
				if( object instanceof Attribute )
				{
					synchronized( lineAdminInfo )
					{
						if( lineAdminInfo[row] == null )
							getLineAdminInfo(row);
						int val = ((Attribute)object).getIntValue();
						lineAdminInfo[row].portMediaType = eFCMediaType.from_int( val );
					}
				}
				break;
			case SOAK_TIME_INDEX:
				// Starting from the cached value means unparseable text keeps the old time. For
				// example, "abc" throws NumberFormatException, time stays equal to soakTime[row],
				// and the check below returns without marking the cell dirty.
				int time = soakTime[row];
				try
				{
					time = SoakTimePropertyEditor.toIntValue(
						(String)object);
				}
				catch( NumberFormatException nfex)
				{
					db.fine("Number Format Exception on "+(String)object);
				}
				if( soakTime[row] == time )
					return;
				soakTime[row] = time;
				break;
			default : return ;				
		}

		isDirty[row][column] = true;

		fireTableCellUpdated( row, column );
	}
	
	private boolean isPortDistExtensionEnabled( int row )
	{
		boolean isDistExtn = false;
		try
		{
			isDistExtn = lineModels[row].isDistExtensionEnabled();
		}
		catch( NoSuchInterface nsi )
		{
			if( db.on() )
				db.println("No Such Interface");
		}
		catch( WrongInterfaceType wie)
		{
			if( db.on() )
				db.println("Wrong Interface Type");
		}
		
		// The result is true only in distance-extension card mode with the line reporting the
		// feature enabled; interface exceptions count as not enabled.
		if( getCardOperMode() == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN && isDistExtn )
			return true;
		else
			return false;
	}
	/**
	* returns true if any of the settings pertaining to a port is dirty
	*/
	public boolean isDirty()
	{
		for( int i=0; i < numLines; i++)
		{
			int size =  getColumnCount();
			for( int j=0; j<size; j++ )
			{
				if( isDirty[i][j] )
					return true;
			}
		}
		return false;
	}
	
	/**
	* for a line number returns whether the admin state
	* is dirty
	*/
	public boolean isAdminStateDirty( int port )
	{
		return isDirty[port][ADMIN_STATE_INDEX];
	}
	
	//only sets the dirty flags to false
	public void resetDirty()
	{
		for( int i=0; i < numLines; i++)
		{
			for( int j=0; j<getColumnCount(); j++ )
			{
				isDirty[i][j] = false;
			}
		}
	}

	public void refreshLineFromModel( int lineNo)
	{
		// A row number outside 0..numLines-1 is logged and ignored.
		if( lineNo >= numLines || lineNo < 0 )
		{
			if( db.on() )
			{
				db.println("Invalid lineNo for refresh "+lineNo );
			}
			return;	
		}
		//refresh line from model
		resetLineCache(lineNo);
		fireTableRowsUpdated(lineNo, lineNo);
	}
	
	public void destroy( )
	{
		lineModels = null;
		eqpmtModel = null;
		isDirty = null;

		for( int i=0; i<portNames .length; i++ )
		{
			portNames[ i ] = null;
			adminState[ i ] = null;
			linkRecovery[ i ] = null;
			 serviceState [ i ] = null;
		}
		
		for( int i=0; i<lineAdminInfo .length; i++ )
			lineAdminInfo[ i ] = null;
		lineAdminInfo = null;
		
		for( int i=0; i<lineInfo .length; i++ )
			lineInfo[ i ] = null;
		lineInfo = null;
	}
	
	/**
	* should apply to particular port rather than complete table
	*/
	public void applyToModel( ) throws Exception
	{				  		
  		// Port name and soak time are written with their own setters. Admin state, media type and
  		// link recovery share a single admin-info write.
  		for( int i=0; i<numLines; i++ )
	  	{	  	
	  		if( isDirty[i][PORTNAME_INDEX] )
	  			lineModels[i].setAlias( getPortName( i ));

			if( isDirty[i][SOAK_TIME_INDEX] )
				lineModels[i].setSoakTime( getSoakTime(i) );
			
			if( isDirty[i][ADMIN_STATE_INDEX] || isDirty[i][LINK_RECOVERY]
				|| isDirty[i][PORT_MEDIA_TYPE]  )
	  		{
	  			// Fresh admin info is fetched from the model, then the state and media type are
	  			// overlaid from the cache or re-read from the model.
	  			sFCLineAdminInfo adminInfo = lineModels[i].getFcLineAdminInfo();
		  		adminInfo.portState = getAdminStateAsEnum( i );
		  		adminInfo.portMediaType = getMediaTypeAsEnum( i );

		  		// Link recovery is copied only when edited, so the model's current setting is
		  		// otherwise kept.
		  		if( isDirty[i][LINK_RECOVERY] )
		  			adminInfo.portLinkRecovery = getLinkRecovery( i );

		  		lineModels[i].setFcLineAdminInfo( adminInfo );			  		
		  	}
		}
		// Dirty flags are cleared only after every row is written; if a setter throws, the flags
		// stay set.
		resetDirty();
	}

	/**
	 * IAdminTableAccess implementation
	 */
	public void refreshFromModel()
	{
		for( int i=0; i<numLines; i++ )
		{
			resetLineCache( i );
		}
 		fireTableRowsUpdated( 0, numLines - 1 );
	}

	
	/**
	 * resets the caches
	 */
	protected void resetLineCache( int lineNo )
	{
		// Resets every per-line cache, including the -1 soak sentinel, so each getter reads the
		// model again.
		lineInfo[lineNo] = null;
		synchronized( lineAdminInfo )
		{
			lineAdminInfo[lineNo] = null;
		}
		portNames[lineNo] = null;
		adminState[lineNo] = null;
		linkRecovery[lineNo] = null;
		serviceState[lineNo] = null;
		soakTime[lineNo]= -1;
			
		for( int i=0; i<getColumnCount(); i++ )
		{
			isDirty[lineNo][ i ] = false;
		}
	}
		
	protected eAdminState getAdminStateFromModel(int index) throws NoSuchInterface
	{	   	
	   	return lineModels[index].getAdminStateEnum();
	}
	
	private boolean adminStateSanityCheck( int index )
	{
		// Reads the cached admin state directly and compares it with ADMIN_OOS_DSBLD; the message
		// names the disabled state in the node's terminology.
		if( adminState[index].getAdminStateEnum() != eAdminState.ADMIN_OOS_DSBLD )
		{
			ErrorMsg.displayError(	parent, 
					EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1,
					"not "+AdminState.getAdminTermDSBLD( lineModels[index].getNodeModel().getTDMTerminology() )
					);
					return false;
		}
		return true;
	}
	private TDMTerminology getTerms()
	{
		return eqpmtModel.getNodeModel().getTDMTerminology();
	}
	
	private int getSoakTime( int row )  throws NoSuchInterface
	{
		// The soak time is fetched once and reused until resetLineCache puts -1 back.
		if( soakTime[row] == -1 )
		{
			soakTime[row] = lineModels[row].getSoakTime();
		}
		return soakTime[row];
	}
	
	private String getSoakTimeAsHHMM( int row )
		throws NoSuchInterface
	{
		// The stored int is formatted as HH:MM text for the cell; setValueAt parses the edited
		// text back with the same editor class.
		return SoakTimePropertyEditor.toStringHHMM(getSoakTime(row));
	}
}
