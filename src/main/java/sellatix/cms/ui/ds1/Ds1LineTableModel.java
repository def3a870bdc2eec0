/*
 * Adds the DS1 line columns (sync settings, retiming, mapping, SA bit and admin SSM) to the shared
 * DS1/DS2/DS3 line table. Each of these columns reads from a per-row cache that is filled from the
 * row's Ds1LineModel the first time it is read. Edits change only that cache and then pass on to
 * the base class's setValueAt. refreshFromModel and refreshLineFromModel clear the caches, so the
 * next read goes back to the model. Attribute values are looked up in the attribute map under
 * "DS1_LINE_CARD." keys.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds1LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.ds123.Ds123LineTableModel;

public class Ds1LineTableModel extends Ds123LineTableModel {
    /**
     * Per-row caches indexed by row, where null means not yet read from the model. syncConfig
     * holds the whole sync record, so the three sync columns and admin SSM share one model read
     * per row.
     */
    private sLineSyncConfig[] syncConfig;
    private Boolean[] retimingEnabled;
    private Attribute[] ds1Mapping;
    private Attribute[] saBit;
    public static final int 
         PROVIDESSYNC_INDEX   = 16,
         SYNCMESSAGEIN_INDEX  = 17,
         SENDDONOTUSE_INDEX   = 18,
         ENABLERETIMING_INDEX = 19,
         DS1MAPPING_INDEX     = 20,
         E1SABIT_INDEX        = 21,
         ADMINSSM_INDEX       = 22,

         DS1_LAST_COLUMN = ADMINSSM_INDEX;

    public static final String [] ds1ColumnNames = new String[DS1_LAST_COLUMN+1];

    static {
        // The base column names fill the low slots and must fit within the 23 slots of
        // ds1ColumnNames, because slots 16 to 22 are set below.
        System.arraycopy(Ds123LineTableModel.columnNames, 0, ds1ColumnNames, 0, Ds123LineTableModel.columnNames.length);
        ds1ColumnNames[PROVIDESSYNC_INDEX]   = "ProvidesSync";
        ds1ColumnNames[SYNCMESSAGEIN_INDEX]  = "SyncMsgIn";
        ds1ColumnNames[SENDDONOTUSE_INDEX]   = "Send DoNotUse";
        ds1ColumnNames[ENABLERETIMING_INDEX] = "Enable Retiming";
        ds1ColumnNames[DS1MAPPING_INDEX]     = "Ds1 Mapping";
        ds1ColumnNames[E1SABIT_INDEX]	 = "SA Bit";
        ds1ColumnNames[ADMINSSM_INDEX]	 = "Admin SSM"; 
    }

    public Ds1LineTableModel(INodeModel nodeModel, Ds123LineModel[] lineModels) {
        super(nodeModel, lineModels);
        // Each cache gets one slot per line, matching the row count the base class keeps in
        // numLines.
        syncConfig     = new sLineSyncConfig[numLines];
        retimingEnabled = new Boolean[numLines];
        ds1Mapping      = new Attribute[numLines];
        saBit           = new Attribute[numLines];
    }

    /* Line Length */
    public int getRangeFor(int value) {
        // Rounds a length up to the next step of 131. For example, 200 is not between 0 and 131
        // but is between 131 and 262, so 262 is returned. Any value past 524 falls through to 655.
        if(between(0, 131, value))
            return 131;
        else if(between(131, 262, value))
            return 262;
        else if(between(262, 393, value))
            return 393;
        else if(between(393, 524, value))
            return 524;
        else
            return 655;
    }

    protected Attribute getLineLengthAttributeFor(int value) {
        // Unlike the other lookups, this one goes through the node's element defaults rather than
        // getAttributeMap.
        return (ElementDefaults.getAttributeMap(node)).getAttributeForVal("DS1_LINE_CARD.Line Length", value);
    }

    protected Attribute getDetectedAttributeFor(Object target, int value) {
        db.println("="+value);
        // The key carries the full class name of target, so the same int maps to different
        // attributes for different types.
        return getAttributeMap().getAttributeForVal("DS1_LINE_CARD."+target.getClass().getName()+".detected", value);
    }

    public int getColumnCount() {
        return ds1ColumnNames.length;
    }

    public String getColumnName(int column) {
        return ds1ColumnNames[column];
    }

    public Class getColumnClass(int column) {
        switch(column) {
        case PROVIDESSYNC_INDEX:
        case SYNCMESSAGEIN_INDEX:
        case SENDDONOTUSE_INDEX:
        case ENABLERETIMING_INDEX:
            // The three sync columns and the retiming column render as check boxes; every other
            // column takes its class from the base class.
            return Boolean.class;
        default:
            return super.getColumnClass(column);
        }
    }

    public Object getValueAt(int row, int column) {
        try{
            switch(column) {
            case PROVIDESSYNC_INDEX:    return getProvidesSyncFromCard(row);
            case SYNCMESSAGEIN_INDEX:   return getSyncMessageIn(row);
            case SENDDONOTUSE_INDEX:    return getSendDoNotUse(row);
            case ENABLERETIMING_INDEX:  return getRetimingEnabled(row);
            case DS1MAPPING_INDEX:      return getDs1Mapping(row);
            case E1SABIT_INDEX:      return getE1SaBit(row);
            case ADMINSSM_INDEX:	 return getAdminSsm(row); 
            default:
                return super.getValueAt(row, column);
            }
        }
        catch(Exception e) {
            // Any failure reading a cell, such as a model call throwing NoSuchInterface, shows as
            // an empty cell instead of propagating to the table.
            db.println("Caught exception: " + column);
            db.println("Caught exception in getValueAt: " + e);
            if(db.on()) db.printStackTrace(e);
            return null;
        }
    }

    public void setValueAt(Object value, int row, int column) {

        // The sync cases write straight into syncConfig[row], which getSyncConfig fills on first
        // read, so they expect the row to have been read before. An unchanged value returns early
        // and never reaches super.setValueAt.
        switch(column) {
        case SYNCMESSAGEIN_INDEX: {
            boolean newValue = ((Boolean) value).booleanValue();
            if(newValue == syncConfig[row].syncMessageIn) return;
            syncConfig[row].syncMessageIn = newValue;
            break;
        }
        case SENDDONOTUSE_INDEX: {
            boolean newValue = ((Boolean) value).booleanValue();
            if(newValue == syncConfig[row].sendDoNotUse) return;

            syncConfig[row].sendDoNotUse = newValue;
            break;
        }
        case ENABLERETIMING_INDEX:
            if((Boolean) value == retimingEnabled[row]) return; //same object

            retimingEnabled[row] = (Boolean) value;
            break;
        case DS1MAPPING_INDEX:
            if(ds1Mapping[row] == value) return; //same object 

            ds1Mapping[row] = (Attribute) value;
            break;
        case E1SABIT_INDEX: {
            if(saBit[row] == value) return; //same object            

            saBit[row] = (Attribute) value;
            break;
        }
        case ADMINSSM_INDEX: {
            int val = ((Attribute) value).getIntValue();
            // Admin SSM arrives as an Attribute. Its int value is compared with the cached quality
            // level and, if different, converted back with eQualityLevel.from_int.
            if(val == syncConfig[row].adminSSM.value()) return;

            syncConfig[row].adminSSM = eQualityLevel.from_int(val);
            break;
        }

        default:
            break;
        }
        // Columns with no DS1 case, and DS1 edits that changed the cache, all reach the base class
        // here.
        super.setValueAt(value, row, column);
    }

    protected sLineSyncConfig getSyncConfig(int row)
    throws
    NoSuchInterface,
    UnsupportedOperation{
        // The first call for a row fetches the sync config from the model. Later calls return the
        // cached object, so changes made by setValueAt stay visible until a refresh clears it.
        if(syncConfig[row] == null) {
            syncConfig[row] = ((Ds1LineModel) model[row]).getSyncConfig();
        }
        return syncConfig[row];
    }

    private Boolean getProvidesSyncFromCard(int row)
    throws NoSuchInterface,
    UnsupportedOperation {
        return new Boolean(getSyncConfig(row).providesSyncFromCard);
    }

    private Boolean getSyncMessageIn(int row)
    throws NoSuchInterface,
    UnsupportedOperation {
        return new Boolean(getSyncConfig(row).syncMessageIn);
    }

    private Boolean getSendDoNotUse(int row)
    throws NoSuchInterface,
    UnsupportedOperation {
        return new Boolean(getSyncConfig(row).sendDoNotUse);
    }

    private Attribute getAdminSsm(int row)
    throws NoSuchInterface,
    UnsupportedOperation {
        // Looks the cached quality level up under "timingSonetSsmQuality", so the cell shows an
        // Attribute, the same type setValueAt receives for this column.
        return getAttributeMap().getAttributeForVal("timingSonetSsmQuality", 
        getSyncConfig(row).adminSSM.value());

    }    
    
    protected Boolean getRetimingEnabled(int row)
    throws UnsupportedOperation,
    NoSuchInterface,
    WrongInterfaceType {
        if(retimingEnabled[row] == null)
            retimingEnabled[row] = new Boolean(((Ds1LineModel) model[row]).getDs1RetimingEnabled());
        return retimingEnabled[row];
    }

    protected Attribute getDs1Mapping(int row) 
    throws NoSuchInterface,
    WrongInterfaceType,
    UnsupportedOperation {
        if(ds1Mapping[row] == null) {
            eDs1Mapping val = ((Ds1LineModel) model[row]).getDs1Mapping();            
            // Passing the enum itself lets getAttributeFor build the lookup key from its class
            // name.
            ds1Mapping[row] = getAttributeFor(val, val.value());
        }

        return ds1Mapping[row];
    }

    protected Attribute getE1SaBit(int row) 
    throws NoSuchInterface,
    WrongInterfaceType,
    UnsupportedOperation {
        if(saBit[row] == null) {
            eSaBit val = ((Ds1LineModel) model[row]).getE1SaBit();            
            saBit[row] = getSaBitAttributeFor(val.value());
        }
        return saBit[row];
    }
    
    protected Attribute getSaBitAttributeFor(int val) {
    	return getAttributeMap().getAttributeForVal("DS1_LINE_CARD.SABIT", val);
    }

    public boolean isCellEditable(int row, int column) {
        switch(column) {
        case PROVIDESSYNC_INDEX:    return false;
        case ENABLERETIMING_INDEX:
        	// Retiming can be edited only on a line that does not provide sync from the card. If
        	// the sync config cannot be read, isSyncReference reports false and the cell is
        	// editable.
        	return !isSyncReference(row);
        case ADMINSSM_INDEX:
            // If reading sync message in fails, getValueAt returns null and the cell stays locked.
            return Boolean.FALSE.equals(getValueAt(row, SYNCMESSAGEIN_INDEX)); //Disable if SyncMessageIn is ENABLED
        default:
            return super.isCellEditable(row, column);
        }
    }

    private boolean isSyncReference(int row) {
        try {
    	    return getSyncConfig(row).providesSyncFromCard;
        }
        catch(Exception e) {
        	return false;
        }
    }

    public void refreshFromModel() throws NoSuchInterface {
        for(int i = 0; i < numLines; i++) {
            // Clearing every cache before calling super makes each DS1 cell reload from its model
            // on the next getValueAt.
            syncConfig[i] = null;
            retimingEnabled[i] = null;
            ds1Mapping[i] = null;
            saBit[i] = null; 
        }
        super.refreshFromModel();
    }

    public void refreshLineFromModel(int line) {
        syncConfig[line] = null;
        retimingEnabled[line] = null;
        ds1Mapping[line] = null;
        saBit[line] = null;	
        super.refreshLineFromModel(line);
    }

    protected Attribute getAttributeFor(Object target, int value) {
        // The key is "DS1_LINE_CARD." plus the full class name of target; for the mapping column
        // that is the class name of eDs1Mapping.
        return getAttributeMap().getAttributeForVal("DS1_LINE_CARD."+target.getClass().getName(), value);
    }
}
