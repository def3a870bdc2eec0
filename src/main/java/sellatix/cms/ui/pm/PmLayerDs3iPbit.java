/*
 * Shows six DS3 P-bit counters as PM rows and refreshes with P_BIT_STATS for every near-end
 * setting. The constructor fills the shared static parmNames through initParmName before reading
 * its length. getPmValue maps a row to one field of the inherited statsVal entry for an interval
 * and wraps it in a PmRendererStat. No clearStats is defined here, and PmLayerDs3i does not ask
 * this layer to clear.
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

public class PmLayerDs3iPbit
    extends PmLayerDsnEn
{
    protected int numParms;    

    public static String[] parmNames;

    public static final int CVP_P_INDEX = 0;
    public static final int ESP_P_INDEX = 1;
    public static final int SESP_P_INDEX = 2;
    public static final int SASP_P_INDEX = 3;
    public static final int UASP_P_INDEX = 4;
    /**
     * AISS_P_INDEX reads the ais field, and its name is "DS3 AISSP-P".
     */
    public static final int AISS_P_INDEX = 5;

    /**
     * initParmName sizes the array with this value, so a new row needs a new constant, a bigger
     * count, a name and a switch case.
     */
    public static final int NUM_OF_PARMS = 6;

    public PmLayerDs3iPbit(PmTableModel tm, Ds123LineModel m, int n)
    {
        super(tm, m, n, db);
        
        // This must run after super, because numParms below reads the array that this creates.
        initParmName();

        numParms = parmNames.length;
    }

    public String parmName(int i)
    {
        return parmNames[i];
    }

    public int parmCount()
    {
        return parmNames.length;
    }

    public String layerLabel()
    {
        return "PBit";
    }

    public void refreshPmStats(int i)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // P_BIT_STATS is passed whatever nearEnd holds, unlike the C-bit layer, which switches to
        // far-end stats.
        refreshPmStats(i, eStatsType.P_BIT_STATS);
    }

    public Object getPmValue(int parmIndex, int intervalIndex)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        if (db.on)
            db.println("entering getPmValue - row = "+parmIndex
                       +", interval= "+intervalIndex);

	sPmStat stat=PM_STATS_VALID;
	sPmStatRatio ratio=PM_STATS_RATIO_INVALID;
	boolean b = false;

	// Rows 0 to 5 read cv, es, ses, sas, uas and ais. Any other row keeps PM_STATS_VALID.
	switch (parmIndex)
	{
	case CVP_P_INDEX:
	    stat = statsVal[intervalIndex].cv;
	    break;
	case ESP_P_INDEX:
	    stat = statsVal[intervalIndex].es;
	    break;
	case SESP_P_INDEX:
	    stat = statsVal[intervalIndex].ses;
	    break;
	case SASP_P_INDEX:
	    stat = statsVal[intervalIndex].sas;
	    break;
	case UASP_P_INDEX:
	    stat = statsVal[intervalIndex].uas;
	    break;
	case AISS_P_INDEX:
	    stat = statsVal[intervalIndex].ais;
	    break;
	}

	if (b)
	    return new PmRendererStatRatio(ratio);

	return new PmRendererStat(stat);
    }
    private void initParmName() {
        // This is rebuilt on each construction and shared by every instance through the static
        // field.
        parmNames = new String[NUM_OF_PARMS];

        parmNames[CVP_P_INDEX] = "DS3 CVP-P";
        parmNames[ESP_P_INDEX] = "DS3 ESP-P";
        parmNames[SESP_P_INDEX] = "DS3 SESP-P";
        parmNames[SASP_P_INDEX] = "DS3 SASP-P";
        parmNames[UASP_P_INDEX] = "DS3 UASP-P";
        parmNames[AISS_P_INDEX] = "DS3 AISSP-P";
    }
    private final static SDebug db=new SDebug("PmLayerDs3iPbit");
}
