/*
 * Backs a Swing table with one row per L2SC port and nine columns, most of them read-only text
 * built from per-port Ethernet info. Each cell read goes through getValueAt to a per-column
 * getter. That getter first calls getL2scEtherPortInfo, which fetches a port's info from its
 * L2scEtherPortModel once and caches it, and then maps one field to a label. Port names are cached
 * from the line models in the same lazy way. An edit to the name column changes only that cache
 * and sets a dirty flag, and applyToModels later writes the dirty names out. refresh and
 * refreshLineFromModel clear the caches so the next read fetches again.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.EtherMedia.sL2scEtherPortInfo;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.L2scEtherPortModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public class L2scEtherPortInfoTableModel extends AbstractTableModel 
{
    /**
     * Used only for the provisioning permission check in isCellEditable.
     */
    private L2scModuleModel eqpmtModel = null;
    /**
     * Row i of the table is portModels[i]; lineModels is indexed by the same row, so the two
     * arrays are expected to line up entry for entry.
     */
    private L2scPortModel[] portModels = null; 
    private EtherLineModel[] lineModels = null;

    /**
     * Set when a row's port name was edited and not yet written by applyToModels; cleared per row
     * on a successful write or for all rows by resetRowDirty.
     */
    private boolean[] rowDirty = null;

    private int numLines = 0;
    /**
     * Row count; rowDirty, l2scEtherPortInfo and portName are all allocated with this length.
     */
    private int numPorts = 0;

    //Port detail, filled in lazily.
    private sL2scEtherPortInfo[] l2scEtherPortInfo = null;  
    /**
     * Cached alias per row; null means not yet read, so getPortName asks the line model for it.
     */
    private String[] portName = null;

    //Column Indexes
    public final static int PORT_NUMBER_INDEX = 0;  //Read Only
    public final static int PORT_NAME_INDEX = 1;    //Editable
    public final static int ADMIN_STATE_INDEX = 2;    //Read Only
    public final static int LINK_STATE_INDEX = 3;    //Read Only
    public final static int MTU_INDEX = 4;  //Read Only
    public final static int SPEED_INDEX = 5;    //Read Only
    public final static int DUPLEX_INDEX = 6;   //Read Only
    public final static int FLOW_CONTROL_INDEX = 7; //Read Only
    public final static int OPTICS_INDEX = 8;  //Read Only
	/**
	 * The order must match the *_INDEX constants, since getColumnName and getValueAt use the same
	 * column number.
	 */
	public static String columnNames[] = {"Port", "Port Name", "Admin State", "Link State", "MTU", "Speed", "Duplex", "Flow Control", "Optics"}; 

    public L2scEtherPortInfoTableModel 
    (
        L2scModuleModel eqpmtModel, 
        L2scPortModel[] portModels, 
        EtherLineModel[] lineModels
    )
    { 
        this.portModels = portModels;

        this.lineModels = lineModels;
        // A null array counts as zero ports, giving an empty table with zero-length per-row
        // arrays.
        this.numPorts = (portModels==null ? 0 : portModels.length);        
        this.numLines = (lineModels==null ? 0 : lineModels.length);        

        this.eqpmtModel = eqpmtModel;
        rowDirty = new boolean[numPorts];
        l2scEtherPortInfo = new sL2scEtherPortInfo[numPorts];
        portName = new String[numPorts];
        resetRowDirty();
    }

	public boolean isCellEditable(int row, int column) 
	{
        boolean editable = false;
        // Only the port-name column can ever be edited, and only when the user holds PROVISIONING
        // rights on the module; the row number plays no part.
        if (column == this.PORT_NAME_INDEX)
        {
            editable = AbstractPane.isUserAuthorized(eqpmtModel, SecurityLevel.PROVISIONING);
        }
        return editable;
	}

    public boolean isRowDirty(int row)
    {   
        return rowDirty[row];
    }

    //--------- Access to IDL table -----------

    public sL2scEtherPortInfo getL2scEtherPortInfo(int index) throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Lazy fetch: the call to the port model happens only on the first access for a row, and
        // only for Ether ports; other port types leave the entry null, and null is returned.
        if (   (l2scEtherPortInfo[index] == null)
        		&& (portModels[index] instanceof L2scEtherPortModel)	) 
        {
            L2scEtherPortModel portModel = (L2scEtherPortModel)portModels[index];
            l2scEtherPortInfo[index] = portModel.getL2scEtherPortInfo();
        }

        if (db.on)
        {	db.finest("\ngetL2scEtherPortInfo(" + index + ") was called.");
        	db.finest("   adminState:" + l2scEtherPortInfo[index].adminState);
        	db.finest("   linkProtocolState:" + l2scEtherPortInfo[index].linkProtocolState);
        	db.finest("   mtu:" + l2scEtherPortInfo[index].mtu);
        	db.finest("   duplex:" + l2scEtherPortInfo[index].duplex.value());
        	db.finest("   flowControlNegotiated:" + l2scEtherPortInfo[index].flowControlNegotiated.value());
        	db.finest("   opticsType:" + l2scEtherPortInfo[index].opticsType.value());
        }
        return l2scEtherPortInfo[index];
    }


    //------ Implementation of AbstractTableModel ------

    public int getColumnCount() 
    {
        return columnNames.length;
    }

    public String getColumnName(int column) 
    {
        return columnNames[column];
    }

    /**
     * Builds the Port column text from the port number and its type string; any exception, such as
     * from a null entry, yields "unknown".
     */
    private String getLineNumberFor(int row) 
    {
        try 
		{
			L2scPortModel port = portModels[row];
			return String.valueOf(port.getPort()+port.getPortTypeString(row));  //Utilizing the plussing behavior of operator.
		}
		catch (Exception e)
		{
			if (db.on) db.printStackTrace(e);
			return "unknown";
		}    
    }

    public int getRowCount() 
    { 
        return numPorts;
    }

    /**
     * Every column reports Object as its class.
     */
    public Class getColumnClass(int column) 
    {
        return Object.class;
    }


    //----------    Extracting and setting values   ------------------       


    private String getPortName(int row)
    {
        String portName = "";
        // Reads the alias only while the cache is empty; after refresh clears it, the next call
        // reads it again.
        if (this.portName[row] == null)
        {
            if (null == lineModels[row])
            {                          
                String message = "lineModels is null";
            }
            else
            {                
                try
                {
                    String name = lineModels[row].getAlias();
                    this.portName[row] = name;
                } 
                catch (Exception e)
                {
                    if (db.on) db.println("Exception caught accessing port name: " + e);
                    portName = e.toString();
                } 
            }
        }
        // Returns the cached field rather than the local variable, so when the line model is null
        // or getAlias throws, the result is null and the next call tries the alias again.
        return this.portName[row];
    }

    private void setPortName(int row, String aString)
    {
        String oldportName = getPortName(row);
        try
        {
            // A null name or a null line model leaves both the cache and the dirty flag unchanged;
            // the new name reaches the model only through applyToModels.
            if ((null != lineModels[row]) && (null != aString))
            {
                this.portName[row] = aString;                  
                rowDirty[row] = true;
            }
        }
        catch (Exception e)
        {
            if (db.on) db.println("Exception caught setting port name: " + e);
            db.printStackTrace(e);            
        }
    }        

    private String getAdminState(int row)
    {
        
        String adminState = "";
        try
        {
            // Called for its side effect of filling the cache; the field is then read straight
            // from the array. Any exception from the fetch or from the read, including one caused
            // by a null entry for a non-Ether port, becomes the exception text shown in the cell.
            getL2scEtherPortInfo(row);
            if (true == l2scEtherPortInfo[row].adminState)
 
            {
                adminState = "Up";
            } 
            else 
            {            
                adminState = "Down";        
            }
        }
        catch (Exception e)
        {
            if (db.on) db.println("Exception caught accessing admin state: " + e);
            adminState = e.toString();
        }
        return adminState;
    }
    
    private String getLinkState(int row)
    {
        
        String linkState = "";
        try
        {
            // Same pattern as getAdminState: the boolean link state maps to Up or Down, and an
            // exception becomes the cell text.
            getL2scEtherPortInfo(row);
            if (true == l2scEtherPortInfo[row].linkProtocolState)
 
            {
                linkState = "Up";
            } 
            else 
            {            
                linkState = "Down";        
            }
        }
        catch (Exception e)
        {
            if (db.on) db.println("Exception caught accessing link state: " + e);
            linkState = e.toString();
        }
        return linkState;
    }
    
    private String getMTU(int row)
    {
        String mtuState = "";
        try
        {
            getL2scEtherPortInfo(row);
            // The integer MTU becomes its decimal text, e.g. 1500 gives "1500".
            mtuState = new Integer(l2scEtherPortInfo[row].mtu).toString();
        }
        catch (Exception e)
        {
            if (db.on) db.println("Exception caught accessing mtu: " + e);
            mtuState = e.toString();
        }
        return mtuState;
    }

    private String getDuplex(int row)
    {
        String duplexState = "";
        try
        {
            getL2scEtherPortInfo(row);
            // Maps the enum's integer value to a label, e.g. value 1 shows "Half"; a value outside
            // 0 to 2 shows "Unknown".
            switch (l2scEtherPortInfo[row].duplex.value()) {
        	case 0: duplexState="Full"; break;
        	case 1: duplexState="Half"; break;
        	case 2: duplexState="Auto"; break;
        	default: duplexState = "Unknown"; break;
            }
        } catch (Exception e) {
                duplexState = e.toString();
        }
        return duplexState;
    }

    private String getSpeed(int row) {
        String speedState = "";
        try {
            getL2scEtherPortInfo(row);
            // Value 2 shows "1 Gbps"; any value outside 0 to 3 shows "Unknown".
            switch (l2scEtherPortInfo[row].speed.value()) {
        	case 0: speedState="10 Mbps"; break;
        	case 1: speedState="100 Mbps"; break;
        	case 2: speedState="1 Gbps"; break;
        	case 3: speedState="Auto"; break;
        	default: speedState = "Unknown"; break;
            }
        } catch (Exception e) {
             speedState = e.toString();
        }
        return speedState;
    }
    
    private String getFlowControl(int row)
    {
        String flowControlState = "";
        try {
            getL2scEtherPortInfo(row);
            // Four known values map to labels, e.g. 3 gives "Symmetric"; every other value gives
            // "Unknown".
            switch (l2scEtherPortInfo[row].flowControlNegotiated.value()) {
            case 0: flowControlState="None"; break;
            case 1: flowControlState="Asymmetric"; break;
            case 2: flowControlState="Asymmetric local"; break;
            case 3: flowControlState="Symmetric"; break;
            default: flowControlState = "Unknown";
            }
        } catch (Exception e) {
            flowControlState = e.toString();
        }
        return flowControlState;
    }

    private String getOpticsType(int row)
    {
        String opticsState = "";
        try {
            getL2scEtherPortInfo(row);
            // Value 0 is itself labelled "Unknown", so codes not listed here get the separate
            // label REALLY_UNKNOWN, e.g. 5 maps to it while 46 gives "100 FX".
            switch (l2scEtherPortInfo[row].opticsType.value()) {
                case 0: opticsState="Unknown"; break;
                case 1: opticsState="1000 SX"; break;
                case 2: opticsState="1000 LX"; break;
                case 3: opticsState="1000 ZX"; break;
                case 4: opticsState="Unplugged"; break;
                case 46: opticsState="100 FX"; break;
                case 47: opticsState="100 LX"; break;
                default: opticsState = "REALLY_UNKNOWN";            
            }
        } catch (Exception e) {
            opticsState = e.toString();
        }
        return opticsState;
    }

    public Object getValueAt(int row, int column)
    {
        String result = "";
        try{
	        // Each case returns its getter's text, and the getters catch their own exceptions; a
	        // column outside 0 to 8 returns the empty string.
	        switch(column) 
		    {
		        case PORT_NUMBER_INDEX: 
		            return getLineNumberFor(row);
		        case PORT_NAME_INDEX: 
		            return getPortName(row);
		        case ADMIN_STATE_INDEX:
		            return getAdminState(row);
		        case LINK_STATE_INDEX:
		            return getLinkState(row);
		        case MTU_INDEX:
		            return getMTU(row);
		        case DUPLEX_INDEX:
		            return getDuplex(row);
		        case SPEED_INDEX:
		        	return getSpeed(row);
		        case FLOW_CONTROL_INDEX:
		        	return getFlowControl(row);
		        case OPTICS_INDEX:
		        	return getOpticsType(row);
		        default:
		        	return result;
		     }
	    }
	    catch(Exception e)
	    {
	        if(db.on())
	        {
	            db.println("Error in getValueAt in L2scEtherPortInfoTableModel " + e);
	            db.printStackTrace(e);
	            result = e.toString();
	        }
	    }
        return result;
    }

    public void setValueAt(Object value, int row, int column) 
    {
        // Only the port-name column stores anything; every other column returns without a change.
        switch(column) 
		{
		    case PORT_NUMBER_INDEX:
		        return;
		    case PORT_NAME_INDEX:
		        if(value instanceof String)
		        {
		        	setPortName(row, (String)value); 
		        }
                // The row is marked dirty and an update is fired even when value is not a String,
                // so applyToModels then writes whatever entry is already cached for that row.
                rowDirty[row] = true;
				fireTableCellUpdated(row, column);
                return;
            case FLOW_CONTROL_INDEX:
                return;
			case OPTICS_INDEX:
			    return;
			case LINK_STATE_INDEX:
			    return;
			case ADMIN_STATE_INDEX:
			    return;
			case MTU_INDEX:
			    return;
			case DUPLEX_INDEX:
			    return;
			case SPEED_INDEX:
			    return;
		}
    }

    /**
     * Marks every row clean without writing anything, so edits not yet applied are no longer
     * written by applyToModels.
     */
    public void resetRowDirty() 
    {
        for (int i=0; i<numPorts; i++) 
        {
            rowDirty[i] = false;        
        }
    }

    /**
     * Dropping both cached entries makes the next read of this row fetch fresh info and alias; the
     * dirty flag is left as it is.
     */
    public void refreshLineFromModel(int row) 
    {       
        //Clear line stored
        l2scEtherPortInfo[row] = null;  
        portName[row] = null;
        fireTableRowsUpdated(row, row);
    }


    /**
     * Writes the aliases of dirty rows to the line models. A failure on one row is logged and does
     * not stop the other rows. Only rows whose write succeeded are marked clean, and the failure
     * is then thrown to the caller.
     */
    public void applyToModels() throws AnnotatedException
    {
        Exception failure = null;
        for(int row=0; row<portModels.length; row++) 
		{
		    if(rowDirty[row] == true)
		    {
				try
				{
					lineModels[row].setAlias(portName[row]);
					rowDirty[row] = false;
				} 
				catch(Exception e)
				{
					if(db.on) db.println("Exception caught trying to set port name : " + e);
					db.printStackTrace(e);
					// When several rows fail, only the last exception is kept as the cause of the
					// thrown AnnotatedException.
					failure = e;
				}
		    }
	    }
	    if (failure != null) throw new AnnotatedException("Error applying changes", failure);
    }


    public void refresh()
    {
        // This loop and the update event use the row count.
        // When numPorts is 0, the update range becomes 0 to -1.
        for (int row=0; row<numPorts; row++) 
        {   
            // Clear line stored
            l2scEtherPortInfo[row] = null;  
            portName[row] = null;
        }
        fireTableRowsUpdated(0, (numPorts - 1));
    }

	/**
	 * Clears every cached entry and then nulls all array and model references; numPorts keeps its
	 * value.
	 */
	public void destroy()
	{
		portModels = null;
    	lineModels = null;
		eqpmtModel = null;
		rowDirty = null;
		for(int i=0; i<l2scEtherPortInfo.length; i++) 
    	{
            l2scEtherPortInfo[i] = null;
            portName[i]=null;
        }
        l2scEtherPortInfo = null;
        portName     = null;
	}
    //------------------------------------------------------------------------------

	private static final SDebug db = new SDebug("L2scEtherPortInfoTableModel");

}
