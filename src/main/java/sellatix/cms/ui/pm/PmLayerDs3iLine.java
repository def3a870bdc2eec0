/*
 * Shows four DS3 line counters as PM rows for the DS3I composite and always refreshes with
 * LINE_STATS, whatever the near-end setting. The constructor fills the shared static parmNames
 * through initParmName before reading its length. getPmValue maps a row to the cv, es, ses or loss
 * field of the inherited statsVal entry for an interval. clearStats passes the inherited near-end
 * flag and interval type to the model.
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

public class PmLayerDs3iLine
    extends PmLayerDsnEn
{
    protected int numParms;    

    public static String[] parmNames;

    /**
     * EB_L_INDEX is the slot named "DS3 CV-L" and the row that getPmValue answers from cv.
     */
    public static final int EB_L_INDEX = 0;
    public static final int ES_L_INDEX = 1;
    public static final int SES_L_INDEX = 2;
    public static final int LOSS_L_INDEX = 3;

    public static final int NUM_OF_PARMS = 4;

    public PmLayerDs3iLine(PmTableModel tm, Ds123LineModel m, int n)
    {
        super(tm, m, n, db);
        
        // This runs after super so that numParms below sees a filled array.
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
        // The label is the same as that of PmLayerDs3i, which builds this layer in its setLayers.
        return "DS3I";
    }

    public void refreshPmStats(int i)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        refreshPmStats(i, eStatsType.LINE_STATS);
    }

    public void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
               ConfigError, UnsupportedOperation
    {
        // PmLayerDs3i sends its clearStats here alone, so this one model call is the composite's
        // whole clear request.
        model.clearStats(nearEnd, intervalType);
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

	// Row 2 reads ses and row 3 reads loss. Any other row keeps PM_STATS_VALID.
	switch (parmIndex)
	{
	case 0:
	    stat = statsVal[intervalIndex].cv;
	    break;
	case 1:
	    stat = statsVal[intervalIndex].es;
	    break;
	case 2:
	    stat = statsVal[intervalIndex].ses;
	    break;
	case 3:
	    stat = statsVal[intervalIndex].loss;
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

        parmNames[EB_L_INDEX] = "DS3 CV-L";
        parmNames[ES_L_INDEX] = "DS3 ES-L";
        parmNames[SES_L_INDEX] = "DS3 SES-L";
        parmNames[LOSS_L_INDEX] = "DS3 LOSS-L";
    }
    private final static SDebug db=new SDebug("PmLayerDs3iLine");
}
