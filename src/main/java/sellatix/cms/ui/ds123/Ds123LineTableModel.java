/*
 * Presents one table row per DS1/DS2/DS3 line and lazily caches each cell's value in parallel
 * per-row arrays, where null (or -1 for soak time) means "not yet read". Getters fetch from the
 * line model on first access, often through a per-row sConfig that several columns share, and map
 * raw values to display Attributes through the node's attribute map. Edits overwrite the cache and
 * set a per-cell dirty flag, so later reads return the edited value rather than the model's.
 * getConfig rebuilds an sConfig from the cached values, and refreshing clears both the caches and
 * the dirty flags.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSignalMode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds1LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import javax.swing.table.AbstractTableModel;

public class Ds123LineTableModel extends AbstractTableModel implements IAdminTableAccess{

    //member variables
     protected Ds123LineModel[] model;

     /**
      * Indexed [row][column] and sized numLines by the column count; setValueAt sets an entry, and
      * resetDirtyBits and the refresh methods clear it.
      */
     protected boolean[][] isDirty;

     protected INodeModel node;

    /**
     * Like the arrays below, each entry stays null until its getter first reads the model or
     * setValueAt stores an edit.
     */
    private AdminState[] adminState;
    private IServiceState[] serviceState;
    protected Attribute[] clockSource;
    private Attribute[] lineType;
    private Attribute[] detectedLineType;
    private Attribute[] lineCoding;
    private Attribute[] lineLength;
    protected Attribute[] signalMode;
    protected Attribute[] sfBerLevel;
    protected Attribute[] sdBerLevel;
    private Attribute[] fdlMode;
    /**
     * An int array cannot hold null, so -1 marks "not yet read" here; init and both refresh
     * methods set it.
     */
    private int[] soakTime;
    private Boolean[] sendAISVForDefects;
    private Boolean[] treatLOFAsDefect;

    protected int numLines;
    /**
     * Fetched once per row by getConfigStructure and shared by the clock source, line type, line
     * coding, signal mode, line length and FDL getters.
     */
    private sConfig[] configStructures;

    //column constants

    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int SERVICE_STATE_INDEX = 3;
    public static final int CLOCKSOURCE_INDEX = 4;
    public static final int SFBERLEVEL_INDEX = 5;
    public static final int SDBERLEVEL_INDEX = 6;
    public static final int LINETYPE_INDEX = 7;
    public static final int DETECTED_LINETYPE_INDEX = 8;
    public static final int LINECODING_INDEX = 9;
    public static final int SIGNALMODE_INDEX = 10;
    public static final int LINELENGTH_INDEX = 11;
    public static final int SOAK_TIME_INDEX = 12;
    public static final int FDL_MODE_INDEX = 13;
    public static final int SNDAISVONDEFS_INDEX = 14;
    public static final int TREATLOFASDEF_INDEX = 15;

    /**
     * Equals 15, the index of the last entry in columnNames.
     */
    public static final int DS123_LAST_COLUMN = TREATLOFASDEF_INDEX;
    /**
     * Position in this array must match the index constants above; its length, 16, is what
     * getColumnCount returns.
     */
    public static final String[] columnNames = { "Port","Port Name",
                                           "Admin State","Service State",
                                           "Clock Source", "SF BER",
                                           "SD BER","Line Type",
                                           "Detected Line Type", "Line Coding",
                                           "Signal Mode", "Line Length",
                                           "AINS Soak", "FDL Mode",
                                           "Send AIS-V On Defects", "Treat LOF As Defect"};

    protected String[] portNums;
    private String[] portNames;

    /**
     * Attribute-map keys used by getSdBerLevelIndex and getSfBerLevelIndex; init assigns them, so
     * a subclass can reassign them afterwards.
     */
    protected String sdString;
    protected String sfString;

    protected static final SDebug db = new SDebug("Ds123LineTable");


    //constructors
     public Ds123LineTableModel(INodeModel node, Ds123LineModel[] lineModel) {
         super();
         this.model = lineModel;
         this.node = node;
         // init runs after model is assigned because it sizes every array from model.length.
         init();
     }


     protected void init() {
        // With a null model, numLines stays 0, so every array is empty and getRowCount returns 0.
        if (model != null) {
            numLines = model.length;
        }

        portNums = new String[numLines];
         portNames = new String[numLines];
         sfBerLevel = new Attribute[numLines];
         sdBerLevel = new Attribute[numLines];
         clockSource = new Attribute[numLines];
         lineType = new Attribute[numLines];
         detectedLineType = new Attribute[numLines];
         lineCoding = new Attribute[numLines];
         signalMode = new Attribute[numLines];
         lineLength = new Attribute[numLines];
         configStructures = new sConfig[numLines];
         adminState = new AdminState[numLines];
         serviceState = new IServiceState[numLines];
         soakTime = new int[numLines];
         sendAISVForDefects = new Boolean[numLines];
         treatLOFAsDefect = new Boolean[numLines];
         fdlMode = new Attribute[numLines];
         // getColumnCount only reads the static columnNames, so it is safe to call here during
         // construction; this gives 16 columns per row.
         isDirty = new boolean[numLines][getColumnCount()];
         sdString = "declareSdBerLevel";
         sfString = "declareSfBerLevel";

        // Sets each row's marker to -1 so the first getSoakTime call reads from the model.
        for (int i = 0; i < numLines; i++) {
            soakTime[i] = -1;
        }

        resetDirtyBits();
    }

    /**
     * Reporting Boolean for the two flag columns lets a JTable use its checkbox renderer and
     * editor; other columns fall back to Object.
     */
    public Class getColumnClass(int columnIndex) {

        switch (columnIndex) {
        case SNDAISVONDEFS_INDEX:
        case TREATLOFASDEF_INDEX:
            return Boolean.class;
        default:
	        return super.getColumnClass(columnIndex);
        }

    }

    protected AttributeMaps getAttributeMap() {
        return ElementDefaults.getAttributeMap(node);
    }

    /**
     * Builds the lookup key from the enum value's class name, so for an eLineType value the key is
     * "DS123." followed by that class's fully qualified name.
     */
    protected Attribute getAttributeFor(Object theType, int val) {
        return getAttributeMap().getAttributeForVal("DS123."+theType.getClass().getName(),
                                                   val);
    }

    /**
     * Same key as getAttributeFor with ".detected" appended, so detected values map through their
     * own table.
     */
    protected Attribute getDetectedAttributeFor(Object theType, int val) {
        return getAttributeMap().getAttributeForVal("DS123."+theType.getClass().getName() +
                                                    ".detected", val);
    }

    protected Attribute getLineLengthAttributeFor(int val) {
        return getAttributeMap().getAttributeForVal("DS123.Line Length", val);
    }

    protected Attribute getFdlModeAttributeFor(int val) {
        return getAttributeMap().getAttributeForVal("DS123.FdlModeMask", val);
     }


    /**
     * The null-check-then-cache pattern here is shared by every per-row getter: the model is read
     * only on a cache miss.
     */
    protected Attribute getClockSource(int index) throws NoSuchInterface, WrongInterfaceType {
        if (clockSource[index] == null) {
            eClockSource val = getConfigStructure(index).clockSource;
            clockSource[index] = getAttributeFor(val,val.value());
        }
        return clockSource[index];
    }

    protected Attribute getLineType(int index) throws NoSuchInterface, WrongInterfaceType {
        if (lineType[index] == null) {
            eLineType val = getConfigStructure(index).lineType;
            lineType[index] = getAttributeFor(val,val.value());
        }
        return lineType[index];
    }

    /**
     * Unlike the configured line type, this reads the frame format the line is actually receiving,
     * not the sConfig.
     */
    private Attribute getDetectedLineType(int index)
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {

        if (detectedLineType[index] == null) {
            eLineType val = model[index].getReceivedFrameFormat();
            detectedLineType[index] = getDetectedAttributeFor(val,val.value());
        }

        return detectedLineType[index];
    }

    protected Attribute getLineCoding(int index) throws NoSuchInterface, WrongInterfaceType {
        if (lineCoding[index] == null) {
            eLineCoding val = getConfigStructure(index).lineCoding;
            lineCoding[index] = getAttributeFor(val,val.value());
        }
        return lineCoding[index];
    }

    /**
     * Casts the row's model to Ds1LineModel; for any other model type the ClassCastException
     * reaches getValueAt, which shows a null cell.
     */
    protected Boolean getSndAISVForDefects(int index)
        throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType,
               AbstractCmsNoSuchEntityException {
        if (sendAISVForDefects[index] == null) {
            sendAISVForDefects[index]
                = new Boolean(((Ds1LineModel) model[index]).getSndAISVForDs1AISEnabled());
        }
        return sendAISVForDefects[index];
    }

    protected Boolean getTreatLOFAsDefect(int index)
        throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType {
        if (treatLOFAsDefect[index] == null) {
            treatLOFAsDefect[index] =
                new Boolean(((Ds1LineModel) model[index]).getRaiseDs1AISForLOFEnabled());
        }
        return treatLOFAsDefect[index];
    }



    protected Attribute getSignalMode(int index) throws NoSuchInterface, WrongInterfaceType {
        if (signalMode[index] == null) {
            eSignalMode val = getConfigStructure(index).signalMode;
            signalMode[index] = getAttributeFor(val,val.value());
        }
        return signalMode[index];
    }

    /**
     * The raw length is first bucketed by getRangeFor, and the bucket, not the raw value, is
     * looked up; the debug line prints the raw value.
     */
    protected Attribute getLineLength(int index) throws NoSuchInterface, WrongInterfaceType {
        if (lineLength[index] == null) {
            int val = getConfigStructure(index).lineLength;
            int range = getRangeFor(val);
            if (db.on()) {
                db.println("line Length from switch for " + index + " is : " + val);
            }
            lineLength[index] = getLineLengthAttributeFor(range);
        }
        return lineLength[index];
    }

    /**
     * The FDL mask from the config is looked up unchanged, without bucketing.
     */
    private Attribute getFdlMode(int index) throws NoSuchInterface, WrongInterfaceType {
        if (fdlMode[index] == null) {
            int val = getConfigStructure(index).fdlModeMask;
            fdlMode[index] = getFdlModeAttributeFor(val);
        }
        return fdlMode[index];
    }

    /**
     * Cached until refreshFromModel or refreshLineFromModel clears it, so all config-derived
     * columns of a row see the same snapshot.
     */
    protected sConfig getConfigStructure(int index) throws NoSuchInterface, WrongInterfaceType {
        if (configStructures[index] == null) {
            configStructures[index] = model[index].getConfig();
        }
        return configStructures[index];
     }

   /**
    * Stores the edited value into that row's cache slot, so the next getValueAt returns it without
    * touching the model.
    */
   public void setValueAt(Object aValue, int row, int column) {

         switch (column) {
            case PORTNAME_INDEX: portNames[row] = (String)aValue; break;
            case ADMIN_STATE_INDEX: adminState[row]  = (AdminState)aValue; break;
            // Clock source and signal mode store nothing, yet still fall through to the dirty flag
            // and update event below.
            case CLOCKSOURCE_INDEX: break;
            case LINETYPE_INDEX: lineType[row]  = (Attribute)aValue; break;
            case LINECODING_INDEX: lineCoding[row] = (Attribute)aValue; break;
            case SIGNALMODE_INDEX: break;
            case LINELENGTH_INDEX: lineLength[row] = (Attribute)aValue; break;
            case FDL_MODE_INDEX: fdlMode[row] = (Attribute)aValue; break;
            case SFBERLEVEL_INDEX: sfBerLevel[row] = (Attribute)aValue; break;
            case SDBERLEVEL_INDEX: sdBerLevel[row] = (Attribute)aValue; break;
            // If the string cannot be parsed, soakTime keeps its previous value; the cell is still
            // marked dirty.
            case SOAK_TIME_INDEX:
                try {
                    soakTime[row] = SoakTimePropertyEditor.toIntValue((String) aValue);
                }
                catch (NumberFormatException nfe) {
                    db.fine("Number Format Exception on "+(String)aValue);
                }
                break;
            case SNDAISVONDEFS_INDEX:
                sendAISVForDefects[row] = (Boolean) aValue;
                break;
            case TREATLOFASDEF_INDEX:
                treatLOFAsDefect[row] = (Boolean) aValue;
                break;
         }
         // Runs for every column, including ones no case above handles.
         isDirty[row][column] = true; fireTableCellUpdated(row, column);
    }

    public int getRowCount() {
       return numLines;
    }

    public int getColumnCount() {
       return columnNames.length;
    }

    /**
     * Reads the model only while the cached value is -1; after an edit, the edited value is
     * returned instead.
     */
    public int getSoakTime(int index) throws NoSuchInterface {
        if (soakTime[index] == -1) {
            soakTime[index] = model[index].getSoakTime();
        }
        return soakTime[index];
    }

    protected boolean canEditAdminState(int i) {
        return true;
    }

    /**
     * Ignores the row and asks only the first line's module, so all rows get the same answer; a
     * missing entity disables editing.
     */
    protected boolean canEditSendAISVOnDefects(int i) {
        try {
            return !(model[0].getModuleModel().mustTheBoardAlwaysSendAISVOnDefects());
        }
        catch (AbstractCmsNoSuchEntityException e) {
            db.println("Caught exception in canEditSendAISVOnDefects!");
            if (db.on()) {
                db.printStackTrace(e);
            }
            return false;
        }
    }

   /**
    * Checks run in order: no rows, or the service-state column, are never editable; then the user
    * must be authorised for provisioning on the first line and its module must not be a protect
    * module.
    */
   public boolean isCellEditable(int row, int column){
       if (model == null || numLines <= 0 || column == SERVICE_STATE_INDEX)
           return false;

       //everything is editable if the user can do some privileged management
       try {
           if (!(AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING) &&
                 !model[0].getModuleModel().isProtectModule())) {
               return false;
           }
           else {
               // Admin state and send-AIS-V editability are delegated to overridable helpers;
               // every other column goes to the final rule.
               if (column == ADMIN_STATE_INDEX) {
                   return canEditAdminState(row);
               }
               if (column == SNDAISVONDEFS_INDEX) {
                   return canEditSendAISVOnDefects(row);
               }
           }
       }
       catch (AbstractCmsNoSuchEntityException e) {
           db.println("Caught exception in isCellEditable!");
           if (db.on()) {
               db.printStackTrace(e);
           }
           return false;
       }

       // Remaining columns are editable except the port number and the detected line type, which
       // are read-only values from the device.
       return ( column > LINENUMBER_INDEX &&
                column != DETECTED_LINETYPE_INDEX );

    }

    public String getColumnName(int index) {
      return columnNames[index];
    }

    /**
     * Lower bound exclusive, upper inclusive: between(0, 225, 0) is false and between(0, 225, 225)
     * is true.
     */
    public static boolean between(int r1, int r2, int val) {
        return (val>r1 && val<=r2);
    }

    /**
     * Any exception from a getter, such as a missing interface or a failed cast, is logged, and
     * the cell shows null.
     */
    public Object getValueAt(int row, int column) {
        try {
            switch(column) {
            case LINENUMBER_INDEX: return getPortNum(row);
            case ADMIN_STATE_INDEX:  return getAdminState(row).toString(getTerms());
            case SERVICE_STATE_INDEX: return getServiceState(row).toString(getTerms());
            case PORTNAME_INDEX: return getPortName(row);
            // Clock source and signal mode are never shown, matching setValueAt, which discards
            // edits to them.
            case CLOCKSOURCE_INDEX:
            return null;
            case LINETYPE_INDEX: return getLineType(row);
            case DETECTED_LINETYPE_INDEX: return getDetectedLineType(row);
            case LINECODING_INDEX: return getLineCoding(row);
            case SIGNALMODE_INDEX:
                return null;
            case LINELENGTH_INDEX: return getLineLength(row);
            case FDL_MODE_INDEX: return getFdlMode(row);
            case SDBERLEVEL_INDEX:
            return getSdBerLevelIndex(row);
            case SFBERLEVEL_INDEX:
            return getSfBerLevelIndex(row);
            case SOAK_TIME_INDEX: return getSoakTimeString(row);
            case SNDAISVONDEFS_INDEX: return getSndAISVForDefects(row);
            case TREATLOFASDEF_INDEX: return getTreatLOFAsDefect(row);

            default: return null;
        }
        } catch (Exception e) { db.println("Error in " +
              "getValueAt in Ds123LineTableModel "+e); if (db.on()) db.printStackTrace(e);
        return null;
        }
    }

    /**
     * If the port lookup fails, the slot stays null and the lookup is retried on the next call.
     */
    protected String getPortNum(int i) {
        if (portNums[i] == null) {
            try {
                portNums[i] = PortHelper.getPortNumAndTypeString(model[i].getPortModel(), false, true);
            }
            catch (AbstractCmsNoSuchEntityException e) {
                db.printStackTrace(e);
            }
        }
        return portNums[i];
    }

    public String getPortName(int i) throws NoSuchInterface {
        if (portNames[i] == null) {
            portNames[i] = model[i].getAlias();
        }
        return portNames[i];
    }

     /**
      * Looks up the model's raw SD BER level under sdString; an edit stored by setValueAt replaces
      * the looked-up Attribute.
      */
     public Attribute getSdBerLevelIndex(int index)
        throws NoSuchInterface, WrongInterfaceType {
        if (sdBerLevel[index] == null) {
            sdBerLevel[index] =
                getAttributeMap().getAttributeForVal(sdString,
                                                     model[index].getSdBerLevel());
        }
        return sdBerLevel[index];
    }

    public Attribute getSfBerLevelIndex(int index)
        throws NoSuchInterface, WrongInterfaceType {
        if (sfBerLevel[index] == null) {
            sfBerLevel[index] =
                getAttributeMap().getAttributeForVal(sfString,
                                                     model[index].getSfBerLevel());
        }
        return sfBerLevel[index];
    }

    /**
     *  method will return an sConfig structure built from
     *  data in the table.
     */
    public sConfig getConfig(int i) throws NoSuchInterface, WrongInterfaceType {
        // Clock source and signal mode are fixed constants here and are not taken from the table.
        eClockSource ct = eClockSource.LOCAL_TIMING;
        // Each getter call fills the cache on a miss, so the read below sees either the user's
        // edited Attribute or the model's value.
        if (lineType[i] == null) {
            getLineType(i);
        }
        eLineType lt = eLineType.from_int(lineType[i].getIntValue());
        eSignalMode sm = eSignalMode.NO_SIGNALING;
        if (lineCoding[i] == null) {
            getLineCoding(i);
        }
        eLineCoding lc = eLineCoding.from_int(lineCoding[i].getIntValue());

        if (lineLength[i] == null) {
            getLineLength(i);
        }
        // Whatever int the cached Attribute carries goes into sConfig, whether it came from an
        // edit or from the bucketed model value.
        int length = lineLength[i].getIntValue();
        if (db.on()) {
            db.println("Value for line length for row " + i + " is "
                       + length);
        }
        if (fdlMode[i] == null) {
            getFdlMode(i);
        }
        int fdlm = fdlMode[i].getIntValue();
        sConfig retVal
            = new sConfig(ct, lt, lc, sm, length, fdlm);
        return retVal;
    }

    /**
     * The cached AdminState may be one the user stored through setValueAt, not the model's current
     * state.
     */
    public AdminState getAdminState(int index) throws NoSuchInterface {
        if (adminState[index] == null) {
            eAdminState adminStateEnum = model[index].getAdminStateEnum();
            adminState[index] = AdminState.enumToAdminState(adminStateEnum);
        }
        return adminState[index];
    }

     private IServiceState getServiceState(int index)
         throws NoSuchInterface {
         if (serviceState[index] == null) {
             sServiceState state = model[index].getServiceState();
             serviceState[index] = ServiceStateFactory.getServiceState(state);
         }
         return serviceState[index];
     }

      private String getSoakTimeString(int index) throws NoSuchInterface {
       return SoakTimePropertyEditor.toStringHHMM(getSoakTime(index));
    }


    /**
     *   Clears all cached field values and dirty bits so that
     *   they are read again from the model.
     */
    public void refreshFromModel() throws NoSuchInterface {
        // Clears every row's caches and dirty flags, so the next getValueAt calls re-read the
        // model.
        for (int i = 0; i < numLines; i++) {

            portNums[i] = null;
            sfBerLevel[i] = null;
            sdBerLevel[i] = null;
            portNames[i] = null;
            signalMode[i] = null;
            clockSource[i] = null;
            lineType[i] = null;
            detectedLineType[i] = null;
            lineCoding[i] = null;
            lineLength[i] = null;
            fdlMode[i] = null;
            configStructures[i] = null;
            adminState[i] = null;
            serviceState[i] = null;
            soakTime[i] = -1;
            sendAISVForDefects[i] = null;
            treatLOFAsDefect[i] = null;

            int columns = getColumnCount();
            for (int j = 0; j < columns; j++) {
                isDirty[i][j] = false;
            }
        }

        // Notifies listeners for rows 0 to numLines-1 so that views repaint with fresh values.
        this.fireTableRowsUpdated(0, numLines-1);
    }

    /**
     * Same clearing as refreshFromModel, limited to one row, with an update event for that row
     * only.
     */
    public void refreshLineFromModel(int row) {

        portNums[row] = null;
        portNames[row] = null;
        sfBerLevel[row] = null;
        sdBerLevel[row] = null;
        signalMode[row] = null;
        clockSource[row] = null;
        lineType[row] = null;
        detectedLineType[row] = null;
        lineCoding[row] = null;
        lineLength[row] = null;
        fdlMode[row] = null;
        configStructures[row] = null;
        adminState[row] = null;
        serviceState[row] = null;
        soakTime[row] = -1;
        sendAISVForDefects[row] = null;
        treatLOFAsDefect[row] = null;
        int columns = getColumnCount();
        for (int j = 0; j < columns; j++) {
            isDirty[row][j] = false;
        }

        this.fireTableRowsUpdated(row, row);
    }


    /** It walks all columns and returns true if any are dirty */
   public boolean isRowDirty(int row) {

       int columns = this.getColumnCount();
       for (int i = 0; i < columns; i++) {
           if (isDirty(row, i)) return true;
       }
       return false;
    }

    /**
     * Buckets a raw line length: 100 gives 225, 225 gives 225, 0 gives 450 (the lower bound is
     * exclusive), and 300 gives 450.
     */
    protected int getRangeFor(int bits) {
        int retVal;
        if (between (0, 225, bits)) {
            retVal = 225;
        }
        else {
            retVal = 450;
        }
        return retVal;
    }

    /**
     * Returns the table's view of the admin state, which reflects an unapplied edit if there is
     * one.
     */
    public eAdminState getAdminStateFor(int row) throws NoSuchInterface {
        return getAdminState(row).getAdminStateEnum();
     }

    /** user can use to reset dirty bits;  This should be done after an applyChanges() method
     *  has been invoked and executed successfully */
    public void resetDirtyBits() {

      for (int r = 0; r < numLines; r++) {
            for (int c = 0; c <getColumnCount(); c++) {
                isDirty[r][c] = false;
            }
      }

      }

   /**
    * Raw per-cell flag; isRowDirty ORs these across all columns.
    */
   public boolean isDirty(int row, int column) {
        return isDirty[row][column];
    }

    /**
     * Returns true if the row is dirty and the admin state held in the
     * table differs from the admin state in the model.
     */
    public boolean isAdminStateDirty(int row) {
        // True only when some column in the row is dirty and the table's admin state differs from
        // the model's; any exception leaves the result false.
        boolean retVal = false;
        try {
            retVal =  (isRowDirty(row) &&
                       (getAdminStateFor(row) != model[row].getAdminStateEnum()));
        }
        catch (Exception e) {
        }
        return retVal;
    }

     /**
      * Used by getValueAt to render the admin state and service state cells.
      */
     private TDMTerminology getTerms() {
         return node.getTDMTerminology();
     }

}
