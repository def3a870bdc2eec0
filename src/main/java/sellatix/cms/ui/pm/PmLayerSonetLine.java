/*
 * Describes the SONET line layer of a performance table as seventeen rows: four section rows from
 * sectionStatsVal followed by thirteen line rows from lineStatsVal. Unlike in the SDH line layer,
 * names are fixed strings rather than terminology lookups. The switch in getLinePmValue uses
 * literal numbers that must match the index constants. initParamCount hands the row count and the
 * PSC_INDEX, PSCW_INDEX and PSCS_INDEX positions to the base class before delegating to it.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerSonetLine extends PmLayerTdmLine {
    
    /**
     * Display positions; each value is also a literal case in getLinePmValue, so changing one
     * means changing both.
     */
    public static final int CV_S_INDEX   = 0;//"CV-S";
    public static final int ES_S_INDEX   = 1;//"ES-S";
    public static final int SES_S_INDEX  = 2;//"SES-S";
    public static final int SEFS_S_INDEX = 3;//"SEFS-S";
    public static final int CV_L_INDEX   = 4;//"CV-L";
    public static final int ES_L_INDEX   = 5;//"ES-L";
    public static final int SES_L_INDEX  = 6;//"SES-L";
    public static final int UAS_L_INDEX  = 7;//"UAS-L";
    public static final int FC_L_INDEX   = 8;//"FC-L";
    public static final int PSC_INDEX    = 9;//"PSC";
    public static final int PSD_INDEX    = 10;//"PSD";
    public static final int PSCW_INDEX   = 11;//"PSC-W";
    public static final int PSDW_INDEX   = 12;//"PSD-W";
    public static final int PSCS_INDEX   = 13;//"PSC-S";
    public static final int PSDS_INDEX   = 14;//"PSD-S";
    public static final int PSCR_INDEX   = 15;//"PSC-R";
    public static final int PSDR_INDEX   = 16;//"PSD-R";

    /**
     * One more than the highest index; it sizes parmNames and becomes lineParmCount.
     */
    public static final int NUM_OF_LINE_PARMS = 17;

    public PmLayerSonetLine(PmTableModel model, TdmLineModel tdmLineModel, int layer, boolean addCustomizer) {
        super(model, tdmLineModel, layer, addCustomizer);
    }

    public PmLayerSonetLine(PmTableModel model, TdmLineModel sdhLineModel, int layer) {
        this(model, sdhLineModel, layer, true);
    }

    protected void initLineParamNames() {
        // Built per instance, and every slot is filled, so no name is left null.
        parmNames = new String[NUM_OF_LINE_PARMS];
        parmNames[CV_S_INDEX] = "CV-S";
        parmNames[ES_S_INDEX] = "ES-S";
        parmNames[SES_S_INDEX] = "SES-S";
        parmNames[SEFS_S_INDEX] = "SEFS-S";
        parmNames[CV_L_INDEX] = "CV-L";
        parmNames[ES_L_INDEX] = "ES-L";
        parmNames[SES_L_INDEX] = "SES-L";
        parmNames[UAS_L_INDEX] = "UAS-L";
        parmNames[FC_L_INDEX] = "FC-L";
        parmNames[PSC_INDEX] = "PSC";
        parmNames[PSD_INDEX] = "PSD";
        parmNames[PSCW_INDEX] = "PSC-W";
        parmNames[PSDW_INDEX] = "PSD-W";
        parmNames[PSCS_INDEX] = "PSC-S";
        parmNames[PSDS_INDEX] = "PSD-S";
        parmNames[PSCR_INDEX] = "PSC-R";
        parmNames[PSDR_INDEX] = "PSD-R";
    }

    /**
     * Values are assigned before super.initParamCount() so that call sees this layout.
     */
    protected void initParamCount() {
        lineParmCount = NUM_OF_LINE_PARMS;
        BASE_PSCW_INDEX = PSCW_INDEX;
        BASE_PSCS_INDEX = PSCS_INDEX;
        BASE_PSC_INDEX = PSC_INDEX;
        super.initParamCount();
    }

    public String layerLabel() {
        // The SDH line layer labels the same layer "Line".
        return "Port";
    }

    public Object getLinePmValue(int parmNumber, int intervalNumber) 
        throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        // Returned unchanged for an unknown row, after the default case logs a warning.
        sPmStat tmp = PM_STATS_INVALID; 
        
        switch (parmNumber) {
        // Rows 0 to 3 read section statistics; unlike the SDH layer, there is no section uas row
        // here.
        case 0:
            tmp = sectionStatsVal[intervalNumber].cv;
            break;
        case 1:
            tmp = sectionStatsVal[intervalNumber].es;
            break;
        case 2:
            tmp = sectionStatsVal[intervalNumber].ses;
            break;
        case 3:
            tmp = sectionStatsVal[intervalNumber].sefs;
            break;
        // From row 4 on, values come from lineStatsVal; for example, row 8 returns
        // lineStatsVal[intervalNumber].fc.
        case 4:
            tmp = lineStatsVal[intervalNumber].cv;
            break;
        case 5:
            tmp = lineStatsVal[intervalNumber].es;
            break;
        case 6:
            tmp = lineStatsVal[intervalNumber].ses;
            break;
        case 7:
            tmp = lineStatsVal[intervalNumber].uas;
            break;
        case 8:
            tmp = lineStatsVal[intervalNumber].fc;
            break;
        case 9:
            tmp = lineStatsVal[intervalNumber].psc;
            break;
        case 10:
            tmp = lineStatsVal[intervalNumber].psd;
            break;
        case 11:
            tmp = lineStatsVal[intervalNumber].pscw;
            break;
        case 12:
            tmp = lineStatsVal[intervalNumber].psdw;
            break;
        case 13:
            tmp = lineStatsVal[intervalNumber].pscs;
            break;
        case 14:
            tmp = lineStatsVal[intervalNumber].psds;
            break;
        case 15:
            tmp = lineStatsVal[intervalNumber].pscr;
            break;
        case 16:
            tmp = lineStatsVal[intervalNumber].psdr;
            break;
        // Only logs and still returns an invalid stat, so a row count larger than the cases shows
        // up as a warning rather than an exception.
        default:
            db.println("WARNING: PmLayerSonetLine.getPmValue needs updating, unknown value " + parmNumber);
            break;
        }
        
        return new PmRendererStat(tmp);
    }

    /**
     * Logger for the warning in getLinePmValue.
     */
    private static final SDebug db = new SDebug("PmLayerSonetLine");
}
