/*
 * Manages GCC overhead-channel terminations on a node's DWDM trunk ports, building on
 * AbstractTermConnectionModel. getTermCandidates starts from the node's non-protect DWDM entities
 * and narrows them to OTN, framed trunk ports. It then drops ports already used by either GCC
 * channel type, as well as UCP terminations. At creation the rate picks the channel type: 192K
 * maps to SDCC_OBJ and every other rate maps to LDCC_OBJ. getInstance creates one model per node
 * lazily, and xmlInit fetches the node's model through the delegate and calls init on it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.eGccRate;

import java.util.Set;

public class GccTermConnectionModel extends AbstractTermConnectionModel {

    private static ModelSingletonCollection gccConnectionModelSingletons;

    private static OhChannelType GCC_192K_TERM_CHANNEL_TYPE = OhChannelType.SDCC_OBJ;
    private static OhChannelType GCC_576K_TERM_CHANNEL_TYPE = OhChannelType.LDCC_OBJ;

    public static synchronized GccTermConnectionModel getInstance( NodeModelDelegate node ) {
        if( gccConnectionModelSingletons == null )
            gccConnectionModelSingletons = ModelSingletonCollection.getMSCInstanceByName( "GccTermConnectionModel" );

        GccTermConnectionModel rv = (GccTermConnectionModel)gccConnectionModelSingletons.get( node );
        
        if( rv == null ) {
            rv = new GccTermConnectionModel( node );
            
            gccConnectionModelSingletons.add( node, rv );
        }
        
        return rv;
    }
    
    private GccTermConnectionModel( NodeModelDelegate node ) {
        super( node );
    }

    /**
     * The class and index arguments are not used; only the delegate matters.
     */
    public static void xmlInit( NodeModelDelegate nmd, Class c, int index ) {
        GccTermConnectionModel m = (GccTermConnectionModel)nmd.getGccTermConnectionModel();
        m.init( );
    }

    public boolean entityExistsInTerminations( IEntityModel e ) {
        // An entity counts as terminated when the base finds a termination model at the entity's
        // index.
        return getTermModel(e.getIndex() ) != null;
    }
    
    public IEntityModel[] getTermCandidates() {
        Set rv = dwdmTrunkPorts( nmd.getElementModelsDelegate().getNonProtectDwdmEntities() );
        
        // Make sure this is a line that will work with GCC
        Set didNotQualify = nonOTNPorts(rv);
        // The set is narrowed step by step with removeAll, so the order of the filters does not
        // change the final result.
        rv.removeAll( didNotQualify );

        // Remove equipment with unframed support
        Set unframedLines = dwdmUnframedPorts(rv);
        rv.removeAll( unframedLines );
        
        OhConnectionModelsDelegate oh = (OhConnectionModelsDelegate)nmd.getOhConnectionModels();
        // Both channel types are removed, so a port already terminated at either rate is not
        // offered again.
        Set remove = oh.getUsedOpticalPorts(GCC_192K_TERM_CHANNEL_TYPE);
        rv.removeAll(remove);
        
        remove = oh.getUsedOpticalPorts(GCC_576K_TERM_CHANNEL_TYPE);
        rv.removeAll(remove);

        return (IEntityModel[])excludeUcpTerms(rv).toArray(new IEntityModel[]{});
    }
    
    protected String getTypeName() {
        return "GCC";
    }
    
    public void createTermination( IEntityModel e, eGccRate rate, boolean addAnother ) throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
        // Forwards to the base overload with the third argument fixed to false and the rate passed
        // last.
        createTermination( e, addAnother, false, rate );
    }    

    public OhChannelType getChannelType( eGccRate rate ) {
        // Any value other than 192K, null included, selects the 576K channel type.
        return ( rate == eGccRate.GCC_RATE_192K ) ? GCC_192K_TERM_CHANNEL_TYPE : GCC_576K_TERM_CHANNEL_TYPE;
    }    
        
    protected boolean termQualifies(OhTermModel term) {
        // Terms that pass the GCC test but are also OSC terms are excluded.
        return isGccTerm( term ) && !isOscTerm(term);
    }
}
