/*
 * Exposes four E3 line statistics as table rows. refreshPmStats fetches line statistics for one
 * interval through the inherited overload. getPmValue reads the chosen counter from statsVal at
 * that interval index and wraps it for rendering, and the names come from an array filled in
 * during construction.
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

public class PmLayerE3Line extends PmLayerDsnEn {
	public PmLayerE3Line(PmTableModel model, Ds123LineModel lineModel, int peCardType) {
		// The debug logger is static, so it already exists when it is handed to the superclass
		// constructor.
		super(model, lineModel, peCardType, db);
		initParmName();
		numParms = parmNames.length;
	}

	public Object getPmValue(int row, int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		sPmStat		retVal;
        int			ratioFlag;
        sPmStatRatio ratioValTemp;

        // These defaults stand when the row matches no case, so a row outside 0 to 3 yields a
        // renderer around PM_STATS_VALID. tabState must be a valid index into statsVal.
        retVal = PM_STATS_VALID;
        ratioValTemp = PM_STATS_RATIO_INVALID;
        ratioFlag = 0;
        
        if (db.on) db.println("entering getPmValue - row= " +
            row + ", interval= " + tabState);
        
    	switch (row) {
            case CV_L_INDEX:
        	    retVal   = statsVal[tabState].cv;
                break;
            case ES_L_INDEX:
        	    retVal   = statsVal[tabState].es;
                break;
           case SES_L_INDEX:
        	    retVal   = statsVal[tabState].ses;
                break;
            case LOSS_L_INDEX:
        	    retVal   = statsVal[tabState].loss;
                break;
		}
                
    	// None of the line rows sets the ratio flag, so this method always returns a
    	// PmRendererStat.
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
    	// The inherited overload receives LINE_STATS, so only line counters are fetched for this
    	// interval.
    	refreshPmStats(tabState, eStatsType.LINE_STATS);
	}

	public String parmName(int row) {
		return parmNames[row];
	}

	public int parmCount() {
		return parmNames.length;
	}

	private void initParmName() {
		// parmNames is static and rebuilt on each construction, and the constants decide each
		// name's row.
		parmNames = new String[NUM_OF_PARMS];
		parmNames[CV_L_INDEX] = "E3 CV-L";
		parmNames[ES_L_INDEX] = "E3 ES-L";
		parmNames[SES_L_INDEX] = "E3 SES-L";
		parmNames[LOSS_L_INDEX] = "E3 LOSS-L";
	}
	private static final SDebug db = new SDebug("PmLayerDs3Line");

	protected int numParms;

	public static String[] parmNames;
	public static final int CV_L_INDEX			   = 0;
	public static final int ES_L_INDEX			   = 1;
	public static final int SES_L_INDEX           = 2;
	public static final int LOSS_L_INDEX			= 3;
	/**
	 * This is the array length, one past the highest index constant, and it is private to this
	 * class.
	 */
	private static final int NUM_OF_PARMS = 4;
}
