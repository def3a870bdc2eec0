package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.eEncapCrcType;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortInfo;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InvalidCardMode;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

/**
 *
 * The data structure representing the provisioning attributes of POS ports in the table.
 *
 *
 */
public class ML2PosPortProvTableModel extends AbstractTableModel implements Observer, IAdminTableAccess {

	public static final int PORT_NUMBER_INDEX = 0;
	public static final int PORT_NAME_INDEX = 1;
	public static final int ADMIN_STATE_INDEX = 2;
	public static final int SERVICE_STATE_INDEX = 3;
	public static final int SOAK_TIME_INDEX = 4;
	public static final int LINK_STATE_INDEX = 5;
	public static final int FRAMING_TYPE_INDEX = 6;
	public static final int CRC_TYPE_INDEX = 7;
	public static final int MTU_INDEX = 8;

	public static String[] columnNames = { "Port", "Port Name", "Admin State", "Service State", "Soak Time", "Link State",
		"Framing Type", "Encap CRC", "MTU" };

    private static final Attribute ADMIN_UP = new Attribute("Up", 0);
    private static final Attribute ADMIN_DOWN = new Attribute("Down", 1);

	private ML2ModuleModel eqpmtModel = null;
	private ML2PosPortModel[] portModels = null;
	private ML2PosLineModel[] lineModels = null;

	private sML2PosPortAdminInfo[] posPortAdminInfo = null;
	private sML2PosPortInfo[] posPortInfo = null;

	private boolean[][] isDirty = null;

	private String[] portName = null;
	private int[] soakTime = null;
	private Object[] adminState = null;
	private int numLines = 0;
	private IServiceState[] serviceState = null;

	private boolean isPortOOSServiceAffecting;
        
	private TDMTerminology term = null;
    
    private static final SDebug db = new SDebug("ML2PosPortProvTableModel");
    
	/**
	 * Table model for one row per POS line. The three model arrays must be non-null and ppm must
	 * have the same length as plm; otherwise nothing is set, numLines stays 0 and the table shows
	 * no rows. Rows hold nothing until refreshFromModel or refreshLineFromModel is called.
	 */
	public ML2PosPortProvTableModel(ML2ModuleModel emm, ML2PosPortModel[] ppm, ML2PosLineModel[] plm) {
		super();
		if ( emm != null && ppm != null && plm != null && ppm.length == plm.length){
			eqpmtModel = emm;
			portModels = ppm;
			lineModels = plm;
			numLines = plm.length;
			if (emm.isInMapperMode()) {
				// Admin info is only cached in mapper mode; outside it this array stays null, so
				// framing and CRC access must be guarded by isInMapperMode().
				posPortAdminInfo = new sML2PosPortAdminInfo[numLines];
			}
			posPortInfo = new sML2PosPortInfo[numLines];
			portName = new String[numLines];
			adminState = new Object[numLines];
			serviceState = new IServiceState[numLines];
			soakTime = new int[numLines];
			// One dirty flag per row and column, so applyToModel can push only the fields the user
			// edited.
			isDirty = new boolean[numLines][getColumnCount()];
			term = getTerm();
			resetDirty();
			// Registering here means every line model holds a reference to this table until
			// dispose() is called.
			this.registerWithLineModels();
			isPortOOSServiceAffecting = eqpmtModel.getNodeModelDelegate().
										getPlatform().isPortOOSserviceAfecting();
		} else {
            if(db.on()){
                db.println("Error during initialization");
                db.println("eqpmtModel=" + emm + " portModels=" + ppm + " lineModels=" + plm);
            }
		}
	}
    
	public boolean isCellEditable(int row, int column) {
		boolean flg = false;

		//  column: 1 PortName, 2 Admin State
		if ( (column == PORT_NAME_INDEX) ||
			 (column == FRAMING_TYPE_INDEX && eqpmtModel.isInMapperMode()) ||
			 (column == ADMIN_STATE_INDEX && eqpmtModel.isInMapperMode()) ||
			 (column == SOAK_TIME_INDEX && eqpmtModel.isInMapperMode()) ||
			 (column == CRC_TYPE_INDEX && isCRCEditable(row)) ) {
			// Even an editable column is locked unless the user has provisioning rights on this
			// equipment.
			flg = AbstractPane.isUserAuthorized(eqpmtModel,
												SecurityLevel.PROVISIONING);
		}
		
		return flg;
	}

