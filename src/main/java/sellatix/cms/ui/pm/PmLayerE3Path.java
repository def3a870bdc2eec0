/*
 * Exposes five E3 path statistics as table rows, three of them counters and two of them ratios.
 * refreshPmStats fetches path statistics for one interval through the inherited overload.
 * getPmValue maps a row to the field of statsVal at that interval index and picks a counter or
 * ratio renderer. The names come from an array filled in during construction.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerE3Path extends PmLayerDsnEn {
	public PmLayerE3Path(PmTableModel model, Ds123LineModel lineModel, int peCardType) {
		// The debug logger is static, so it already exists when it is handed to the superclass
		// constructor.
		super(model, lineModel, peCardType, db);
		initParmNames();
		numParms = parmNames.length;
	}

	private void initParmNames() {
		// The index constants set each name's row; the array is static and rebuilt on each
		// construction.
		parmNames = new String[NUM_OF_PARMS];
		parmNames[ES_P_INDEX] = "E3 P-ES";
		parmNames[SES_P_INDEX] = "E3 P-SES";
		parmNames[UAS_P_INDEX] = "E3 P-UAS";
		parmNames[ESR_P_INDEX] = "E3 P-ESR";
		parmNames[SESR_P_INDEX] = "E3 P-SESR";
	}

	public Object getPmValue(int row, int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat		retVal;
        int			ratioFlag;
        sPmStatRatio ratioValTemp;

        // These defaults stand for any row outside 0 to 4, which returns a counter renderer around
        // PM_STATS_VALID. tabState must index statsVal within range.
        retVal = PM_STATS_VALID;
        ratioValTemp = PM_STATS_RATIO_INVALID;
        ratioFlag = 0;
        
        if (db.on) db.println("entering getPmValue - row= " +
            row + ", interval= " + tabState);
        
    	switch (row) {
            case ES_P_INDEX:
        	    retVal   = statsVal[tabState].es;
                break;
           case SES_P_INDEX:
        	    retVal   = statsVal[tabState].ses;
                break;
            case UAS_P_INDEX:
        	    retVal   = statsVal[tabState].uas;
                break;
         case ESR_P_INDEX:
                // The ESR and SESR rows set the flag, so the ratio renderer is returned and retVal
                // keeps its default.
                ratioFlag = 1;
        	    ratioValTemp = statsVal[tabState].esr;
                break;
            case SESR_P_INDEX:
                ratioFlag = 1;
        	    ratioValTemp = statsVal[tabState].sesr;
                break;
		}
        
        if (db.on) db.println("leaving getPmValue");        
                
    	if (ratioFlag != 0) {
			return new PmRendererStatRatio(ratioValTemp);
		} else {
			return new PmRendererStat(retVal);
		}
	}

	public String layerLabel() {
		return "E3";
	}

	public void refreshPmStats(int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
	    // The inherited overload receives PATH_STATS, so only path counters are fetched for this
	    // interval.
	    refreshPmStats(tabState, eStatsType.PATH_STATS);
	}

	public String parmName(int row) {
		return parmNames[row];
	}

	public int parmCount() {
		return parmNames.length;
	}

	private static final SDebug db = new SDebug("PmLayerE3Path");

	protected int numParms;

	public static String[] parmNames;
	public static final int ES_P_INDEX            = 0;
	public static final int SES_P_INDEX           = 1;
	public static final int UAS_P_INDEX			   = 2;
	public static final int ESR_P_INDEX  		  = 3;
	public static final int SESR_P_INDEX  		  = 4;
	/**
	 * This fixes the array length and, through parmCount, the number of rows this layer adds to
	 * the E3 composite.
	 */
	public static final int NUM_OF_PARMS =           5;
}
