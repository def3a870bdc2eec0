/*
 * Supplies the rows of an SDH high-order path performance table. A class-wide array of fifteen
 * column names is built once from the SDH terminology, and a lookup turns a row and an interval
 * into a renderer object. A row index means the same parameter in parmNames and in the switch of
 * getPmValue, so the two must be edited together. getPmValue refreshes the interval's statistics
 * before reading statsVal, and rows 12 to 14 come back as ratio renderers while the rest are plain
 * counts.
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
import sellatix.util.SDHTDMTerminology;
import sellatix.util.TDMTerminology;

public class PmLayerSdhHoPath extends PmLayerHoPath {

    /**
     * Must equal the number of names filled in below and the number of cases in getPmValue.
     * parmCount reports the array length, so this value also sets how many rows are offered.
     */
    private static final int PARAM_COUNT = 15;

    /**
     * Shared by all instances and read by PmLayerSdhHoPathNoPjc, which copies from it; the final
     * reference does not stop entries from being replaced.
     */
    protected final static String[] parmNames = new String[PARAM_COUNT];
    static {
	// Runs once at class load, so these names always follow SDHTDMTerminology rather than any
	// per-node terminology.
	TDMTerminology tdmTerminology = SDHTDMTerminology.instance();
	parmNames[0] = tdmTerminology.createPmColumnName(
	    3,
	    1);

	parmNames[1] = tdmTerminology.createPmColumnName(
	    3,
	    2);

	parmNames[2] = tdmTerminology.createPmColumnName(
	    3,
	    3);

	parmNames[3] = tdmTerminology.createPmColumnName(
	    3,
	    9);

	parmNames[4] = tdmTerminology.createPmColumnName(
	    3,
	    5);

	parmNames[5] = tdmTerminology.createPmColumnName(
	    3,
	    10);

	parmNames[6] = tdmTerminology.createPmColumnName(
	    3,
	    11);

	parmNames[7] = tdmTerminology.createPmColumnName(
	    3,
	    12);

	parmNames[8] = tdmTerminology.createPmColumnName(
	    3,
	    13);

	parmNames[9] = tdmTerminology.createPmColumnName(
	    3,
	    28);

	parmNames[10] = tdmTerminology.createPmColumnName(
	    3,
	    29);

	parmNames[11] = tdmTerminology.createPmColumnName(
	    3,
	    30);

	parmNames[12] = tdmTerminology.createPmColumnName(
	    3,
	    6);

	parmNames[13] = tdmTerminology.createPmColumnName(
	    3,
	    7);

	parmNames[14] = tdmTerminology.createPmColumnName(
	    3,
	    8);
    }

    public PmLayerSdhHoPath(
    		PmTableModel model,
            Object owner,
	    int layer) {
        super(model, owner, layer);
    }

    public PmLayerSdhHoPath(
    		PmTableModel model,
	    Object owner,
	    int layer,
	    boolean dummy) {
        super(model, owner, layer, dummy);
    }

    public Object getPmValue(int parmNumber, int intervalNumber)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {

        // These defaults stay in place when parmNumber matches no case, so an out-of-range row
        // renders as PM_STATS_INVALID instead of throwing.
        sPmStat pmValue = PM_STATS_INVALID;
        sPmStatRatio pmRatio = PM_STATS_RATIO_INVALID;
	boolean renderAsRatio = false;

        if (db.on)
            db.finest("entering getPmValue - row = " + parmNumber +
		  ", interval = " + intervalNumber);

        // Must come before the switch so statsVal[intervalNumber] holds current data for this
        // interval.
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
        case 5:
            pmValue = statsVal[intervalNumber].pjpIn;
            break;
        case 6:
            pmValue = statsVal[intervalNumber].pjnIn;
            break;
        case 7:
            pmValue = statsVal[intervalNumber].pjpOut;
            break;
        case 8:
            pmValue = statsVal[intervalNumber].pjnOut;
            break;
        case 9:
	    pmValue = statsVal[intervalNumber].pjDiff;
            break;
        case 10:
	    pmValue = statsVal[intervalNumber].pjInSec;
	    break;
        case 11:
	    pmValue = statsVal[intervalNumber].pjOutSec;
	    break;
        // Rows 12 to 14 hold ratio values and set renderAsRatio; for example, row 13 returns a
        // PmRendererStatRatio wrapping sesr.
        case 12:
	    pmRatio = statsVal[intervalNumber].esr;
	    renderAsRatio = true;
	    break;
        case 13:
	    pmRatio = statsVal[intervalNumber].sesr;
	    renderAsRatio = true;
	    break;
        case 14:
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
        return parmNames[parmNumber];
    }

    public int parmCount() {
        return parmNames.length;
    }
    
}
