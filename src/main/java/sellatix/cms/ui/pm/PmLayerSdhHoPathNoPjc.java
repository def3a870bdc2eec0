/*
 * Narrows the SDH high-order path table to eight rows by leaving out the parent's pjpIn through
 * pjOutSec rows. Rows 0 to 4 are the parent's rows 0 to 4, and rows 5 to 7 are the parent's ratio
 * rows 12 to 14. Names come from a copy of the parent's array, and getPmValue repeats the parent's
 * lookup with the renumbered ratio rows, so both mappings have to be kept aligned.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;

public class PmLayerSdhHoPathNoPjc extends PmLayerSdhHoPath {
    /**
     * Positions of the three ratio rows in this layout; the static block and cases 5 to 7 of
     * getPmValue both rely on them.
     */
    public static final int SDH_NOPJC_ESR_P_INDEX = 5;
    public static final int SDH_NOPJC_SESR_P_INDEX = 6;
    public static final int SDH_NOPJC_BBER_P_INDEX = 7;

    private static final int PARAM_COUNT_NOPJC = 8;

    protected final static String[] parmNamesNoPjc = new String[PARAM_COUNT_NOPJC];
    static {
        // The superclass is initialized before this block runs, so parmNames is already filled.
        // The first five names copy over unchanged; for example, parmNamesNoPjc[5] takes
        // parmNames[12], the name the parent shows beside esr.
        System.arraycopy(parmNames, 0, parmNamesNoPjc, 0, 5);
    	parmNamesNoPjc[SDH_NOPJC_ESR_P_INDEX] = parmNames[12];
    	parmNamesNoPjc[SDH_NOPJC_SESR_P_INDEX] = parmNames[13];
    	parmNamesNoPjc[SDH_NOPJC_BBER_P_INDEX] = parmNames[14];
    }


    public PmLayerSdhHoPathNoPjc(
    		PmTableModel model,
            Object owner, 
            int layer) {
        super(model, owner, layer);
    }

    public PmLayerSdhHoPathNoPjc(
    		PmTableModel model,
    		Object owner,
            int layer, 
            boolean dummy) {
        super(model, owner, layer, dummy);
    }

    public Object getPmValue(int parmNumber, int intervalNumber)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {

        sPmStat pmValue = PM_STATS_INVALID;
        sPmStatRatio pmRatio = PM_STATS_RATIO_INVALID;
	boolean renderAsRatio = false;

        if (db.on)
            db.finest("entering getPmValue - row = " + parmNumber +
		  ", interval = " + intervalNumber);

        refreshPmStats(intervalNumber);

        switch (parmNumber) {
        case 0:
            pmValue = statsVal[intervalNumber].cv;
            break;
        case 1:
            pmValue = statsVal[intervalNumber].es;
            break;
        case 2:
            pmValue = statsVal[intervalNumber].ses;
            break;
        case 3:
            pmValue = statsVal[intervalNumber].uas;
            break;
        case 4:
            pmValue = statsVal[intervalNumber].bbe;
            break;
        // Ratio rows are renumbered from the parent's 12 to 14 down to 5 to 7.
        case 5:
	    pmRatio = statsVal[intervalNumber].esr;
	    renderAsRatio = true;
	    break;
        case 6:
	    pmRatio = statsVal[intervalNumber].sesr;
	    renderAsRatio = true;
	    break;
        case 7:
	    pmRatio = statsVal[intervalNumber].bber;
	    renderAsRatio = true;
	    break;
        }

	if (renderAsRatio)
	    return new PmRendererStatRatio(pmRatio);
	else
	    return new PmRendererStat(pmValue);
    }

    public String parmName(int parmNumber) {
        return parmNamesNoPjc[parmNumber];
    }

    public int parmCount() {
        return parmNamesNoPjc.length;
    }
}
