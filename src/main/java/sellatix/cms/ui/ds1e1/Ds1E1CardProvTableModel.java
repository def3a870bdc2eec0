package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eCardTransportMode;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds1ModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModuleModel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for provisioning of a DS1/E1 card
 */
public class Ds1E1CardProvTableModel extends AbstractTableModel {

/**
 * Constructor. Creates a table model for editing the card level settings of the given module.
 */ 
public Ds1E1CardProvTableModel(ModuleModel model, int numLines) {
    super();
    // The same module backs both model and eqpmtModel; a module that is not a Ds1ModuleModel fails
    // here with ClassCastException. numLines is not stored, so the field keeps its default of 1.
    this.model = (Ds1ModuleModel)model;
    eqpmtModel = (Ds1ModuleModel)model;
    transportMode = 0;
    operMode = 0;
    retimingEnabled = false;
    isDirtyTM = false;
    isDirtyOM = false;
    isDirtyRE = false;
    isDirtyPV = false;
  }

/**
 * Retrieves the number of rows of this table model
 */
public int getRowCount() { return 1; }

/**
 * Retrieves the number of columns of this table model
 */
public int getColumnCount() { return columnNames.length; }

/**
 * Retrieves the datatype of the specified column
 */
public Class getColumnClass(int col) { 
  switch( col ) {
  case TRANSPORT_MODE_INDEX:
  case OPER_MODE_INDEX:
    return Integer.class;
  case RETIMING_ENABLED_INDEX:
    return Boolean.class;
  default:
    return Object.class;
  }
}

/**
 * Test for cell editability. Transport mode is never user-modifiable; retiming is
 * only modifiable when the card is not in all DS1 mode
 */
public boolean isCellEditable(int row, int col) { 
  switch (col) {
    case TRANSPORT_MODE_INDEX:
      return false;
    case RETIMING_ENABLED_INDEX:
      return (model.getCardOperMode() != eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY);
    default:
      return true;
  }
}


/**
 * Row is ignored; the single row carries one dirty flag per column, and unknown columns are never
 * dirty.
 */
public boolean isDirty(int row, int col) {
  switch (col) {
    case TRANSPORT_MODE_INDEX:
      return isDirtyTM;
    case OPER_MODE_INDEX:
      return isDirtyOM;
    case RETIMING_ENABLED_INDEX:
      return isDirtyRE;
    case PORT_TO_VT_MAPPING_INDEX:
      return isDirtyPV;
    default:
      return false;
  }
}

/**
 * With only one row, any line reports the dirty state of the whole card.
 */
public boolean isRowDirty(int line) {
  return(isDirty());
}

public boolean isDirty() {
  return(isDirtyTM || isDirtyRE || isDirtyOM || isDirtyPV);
}

/**
 * Gets the name of the specified column
 */
public String getColumnName(int col) { return columnNames[col]; }

/**
 * Retrieves the value of the specified cell
 */
public Object getValueAt(int line, int col){
   // Each mode column maps a 0/1 index onto its string array, so an index of -1 or 2 throws and
   // the cell shows null after the exception is logged.
   int resultInt;
   try {
    switch (col) {
    case TRANSPORT_MODE_INDEX:
      resultInt = getCardTransportMode();
      return transportModeStrings[resultInt];
    case OPER_MODE_INDEX:
      resultInt = getCardOperMode();
      return operModeStrings[resultInt];
    case RETIMING_ENABLED_INDEX:
      return new Boolean(getCardRetimingEnabled());
    case PORT_TO_VT_MAPPING_INDEX:
      resultInt = getCardPortToVtMappingMode();
      return portToVtMappingStrings[resultInt];
    default:
      return null;
    }
  } catch ( Exception e ) {
    db.println("Caught exception in getValueAt");
    SDebug.printStackTrace(e);
    return null;
  } 
}

/**
 * Sets the value of the specified cell 
 */
public void setValueAt(Object value, int line, int col){
  // Values arrive as display strings; getIndexOf turns them back into 0/1 indexes, and a string
  // not in the array stores -1.
  if ( db.on() ) 
    db.println("Change in value " + line + " " + col);

  try {
    switch (col) {
    case TRANSPORT_MODE_INDEX:
      newTransportMode = getIndexOf((String)value, transportModeStrings);
      transportMode    = newTransportMode; 
      isDirtyTM = true;
      break;
    case OPER_MODE_INDEX:
      newOperMode = getIndexOf((String)value, operModeStrings);
      operMode    = newOperMode; 
      isDirtyOM = true;
      break;
    case RETIMING_ENABLED_INDEX:
      // A non-Boolean value throws ClassCastException, which leaves the flags untouched and skips
      // the update event.
      newRetimingEnabled = ((Boolean)value).booleanValue();
      retimingEnabled    = newRetimingEnabled; 
      isDirtyRE = true;
      break;
    case PORT_TO_VT_MAPPING_INDEX:
      newPortToVtMappingMode = getIndexOf((String)value, portToVtMappingStrings);
      portToVtMappingMode    = newPortToVtMappingMode; 
      isDirtyPV = true;
      break;
    default:
      return;
    }
  } catch (ClassCastException e) {
    SDebug.printStackTrace(e);
    return;
  }
  fireTableCellUpdated(line, col);
}

/**
* Retrieves the CardPortToVtMappingMode value of the model
*/
public int getCardPortToVtMappingMode() {
    // Pending edits win over the module value until applied or refreshed; index 1 is INDUSTRY,
    // matching portToVtMappingStrings.
    if ( isDirtyPV) {
        return(portToVtMappingMode);
    } else {
        if (model.getPortToVtMappingMode() == ePortToVtMappingMode.PORT_VT_MAPPING_INDUSTRY) {
            return(1);
        }
        return(0);
    }
}

/**
* Retrieves the TransportMode value of the model
*/
public int getCardTransportMode() {
    if ( isDirtyTM) {
        return(transportMode);
    } else {
        // Index 1 is AU4 and 0 is Sonet, matching the order of transportModeStrings.
        if (model.getCardTransportMode() == eCardTransportMode.TRANSPORT_MODE_AU4) {
           return(1);
        }
        return(0);
    }
}

/**
* Retrieves the CardOperMode value of the model
*/
public int getCardOperMode() {
    if ( isDirtyOM) {
        return(operMode);
    } else {
        // Index 1 is All E1 and any other module mode reads as 0 (All DS1), matching
        // operModeStrings.
        if (model.getCardOperMode() == eCardOperMode.OPER_MODE_DS1E1_E1_ONLY) {
           return(1);
        }
        return(0);
    }
}

/**
* Retrieves the RetimingEnabled value of the model
*/
public boolean getCardRetimingEnabled() {
    if ( isDirtyRE) {
        return(retimingEnabled);
    } else {
        return(model.getCardRetimingEnabled());
    }
}


/**
 * These setters write straight to the module and discard any exception, so a failure is silent and
 * the table flags are not changed.
 */
public void setCardPortToVtMappingMode( ePortToVtMappingMode ptvm ) {
    try {
        model.setPortToVtMappingMode(ptvm);
    } catch ( Exception e ) { }
}

public void setCardOperMode( eCardOperMode operMode ) {
    try {
        model.setCardOperMode(operMode);
    } catch ( Exception e ) { }
}


public void setCardRetimingEnabled( boolean enabled ) {
    try {
      model.setCardRetimingEnabled(enabled);
    } catch ( Exception e ) { }
}


public void setCardTransportMode( eCardTransportMode transmode ) {
    try {
      model.setCardTransportMode(transmode);
    } catch ( Exception e ) { }
}

// Private helpers

private int getIndexOf (Object value, Object[] refArray) {
  return Arrays.asList(refArray).indexOf(value);
}

// Convert an unsigned int provided in a short to an integer type
private int unsignedShortToInt(short ushort) { return ushort & 0xffff; }

/**
* Refreshes the table from the module
*/
public void refreshFromModel() throws Exception {
 refreshLineFromModel(0);
}

/**
* Updates line from module
* @param line an int specifying the line for which the attributes need to be refreshed
*/
public void refreshLineFromModel(int line) {
 // The cached values go to -1 only as placeholders; with every dirty flag cleared the getters read
 // from the module instead.
 portToVtMappingMode = -1;
 transportMode  = -1;
 operMode  = -1;
 retimingEnabled = false;
 isDirtyTM = false;
 isDirtyRE = false;
 isDirtyPV = false;
 isDirtyOM = false;

 fireTableRowsUpdated(line,line);
}

/**
 * Applies table changes to the underlying module.
 * After successfully updating the model, this method also calls refreshLineFromModel() to reset
 * the table model state
 */
public void applyToModel() throws Exception {

  if ( db.on() )
    db.println("applyToModel");

  try {

    // Each dirty column is written separately and cleared just after its write, so if a later
    // write throws, earlier columns stay applied and no longer count as dirty.
    if ( isDirtyTM ) {
      // Any value other than 1, including -1 from an unknown string, is applied as SONET; the same
      // fallback holds for the other modes below.
      if ( transportMode == 1 )
        model.setCardTransportMode( eCardTransportMode.TRANSPORT_MODE_AU4 );
      else
        model.setCardTransportMode( eCardTransportMode.TRANSPORT_MODE_SONET );
        
      isDirtyTM = false;
    }

    if ( isDirtyOM ) {
      if ( operMode == 1 )
        model.setCardOperMode( eCardOperMode.OPER_MODE_DS1E1_E1_ONLY );
      else
        model.setCardOperMode( eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY );
        
      isDirtyOM = false;
    }

    if ( isDirtyRE ) {
        model.setCardRetimingEnabled( retimingEnabled ); 
        isDirtyRE = false;
    }

    if ( isDirtyPV ) {
      if ( portToVtMappingMode == 1 )
        model.setPortToVtMappingMode( ePortToVtMappingMode.PORT_VT_MAPPING_INDUSTRY );
      else
        model.setPortToVtMappingMode( ePortToVtMappingMode.PORT_VT_MAPPING_GR253 );
        
      isDirtyPV = false;
    }

    // Only reached when every write succeeded; afterwards the cells show the module's values.
    refreshLineFromModel(0);
  } catch ( Exception e ) {
    SDebug.printStackTrace( e );
    // The message always names row 1, since the table has a single row.
    throw new AnnotatedException( "Error applying changes to row " + (0+1)+ " ", e );
  } 
}

// Constants
    public static final String[] columnNames = {
        "Transport Mode",
        "Operating Mode",
        "Retiming Enabled",
        "Port To VT Mapping" };

