/*
 * Supplies the SONET high-order path table: a class-wide array of twelve column names built once
 * from the SONET terminology, plus a lookup that refreshes an interval's statistics and returns a
 * plain count renderer for one row. There are no ratio rows; every row, including fc at row 2 and
 * the pjpIn through pjOutSec rows 5 to 11, returns a PmRendererStat. parmCount returns the
 * constant rather than the array length, which lets PmLayerSonetHoPathNoPjc shrink the table by
 * overriding parmCount alone.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

public class PmLayerSonetHoPath extends PmLayerHoPath {

    public PmLayerSonetHoPath(
        PmTableModel model, 
        Object owner,
        int layer) {
        super(model, owner, layer);
    }

    public PmLayerSonetHoPath(
        PmTableModel model, 
        Object owner,
        int layer,
        boolean dummy) {
        super(model, owner, layer, dummy);
    }

    public Object getPmValue(int parmNumber, int intervalNumber)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {

        // Any parmNumber outside 0 to 11 leaves this default in place and renders as invalid.
        sPmStat pmValue = PM_STATS_INVALID;
        sPmStatRatio pmRatio = PM_STATS_RATIO_INVALID;
        
        if (db.on)
            db.finest("entering getPmValue - row = " + parmNumber +
                  ", interval = " + intervalNumber);

        // Reads must follow the refresh so that statsVal[intervalNumber] is current.
        refreshPmStats(intervalNumber);

        switch (parmNumber) {
        case 0:
            pmValue = statsVal[intervalNumber].cv;
            break;
        case 1:
            pmValue = statsVal[intervalNumber].es;
            break;
        case 2:
            pmValue = statsVal[intervalNumber].fc;
            break;
        case 3:
            pmValue = statsVal[intervalNumber].ses;
            break;
        case 4:
            pmValue = statsVal[intervalNumber].uas;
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
        }

        return new PmRendererStat(pmValue);
    }

    public String parmName(int parmNumber) {
        // Reads this class's own static array, even when called on a subclass instance.
        return parmNames[parmNumber];
    }

    public int parmCount() {
        // Kept separate from the array so that subclasses can report fewer rows while keeping this
        // name table and lookup.
        return PARAM_COUNT;
    }
    
    /**
     * A compile-time constant, so the methods and the static block can use it although it is
     * declared after them.
     */
    private static final int PARAM_COUNT = 12;

    /**
     * Filled once at class load from SONETTDMTerminology and shared by all instances, including
     * PmLayerSonetHoPathNoPjc.
     */
    protected final static String[] parmNames = new String[PARAM_COUNT];
    static {
        TDMTerminology tdmTerminology = SONETTDMTerminology.instance();
        parmNames[0] = tdmTerminology.createPmColumnName(
            3,
            1);

        parmNames[1] = tdmTerminology.createPmColumnName(
            3,
            2);

        parmNames[2] = tdmTerminology.createPmColumnName(
            3,
            0);

        parmNames[3] = tdmTerminology.createPmColumnName(
            3,
            3);

        parmNames[4] = tdmTerminology.createPmColumnName(
            3,
            9);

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

    }

    
}
