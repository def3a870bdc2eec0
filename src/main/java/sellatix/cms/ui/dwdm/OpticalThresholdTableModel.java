/*
 * Table model with one row per DWDM line: a port description plus five optical thresholds for one
 * layer, which is the 15-minute TCA, daily TCA or alarm set. Threshold structs are fetched from
 * the line models lazily and cached per row. Edits change the cached struct in place and mark the
 * row dirty, and applyToModel writes only dirty rows back. Values are stored as integers and shown
 * as floats through scaleFactor and, for power columns, POWER_OFFSET. The refresh methods drop
 * cached rows so that the next read fetches them again.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sValThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

public class OpticalThresholdTableModel extends DwdmTableModel {
	
	/**
	 * Raw power values are shifted by this amount and held in tenths of a dBm: shown = (raw - 400)
	 * / 10, so raw 350 shows as -5.0 dBm.
	 */
	private static final int POWER_OFFSET=400;
	
	/**
	 * Divisor from raw integer to shown value, indexed like columnNames; the port column's entry
	 * is unused, and laser bias is shown unscaled.
	 */
	public static final float[] scaleFactor = {1,10,10,10,10,10};
	
	/**
	 * Raw limits checked in setValueAt: a high threshold is capped by UPPER_BOUND and a low one
	 * floored by LOWER_BOUND. For power, raw 0 to 700 shows as -40.0 to 30.0 dBm.
	 */
	private static final int[] LOWER_BOUND = {0,0,0,0,0,0};
	private static final int[] UPPER_BOUND = {0,1000,700,700,700,700}; // power bounds include POWER_OFFSET
	
	public static final String[] columnNames = {"Port", "Laser Bias High (%)", "RX Power High (dBm)", "RX Power Low (dBm)", "TX Power High (dBm)", "TX Power Low (dBm)"};

	public final static int LINENUMBER_INDEX = 0;
	public final static int LBIAS_HIGH_INDEX = 1;
	public final static int RXP_HIGH_INDEX = 2;
	public final static int RXP_LOW_INDEX = 3;
	public final static int TXP_HIGH_INDEX = 4;
	public final static int TXP_LOW_INDEX = 5;

	protected  int thresholdLayer;
	/**
	 * Per-row cache filled by getThreshold; null means the row has not been fetched yet.
	 */
	protected sLaserThresholds[] thresholdsVal;
	private boolean[] isDirty;
	
	public OpticalThresholdTableModel(AbstractDwdmLineModel[] modelList, int thresholdLayer){
		super(db,modelList);
		
		this.thresholdLayer = thresholdLayer;
		refreshMyLines(modelList);
	}
	
	/**
	 * Reallocating both arrays to the new numLines drops all cached values and any unsaved edits.
	 */
	public void refreshMyLines(AbstractDwdmLineModel[] lineModels) {
		 super.refreshMyLines(lineModels);
		 
		 isDirty = new boolean[numLines];
		 thresholdsVal = new sLaserThresholds[numLines];
		 this.fireTableDataChanged();
	}
	
	public int getRowCount() {
		return numLines;
	}

	public int getColumnCount() {
		return columnNames.length;
	}
	
	public Class getColumnClass(int column) {
		switch (column) {
			case LBIAS_HIGH_INDEX:
			case RXP_HIGH_INDEX:
			case RXP_LOW_INDEX:
			case TXP_HIGH_INDEX:
			case TXP_LOW_INDEX:
				return Float.class;
			default:
				return Object.class;
		}
	}

	/*
	 * TX Power thresholds apply only where the line supports TX power
	 */
	public boolean supportTxPower(int row, int column){
		if (column == TXP_HIGH_INDEX || column == TXP_LOW_INDEX){
			return(model[row].supportsTxPower());
		}else{
			return true;
		}	
	}
	
	/**
	 * Applies to every column; the column argument is not used.
	 */
	public boolean supportOpticsMon(int row, int column){
		return(model[row].supportOpticsMon());
	}
	
	/**
	 * Access is checked against the first line only, on behalf of the whole module. A protection
	 * module or an unsupported cell is read-only, and the port column is never editable.
	 */
	public boolean isCellEditable(int row, int column) {
		if (model == null || numLines <= 0) {
			return false;
		}

		try {
			if (!AbstractPane.isUserAuthorized(model[0],SecurityLevel.PROVISIONING) ||
				model[0].getModuleModel().isProtectModule())
			{
				return false;
			}
			if(!supportTxPower(row,column) || !supportOpticsMon(row,column)){
				return false;
			}
		} catch (AbstractCmsNoSuchEntityException e) {
			// null modules cannot be edited
			if (db.on()) {
				db.println("no such entity in isCellEditable");
			}
			db.printStackTrace(e);
			return false;
		}
		
		return column > LINENUMBER_INDEX;
	}
	
	/**
	 * True as soon as any row holds an edit not yet applied.
	 */
	public boolean isDirty(){
		for (int i = 0; i < numLines; i++)
			if (isDirty[i])
				return true;
		return false;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Reads go through getThreshold, so the first read of a row fetches it from the line model.
	 * Example: raw rxPower.high 250 gives (250 - 400) / 10 = -15.0. Any failure, including a
	 * failed fetch, yields null for the cell.
	 */
	public Object getValueAt(int row, int column) {
		try {
			int val=0;
			
			switch (column) {
				case LINENUMBER_INDEX:
					return getPortDescriptionFor(row);
				case LBIAS_HIGH_INDEX:
					val = getThreshold(row).laserBias.high;
					break;
				case RXP_HIGH_INDEX:
					val = getThreshold(row).rxPower.high - POWER_OFFSET;
					break;
				case RXP_LOW_INDEX:
					val = getThreshold(row).rxPower.low - POWER_OFFSET;
					break;
				case TXP_HIGH_INDEX:
					val = getThreshold(row).txPower.high - POWER_OFFSET;
					break;
				case TXP_LOW_INDEX:
					val = getThreshold(row).txPower.low - POWER_OFFSET;
					break;
				default: return null;
			}
			return new Float((float)val/scaleFactor[column]);

		} catch (Exception ex) {
			if (db.on()) {
				db.println("OpticalThresholdTableModel: error in getValueAt" + ex);
				db.printStackTrace(ex);
			}
			return null;
		}
	}

	/**
	 * A high value may range from the current low up to UPPER_BOUND, and a low value from
	 * LOWER_BOUND up to the current high. With rxPower.low at raw 200, entering -25.0 as RX high
	 * gives round(-250) + 400 = 150, which is below 200, so the error shows the range
	 * [-20.0..30.0].
	 */
	public void setValueAt(Object value, int row, int column) {
		boolean isHigh = true;
		sValThresholds threshold=null;
		int offset = 0;
		
		db.info("Change in value " + row + " " + column);

		try{
			switch(column) {
				case LBIAS_HIGH_INDEX:
					threshold = getThreshold(row).laserBias;
					break;
				case RXP_HIGH_INDEX:
					offset = POWER_OFFSET;
					threshold = getThreshold(row).rxPower;
					break;
				case RXP_LOW_INDEX:
					offset = POWER_OFFSET;
					isHigh = false;
					threshold = getThreshold(row).rxPower;
					break;
				case TXP_HIGH_INDEX:
					offset = POWER_OFFSET;
					threshold = getThreshold(row).txPower;
					break;
				case TXP_LOW_INDEX:
					offset = POWER_OFFSET;
					isHigh = false;
					threshold = getThreshold(row).txPower;
					break;
				default: return;
			}
		}catch(NoSuchInterface nsie) {
			if (db.on()) {
				db.println("Fail to getThreshold" + nsie);
				db.printStackTrace(nsie);
			}
			return;			
		}catch(WrongInterfaceType wie) {
			if (db.on()) {
				db.println("Fail to getThreshold" + wie);
				db.printStackTrace(wie);
			}
			return;			
		}
		
		int lower_value = threshold.low;
		int upper_value = threshold.high;

		if (isHigh) {
			upper_value = UPPER_BOUND[column];
		} else {
			lower_value = LOWER_BOUND[column];
		}
		// The message is built before the value is checked so the NumberFormatException handler
		// can report the same range.
		ProvisionError pe = new ProvisionError("value "+ value + " out of range [" 
				+ (lower_value-offset)/scaleFactor[column] + ".." + (upper_value-offset)/scaleFactor[column] + "]");
		try {
			// Non-Float input is dropped without any message to the user.
			if (!(value instanceof Float)) {
				db.info("Value is not type of Float");
				return;
			}
			
			int modelValue = Math.round(((Number)value).floatValue()*scaleFactor[column])+offset;

			if (modelValue < lower_value || modelValue > upper_value) {
				throw pe;
			}

			// Writing the value already stored returns early, leaving the row clean and firing no
			// event.
			if(isHigh) {
				if (threshold.high == modelValue) {
					return;
				}
				threshold.high = modelValue;
			}
			else {
				if (threshold.low == modelValue) {
					return;
				}
				threshold.low = modelValue;
			}

			isDirty[row] = true;
			fireTableCellUpdated(row, column);
		} catch (ProvisionError pe1) {
			presentProvisionError(getColumnName(column), pe1);
		} catch (NumberFormatException pe2) {
			presentProvisionError(getColumnName(column), pe);
		}

	}
	
	/**
	 * Clears cached ports and thresholds and discards unsaved edits; the update event makes the
	 * table re-read every row from the line models.
	 */
	public void refreshFromModel() throws Exception {
		for (int i = 0; i < numLines; i++) {
			portNames[i] = null;
			thresholdsVal[i] = null;
			isDirty[i] = false;
		}
		
		this.fireTableRowsUpdated(0, numLines - 1);
	}
	

	/**
	 * Same as refreshFromModel, but for a single row.
	 */
	public void refreshLineFromModel(int row) throws Exception {
		portNames[row] = null;
		thresholdsVal[row] =null;
		isDirty[row] = false;
		
		this.fireTableRowsUpdated(row, row);
	}
	
	/**
	 * Sends each dirty row's cached struct to the setter for the layer. A row's flag is cleared
	 * only after its write returns, so if a write throws, that row and every later row stay dirty.
	 */
	public void applyToModel() throws NoSuchInterface, WrongInterfaceType, ConfigError {
		if (db.on()) {
			db.println("applyToModel");
		}

		 for(int i=0; i<numLines; i++){
		 	if (isDirty[i]){
          		switch(thresholdLayer){
          			case 0:
        		   		model[i].setOpticsTCAThresholds(getThreshold(i),eIntervalType.INTERVAL_15_MIN);
        		   		break;
          			case 1:
        		   		model[i].setOpticsTCAThresholds(getThreshold(i),eIntervalType.INTERVAL_DAY);
        		   		break;
          			case 2:
        		   		model[i].setOpticsAlmThresholds(getThreshold(i));
        		   		break;
          		}
        		isDirty[i] = false;
		  	}
		 }
	}

	/**
	 * Fetches and caches the row's struct for the current layer on first use; a layer outside 0 to
	 * 2 leaves the entry null.
	 */
	private sLaserThresholds getThreshold(int row) throws NoSuchInterface, WrongInterfaceType{
		if (thresholdsVal[row] == null){
          	 switch(thresholdLayer){
          		case 0:
          			thresholdsVal[row] = model[row].getOpticsTCAThresholds(eIntervalType.INTERVAL_15_MIN);
          			break;
          		case 1:
          			thresholdsVal[row] = model[row].getOpticsTCAThresholds(eIntervalType.INTERVAL_DAY);
          			break;
          		case 2:
          			thresholdsVal[row] = model[row].getOpticsAlmThresholds();
          			break;
          	 }
		}
		return thresholdsVal[row];
	}
	
	
	private final static SDebug db = new SDebug("OpticalThresholdTableModel");
	
}
