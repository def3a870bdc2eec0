/*
 * Backs the OTN threshold table with one cached sOTNThresholds record and one dirty flag per line
 * model, filtered by the interval type, near-end flag and monitor type fixed at construction.
 * refreshLineFromModel clears a row and fetches its thresholds from the line model. setValueAt
 * checks an edited count against a validation key built from the line model's prefix and the
 * column name, then marks the row dirty. applyToModel sends only dirty rows back. Until a row has
 * been refreshed, its threshold cells read as null because getValueAt catches the failure.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class OtnThresholdTableModel extends DwdmTableModel { 

	/**
	 * The order must match the *_INDEX constants below, which are used both as column positions
	 * and to look up header text.
	 */
	public static final String[] columnNames = { "Port", "ES","SES","UAS","BBE","FC"
	};
	public static final int LINENUMBER_INDEX     = 0;	
	public static final int ES_INDEX     = 1;
	public static final int SES_INDEX     = 2;
	public static final int UAS_INDEX     = 3;
	public static final int BBE_INDEX     = 4;
	public static final int FC_INDEX     = 5;

	eIntervalType intervalType = null;
        boolean nearEnd = false;
        eMonitorType monitorType = null;


	/**
	 * Parallel arrays indexed by row, which is also the index into model; both are sized in
	 * refreshMyLines.
	 */
	protected sOTNThresholds[] thresholdsVal;
        private boolean[]      isDirty;

	public OtnThresholdTableModel(DwdmTrkLineModel[] dwdmModels, eIntervalType intervalType,boolean nearEnd, eMonitorType monitorType) {
		super(db, dwdmModels);

		this.intervalType = intervalType;
		this.nearEnd = nearEnd;
		this.monitorType =monitorType;

		refreshMyLines(dwdmModels);

	}

	public void refreshMyLines(AbstractDwdmLineModel[] ethModels) {
		super.refreshMyLines(ethModels);
		// Reallocated on every call, which drops all cached values and dirty flags.
		isDirty  = new boolean[super.numLines];
		thresholdsVal = new sOTNThresholds[super.numLines];

	}

	public int getRowCount() {
		return numLines;
	}

	public int getColumnCount() { 
		return columnNames.length;
	}

	public Class getColumnClass(int columnIndex) {
		switch (columnIndex) { 

		case ES_INDEX:
		case SES_INDEX:
		case UAS_INDEX:
		case BBE_INDEX:
		case FC_INDEX:          
			return Integer.class;
		default:
			return Object.class;
		}
	}

	public boolean isCellEditable(int row, int col) { 
		// Authority is checked against the first line model only; the Port column is never
		// editable and rows for protected trunk ports are read-only.
		if (model != null && numLines > 0 &&
				(AbstractPane.isUserAuthorized(model[0],SecurityLevel.PROVISIONING) && !isProtectedTrunkPort(row)))
			return (col > LINENUMBER_INDEX); 
		else 
			return false; 

	}

	public boolean isRowDirty(int row) {
		return isDirty[row];
	}

	public boolean isDirty() {

		for (int i = 0; i < numLines; i++) 
			if (isRowDirty(i))
				return true;

		return false; 
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		try {
			switch(col) {
			case LINENUMBER_INDEX:  return getPortDescriptionFor(row);
			// Boxed as Integer to match getColumnClass for these columns.
			case ES_INDEX:  return new Integer(thresholdsVal[row].es);
			case SES_INDEX:  return new Integer(thresholdsVal[row].ses);
			case UAS_INDEX:  return new Integer(thresholdsVal[row].uas);
			case BBE_INDEX:  return new Integer(thresholdsVal[row].bbe);
			case FC_INDEX:  return new Integer(thresholdsVal[row].fc);
			default: return "";
			}
		} catch (Exception e) {
			if (OtnThresholdTableModel.db.on()) {
				OtnThresholdTableModel.db.println("OtnThresholdTableModel: error in getValueAt" + e);
				OtnThresholdTableModel.db.printStackTrace(e);
			}

			// Any failure, including a row not yet fetched, shows as an empty cell.
			return null;
		} 
	} //end getValueAt

	public void setValueAt(Object value, int row, int col) { 

		if (db.on())
			db.println("Change in value " + row + " " + col);

		// The cast relies on the table handing back Integer values for the Integer-typed columns.
		int token = ((Integer)value).intValue();

		sOTNThresholds vals = thresholdsVal[row];


		try{

			// 2 selects the OTN threshold validation prefix
			switch(col) { 

			case ES_INDEX:
				// An unchanged value returns early, so there is no validation, no dirty flag and
				// no event.
				if (vals.es == token)
					return;
				// The key is the line's prefix plus the column name, e.g. prefix + "ES"; if
				// validate throws ProvisionError, the assignment is skipped and the error is shown
				// under the column's name.
				validate(model[row].getValidationPrefix(2,this.nearEnd,intervalType,monitorType)+"ES", value.toString()); 

				vals.es = token; 
				break; 
			case SES_INDEX:  
				if (vals.ses == token)
					return;
				validate(model[row].getValidationPrefix(2,this.nearEnd,intervalType,monitorType)+"SES", value.toString());
				vals.ses = token; 
				break; 
			case UAS_INDEX:  
				if (vals.uas == token)
					return;
				validate(model[row].getValidationPrefix(2,this.nearEnd,intervalType,monitorType)+"UAS", value.toString()); 
				vals.uas = token; 
				break; 
			case BBE_INDEX: 
				if (vals.bbe == token)
					return;				
				validate(model[row].getValidationPrefix(2,this.nearEnd,intervalType,monitorType)+"BBE", value.toString()); 
				vals.bbe = token; 
				break; 
			case FC_INDEX: 
				if (vals.fc == token)
					return;
				validate(model[row].getValidationPrefix(2,this.nearEnd,intervalType,monitorType)+"FC", value.toString());
				vals.fc = token; 
				break; 

			default: return;
			}	

			// Reached only after a value has actually changed and passed validation.
			isDirty[row] = true;
			fireTableCellUpdated(row, col);

		} //end try
	catch (ProvisionError e){
	presentProvisionError(getColumnName(col),e);
}

	} //end setValueAt

	public void refreshFromModel() throws Exception {

		for (int i=0; i<numLines; i++)
			refreshLineFromModel(i);

		// With numLines 0 the range is 0 to -1.
		fireTableRowsUpdated(0, numLines - 1);
	}

	public void refreshLineFromModel(int lineNo) throws Exception {
		if ((lineNo > numLines) || (lineNo < 0)){
			if (db.on())
				db.println("Invalid lineNo for refresh " + lineNo);

			return;
		}
		// Clearing first drops any unsaved edits for the row and leaves it null if the fetch
		// fails.
		resetLineCache(lineNo);

		try { 
			thresholdsVal[lineNo] = ((DwdmTrkLineModel)model[lineNo]).getOTNThresholds(nearEnd, intervalType,monitorType);
		}
		catch (Exception e) {
			OtnThresholdTableModel.db.printStackTrace(e);
			// The row is reported 1-based.
			throw new AnnotatedException("Error refreshing row " + (lineNo + 1), e);
		}

		fireTableRowsUpdated(lineNo, lineNo);
	}

	protected void resetLineCache(int lineNo) {
		portNames[lineNo] = null;
		thresholdsVal[lineNo] = null;
		isDirty[lineNo] =  false;
	}

	public void applyToModel() throws Exception {

		if(db.on())
			db.println("applyToModel");

		// Declared outside the loop so the catch blocks can report the row that failed.
		int rowNo = 0;

		try {
			for (rowNo=0; rowNo < numLines; rowNo++)
				if (isRowDirty(rowNo)) {
					((DwdmTrkLineModel)model[rowNo]).setOTNThresholds(thresholdsVal[rowNo],nearEnd, intervalType, monitorType);
					// Each flag is cleared right after its own write, so after a failure the
					// earlier rows stay clean and the remaining dirty rows keep their edits.
					isDirty[rowNo] = false;
				}
		}
		catch (ConfigError e) {
			// ConfigError is reported as an out-of-range value; any other exception gets the
			// generic message below.
			throw new AnnotatedException("Value(s) entered for row " + (rowNo+1) + " is not in a valid range", e);
		}
		catch (Exception e) {
			OtnThresholdTableModel.db.printStackTrace(e);
			throw new AnnotatedException("Error applying changes to row " + (rowNo+1), e);
		}
	} //end applyToModel

	private static final SDebug db = new SDebug("OtnThresholdTableModel");
}
