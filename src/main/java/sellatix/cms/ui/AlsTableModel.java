/*
 * Backs a Swing table with one row per interface line model and one column per ALS setting. Each
 * cell is read lazily from its line model into per-row cache arrays the first time it is shown.
 * Edits arrive through setValueAt, which range-checks numeric entries, updates the cache and marks
 * the cell in a row-by-column dirty matrix; isDirty reports whether any cell is marked.
 * applyToModel pushes only marked cells back to the line models and clears their marks.
 * refreshLineFromModel and refreshFromModel drop cached values and marks so the next read fetches
 * fresh data, and refreshMyLines rebuilds every array for a new set of line models.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class AlsTableModel extends AbstractTableModel {
    /**
     * One flag per row and column, sized numLines by getColumnCount. setValueAt sets it;
     * applyToModel, resetLineCache and resetDirtyBits clear it.
     */
    protected boolean[][]       isDirty                 = null;
    /**
     * These are per-row caches, where a null entry means the value has not been read yet, so the
     * matching getter fetches it from the line model on the next access.
     */
    protected Attribute[]       alsModeVal              = null;
    protected Integer[]         alsRecIntVal            = null;
    protected Float[]           alsPulseWidthVal        = null;
    protected Boolean[]         laserShutdownVal        = null;
    protected Boolean[]         restartLaserVal         = null;

    /**
     * The order must match the index constants below, because getColumnName and the pane's column
     * lookups index into this array.
     */
    public static final String[] columnNames =
    {
	"Port ",
	"ALS Mode",
	"Recovery Pulse Duration (sec)",
	"Recovery Pulse Interval (sec)",
	"Currently Shutdown",
	"Request Laser Restart"
    };

    //Column indexes
    public static final int LINENUMBER_INDEX = 0;
    public static final int ALSMODE_INDEX = 1;
    public static final int ALSPULWID_INDEX = 2;
    public static final int ALSRECINT_INDEX = 3;
    /**
     * This evaluates to 4, and RESTART_LASER_INDEX to 5, so the six index constants cover
     * positions 0 through 5 of columnNames.
     */
    public static final int LASER_SHUTDOWN_INDEX = LINENUMBER_INDEX + 4;
    public static final int RESTART_LASER_INDEX = LASER_SHUTDOWN_INDEX + 1;


    /**
     * The row count, taken from model.length in init; every cache array and the dirty matrix are
     * sized from it.
     */
    protected int           numLines;
    protected InterfaceModel  []    model;
    /**
     * Formats the port column text through getPortDescriptionFor.
     */
    protected EntityCellRenderer myPortRenderer;
    protected String                portNames[];
    protected ModuleModel         eqpmtModel;
    private static final SDebug db = new SDebug("AlsTableModel");
    /**
     * AlsTableModel: A table model to display data from multiple
     * Interface line models
     */
    public AlsTableModel( ModuleModel eqpmtModel, InterfaceModel [] modelList)
    {
	this.eqpmtModel = eqpmtModel;
	model = modelList;
	myPortRenderer = new EntityCellRenderer(false);
	this.init();
    }
    private void init(){
	// Rebuilding every array discards all cached values and dirty flags, so a model list of a
	// different length never leaves arrays of the old size; new boolean arrays already start
	// false.
	numLines = model.length;
	portNames = new String[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
	alsModeVal = new Attribute[numLines];
	alsRecIntVal = new Integer[numLines];
	alsPulseWidthVal = new Float[numLines];
	laserShutdownVal = new Boolean[numLines];
	restartLaserVal = new Boolean[numLines];
	resetDirtyBits();
    }
    /**
     * Swaps in a new set of line models, resets all caches and flags through init, then tells
     * listeners the whole table changed so every cell is read again.
     */
    public void refreshMyLines( InterfaceModel [] modh ){
      model = modh;
      init();
      fireTableDataChanged();
      if(db.on()){
          db.println("Refreshing the table lines...");
          db.println("New models = " + model );
      }
    }
    protected Attribute getAlsMode(int row){
        int mode;
      // Reads the integer mode from the line model once and maps it to an Attribute from the
      // equipment's AlsMode attribute map; the cached Attribute is reused until the row cache is
      // reset.
      if (alsModeVal[row] == null){
          try{
            mode = model[row].getALSMode();
            alsModeVal[row] = ElementDefaults.getAttributeMap ( eqpmtModel ).getAttributeForVal("AlsMode", mode );
          }
          catch(sellatix.cms.model.NoSuchInterface nsi)
          {
            db.severe("Error in getting ALS Mode:" + nsi.toString());
          }
          catch(sellatix.cms.model.WrongInterfaceType wit)
          {
            db.severe("Error in getting ALS Mode:" + wit.toString());
          }
      }
      db.fine("ALS Mode is " + alsModeVal[row].toString());
      return alsModeVal[row];
    }
    protected Integer getAlsRecoveryInt(int row){
      // Wraps the recovery interval from the line model in an Integer and caches it; if the model
      // call fails, the error is logged and the entry stays null.
      if (alsRecIntVal[row] == null){
          try{
              alsRecIntVal[row] = new Integer(model[row].getALSRecoveryInterval());
          }
          catch(sellatix.cms.model.NoSuchInterface nsi)
          {
            db.severe("Error in getting ALS Pulse Interval:" + nsi.toString());
          }
          catch(sellatix.cms.model.WrongInterfaceType wit)
          {
            db.severe("Error in getting ALS Pulse Interval:" + wit.toString());
          }
      }
      db.fine("ALS Recovery Interval is " + alsRecIntVal[row].toString());
      return alsRecIntVal[row];
    }
    protected Float getAlsPulseWidth(int row){
      // Wraps the pulse width from the line model in a Float and caches it; a failed model call is
      // logged and leaves the entry null.
      if (alsPulseWidthVal[row] == null){
          try{
              alsPulseWidthVal[row] = new Float(model[row].getALSRecoveryPulseWidth());
          }
          catch(sellatix.cms.model.NoSuchInterface nsi)
          {
            db.severe("Error in getting ALS Pulse Width:" + nsi.toString());
          }
          catch(sellatix.cms.model.WrongInterfaceType wit)
          {
            db.severe("Error in getting ALS Mode:" + wit.toString());
          }
      }
      db.fine("ALS Pulse Width is " + alsPulseWidthVal[row].toString());
      return alsPulseWidthVal[row];
    }
    /**
     * Unlike the other getters, exceptions from the line model propagate from here, and getValueAt
     * and isCellEditable catch them.
     */
    protected Boolean getHasLaserBeenShutdown (int row) throws Exception {
      if ( laserShutdownVal[row] == null ) {
	// must call hasLaserBeenShutdown function
	laserShutdownVal[row] =
	  model[row].hasLaserBeenShutdown() ? Boolean.TRUE : Boolean.FALSE;
      }
      return laserShutdownVal[row];
    }
    /**
     * Restart requests are never read from the line model, so each row starts as FALSE and only a
     * user edit makes it TRUE.
     */
    protected Boolean getRestartLaser(int row){
      if (restartLaserVal[row] == null)
        restartLaserVal[row] = Boolean.FALSE;
      db.fine("Restart laser is " + restartLaserVal[row].toString());
      return restartLaserVal[row];
    }
    /**
     * The default range is 60 to 300 seconds. If the parent has one of the three listed equipment
     * types, trunk ports allow 200 to 2000 and other ports 100 to 2000. For example, 150 on a
     * non-trunk port of such a card passes, while 150 on a trunk port fails and reports 200–2000.
     * A missing parent or failed lookup also fails, and every failure shows the range dialog
     * before returning false.
     */
    private boolean alsRISanityCheck(int row, Integer val){
        boolean retVal = true;
	int minVal = 60;
	int maxVal = 300;
        int value = val;
        IEntityModel parentModel = null;
        try {
          parentModel = model[row].getPortModel().getParent();
        } catch (AbstractCmsNoSuchEntityException e) {
          db.fine(e.toString());
          retVal = false;
        }
        if (retVal && parentModel != null) {
          // these equipment types use wider ranges
          if(parentModel.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD ||
             parentModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD ||
             parentModel.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD){
            try{
              if(isTrunkPort(row)){
                minVal = 200;
                maxVal = 2000;
              }else{
                minVal = 100;
                maxVal = 2000;
              }
            }catch(sellatix.cms.model.AbstractCmsNoSuchEntityException e ){
              db.fine(e.toString());
              retVal = false;
            }
	  }
        }else {
          retVal = false;
        }
	if(retVal){
		retVal = (value < minVal) || (value > maxVal) ? false : true;
        }
	if(!retVal) {
		ErrorMsg.displayError( getFrame() ,
                  EMC.EID_ALS_RECOVERY_INT_RANGE_PARM_2,
                  Integer.toString(minVal),
                  Integer.toString(maxVal));
	}
        return retVal;
    }
    /**
     * The default range is 2 to 100. If the row's cached mode code is 3, the range becomes 80 to
     * 100 regardless of equipment; otherwise, trunk ports on the three listed equipment types use
     * 60 to 200. For example, 70 in mode 3 fails and reports 80.0–100.0. This needs
     * alsModeVal[row] to be cached already, which holds once the row has been displayed.
     */
    private boolean alsPWSanityCheck(int row, Float val){
        boolean retVal = true;
	float minVal = (float)2.0;
	float maxVal = (float)100.0;
        float value = val;
        System.err.println("value "+value+" val "+val);
	if ( alsModeVal[row].getIntValue() == 3) {
	  minVal = (float)80.0;
	  maxVal = (float)100.0;
	}else {
	  IEntityModel parentModel = null;
	  try {
	    parentModel = model[row].getPortModel().getParent();
          } catch (AbstractCmsNoSuchEntityException e) {
	    retVal = false;
          db.fine(e.toString());
        }
	  if ((retVal) && (parentModel !=null)) {
	    if(parentModel.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD ||
	        parentModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD ||
		   parentModel.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD){
	      try{
		if(isTrunkPort(row)){
		  minVal = (float)60.0;
		  maxVal = (float)200.0;
		}
	      }catch(sellatix.cms.model.AbstractCmsNoSuchEntityException e){
		db.fine(e.toString());
		retVal = false;
	      }
	    }
          }else
	    retVal = false;
        }
	if(retVal){
	  retVal = ((value < minVal) || (value > maxVal)) ? false : true;
	}
	if(!retVal) {
	  ErrorMsg.displayError( getFrame() ,
	    EMC.EID_ALS_RECOVERY_PULSE_WIDTH_RANGE_PARM_2,
          Float.toString(minVal),Float.toString(maxVal));
	}
        return retVal;
    }
    /**
     * An accepted edit falls through to mark its cell dirty and notify listeners; rejected edits,
     * unchanged values and unknown columns return early without marking anything.
     */
    public void setValueAt(Object val, int row, int col )
    {
	db.fine("Change in value " + row + " " + col);
	switch( col ){
            case ALSMODE_INDEX : {
		Attribute newMode = (Attribute)val;
		// This is a reference comparison, so an edit is skipped only when the very same Attribute
		// object is chosen again.
		if ( newMode == alsModeVal[row] )
		    return;
		if ( ! (model[row]).supportsAutoALS() &&
                     eALSMode.from_int(newMode.getIntValue()) == eALSMode.AUTO) {
		    ErrorMsg.displayError( getFrame() ,
			      EMC.EID_AUTO_RESTART_NOT_SUPPORTED );
		    return;
		}
              alsModeVal[row] = newMode;
              // Moving to a mode other than codes 2 and 3 (the codes isAlsModeFormOfManual
              // accepts) withdraws any pending restart request and marks that cell dirty, so
              // applyToModel clears it without restarting.
              if ((alsModeVal[row].getIntValue() != 2) &&
                  (alsModeVal[row].getIntValue() != 3) &&
                  (restartLaserVal[row] != Boolean.FALSE)){
                restartLaserVal[row] = Boolean.FALSE;
                isDirty[row][RESTART_LASER_INDEX] = true;
                fireTableCellUpdated(row, RESTART_LASER_INDEX);
              }
	    }
            break;
	    case ALSPULWID_INDEX :{
              Float newVal;
              try{
                // Numeric columns report String.class from getColumnClass, so the editor returns
                // text that is parsed here; unparsable text shows a dialog and leaves the cache
                // unchanged.
                newVal = new Float((String)val);
              }catch(NumberFormatException num){
                displayInvalidNumberDialog(ALSPULWID_INDEX);
                return;
              }
	      // Equal values are not marked dirty, so retyping the current number has no effect.
	      if ( alsPulseWidthVal[row].equals(newVal) )
		  return;
	      if (!alsPWSanityCheck(row, newVal)) {
		    return;
	      }
              alsPulseWidthVal[row] = newVal;
	    }
            break;
	    case ALSRECINT_INDEX :{
              Integer newVal;
              try{
                newVal = new Integer((String)val);
              }catch(NumberFormatException num){
                displayInvalidNumberDialog(ALSRECINT_INDEX);
                return;
              }
	      if (  alsRecIntVal[row].equals(newVal) )
		  return;
	      if (!alsRISanityCheck(row, newVal)) {
		    return;
	      }
              alsRecIntVal[row] = newVal;
	    }
            break;
	    case RESTART_LASER_INDEX :{
            Boolean newVal = (Boolean)val;
	    if ( restartLaserVal[row].equals( newVal ) )
		return;
		restartLaserVal[row]= newVal;
	    }break;
	    default : {
		return;
	    }
	}
        // Reached only after a value has been accepted and cached.
        isDirty[row][col] = true;
        fireTableCellUpdated( row, col );
    }
    private void displayInvalidNumberDialog(int col){
        JOptionPane.showMessageDialog(getFrame(),
          "Invalid number entered for column " + getColumnName(col),
          "Invalid Number Entered",
          JOptionPane.ERROR_MESSAGE);
    }
    /**
     * getRowCount
     *
     * @returns the number of rows = number of lines
     */
    public int getRowCount() { return numLines;}
    /**
     * getColumnCount
     *
     * @returns the number of columns
     */
    public int getColumnCount() { return columnNames.length;}
    public eALSMode getAlsModeValFor(int index){
      // Converts the cached Attribute's integer into the IDL enum, so the row must already be
      // cached.
      eALSMode mode = eALSMode.from_int(alsModeVal[index].getIntValue());
      return (mode);
    }
    private boolean isAlsModeFormOfManual(int modeNum){
      return ((modeNum == 2) || (modeNum == 3)) ;
    }
    /**
     * Editing requires at least one row and MAINTENANCE authorization, checked against the first
     * line model only. The restart column is editable only while the laser reports a shutdown and
     * the mode is code 2 or 3.
     */
    public boolean isCellEditable ( int row, int col )
    {
	// Deny editing if there are no models or not authorized
        if ( model != null &&
             numLines > 0 &&
             AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE) ){
	    if ( col == RESTART_LASER_INDEX ){
                Boolean shutdown = null;
		try {
		    // Allow editing of this field if the laser has been shutdown
		    // and the mode is a form of manual restart
		    shutdown = getHasLaserBeenShutdown(row);
                    if (shutdown == null)
                      shutdown = Boolean.FALSE;
		    return (isAlsModeFormOfManual(getAlsMode(row).getIntValue()) &&
			    shutdown.booleanValue());
		}
		catch ( Exception e ) {
		    db.severe("isCellEditable:  Error in getting laser status "+ e );
		    return false;
		}
	    }

	// The port and shutdown status columns are not editable
	return col != LINENUMBER_INDEX && col != LASER_SHUTDOWN_INDEX;
	}
	else
	    return( false );
    }
    public String getColumnName( int index ) { return columnNames[index]; }
    /**
     * getColumnClass - return the class of an object in a given column
     *
     * @param index - the column index
     */
    public Class getColumnClass( int index )
    {
        // Pulse width and interval are declared as String so the default text editor is used and
        // setValueAt does the parsing; the restart column is declared Boolean so it shows as a
        // checkbox.
        switch (index)
        {
            case  ALSPULWID_INDEX:
		return String.class;
	    case  ALSRECINT_INDEX:
		return String.class;
            case RESTART_LASER_INDEX:
	      return Boolean.class;
            default:
		return Object.class;
        }
    }
    /**
     * getPortDescriptionFor - returns the port name used for
     * displaying in the table
     */
    protected String getPortDescriptionFor( int index )
	throws AbstractCmsNoSuchEntityException
    {
	IPortModel port  = (model[index]).getPortModel();
	return myPortRenderer.getPortString( port, false );
    }
    /**
     * True when the port model's equipment type is the DWDM trunk port type; both sanity checks
     * use this to pick their ranges.
     */
    protected boolean isTrunkPort(int index)
	throws AbstractCmsNoSuchEntityException
    {
	IPortModel port  = (model[index]).getPortModel();
	return (port.getEqType() == eEqType._DWDM_TRUNK_PORT );
    }
    /**
     * getValueAt - return the data at a given row/column
     *
     * @param row - the row
     * @param col - the column
     */
    public Object getValueAt(int row, int col)
    {
	// Any exception from a getter is logged and the cell shows N/A, and so does a column index
	// that has no case.
	try {
	    switch (col)
	    {
	        case ALSMODE_INDEX:
		    return getAlsMode( row );
                case ALSPULWID_INDEX:
		    return getAlsPulseWidth(row);
                case ALSRECINT_INDEX:
		    return getAlsRecoveryInt(row);
	    case LASER_SHUTDOWN_INDEX:
		// The shutdown state is shown as YES or NO text rather than a checkbox.
		return ( getHasLaserBeenShutdown(row).booleanValue () ? "YES" : "NO");
            case RESTART_LASER_INDEX:
		return getRestartLaser( row );
	    case LINENUMBER_INDEX:
		return getPortDescriptionFor( row );
	    }
	} catch ( Exception e ) {
	    db.severe("getValueAt: Error in getting values "+ e );
	}

	return( "N/A" );
    }
    /**
     * Clears the cached values and dirty flags for one row, so pending edits on that row are
     * discarded and the next read goes back to the line model.
     */
    private void resetLineCache( int row ){
        alsModeVal[row] = null;
        alsRecIntVal[row] = null;
        alsPulseWidthVal[row] = null;
        laserShutdownVal[row] = null;
        restartLaserVal[row] = null;
        int columnCount = getColumnCount();
        for (int col = 0; col < columnCount; col++) {
            isDirty[row][col] = false;
        }
    }
    /**
     * refreshLineFromModel - refresh a single line from its corresponding model
     *
     * @param row - the row to refresh
     */
    public void refreshLineFromModel( int row ){
	db.fine("refreshing line " + row + " from model" );
	resetLineCache( row );
        fireTableRowsUpdated( row, row );
    }
    /**
     * refreshFromModel - refresh all lines from the model
     */
    public void refreshFromModel() {
	db.fine("refreshing table from model" );
	for (int row = 0; row < numLines; row++) {
	    resetLineCache( row );
        }
        fireTableRowsUpdated( 0, numLines-1 );
    }
    /**
     * Scans every flag and returns at the first one that is set.
     */
    public boolean isDirty( ) {
        int columnCount = getColumnCount();
        for (int row = 0; row < numLines; row++) {
            for (int col = 0; col < columnCount; col++) {
                if (isDirty[row][col]) {
                    return true;
                }
            }
        }
        return false;
    }
    public void resetDirtyBits() {
      int columnCount = getColumnCount();
      for (int row = 0; row < numLines; row++) {
        for (int col = 0; col < columnCount; col++) {
          isDirty[row][col] = false;
        }
      }
    }
    /**
     * applyToModel()
     * Set each interface in our managed set of interfaces to be what
     * the table is saying.
     *
     * @exception Exception - if a problem is encountered during the
     * apply operation, and exception is thrown
     */
    public void applyToModel() throws Exception {
        // Each dirty column is written separately and cleared right after its setter returns, so
        // if a setter throws, cells already written stay clean and the rest stay dirty for another
        // attempt.
        for (int row = 0; row < numLines; row++) {
            if (isDirty[row][ALSMODE_INDEX]) {
                    (model[row]).setALSMode(getAlsMode(row).getIntValue());
				 isDirty[row][ALSMODE_INDEX] = false;
			}
            // The interval is cached as an Integer but sent to the model as a short.
            if (isDirty[row][ALSRECINT_INDEX]){
                    (model[row]).
		   setALSRecoveryInterval(getAlsRecoveryInt(row).shortValue());
				 isDirty[row][ALSRECINT_INDEX] = false;
			}
            if (isDirty[row][ALSPULWID_INDEX]) {
                 (model[row]).
		   setALSRecoveryPulseWidth(getAlsPulseWidth(row)) ;
				 isDirty[row][ALSPULWID_INDEX] = false;
			}
            if (isDirty[row][RESTART_LASER_INDEX]){
              db.fine("Restarting laser for "+(row+1));
              // A restart is sent only when the request is TRUE; a FALSE request just gets
              // cleared.
              if (getRestartLaser(row).booleanValue())
                (model[row]).restartLaser();
              // Resetting through setValueAt updates the checkbox and, when the request was TRUE,
              // marks the cell dirty again, which is why the next line clears the flag afterwards.
              setValueAt(Boolean.FALSE, row, RESTART_LASER_INDEX);
              isDirty[row][RESTART_LASER_INDEX] = false;
            }
        }
    }
    /**
     * The parent frame for error dialogs, reached through the equipment model's node UI toolkit.
     */
    protected Frame getFrame() {
	return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
    }
}