    public static final String SONET_TRANSPORT_MODE = "Sonet";
    public static final String AU4_TRANSPORT_MODE   = "AU4";

    public static final String ALL_DS1_OPER_MODE = "All DS1";
    public static final String ALL_E1_OPER_MODE = "All E1";


    public static final String GR253_MODE = "GR 253";
    public static final String INDUSTRY_MODE = "INDUSTRY";

    /**
     * The order of these arrays is part of the contract: position 0 and 1 are the indexes stored
     * in the mode fields and mapped to module enums.
     */
    public String[] transportModeStrings = {
        SONET_TRANSPORT_MODE,
        AU4_TRANSPORT_MODE };

    public String[] operModeStrings = {
        ALL_DS1_OPER_MODE,
        ALL_E1_OPER_MODE };

    public String[] portToVtMappingStrings = {
        GR253_MODE,
        INDUSTRY_MODE };

    /**
     * Column indexes must follow the order of columnNames.
     */
    public static final int TRANSPORT_MODE_INDEX = 0;
    public static final int OPER_MODE_INDEX      = 1;
    public static final int RETIMING_ENABLED_INDEX      = 2;
    public static final int PORT_TO_VT_MAPPING_INDEX    = 3;

    // transport mode substates
    private int transportMode = 0;
    /**
     * The new* fields only mirror the last edit; the applied state lives in the fields without the
     * prefix.
     */
    private int newTransportMode = 0;

    // operating mode substates
    private int operMode = 0;
    private int newOperMode = 0;

    // port to VT mapping substates
    private int portToVtMappingMode = 0;
    private int newPortToVtMappingMode = 0;

    // retiming enabled substates
    private boolean retimingEnabled = false;
    private boolean newRetimingEnabled = false;

    private boolean isDirtyTM; 
    private boolean isDirtyOM; 
    private boolean isDirtyRE; 
    private boolean isDirtyPV; 

    protected int numLines = 1;

    // data members
    // model associated with this card
    protected Ds1ModuleModel eqpmtModel; 

    // model for updating attributes
    protected Ds1ModuleModel model;


    private static final SDebug db = new SDebug("Ds1E1CardProvTableModel");


protected Attribute getAttributeFor(String attrName, int attrState) {
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal( attrName, attrState);
}
    
}
