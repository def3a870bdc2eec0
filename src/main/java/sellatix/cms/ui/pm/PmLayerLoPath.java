package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.idl.SonetMedia.sVtStats;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmRendererStatRatio;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

/**
 * One row layer of a PM table for low-order (VT) paths; caches one sVtStats per register and maps
 * each row index to a field of it.
 */
public class PmLayerLoPath extends PmLayer
{
    
    protected TdmLoModel model;
    protected int numParms;
    protected int numRegisters;
    /**
     * One slot per register (interval); a null slot means not yet fetched since construction or
     * tossData.
     */
    protected sVtStats[] statsVal;
    
    // parmnames have one indices for both SONET and SDH
    public static String[] parmNames;
    
    /**
     * Row indices shared by SONET and SDH; 0 to 4 exist in both, 5 to 8 only when the SDH column
     * set is built.
     */
    public static final int CV_V_INDEX  = 0;
    public static final int ES_V_INDEX = 1;
    public static final int FC_V_INDEX = 2;
    public static final int SES_V_INDEX = 3;
    public static final int UAS_V_INDEX = 4;
    public static final int SDH_BBE_V_INDEX = 5;
    public static final int SDH_ESR_V_INDEX = 6;
    public static final int SDH_SESR_V_INDEX = 7;
    public static final int SDH_BBER_V_INDEX = 8;
    
    

    /** constructor
     * @param tblModel The table model of which this row is a member
     * @param loModel The low-order path model on which this row maintains data
     * @param numRegisters Number of rows/columns on which this row maintains data
     * @param nearEnd represents whether we want near end stats or far end stats
     */
    public PmLayerLoPath( PmTableModel tblModel, TdmLoModel loModel, int numRegisters, boolean nearEnd)
    {
        super( tblModel,loModel, nearEnd);
        this.model = loModel;
        // Must run before numParms is read below, since parmNames is created here. It is static,
        // so every instance shares the array built by the last constructed layer.
        initParmName();
        this.numRegisters = numRegisters;
        numParms = parmNames.length;
        statsVal = new sVtStats[ numRegisters];
        for(int n=0; n<numRegisters; n++)
            statsVal[n] = null;
    }
    
    public PmLayerLoPath( PmTableModel tblMdl, TdmLoModel model, int numRegisters)
    {
        this( tblMdl, model, numRegisters, true);
    }
    
