/*
 * Shows four DS3 line counters as rows of a PM table. refreshPmStats fetches LINE_STATS through
 * the inherited two-argument refresh. getPmValue maps a row index to one field of the inherited
 * statsVal entry for the requested interval and wraps it in a PmRendererStat. clearStats passes
 * the inherited near-end flag and interval type to the model.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs3Line
    extends PmLayerDsnEn
{
    /**
     * Static parmNames is set up before any instance field, so this is 4 on every instance.
     */
    protected int numParms = parmNames.length;

    /**
     * The position in this array is the row index that getPmValue uses: rows 0 to 3 read cv, es,
     * ses and loss in that order.
     */
    public static String[] parmNames = {"DS3 CV-L", // 0
                                        "DS3 ES-L", // 1
                                        "DS3 SES-L", // 2
                                        "DS3 LOSS-L", // 3
                                       };

    public static final int CV_L_INDEX = 0;
    public static final int ES_L_INDEX = 1;
    public static final int SES_L_INDEX = 2;
    public static final int LOSS_L_INDEX = 3;

    public PmLayerDs3Line(PmTableModel tm, Ds123LineModel m, int n)
    {
        super(tm, m, n, db);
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
        return "DS3";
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
        model.clearStats(nearEnd, intervalType);
    }

    public Object getPmValue(int parmIndex, int intervalIndex)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        if (db.on)
            db.println("entering getPmValue - row= "+parmIndex
                       +", interval= "+intervalIndex);

        // A row outside 0 to 3 matches no case and returns this default wrapped in a renderer. An
        // intervalIndex outside statsVal throws ArrayIndexOutOfBoundsException.
        sPmStat stat=PM_STATS_VALID;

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
        // A new renderer object is built on every call.
        return new PmRendererStat(stat);
    }

    private final static SDebug db=new SDebug("PmLayerDs3Line");
}
