/*
 * Describes the SDH line layer of a performance table as nineteen rows: six section rows read from
 * sectionStatsVal followed by thirteen line rows read from lineStatsVal. The index constants fix
 * each row's position, and initLineParamNames builds the per-instance name array at those
 * positions from the SDH terminology. initParamCount hands the row count and the PSC_INDEX,
 * PSCW_INDEX and PSCS_INDEX positions to the base class. getLinePmValue then maps a row and an
 * interval to a plain count renderer; this layer has no ratio rows.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class PmLayerSdhLine extends PmLayerTdmLine {
    /**
     * Row positions, which set the display order. getLinePmValue switches on these constants, so
     * renumbering only needs distinct values from 0 to NUM_OF_LINE_PARMS - 1.
     */
    public static final int SDH_EB_S_INDEX = 0;
    public static final int SDH_BBE_S_INDEX = 1;
    public static final int SDH_ES_S_INDEX = 2;
    public static final int SDH_SES_S_INDEX = 3;
    public static final int SDH_OFS_S_INDEX = 4;
    public static final int SDH_UAS_S_INDEX = 5;
    public static final int SDH_EB_L_INDEX = 6;
    public static final int SDH_BBE_L_INDEX = 7;
    public static final int SDH_ES_L_INDEX = 8;
    public static final int SDH_SES_L_INDEX = 9;
    public static final int SDH_UAS_L_INDEX = 10;
    public static final int PSC_INDEX = 11;
    public static final int PSD_INDEX = 12;
    public static final int PSCW_INDEX = 13;
    public static final int PSDW_INDEX = 14;
    public static final int PSCS_INDEX = 15;
    public static final int PSDS_INDEX = 16;
    public static final int PSCR_INDEX = 17;
    public static final int PSDR_INDEX = 18;

    /**
     * Sizes the name array and becomes lineParmCount; it must be one more than the highest index.
     */
    public static final int NUM_OF_LINE_PARMS = 19;

    public PmLayerSdhLine(
    		PmTableModel model,
            TdmLineModel tdmLineModel,
            int layer,
            boolean addCustomizer) {
        super(model, tdmLineModel, layer, addCustomizer);
    }

    public PmLayerSdhLine(
    		PmTableModel model,
            TdmLineModel sdhLineModel, int layer) {
        this(model, sdhLineModel, layer, true);
    }

    protected void initLineParamNames() {
        // A fresh array is made on each call, and any entry whose createPmColumnName call is not
        // reached stays null.
        parmNames = new String[NUM_OF_LINE_PARMS];
	TDMTerminology tdmTerminology = SDHTDMTerminology.instance();
	// One try covers all nineteen calls, so an exception from any of them leaves that entry and
	// every later one in this block unset, and is only logged.
	try {
	    // Section rows pass 0 as the first argument and line rows pass 1. Assignments go through
	    // the constants, so their order here does not affect row order.
	    parmNames[SDH_ES_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 2);
	    parmNames[SDH_SES_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 3);
	    parmNames[SDH_UAS_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 9);
	    parmNames[SDH_OFS_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 4);
	    parmNames[SDH_EB_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 1);
	    parmNames[SDH_BBE_S_INDEX] = tdmTerminology.createPmColumnName
		(0, 
		 5);

	    parmNames[SDH_ES_L_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 2);
	    parmNames[SDH_SES_L_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 3);
            parmNames[SDH_UAS_L_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 9);
	    parmNames[SDH_EB_L_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 1);
            parmNames[SDH_BBE_L_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 5);
	    parmNames[PSC_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 14);
	    parmNames[PSD_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 15);
	    parmNames[PSCS_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 18);
	    parmNames[PSDS_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 19);
	    parmNames[PSCR_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 20);
	    parmNames[PSDR_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 21);
	    parmNames[PSCW_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 16);
	    parmNames[PSDW_INDEX] = tdmTerminology.createPmColumnName
		(1, 
		 17);
	} catch (Exception e) {
		db.printStackTrace(e);
	}
    }

    /**
     * The count and base positions are assigned before super.initParamCount() so that call runs
     * with this layout's values.
     */
    protected void initParamCount() {
        lineParmCount = NUM_OF_LINE_PARMS;
        BASE_PSCW_INDEX = PSCW_INDEX;
        BASE_PSCS_INDEX = PSCS_INDEX;
        BASE_PSC_INDEX = PSC_INDEX;
        super.initParamCount();
    }

    public Object getLinePmValue(int parmNumber, int intervalNumber) 
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        // Stays PM_STATS_INVALID when parmNumber matches no constant.
        sPmStat tmp = PM_STATS_INVALID;
        sPmStatRatio ratio = PM_STATS_RATIO_INVALID;
        
        switch (parmNumber) {
        // The EB rows read the cv field and the OFS row reads sefs; for example, row 6
        // (SDH_EB_L_INDEX) returns lineStatsVal[intervalNumber].cv.
        case SDH_EB_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].cv;
            break;
        case SDH_BBE_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].bbe;
            break;
        case SDH_ES_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].es;
            break;
        case SDH_SES_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].ses;
            break;
        case SDH_OFS_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].sefs;
            break;
        case SDH_UAS_S_INDEX:
	    tmp = sectionStatsVal[intervalNumber].uas;
            break;
        // From row 6 on, values come from lineStatsVal rather than sectionStatsVal.
        case SDH_EB_L_INDEX:
	    tmp = lineStatsVal[intervalNumber].cv;
            break;
        case SDH_BBE_L_INDEX:
	    tmp = lineStatsVal[intervalNumber].bbe;
            break;
        case SDH_ES_L_INDEX:
	    tmp = lineStatsVal[intervalNumber].es;
            break;
        case SDH_SES_L_INDEX:
	    tmp = lineStatsVal[intervalNumber].ses;
            break;
        case SDH_UAS_L_INDEX:
	    tmp = lineStatsVal[intervalNumber].uas;
            break;
        case PSC_INDEX:
	    tmp = lineStatsVal[intervalNumber].psc;
            break;
        case PSD_INDEX:
	    tmp = lineStatsVal[intervalNumber].psd;
            break;
        case PSCW_INDEX:
	    tmp = lineStatsVal[intervalNumber].pscw;
            break;
        case PSDW_INDEX:
	    tmp = lineStatsVal[intervalNumber].psdw;
            break;
        case PSCS_INDEX:
	    tmp = lineStatsVal[intervalNumber].pscs;
            break;
        case PSDS_INDEX:
	    tmp = lineStatsVal[intervalNumber].psds;
            break;
        case PSCR_INDEX:
	    tmp = lineStatsVal[intervalNumber].pscr;
            break;
        case PSDR_INDEX:
	    tmp = lineStatsVal[intervalNumber].psdr;
            break;
        }
	
	return new PmRendererStat(tmp);
    }

    /**
     * Label shown for this layer; the SONET line layer returns "Port" instead.
     */
    public String layerLabel() {
        return "Line";
    }

    /**
     * Logger used by the catch in initLineParamNames.
     */
    private static final SDebug db = new SDebug("PmLayerSdhLine");
}
