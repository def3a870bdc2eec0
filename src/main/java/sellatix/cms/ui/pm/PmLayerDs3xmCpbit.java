/*
 * Shows five DS3 C-bit counters as PM rows for the DS3 composite. It fetches CP_BIT_STATS for the
 * near end and FE_CP_BIT_STATS for the far end. Row names come from a static array fixed when the
 * class loads. getPmValue maps each row to one field of the inherited statsVal entry for an
 * interval and wraps it in a PmRendererStat.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs3xmCpbit
    extends PmLayerDsnEn
{
    /**
     * Static parmNames is set before instance fields, so this is 5.
     */
    protected int numParms = parmNames.length;

    /**
     * Here SAS comes before SES, so row 2 is SASCP-P and row 3 is SESCP-P, the reverse of the DS3I
     * C-bit layer. The *_INDEX constants and the switch follow this order.
     */
    public static String[] parmNames = {"DS3 CVCP-P", // 0
                                        "DS3 ESCP-P", // 1
                                        "DS3 SASCP-P", // 2
                                        "DS3 SESCP-P", // 3
                                        "DS3 UASCP-P", // 4
                                       };

    public static final int CVCP_P_INDEX = 0;
    public static final int ESCP_P_INDEX = 1;
    public static final int SASCP_P_INDEX = 2;
    public static final int SESCP_P_INDEX = 3;
    public static final int UASCP_P_INDEX = 4;

    public PmLayerDs3xmCpbit(PmTableModel tm, Ds123LineModel m, int n)
    {
        // The three-argument form passes true as the flag given to the base constructor.
        this(tm, m, n, true);
    }

    public PmLayerDs3xmCpbit(PmTableModel tm, Ds123LineModel m, int n, boolean b)
    {
        super(tm, m, n, b, db);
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
        // The inherited nearEnd flag is read at each refresh, so a setNearEnd call takes effect on
        // the next refresh.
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

        // Matching on the named constants keeps each row tied to its name: row 2 reads sas and row
        // 3 reads ses. Any other row keeps PM_STATS_VALID.
        switch (parmIndex)
        {
        case CVCP_P_INDEX:
            stat = statsVal[intervalIndex].cv;
            break;
        case ESCP_P_INDEX:
            stat = statsVal[intervalIndex].es;
            break;
        case SASCP_P_INDEX:
            stat = statsVal[intervalIndex].sas;
            break;
        case SESCP_P_INDEX:
            stat = statsVal[intervalIndex].ses;
            break;
        case UASCP_P_INDEX:
            stat = statsVal[intervalIndex].uas;
            break;
        }
        // A new renderer object is built on every call.
        return new PmRendererStat(stat);
    }

    private final static SDebug db=new SDebug("PmLayerDs3xmCpbit");
}
