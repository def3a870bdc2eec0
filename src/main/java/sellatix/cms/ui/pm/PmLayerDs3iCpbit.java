/*
 * Shows five DS3 C-bit counters as PM rows and picks near-end or far-end C-bit statistics on
 * refresh from the inherited nearEnd flag. Each construction rebuilds the shared static parmNames
 * array in initParmName and then reads its length, so parmNames stays null until an instance
 * exists. getPmValue maps a row to one field of the inherited statsVal entry for an interval and
 * wraps it in a PmRendererStat.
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

public class PmLayerDs3iCpbit
    extends PmLayerDsnEn
{

    protected int numParms;    

    public static String[] parmNames;

    public static final int CVCP_P_INDEX = 0;
    public static final int ESCP_P_INDEX = 1;
    public static final int SESCP_P_INDEX = 2;
    public static final int SASCP_P_INDEX = 3;
    public static final int UASCP_P_INDEX = 4;

    /**
     * This is the size of parmNames. The *_INDEX constants 0 to 4 are both array slots and the row
     * numbers matched in getPmValue.
     */
    public static final int NUM_OF_PARMS = 5;

    public PmLayerDs3iCpbit(PmTableModel tm, Ds123LineModel m, int n)
    {
        // The three-argument form always passes true as the flag given to the base constructor.
        this(tm, m, n, true);
    }

    public PmLayerDs3iCpbit(PmTableModel tm, Ds123LineModel m, int n, boolean b)
    {
        super(tm, m, n, b, db);
        
        // This must come after super, and numParms below reads the array that this creates.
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
        return "Cpbit";
    }

    public void refreshPmStats(int i)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Near end reads CP_BIT_STATS and far end reads FE_CP_BIT_STATS. The line and P-bit layers
        // pass one type whatever nearEnd holds.
        refreshPmStats(i, nearEnd ?
                       eStatsType.CP_BIT_STATS : eStatsType.FE_CP_BIT_STATS);
    }

    public Object getPmValue(int parmIndex, int intervalIndex)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        if (db.on)
            db.println("entering getPmValue - row= "+parmIndex
                       +", interval= "+intervalIndex);

	sPmStat stat=PM_STATS_VALID;
	sPmStatRatio ratio=PM_STATS_RATIO_INVALID;
	boolean b = false;

	// Rows 0 to 4 read cv, es, ses, sas and uas. Any other row keeps PM_STATS_VALID.
	switch (parmIndex)
	{
	case CVCP_P_INDEX:
	    stat = statsVal[intervalIndex].cv;
	    break;
	case ESCP_P_INDEX:
	    stat = statsVal[intervalIndex].es;
	    break;
	case SESCP_P_INDEX:
	    stat = statsVal[intervalIndex].ses;
	    break;
	case SASCP_P_INDEX:
	    stat = statsVal[intervalIndex].sas;
	    break;
	case UASCP_P_INDEX:
	    stat = statsVal[intervalIndex].uas;
	    break;
	}

	if (b)
	    return new PmRendererStatRatio(ratio);

	return new PmRendererStat(stat);
    }
    private void initParmName() {
        // A new array replaces the static one on each construction, so every instance sees the
        // latest copy, which holds the same five names.
        parmNames = new String[NUM_OF_PARMS];

        parmNames[CVCP_P_INDEX] = "DS3 CVCP-P";
        parmNames[ESCP_P_INDEX] = "DS3 ESCP-P";
        parmNames[SESCP_P_INDEX] = "DS3 SESCP-P";
        parmNames[SASCP_P_INDEX] = "DS3 SASCP-P";
        parmNames[UASCP_P_INDEX] = "DS3 UASCP-P";
    }

    private final static SDebug db=new SDebug("PmLayerDs3iCpbit");
}
