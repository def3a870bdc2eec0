package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat64;
import sellatix.cms.idl.Dwdm.sDwdmFECPmStats;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

/**
 * Capture the Fec pm registers and display them in a JTable
 */
public class PmLayerFEC extends PmLayer {

	/*** Model for the DWDM Line ***/
	protected DwdmTrkLineModel model = null;
	
	/*** The number of values we want the model to retreive ***/
	protected int numRegisters;
	
	/*** The pm values will be stored in this object ***/
	protected sDwdmFECPmStats[] statsVal;
	
	/**
	  * Display only FEC parameters
	  */
	public static final String[] parmNames = {
		"Bit Errors",
		"Uncorrectable Words"
	};
	
	/**
	  * index of the parameters
	  */
	public static final int FEC_BIT_ERR = 0;
	/**
	 * Must match the position of "Uncorrectable Words" in parmNames, since getPmValue switches on
	 * the same index.
	 */
	public static final int FEC_UNCOR_WDS = 1;
	
	/**
	 * Constructor.
	 *
	 * @param mod  the model that will contain the table
	 * @param lineModel   the DWDM model to access info from
	 * @param numRegisters the number of PM registers to display
	 */
	public PmLayerFEC(PmTableModel mod, DwdmTrkLineModel lineModel,
					  int numRegisters) {
		// No superclass constructor with the table model is called; mod is not stored here.
		this.model = lineModel;
		this.numRegisters = numRegisters;
		
		// register array of values
		statsVal = new sDwdmFECPmStats[numRegisters];
		
		// start with no cached values
		tossData();
	}
	
	/**
	 * Clear the pm statistics.
	 */
	public void clearStats() {
		try {
			// Failures are only logged so a clear request never throws out to the caller.
			model.clearFECStats(intervalType);
		} catch (IllegalArgumentException exc) {
			SDebug.printStackTrace(exc);
		} catch (Exception exc) {
			SDebug.printStackTrace(exc);
		}
	}
	
	/**
	 * Getr the value of the parameter that needs to be displayed in the value cell
	 *
	 * @param parmIndex The offset into the parmNames array
	 * @param colIndex The registar index requested from the PmTableModel
	 * @return The object containing the required value
	 * @throws NoSuchInterface passed up
	 * @throws WrongInterfaceType passed up
	 * @throws InternalCommError passed up
	 */
	public Object getPmValue(int parmIndex, int colIndex) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		switch (parmIndex) {
			// colIndex must already be fetched by refreshPmStats; a null entry here would throw
			// NullPointerException.
			case FEC_BIT_ERR : return new PmRendererStat(statsVal[colIndex].bitErrCor);
			case FEC_UNCOR_WDS : return new PmRendererStat(statsVal[colIndex].uncorWords);
			// Unknown indexes fall out of the switch and return null, which shows an empty cell.
			default : db.println("WARNING: PmLayerFEC.getPmValue needs updating, unknown value "+parmIndex);
		}
		return null;
	}
	
	/**
	 * Get the name that is associated to the PM data.  This name
	 * is displayed in the header of the tree tabel.  To override, just
	 * return your layer's name here.
	 *
	 * @return the name of the layer
	 */
	public String layerLabel() {
		return "Port";
	}
	
	/** Default "no data" value for the FEC stats */
	private static final sDwdmFECPmStats _defaultFecStats = new sDwdmFECPmStats(
		PM_STATS_64_INVALID,
		PM_STATS_64_INVALID,
		PM_STATS_64_INVALID,
		PM_STATS_64_INVALID,
		PM_STATS_64_INVALID
	);		
	
	/**
	 * Fetches only when the slot is empty or still holds the shared default, so a fetched value
	 * stays cached until tossData.
	 */
	public void refreshPmStats(int colIndex) throws NoSuchInterface, 
		WrongInterfaceType, InternalCommError {
	
		try {
		
			// Comparison is by reference: only the shared _defaultFecStats instance counts as not
			// yet fetched.
			if ((statsVal[colIndex] == null) ||
				(statsVal[colIndex] == _defaultFecStats)) {
		
				// Set status value to "No Data"
				statsVal[colIndex] = _defaultFecStats;
			
				// Storing the default first means that if getFECStats throws, the slot still holds
				// the marker and is retried on the next call.
				statsVal[colIndex] = 
					model.getFECStats(intervalType, (short) colIndex);
				
				// Debug output is limited to register 0 to keep the log short.
				if (db.on() && (colIndex==0)) {
					printStats(0);
				}
			}
		} catch (InternalCommError ice) {
		
			// Set status value to "No Comm"
			statsVal[colIndex] = new sDwdmFECPmStats(
				PM_STATS_64_INVALID,
				PM_STATS_64_INVALID,
				PM_STATS_64_INVALID,
				PM_STATS_64_INVALID,
				PM_STATS_64_INVALID
			);
			// A fresh invalid object, not the shared default, is stored, so this register is not
			// fetched again until tossData clears it.
			throw ice;
		
		} catch (IllegalArgumentException exc) {
			// Logged and swallowed; the slot keeps the default and is retried next time.
			SDebug.printStackTrace(exc);
		}
	}
	
	/**
	 * Print the PM stats out to debug
	 */
	private void printStats(int i) {
		db.println("FEC " +
			"bitErrCor=" + strPmStat64(statsVal[i].bitErrCor) + 
			" uncorWords=" + strPmStat64(statsVal[i].uncorWords)
			);
	}
	
	private String strPmStat64(sPmStat64 v) {
		if (v.valid) {
			return Long.toString(v.cnt);
		} else {
			return "#";
		}
	}
	
	public String parmName(int parmIndex)
	{
		return parmNames[parmIndex];
	}
	
	public int parmCount() { 
		return parmNames.length; 
	}
	
	public void setModel(InterfaceModel model) {
		this.model = (DwdmTrkLineModel) model;
	}
	
	/**
	 * Drop the cached stats so they are fetched again.
	 */
	public void tossData() {
		// Resets every register to null so the next refreshPmStats fetches it again.
		for(int i = 0; i < numRegisters;i++) {
			statsVal[i] = null;
		}
		
	}
	
	public boolean isHigherPmDisplayed()
	{
		return false;
	}
	
	private static final SDebug db = new SDebug("PmLayerFEC");

}
