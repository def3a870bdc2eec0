/*
 * Presents DS3XM P-bit counters as six table rows, using the statistics cache in PmLayerDsnEn with
 * the P_BIT_STATS query type. getPmValue reads an already cached sStats record for the interval,
 * so refreshPmStats(interval) must be called first. Each row index picks one field of that record
 * (ais, cv, es, sas, ses, uas), and the order of parmNames must stay in step with the *_INDEX
 * constants.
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

public class PmLayerDs3xmPbit extends PmLayerDsnEn
{
    protected int numParms = parmNames.length;
    public static String[] parmNames =
    {
        "DS3 AISS-P",
        "DS3 CVP-P",
        "DS3 ESP-P",
        "DS3 SASP-P",
        "DS3 SESP-P",
        "DS3 UASP-P",
    };

    public static final int AISS_P_INDEX = 0;
    public static final int CVP_P_INDEX = 1;
    public static final int ESP_P_INDEX = 2;
    public static final int SASP_P_INDEX = 3;
    public static final int SESP_P_INDEX = 4;
    public static final int UASP_P_INDEX = 5;

    public PmLayerDs3xmPbit( PmTableModel TMod, Ds123LineModel lm, int numRegisters )
    {
        super( TMod, lm, numRegisters, db );
    }


    public Object getPmValue( int row, int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Rows that match no case fall through with this value and still produce a renderer.
        sPmStat pmStat = PM_STATS_VALID;

        if( db.on )
            db.println( "entering getPmValue - row= " + row + ", interval= " + interval );

        switch( row )
        {
            case AISS_P_INDEX:
            {
                // Example: row 0 with interval 2 returns the ais counter from the third cached
                // register.
                pmStat = statsVal[ interval ].ais;
                break;
            }
            case CVP_P_INDEX:
            {
                pmStat = statsVal[ interval ].cv;
                break;
            }
            case ESP_P_INDEX:
            {
                pmStat = statsVal[ interval ].es;
                break;
            }
            case SASP_P_INDEX:
            {
                pmStat = statsVal[ interval ].sas;
                break;
            }
            case SESP_P_INDEX:
            {
                pmStat = statsVal[ interval ].ses;
                break;
            }
            case UASP_P_INDEX:
            {
                pmStat = statsVal[ interval ].uas;
                break;
            }
        }

        return( new PmRendererStat(pmStat) );
    }

    public String layerLabel()
    {
        return( "PBit" );
    }


    public void refreshPmStats( int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // This uses the same cache as the line layer but a different query type, so the record's
        // shared field names (cv, es, ses) here hold P-bit counts.
        refreshPmStats( interval, eStatsType.P_BIT_STATS );
    }


    public String parmName( int index )
    {
        // No range check is made, so an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return( parmNames[index] );
    }


    public int parmCount()
    {
        // Always six, matching the *_INDEX constants 0 through 5.
        return( parmNames.length );
    }


    private static final SDebug db = new SDebug( "PmLayerDs3xmPbit" );
}
