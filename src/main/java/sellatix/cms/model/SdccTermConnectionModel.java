/*
 * Decides, for one node, which optical ports may take a new SDCC termination and which existing
 * term models count as SDCC terminations. Each NodeModelDelegate gets its own instance, held in a
 * named singleton collection keyed by that delegate. getTermCandidates gathers non-protect optical
 * entities and non-transparent DWDM ports, drops OTN-enabled DWDM trunk ports, keeps only medium
 * type 1 under SONET framing, then removes ports already carrying SDCC or SDCC IP tunnel channels
 * and UCP terms. xmlInit fetches the instance through the delegate and runs init on it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.eGccRate;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Observer;
import java.util.Set;

public class SdccTermConnectionModel extends AbstractTermConnectionModel implements IDccConnectionTableModel {
    
    private static final OhChannelType DCC_TERM_CHANNEL = OhChannelType.SDCC_OBJ;
    private static final OhChannelType SDCC_IPTUNNEL_CHANNEL = OhChannelType.SDCC_IPTUNNEL_OBJ;

    private static ModelSingletonCollection dccConnectionModelSingletons = null;

    /**
     * The collection is fetched by name on the first call. Because the method is synchronized and
     * the constructor is private, two threads cannot create two instances for the same delegate.
     */
    static public synchronized SdccTermConnectionModel getInstance(NodeModelDelegate nodeModelDelegate)
    {
        if (dccConnectionModelSingletons == null)
            dccConnectionModelSingletons = ModelSingletonCollection.getMSCInstanceByName("SdccTermConnectionModel");

        SdccTermConnectionModel nodeModel = (SdccTermConnectionModel)dccConnectionModelSingletons.get(nodeModelDelegate);

             if (nodeModel == null)
        {
            nodeModel = new SdccTermConnectionModel(nodeModelDelegate);

            dccConnectionModelSingletons.add(nodeModelDelegate, nodeModel);
        }

        return nodeModel;
    }

    private SdccTermConnectionModel(NodeModelDelegate nodeModelDelegate) {
		super(nodeModelDelegate);
	}

    public static void xmlInit(NodeModelDelegate nodeModelDelegate, Class nodeModelType, int version)
    {
        // The delegate's result is cast to this class, so it must return an
        // SdccTermConnectionModel or a ClassCastException follows.
        SdccTermConnectionModel instance = (SdccTermConnectionModel)nodeModelDelegate.getDccTermConnectionModel();

        instance.init();

    }

	public void addSdccObserver(int termIndex, Observer observer) throws NoSuchTerm
    {addTermObserver(termIndex,observer);}

    public void deleteSdccObserver(int termIndex, Observer observer)
    {deleteTermObserver(termIndex,observer);}

    /**
     * Membership depends only on whether a term model exists at the entity's index.
     */
    public boolean entityExistsInTerminations(IEntityModel entity) {
        if(getTermModel(entity.getIndex()) == null)
        {
            return false;
        }

        return true;
    }

    public IEntityModel[] getTermCandidates() {
        // A set, so a port reached both as an optical entity and as a DWDM entity appears once in
        // the result.
        Set terminations = new HashSet();
        ElementModelsDelegate elemModels = this.nmd.getElementModelsDelegate();
        OhConnectionModelsDelegate connectionModels = (OhConnectionModelsDelegate)this.nmd.getOhConnectionModels();

        // dwdm entities of non-transparent terminations are candidates as well
        Set nonTransDwdmPorts = getNonTransparentTermDwdmEntities();

        // we do not want to include dwdm ports that have OTN enabled
        nonTransDwdmPorts.removeAll(otnEnabledPorts(dwdmTrunkPorts(nonTransDwdmPorts)));

        // Under SONET framing a port is kept only if its medium type is 1. Under any other framing
        // every non-protect optical entity and non-transparent DWDM port is taken without that
        // check.
        if ( FramingType.getFramingType(nmd.getFramingType()).isSonet() )
        {
            
        	Set sonetPorts = elemModels.getNonProtectOpticalEntities();
        	sonetPorts.addAll(nonTransDwdmPorts);
        	Iterator portIter = sonetPorts.iterator();
        	while (portIter.hasNext())
            {
        		// A port whose medium type cannot be read is logged and skipped, so one failing
        		// port does not abort the whole candidate list.
        		try
                {
        			EntityModel port = (EntityModel)portIter.next();
                    int mediumType = port.getMediumType();
                    if ( mediumType == 1 )
                    {
                    	if (db.on())
                    		db.println("Found a Sonet port "+port+" adding ...");
                    	terminations.add(port);
                    }
                }
                catch(AbstractCmsIOException e)
                {
                	db.printStackTrace(e);
                }
            }
        }
        else
        {
            terminations.addAll(elemModels.getNonProtectOpticalEntities());
            terminations.addAll(nonTransDwdmPorts);
        }

		// ports already used by SDCC or SDCC IP tunnel channels are excluded from the dcc term selection
		terminations.removeAll(connectionModels.getUsedOpticalPorts(this.DCC_TERM_CHANNEL));
		terminations.removeAll(connectionModels.getUsedOpticalPorts(this.SDCC_IPTUNNEL_CHANNEL));

		// UCP terms are filtered after the channel exclusions, so the returned array holds only
		// ports that passed every filter.
		terminations = excludeUcpTerms(terminations);

		return (IEntityModel[])terminations.toArray(new IEntityModel[0]);
	}

	protected String getTypeName() 
	{
		return nmd.getTDMTerminology().getGeneralTerms(8);
	}
     
    /**
     * Every rate maps to the same SDCC channel type.
     */
    public OhChannelType getChannelType(eGccRate rate)
    {
        return DCC_TERM_CHANNEL;
    }

    /**
     * Considers all OhTermModels with channel type 0 to be
     * qualified except OSC or GCC terminations.
     * @return true if this term model is qualified to participate in the list of
     * DCC terminations.
     */
    protected boolean termQualifies(OhTermModel term)
    {
        return ((term.getChannelType() == 0) &&
                !isGccTerm(term) &&
                !isOscTerm(term));
    }

    
}
