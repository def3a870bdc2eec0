/*
 * Exposes nine E1 transmit-path statistics as table rows, six of them counters and three of them
 * ratios. refreshPmStats fetches transmit path statistics for one interval through the inherited
 * overload. getPmValue picks the field of statsVal at that interval index that matches the row and
 * wraps it in a counter or ratio renderer. clearStats asks the model to clear, using the near-end
 * flag and interval type held in inherited fields.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerE1PathTx extends PmLayerDsnEn {
	public PmLayerE1PathTx(PmTableModel model, Ds123LineModel lineModel, int peCardType) {
		// The three-argument form always builds the layer for the near end.
		this(model, lineModel, peCardType, true);
	}

	public PmLayerE1PathTx(PmTableModel model, Ds123LineModel lineModel, int peCardType, boolean nearEnd) {
		super(model, lineModel, peCardType, nearEnd, db);
		initParmNames();
		numParms = parmNames.length;
	}

	public Object getPmValue(int row, int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat		retVal;
        int			ratioFlag;
        sPmStatRatio ratioValTemp;

        // These defaults stand for any row outside 0 to 8, which returns a counter renderer around
        // PM_STATS_VALID. tabState indexes statsVal and must be in range.
        retVal = PM_STATS_VALID;
        ratioValTemp = PM_STATS_RATIO_INVALID;
        ratioFlag = 0;
        
        if (db.on) db.println("entering getPmValue - row= " +
            row + ", interval= " + tabState);
        
    	switch (row) {
            case EB_P_INDEX:
        	    // The EB row is filled from the cv counter of the statistics record.
        	    retVal   = statsVal[tabState].cv;
                break;
           case BBE_P_INDEX:
        	    retVal   = statsVal[tabState].bbe;
                break;
            case ES_P_INDEX:
        	    retVal   = statsVal[tabState].es;
                break;
           case SES_P_INDEX:
        	    retVal   = statsVal[tabState].ses;
                break;
            case UAS_P_INDEX:
        	    retVal   = statsVal[tabState].uas;
                break;
            case AISS_P_INDEX:
        	    retVal   = statsVal[tabState].ais;
                break;
            case ESR_P_INDEX:
                // Ratio rows set the flag, so the ratio renderer is returned and retVal keeps its
                // default.
                ratioFlag = 1;
        	    ratioValTemp = statsVal[tabState].esr;
                break;
            case SESR_P_INDEX:
                ratioFlag = 1;
        	    ratioValTemp = statsVal[tabState].sesr;
                break;
            case BBER_P_INDEX:
                ratioFlag = 1;
        	    ratioValTemp = statsVal[tabState].bber;
                break;
		}
                
    	if (ratioFlag != 0) {
			return new PmRendererStatRatio(ratioValTemp);
		} else {
			return new PmRendererStat(retVal);
		}
	}

	public String layerLabel() {
		return "E1";
	}

	public void refreshPmStats(int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
	    // The inherited overload receives PATH_STATS_TX, so this layer holds transmit-direction
	    // counters even though its row layout matches the receive layer.
	    refreshPmStats(tabState, eStatsType.PATH_STATS_TX);
	}

	public String parmName(int row) {
		return parmNames[row];
	}

	public int parmCount() {
		return parmNames.length;
	}

	public void clearStats()
			throws NoSuchInterface, WrongInterfaceType, InternalCommError,
				ConfigError, UnsupportedOperation {
		// The clear uses the current values of the inherited nearEnd and intervalType fields. Any
		// of the declared model exceptions passes straight up to the caller.
		model.clearStats(nearEnd, intervalType);
	}

	private void initParmNames() {
		// The shared static array is rebuilt on each construction, and each constant gives its
		// name's row.
		parmNames = new String[NUM_OF_PARMS];
		parmNames[EB_P_INDEX] = "E1 Tx P-EB";
		parmNames[BBE_P_INDEX] = "E1 Tx P-BBE";
		parmNames[ES_P_INDEX] = "E1 Tx P-ES";
		parmNames[SES_P_INDEX] = "E1 Tx P-SES";
		parmNames[UAS_P_INDEX] = "E1 Tx P-UAS";
		parmNames[AISS_P_INDEX] = "E1 Tx P-AISS";
		parmNames[ESR_P_INDEX] = "E1 Tx P-ESR";
		parmNames[SESR_P_INDEX] = "E1 Tx P-SESR";
		parmNames[BBER_P_INDEX] = "E1 Tx P-BBER";
	}
	private static final SDebug db = new SDebug("PmLayerE1PathTx");

	protected int numParms;

	public static String[] parmNames;
	public static final int EB_P_INDEX			  = 0;
    public static final int BBE_P_INDEX			 = 1;
    public static final int ES_P_INDEX            = 2;	   
    public static final int SES_P_INDEX           = 3;	   
	public static final int UAS_P_INDEX			   = 4;
	public static final int AISS_P_INDEX  		  = 5;
	public static final int ESR_P_INDEX  		  = 6;
	public static final int SESR_P_INDEX  		  = 7;
	public static final int BBER_P_INDEX  		  = 8;
	/**
	 * This fixes the array length and, through parmCount, the number of rows this layer
	 * contributes.
	 */
	public static final int NUM_OF_PARMS = 9;
}
