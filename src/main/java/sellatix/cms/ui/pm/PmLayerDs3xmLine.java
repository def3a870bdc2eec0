/*
 * Presents DS3XM line-layer counters (CV-L, ES-L, LOSS-L, SES-L) as four table rows, using the
 * per-interval statistics cache in PmLayerDsnEn with the LINE_STATS query type. getPmValue only
 * reads the cached statsVal slot and does not load it, so refreshPmStats(interval) must run first
 * for that interval. Each *_INDEX constant is also the position of its label in parmNames.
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

public class PmLayerDs3xmLine extends PmLayerDsnEn
{
    protected int numParms = parmNames.length;
    /**
     * Order must stay aligned with the *_INDEX constants below, because parmName and parmCount
     * read this array directly.
     */
    public static String[] parmNames =
    {
        "DS3 CV-L",
        "DS3 ES-L",
        "DS3 LOSS-L",
        "DS3 SES-L",
    };

    public static final int CV_L_INDEX = 0;
    public static final int ES_L_INDEX = 1;
    public static final int LOSS_L_INDEX = 2;
    public static final int SES_L_INDEX = 3;

    public PmLayerDs3xmLine( PmTableModel TMod, Ds123LineModel lm, int numRegisters )
    {
        // Passes this class's own debug channel, so the base class logs peer-card changes under
        // this layer's name.
        super( TMod, lm, numRegisters, db );
    }

    public void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation
    {
        // Clears counters on the device for the current end and interval type. The cached statsVal
        // entries stay in place until tossData.
        model.clearStats( nearEnd, intervalType );
    }

    public Object getPmValue( int row, int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // A row outside the four indices keeps this initial value and is still wrapped in a
        // renderer.
        sPmStat pmStat = PM_STATS_VALID;

        if( db.on )
            db.println( "entering getPmValue - row= " + row + ", interval= " + interval );

        switch( row )
        {
            case CV_L_INDEX:
            {
                // Example: row 0 with interval 2 returns the cv counter from the third cached
                // register.
                pmStat = statsVal[ interval ].cv;
                break;
            }
            case ES_L_INDEX:
            {
                pmStat = statsVal[ interval ].es;
                break;
            }
            case LOSS_L_INDEX:
            {
                pmStat = statsVal[ interval ].loss;
                break;
            }
            case SES_L_INDEX:
            {
                pmStat = statsVal[ interval ].ses;
                break;
            }
        }

        return( new PmRendererStat(pmStat) );
    }

    public String layerLabel()
    {
        return( "DS3XM" );
    }


    public void refreshPmStats( int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Requests LINE_STATS, so the cached sStats record holds line counts in its cv, es, loss
        // and ses fields.
        refreshPmStats( interval, eStatsType.LINE_STATS );
    }


    public String parmName( int index )
    {
        return( parmNames[index] );
    }


    public int parmCount()
    {
        // Always four, matching the *_INDEX constants 0 through 3.
        return( parmNames.length );
    }


    private static final SDebug db = new SDebug( "PmLayerDs3xmLine" );
}
