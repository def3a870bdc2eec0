/*
 * Supplies DWDM optics rows (laser bias, receive power and transmit power, each as minimum,
 * average and maximum) to the performance table, reading them from an IOpticsPmModel.
 * refreshPmStats loads one sOpticsPmStats record per interval on demand and caches it. getPmValue
 * then reads that cached record and wraps the chosen value in a renderer that is told whether the
 * value is bias or power. tossData empties the cache so every interval is queried again, and
 * parmCount drops the three transmit rows when the model reports no transmit-power support.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Dwdm.sOpticsPmStats;
import sellatix.cms.idl.Dwdm.sValPmStat;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererOpticStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

/**
    Provides a PmData layer for displaying DWDM Optics performance
    monitoring statistics.
*/

public class PmLayerDwdmOptics extends PmLayer
{
    /**
     * Set by the constructor, and replaced by setModel only when the new model implements
     * IOpticsPmModel.
     */
    protected IOpticsPmModel model = null;

    protected int numRegisters;
    /**
     * One slot per register. Null means not loaded, and the _defaultStats instance means a query
     * began but did not complete.
     */
    protected sOpticsPmStats[] statsVal;

    /**
     * Shared all-invalid min/avg/max triple used to build the placeholder records.
     */
    protected static final sValPmStat defValPmStat = new sValPmStat( PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID );

    /**
     * The transmit rows come last, so parmCount can hide them by cutting the count to six.
     */
    public String[]  parmNames=
    {
        "Laser Bias (Min,%)",
        "Laser Bias (Avg,%)",
        "Laser Bias (Max,%)",
        "RX Optical Pwr (Min,dBm)",
        "RX Optical Pwr (Avg,dBm)",
        "RX Optical Pwr (Max,dBm)",
        "TX Optical Pwr (Min,dBm)",
        "TX Optical Pwr (Avg,dBm)",
        "TX Optical Pwr (Max,dBm)"
    };

    public static final int LASER_BIAS_MIN_INDEX = 0;
    public static final int LASER_BIAS_AVG_INDEX = 1;
    public static final int LASER_BIAS_MAX_INDEX = 2;
    public static final int RX_POWER_MIN_INDEX = 3;
    public static final int RX_POWER_AVG_INDEX = 4;
    public static final int RX_POWER_MAX_INDEX = 5;
    public static final int TX_POWER_MIN_INDEX = 6;
    public static final int TX_POWER_AVG_INDEX = 7;
    public static final int TX_POWER_MAX_INDEX = 8;


    public PmLayerDwdmOptics( PmTableModel TMod, IOpticsPmModel opticsModel, int numRegisters )
    {
        this.model = opticsModel;
        this.numRegisters = numRegisters;

        statsVal = new sOpticsPmStats[numRegisters];
        // Starts with every slot null, so the first refresh of each interval queries the model.
        tossData();
    }


    /**
     * Errors from the model are logged and not passed to the caller, and the cached records are
     * left unchanged.
     */
    public void clearStats()
    {
        try
        {
            model.clearOpticsStats( intervalType );
        }
        catch( IllegalArgumentException iae )
        {
            db.printStackTrace( iae );
        }
        catch( Exception e )
        {
            db.printStackTrace( e );
        }
    }


