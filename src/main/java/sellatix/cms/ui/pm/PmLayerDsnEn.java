/*
 * Base for DS-n layers that keeps one cached sStats record per register and loads a slot on demand
 * through Ds123LineModel.getStats; tossData clears the whole cache. Subclasses call
 * refreshPmStats(interval, type) with their own statistics type and then read fields of
 * statsVal[interval] in getPmValue. The peer-card flag inherited from PmLayer is updated from each
 * freshly loaded record.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Ds123Media.eStatsType;
import sellatix.cms.idl.Ds123Media.sStats;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public abstract class PmLayerDsnEn extends PmLayer
{
    /**
     * Replaced by setModel; all queries and clears go through it.
     */
    protected Ds123LineModel model;
    protected int numRegisters;

    /**
     * One slot per register. Null means not loaded, and the _defaultStats instance means a load
     * was started but did not finish.
     */
    protected sStats[] statsVal;
    /**
     * Debug channel supplied by the subclass, so log lines carry its name.
     */
    protected final SDebug childDb;

    public PmLayerDsnEn( PmTableModel TMod, Ds123LineModel lm, int numRegisters, boolean isPeripheral, SDebug childDb )
    {
        super( TMod, lm, isPeripheral );

        this.model = lm;
        this.numRegisters = numRegisters;
        this.childDb = childDb;

        statsVal = new sStats[numRegisters];
        for( int i=0; i<numRegisters; i++ )
            if( statsVal[i] != null )
                statsVal[i] = null;
    }

    public PmLayerDsnEn( PmTableModel TMod, Ds123LineModel lm, int numRegisters,
                            SDebug childDb )
    {
        this( TMod, lm, numRegisters, false, childDb );
    }


    public void clearStats()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation
    {
        model.clearStats( nearEnd, intervalType );
    }


    /**
     * Shared all-invalid placeholder compared by identity in refreshPmStats, so a slot holding
     * this exact instance is treated as not loaded.
     */
    private static final sStats _defaultStats = new  sStats( false,
                                                   PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                                   PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                                   PM_STATS_INVALID, PM_STATS_INVALID,
                                                   PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID,
                                                   PM_STATS_RATIO_INVALID,
                                                   PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                                   PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID);

    protected void refreshPmStats( int interval, eStatsType t )
        throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Query only registers not yet loaded or still holding the placeholder.
        if( statsVal[interval] == null || statsVal[interval] == _defaultStats )
        {
            // Captured before the query so a change in the peer-card flag can be logged afterward.
            final boolean cFromPeerCard = fromPeerCard;
            // If getStats throws NoSuchInterface or WrongInterfaceType, the slot keeps this
            // placeholder and the next call retries.
            statsVal[interval] = _defaultStats;
            try
            {
                statsVal[interval] = model.getStats( nearEnd, intervalType, (short)interval, t );
            }
            catch( InternalCommError e )
            {
                // This is a new all-invalid record, not _defaultStats. After a communication error
                // the identity check therefore fails, and the slot is not queried again until
                // tossData empties it.
                statsVal[interval] = new sStats( false,
                                    PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                    PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                    PM_STATS_INVALID, PM_STATS_INVALID,
                                    PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID,
                                    PM_STATS_RATIO_INVALID,
                                    PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
                                    PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID);
                throw( e );
            }

            // Runs only after a successful load, so the most recent load sets the layer-wide flag.
            fromPeerCard = statsVal[interval].fromPeerCard;
            if( childDb.on() && (cFromPeerCard != fromPeerCard) )
                childDb.println( "DsnEn fromPeerCard changed from " + cFromPeerCard + " to " + fromPeerCard );
        }
    }


    public void setModel( InterfaceModel im )
    {
        // Throws ClassCastException if the model is not a Ds123LineModel.
        model = (Ds123LineModel)im;
    }

    public void tossData()
    {
        // Emptying every slot makes the next refreshPmStats for each interval query the model
        // again.
        for( int i=0; i<numRegisters; i++ )
            statsVal[i] = null;

        fromPeerCard = false;
    }
}