	/**
	 * Encap CRC can only be chosen with GFP-F framing; with HDLC it is forced to CRC-32 by
	 * setEncapCRCBasedOnFramingType.
	 */
	private boolean isCRCEditable(int row) {
		if (eqpmtModel.isInMapperMode()) {
			return (posPortAdminInfo[row].framingType ==
					ePosFramingType.GFP_F);
		}
		return false;
	}
	
	public sML2PosPortInfo getPosPortInfoFromModel(int line) throws NoSuchInterface, WrongInterfaceType {
		sML2PosPortInfo posPortInfo = lineModels[line].getML2PosPortInfo();
		
		if (db.on()) {
			db.println("ML2PosPortInfo: row=" + line);
			db.println("   adminState=" + posPortInfo.adminState.value());
			db.println("   linkUp=" + posPortInfo.linkUp);
		}
		return posPortInfo;
	}
	
	public sML2PosPortAdminInfo getPosPortAdminInfoFromModel(int line) 
		throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
		sML2PosPortAdminInfo posPortAdminInfo = lineModels[line].getML2PosPortAdminInfo();
		
		if (db.on()) {
			db.println("ML2PosPortAdminInfo: row=" + line);
			db.println("   framing type=" + posPortAdminInfo.framingType.value());
			db.println("   payloadCrcType=" + posPortAdminInfo.payloadCrcType.value());
		}
		return posPortAdminInfo;
	}
	
	/**
	 * Returns the number of columns
	 *
	 * @return the number of columns
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Returns the column name
	 *
	 * @param columno the column index
	 */
	public String getColumnName(int columno) {
		if (columno >= 0 && columno < columnNames.length) {
			return columnNames[columno];
		} else
			return null;
	}

	/**
	 * Returns the line number of the row depending on type of equipment.
	 *
	 * @param row the row number ( 0 to n-1 typically )
	 * @return the line number of the row
	 */
	private String getLineNumber(int row) {
		// A failed port lookup shows "unknown" rather than breaking the row.
		String lineNum;
		try {
			lineNum = String.valueOf(portModels[row].getPort());
		} catch (Exception e) {
			if ( db.on )
				db.printStackTrace( e );
			lineNum = "unknown";
		}

		return lineNum;
	}

	/**
	 * Returns the number of physical lines provisioned on the equipment
	 *
	 * @return the number of lines
	 */
	public int getRowCount() {
		return numLines;
	}

	public Class getColumnClass(int column) {
		switch (column) {
			case PORT_NAME_INDEX:
				return String.class;
			default:
				return Object.class;
		}
	}

	private String getPortNameFromModel(int row) {
		String portName = "";
		try {
            portName = lineModels[row].getAlias();
		} catch (Exception e) {
			if ( db.on )
				db.printStackTrace( e );
		}
		return portName;
	}

	private String getLinkState(int row) {
		try {
			// Any failure, including a row not yet loaded, is shown in the cell as the exception
			// text.
			return (posPortInfo[row].linkUp == true ? "Up" : "Down" );
		} catch (Exception e) {
			if ( db.on ) {
				db.println("Exception caught accessing link state: " + e);
			}
			return e.toString();
		}
	}

	private String getSoakTimeAsHHMM(int row) throws NoSuchInterface {
		return sellatix.util.gui.SoakTimePropertyEditor.
					toStringHHMM( soakTime[row] );
	}
	
	/**
	 * Returns an object value at a specific row & column
	 *
	 * @param row the row number 
	 * @param column the column number  
	 * @return object value
	 */
	public Object getValueAt(int row, int column) {
		// Unknown columns return an empty string; any exception is turned into its text so the
		// table still renders.
		Object 	objReturn = "";

		try {
			switch (column) {
				case PORT_NUMBER_INDEX: //Line Number
					objReturn = getLineNumber(row);
					break;
				case PORT_NAME_INDEX: //Port Name
					objReturn = portName[row];
					break;
				case ADMIN_STATE_INDEX: //Administrative State
                    // In mapper mode the cache holds an AdminState rendered with the node's
                    // terminology; otherwise it holds the plain Up/Down Attribute.
                    if(adminState[row] instanceof AdminState){
						objReturn = ((AdminState) adminState[row]).toString(term);
                    }else{
						objReturn = adminState[row];
                    }
					break;
				case SERVICE_STATE_INDEX: //Service State
					objReturn = serviceState[row].toString(term);
					break;
				case SOAK_TIME_INDEX: // Soak Time
					objReturn = getSoakTimeAsHHMM(row);
					break;
				case LINK_STATE_INDEX: // Link State
					objReturn = getLinkState(row);
					break;
				case FRAMING_TYPE_INDEX: //Framing Type
					objReturn = (eqpmtModel.isInMapperMode() ? 
								 getFramingType(row) : "");
					break;
				case CRC_TYPE_INDEX: // Encap CRC Type
					objReturn = (eqpmtModel.isInMapperMode() ? 
								 getEncapCrcType(row) : "");
					break;
				case MTU_INDEX: //MTU
					// This value comes from the cached port info, so it is only as fresh as the
					// last refresh.
					objReturn = new Integer(posPortInfo[row].mtu);
					break;
			}
		} catch (Exception e) {
			if ( db.on()){
				db.println("Error in getValueAt " + e);
				db.printStackTrace( e );
			}
			objReturn = e.toString();
		}

		return objReturn;
	}

	public Attribute getFramingType(int row) throws NoSuchInterface,
		WrongInterfaceType, InvalidCardMode {
		Attribute framingType =
			EtherEnumStrings.get(ePosFramingType.class,
								 posPortAdminInfo[row].framingType.value());
		return framingType;
	}
	
	public Attribute getEncapCrcType(int row) throws NoSuchInterface,
		WrongInterfaceType, InvalidCardMode {
		Attribute crcType =
			EtherEnumStrings.get(eEncapCrcType.class,
								 posPortAdminInfo[row].payloadCrcType.value());
		return crcType;
	}

	/**
	 * Used to change the value of an object in the table
	 *
	 * @param value the new value of object
	 * @param row the row number containing the object
	 * @param column the column number containing the object
	 */
	public void setValueAt(Object value, int row, int column) {

		// A change marks the cell dirty and repaints the row, unless the case below clears this
		// flag.
		boolean  updateTable = true;
        
		switch (column) {
			case PORT_NAME_INDEX:
			// Port names that are not strings are ignored without marking the cell dirty.
			if (value instanceof String) {
				String Name = (String) value;
				if ( Name != null )
					portName[row] = Name;
				}
				break;
			case ADMIN_STATE_INDEX:
				adminState[row] = value;
				break;
			case SOAK_TIME_INDEX:
				// Unparsable soak time text keeps the old value, which then counts as no change.
				int newSoakTime = soakTime[row];

				// Enter a try catch to avoid number format exception :
				try {
					newSoakTime =
						sellatix.util.gui.SoakTimePropertyEditor.
										toIntValue( (String) value );
				} catch (NumberFormatException ne) {
					db.fine("Number Format Exception on " + (String) value);
				}

				// Re-entering the same soak time neither marks the cell dirty nor repaints the
				// row.
				if ( soakTime[row] == newSoakTime ) {
					updateTable = false;
				} else {
					soakTime[row] = newSoakTime;
				}

				break;
			case FRAMING_TYPE_INDEX:
				posPortAdminInfo[row].framingType =
					ePosFramingType.from_int(((Attribute) value).getIntValue());
				// reset encap crc type if framing type is hdlc
				setEncapCRCBasedOnFramingType(posPortAdminInfo[row]);
                break;
			case CRC_TYPE_INDEX:
				posPortAdminInfo[row].payloadCrcType =
					eEncapCrcType.from_int(((Attribute) value).getIntValue());
                break;
			default:
				updateTable = false;
				break;
	    }

		if (updateTable) {
			isDirty[row][column] = true;
			fireTableRowsUpdated(row, row);
		}
	}

	private void setEncapCRCBasedOnFramingType(sML2PosPortAdminInfo info) {
		// Any other framing type keeps the CRC type the user last chose.
		if (info.framingType == ePosFramingType.HDLC) {
			info.payloadCrcType = eEncapCrcType.CRC_32;
		}
	}
    
	/**
	 * Obtains the new administrative state ( value that needs to be set ) of the line
	 *
	 * @param row the row number including the line
	 * @return the new administrative state of the line
	 * @throws NoSuchInterface if there is no such interface
	 */
	protected eAdminState getNewAdminState(int row) throws NoSuchInterface {
		// Administrative State of corresponding row
		AdminState newAdmnState = null;
		// Mapper mode caches AdminState objects, while the other mode caches Up/Down Attributes
		// whose int value is the eAdminState ordinal.
		if (eqpmtModel.isInMapperMode()) {
			newAdmnState = (AdminState)adminState[row];
		} else {
			return eAdminState.from_int(((Attribute)adminState[row]).getIntValue());
		}

		return newAdmnState.getAdminStateEnum();
	}

    /**
     * Obtains the new administrative state ( value that needs to be set ) of the line
     *
     * @param row the row number including the line
     * @return the new administrative state of the line
     * @throws NoSuchInterface if there is no such interface
     */
    public AdminState getAdminState(int row) throws NoSuchInterface {
        // Administrative State of corresponding row
        AdminState newAdmnState = null;
        if (eqpmtModel.isInMapperMode()) {
            newAdmnState = (AdminState)adminState[row];
        } else {
            newAdmnState = AdminState.enumToAdminState(eAdminState.
                                                       from_int(((Attribute)adminState[row]).getIntValue()));
        }

        return newAdmnState;
    }    
	
	/**
	 * Obtains the administrative state of the equipment line object provisioned in the
	 * management system.
	 *
	 * @param line the row number including the line
	 * @return the administrative state of the line
	 * @throws NoSuchInterface if there is no such interface
	 */
	protected eAdminState getAdminStateFromModel(int line)
		throws NoSuchInterface {
		return lineModels[line].getAdminStateEnum();
	}    

    /**
     * True if any cell of any row has an unapplied edit.
     */
    public boolean isDirty(){

        boolean rc = false;

        for(int k1=0; k1<numLines; k1++){
            for(int k2=0; k2<getColumnCount(); k2++){
                if(isDirty[k1][k2]){
                    rc = true;
                    break;
                }
            }
        }

        return rc;
    }

    public void resetDirty(){

        for(int k1=0; k1<numLines; k1++){
            for(int k2=0; k2<getColumnCount(); k2++){
                isDirty[k1][k2] = false;
            }
        }
    }

	/**
	 * Refresh the contents of table from model data for a specific line, if a particular modification (event) trigger 
	 * is received by any of the Model objects this object is registered with.
	 *
	 * @param row the row number including the line
	 */
	public void refreshLineFromModel ( int row ) {
		try {
			resetLineCache(row);
			fireTableRowsUpdated(row, row);
		} catch (Exception e) {
			if ( db.on() ){
				db.printStackTrace( e );
			}
		}
	}
    
    /**
     * Fetches model parameter values into the Table Model and reflects
     * any changes by calling fireTableRowsUpdated.
     */
    public void refreshFromModel() throws Exception {
        // retrieve all the model information and fill in our table
        for (int row = 0; row < numLines; row++){
			resetLineCache(row);
		}
		fireTableRowsUpdated(0, numLines-1);            
    }

	/**
	 * Reloads one row from the line model and discards any unapplied edits in that row.
	 */
	private void resetLineCache(int row) throws Exception {
		posPortInfo[row] = getPosPortInfoFromModel(row);
		portName[row] = getPortNameFromModel(row);
		if ( eqpmtModel.isInMapperMode() ) {
			adminState[row] =
				AdminState.enumToAdminState(getAdminStateFromModel(row));
			posPortAdminInfo[row] = getPosPortAdminInfoFromModel(row);
		} else {
			// Outside mapper mode only two states are offered; any state whose value is not 0 is
			// shown as Down.
			if ( getAdminStateFromModel(row).value() == 0 ) {
				adminState[row] = ADMIN_UP;
			} else {
				adminState[row] = ADMIN_DOWN;
			}
		}
		sServiceState serviceState =
			lineModels[row].getServiceState();
		this.serviceState[row] =
			ServiceStateFactory.getServiceState(serviceState);
		soakTime[row] = lineModels[row].getSoakTime();

		for (int coln = 0; coln < getColumnCount(); coln++){
			isDirty[row][coln] = false;
		}
	}

	/**
	 * Returns false when an in-service port would have its framing or CRC type changed; such a
	 * change must wait until the port is taken out of service.
	 */
	public boolean validateChanges(int row) throws Exception {
		if (eqpmtModel.isInMapperMode()) {
			// check if port is inservice and framing or encap crc type
			// changed
			sML2PosPortAdminInfo adminInfo = getPosPortAdminInfoFromModel(row);
			sML2PosPortAdminInfo newInfo = posPortAdminInfo[row];
			if (getAdminStateFromModel(row) == eAdminState.ADMIN_IS) {
				if ((adminInfo.framingType != newInfo.framingType) ||
					(adminInfo.payloadCrcType != newInfo.payloadCrcType)) {
					return false;
				}
			}
		}
		return true;
	}
	
    /**
     * Apply the table entries to the model.
     */
    public void applyToModel ( int row ) throws Exception {
        // Soak time is applied first, before the admin state, so a new state starts with the
        // updated soak time.
        if(isDirty[row][SOAK_TIME_INDEX]){
            if(db.on()){
                db.println("setting line soakTime "+soakTime[row]);
            }
            lineModels[row].setSoakTime( soakTime[row] );
        }
		
		// This is read even when the admin state is unchanged, so an unexpected cached type throws
		// here and the rest of the row is not applied.
		eAdminState newAdminState = getNewAdminState(row);
		if (isDirty[row][ADMIN_STATE_INDEX]) {
			lineModels[row].setAdminState(newAdminState);
        }
		
        if(isDirty[row][PORT_NAME_INDEX]){
            try{
                // A failed alias update is only logged; the remaining fields are still applied.
                lineModels[row].setAlias(portName[row]);

            }catch(Exception exe){
                if(db.on){
                    db.println("Exception caught trying to set port name : "+
                               exe);
                }
                db.printStackTrace( exe );
            }
		}
		
		if (eqpmtModel.isInMapperMode()) {
			if (isDirty[row][FRAMING_TYPE_INDEX] ||
				isDirty[row][CRC_TYPE_INDEX]) {
				// Framing and CRC travel together in one admin info structure, so either edit
				// sends both.
				lineModels[row].setML2PosPortAdminInfo(posPortAdminInfo[row]);
			}
		}
		
        // Dirty flags are cleared only after every setter above has returned; a throw leaves the
        // row dirty.
        for(int coln = 0; coln < getColumnCount(); coln++){
            isDirty[row][coln] = false;
        }
    }
 
    /**
     * Supplies the editor with its list of admin state choices.
     */
    public Object[] getAdminStateAttrs() {
		// The choices must match what getNewAdminState expects: AdminState objects in mapper mode
		// and Up/Down Attributes otherwise.
		if ( eqpmtModel.isInMapperMode() ) {
			return AdminState.getDefaultAdminStates(AdminState.isANSI(
											eqpmtModel.getNodeModel().
											getFramingType()));
		} else {
			return new Attribute[] { ADMIN_UP, ADMIN_DOWN };
		}
    }

	public Attribute[] getPosFramingTypeAttrs() {
		return EtherEnumStrings.get(ePosFramingType.class,
									EtherEnumStrings.POS_FRAMING_NO_X86);
	}
	
	public Attribute[] getEncapCrcTypeAttrs() {
		return EtherEnumStrings.get(eEncapCrcType.class,
									EtherEnumStrings.ML2_ENCAP_CRC);
	}
	
    /**
     * Check if Internal AdminState of this row is dirty or not
     * 
     * @param row the row number
     */
	public boolean isAdminStateDirty(int row) {
		return isDirty[row][ADMIN_STATE_INDEX];
	}
	
	private void registerWithLineModels(){
		int num = lineModels.length;
		for ( int i = 0; i < num; ++i ) {
		    lineModels[i].addObserver(this);
		}
	}
	
	private void unRegisterWithLineModels(){
		int num = lineModels.length;
		for ( int i = 0; i < num; ++i ) {
		    lineModels[i].deleteObserver(this);
		}
	}    

	public void update(Observable o, Object arg) {
	
	    // Only CHANGED notifications from one of our own line models trigger a refresh; other
	    // arguments and unknown sources are ignored.
	    if ( (arg instanceof Integer) && (((Integer)arg).equals(ModelUpdateType.CHANGED)) ) {
        
            if ( db.on() )
                db.println("Got an Update Message for " + o);
        
            int pos = Arrays.asList(lineModels).indexOf(o);
            if ( pos != -1 )
                refreshLineFromModel(pos);      
        }
	}
	
	private TDMTerminology getTerm(){
		return eqpmtModel.getNodeModel().getTDMTerminology();
	}

	/**
	 * Call when the table is discarded so the line models no longer keep it alive or send it
	 * updates.
	 */
	public void dispose() {
		unRegisterWithLineModels();
	}
	
}