    public Object getPmValue( int row, int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // These defaults matter only for the default branch, which returns before using them.
        int opticsType = -1;
        sPmStat pmStatVal = null;

        // Renderer type: 1 for laser bias, 0 for optical power
        switch( row )
        {
            case LASER_BIAS_MIN_INDEX:
            {
                opticsType = 1;
                // Reads the cached record without loading it, so refreshPmStats(interval) must
                // have run first or this dereferences null.
                pmStatVal = statsVal[ interval ].laserBias.min;
                break;
            }
            case LASER_BIAS_AVG_INDEX:
            {
                opticsType = 1;
                pmStatVal = statsVal[ interval ].laserBias.avg;
                break;
            }
            case LASER_BIAS_MAX_INDEX:
            {
                opticsType = 1;
                pmStatVal = statsVal[ interval ].laserBias.max;
                break;
            }
            case RX_POWER_MIN_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].rxPower.min;
                break;
            }
            case RX_POWER_AVG_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].rxPower.avg;
                break;
            }
            case RX_POWER_MAX_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].rxPower.max;
                break;
            }
            case TX_POWER_MIN_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].txPower.min;
                break;
            }
            case TX_POWER_AVG_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].txPower.avg;
                break;
            }
            case TX_POWER_MAX_INDEX:
            {
                opticsType = 0;
                pmStatVal = statsVal[ interval ].txPower.max;
                break;
            }
            default:
            {
                // An unknown row yields null instead of a renderer, so any new row needs a case
                // here.
                db.println( "WARNING: PmLayerDwdmOptics.getPmValue needs updating, unknown value "+row);
                return( null );
            }
        }
        // The renderer formats the value from opticsType: 1 for laser bias, 0 for optical power.
        return new PmRendererOpticStat( opticsType, pmStatVal );
    }



    public String layerLabel()
    {
        return( "Port" );
    }


    /**
     * Placeholder compared by identity in refreshPmStats. A slot holding this instance is queried
     * again.
     */
    private static final sOpticsPmStats _defaultStats = new  sOpticsPmStats(
          defValPmStat,
          defValPmStat,
          defValPmStat,
          defValPmStat, defValPmStat, defValPmStat
        );


    public void refreshPmStats( int interval )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        try
        {   // Query only registers not yet loaded or still holding the placeholder.
            if( statsVal[interval] == null || statsVal[ interval ] == _defaultStats )
            {
                // If getOpticsStats throws IllegalArgumentException, this placeholder stays and
                // the next call retries.
                statsVal[ interval ] = _defaultStats;
                statsVal[interval] = model.getOpticsStats(intervalType, (short)interval);
                // Only the first interval is logged, which keeps debug output to one line per
                // refresh of that interval.
                if( db.on() && (interval==0) )
                    printStats(0);
            }

        }
        catch( InternalCommError e )
        {
            // This is a new all-invalid record, not the placeholder instance, so after a
            // communication error the slot is not queried again until tossData clears it.
            statsVal[interval] = new sOpticsPmStats(
                                                    defValPmStat,
                                                    defValPmStat,
                                                    defValPmStat,
                                                    defValPmStat, defValPmStat, defValPmStat
                                                  );
            throw( e );
        }
        catch( IllegalArgumentException e )
        {
            // Logged and swallowed, so the caller sees no exception in this case.
            db.printStackTrace( e );
        }
    }


    private void printStats( int index )
    {
        // Reads statsVal[index] directly and is called only after a successful load of interval 0.
        db.println( "Optics rxPower.avg="+strPmStat(statsVal[index].rxPower.avg)+
                                              " txPower.avg="+strPmStat(statsVal[index].txPower.avg)+
                                              " laserBias.avg="+strPmStat(statsVal[index].laserBias.avg)+
                                              " rxPower.min="+strPmStat(statsVal[index].rxPower.min)+
                                              " txPower.min="+strPmStat(statsVal[index].txPower.min)+
                                              " laserbias.min="+strPmStat(statsVal[index].laserBias.min)+
                                              " rxPower.max="+strPmStat(statsVal[index].rxPower.max)+
                                              " txPower.max="+strPmStat(statsVal[index].txPower.max)+
                                              " laserbias.max="+strPmStat(statsVal[index].laserBias.max) );
    }


    private String strPmStat( sPmStat val )
    {
        // Invalid values print as "#" so they stand apart from a real count such as 0.
        if( val.valid )
            return( Integer.toString(val.cnt) );
        else
            return( "#" );
    }


    public String parmName( int index )
    {
        // Indices 6 to 8 still return transmit labels even when parmCount reports six.
        return( parmNames[index] );
    }


    public int parmCount()
    {
        int dwdmParmTotal = parmNames.length;

        // Without TX power support the three TX rows are hidden.
        if( model.supportsTxPower() == false )
            dwdmParmTotal = 6;

        return( dwdmParmTotal );
    }


    public void setModel( InterfaceModel im )
    {
        // Other model types are ignored, and the current model stays in place.
        if( im instanceof IOpticsPmModel )
            model = (IOpticsPmModel)im;
    }


    public void tossData()
    {
        // Setting each slot to null forces a fresh query for that interval on its next refresh.
        for( int i=0; i<numRegisters; i++ )
            statsVal[i] = null;
    }


    public boolean isHigherPmDisplayed()
    {
        // Always false for this layer.
        return( false );
    }


    private static final SDebug db = new SDebug( "PmLayerDwdmOptics" );
}