    /**
     *  Clears the stats of the current interval type on the model.
     */
    public void clearStats() throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
    	model.clearStats(nearEnd, intervalType);
    }
    
     /** getPmValue returns a renderer for a column and interval of this TableRow
      * @param row Index of a PmTableRow (such as CV-P or ES-P) for this layer
      * @param interval  Interval (intervalType) to get stats on.
      * @return Pm stat value, wrapped in a stat or ratio renderer.
      * refreshPmStats must be called for a particular register/interval 
      * before calling this method.
      */
    public Object getPmValue( int row, int interval)
    throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
        // Fall back to the invalid stat when no case matches, so an unknown row renders as invalid
        // rather than failing.
        sPmStat stat = PM_STATS_INVALID;      
        sPmStatRatio r = PM_STATS_RATIO_INVALID;
        boolean isRatio = false;

        if( db.on) db.println( "entering getPmValue - row= "+row+", interval= "+interval);

        // Throws NullPointerException if refreshPmStats has not filled statsVal[interval];
        // interval must also be below numRegisters.
        switch( row)
        {
            case CV_V_INDEX:
                stat = statsVal[interval].cv;
                break;
            case ES_V_INDEX:
                stat = statsVal[interval].es;
                break;
            case FC_V_INDEX:
                stat = statsVal[interval].fc;
                break;
            case SES_V_INDEX:
                stat = statsVal[interval].ses;
                break;
            case UAS_V_INDEX:
                stat = statsVal[interval].uas;
                break;
            case SDH_BBE_V_INDEX:
                stat = statsVal[interval].bbe;
                break;
            case SDH_ESR_V_INDEX:
                r = statsVal[interval].esr;
                isRatio = true;
                break;
            case SDH_SESR_V_INDEX:
                r = statsVal[interval].sesr;
                isRatio = true;
                break;
            case SDH_BBER_V_INDEX:
                r = statsVal[interval].bber;
                isRatio = true;
                break;
        }
    
        // Ratio rows (ESR, SESR, BBER) need the ratio renderer; all others use the plain count
        // renderer.
        if (isRatio)
            return new PmRendererStatRatio(r);
        else
            return new PmRendererStat(stat);
    }
    
    public String layerLabel()
    {
        // Returned as is if the terminology lookup throws.
        String tag = "VT";
        
        TDMTerminology terms = this.model.getNodeModel().getTDMTerminology();
        try
        {
            tag = terms.getGeneralTerms( 1);
        }
        catch( Exception e)
        {
            db.finer( "Exception in layerLabel() "+e);
        }
                                                                 
        return tag;
    }
    
    /**
     * Shared placeholder recognised by identity in refreshPmStats: a slot still holding it is
     * fetched again on the next refresh.
     */
    private static final sVtStats _defaultVtStats =
        new sVtStats( false,            // from peer card
                      PM_STATS_INVALID, // cv 
                      PM_STATS_INVALID, // es 
                      PM_STATS_INVALID, // fc 
                      PM_STATS_INVALID, // ses 
                      PM_STATS_INVALID, // uas 
                      PM_STATS_INVALID, // BBE 
                      PM_STATS_RATIO_INVALID,// ESR 
                      PM_STATS_RATIO_INVALID,// SESR 
                      PM_STATS_RATIO_INVALID);// BBER  
 
    /* (non-Javadoc)
     * @see sellatix.cms.ui.pm.PmLayer#refreshPmStats(int)
     */
    public void refreshPmStats( int interval)
    throws NoSuchInterface, WrongInterfaceType,InternalCommError
    {
        // elms in statsVal[i] are null until the first refresh after
        // construction or tossData
        
        if ( statsVal[interval] == null ||
             statsVal[interval] == _defaultVtStats)
        {
                // mark the previous state
            boolean oldFromPeerCard = fromPeerCard;
        
                // get the new stats
            statsVal[interval] = _defaultVtStats;

            // The placeholder stays in the slot if getStats throws anything other than
            // InternalCommError, so the next refresh retries.
            try
            {
                statsVal[interval] = model.getStats( nearEnd, intervalType, (short) interval);
            }
            catch (InternalCommError e)
            {
                    // mark this stat as invalid as the InternalCommError
                    // says so
                statsVal[interval] = new sVtStats(false,PM_STATS_INVALID,PM_STATS_INVALID,PM_STATS_INVALID,
                							PM_STATS_INVALID,PM_STATS_INVALID,PM_STATS_INVALID,
                							PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID);
                // The slot now holds a fresh invalid object, not the shared placeholder, so later
                // refreshes do not refetch; only tossData clears it.
                throw e;
            }
        
                //update the peer card value description
            fromPeerCard = statsVal[ interval].fromPeerCard;
        
            // Logs only when the peer-card source flips between refreshes.
            if( db.on() && (oldFromPeerCard != fromPeerCard))
                db.println( "Vt fromPeerCard changed from "+oldFromPeerCard+" to "+fromPeerCard);
        }
    }
    
    public String parmName(int index)
    {
        return parmNames[index];
    }
    
    private void initParmName()
    {
    	TDMTerminology tdmTerms = model.getNodeModel().getTDMTerminology();
    	
    	// framing type 0 gets the five SONET columns, otherwise the SDH columns are added
    	if (model.getNodeModel().getFramingType() == 0)
    	{
    		    // SONET set has five columns, so rows 5 to 8 are out of range for parmName.
    		    parmNames= new String[5];
            parmNames[CV_V_INDEX] = tdmTerms.createPmColumnName(5, 1);
            parmNames[ES_V_INDEX] = tdmTerms.createPmColumnName(5, 2);
            parmNames[ FC_V_INDEX] = tdmTerms.createPmColumnName(5, 0);
            parmNames[ SES_V_INDEX] = tdmTerms.createPmColumnName(5, 3);
            parmNames[ UAS_V_INDEX] = tdmTerms.createPmColumnName(5, 9);
    	}
    	
    	else
    	{
    	    parmNames= new String[9];
      	parmNames[CV_V_INDEX] = tdmTerms.createPmColumnName(5, 1);
        parmNames[ES_V_INDEX] = tdmTerms.createPmColumnName(5, 2);
        parmNames[ FC_V_INDEX] = tdmTerms.createPmColumnName(5, 0);
        parmNames[ SES_V_INDEX] = tdmTerms.createPmColumnName(5, 3);
        parmNames[ UAS_V_INDEX] = tdmTerms.createPmColumnName(5, 9);
        parmNames[ SDH_BBE_V_INDEX] = tdmTerms.createPmColumnName(5, 5);
        parmNames[ SDH_ESR_V_INDEX] = tdmTerms.createPmColumnName(5, 6);
        parmNames[ SDH_SESR_V_INDEX] = tdmTerms.createPmColumnName(5, 7);
        parmNames[ SDH_BBER_V_INDEX] = tdmTerms.createPmColumnName(5, 8);
    	}
    }
        
    public int parmCount()
    {
        return parmNames.length;
    }

    public void setModel( InterfaceModel model)
    {
        this.model = (TdmLoModel) model;
    }
    
    public void tossData()
    {
        for( int n=0; n<numRegisters; n++)
            statsVal[n] = null;
        // Reset with the cache so a stale peer-card flag is not shown before the next fetch.
        fromPeerCard = false;
    }
    
    protected static final SDebug db = new SDebug( "PmLayerLoPath");

}
