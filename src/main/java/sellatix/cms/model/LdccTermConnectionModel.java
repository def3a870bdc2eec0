/*
 * Chooses which optical ports may carry an LDCC termination on a node, and decides which overhead
 * terminations count as LDCC ones. getTermCandidates gathers non-protect optical entities plus
 * DWDM trunks not used for OTN, and on SONET-framed nodes keeps only medium type 1. It then
 * removes ports already used by the LDCC, LDCC tunnel or UDC MS channels, TDM ports whose line
 * lacks overhead channel 4, and UCP terminations. getInstance keeps one model per
 * NodeModelDelegate.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.eGccRate;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LdccTermConnectionModel extends AbstractTermConnectionModel {
 
    /**
     * These are the five channel types whose used ports are removed from the candidates.
     */
    private static OhChannelType LDCC_TERM_CHANNEL = OhChannelType.LDCC_OBJ;
    private static OhChannelType LDCC_TUNNEL1_CHANNEL = OhChannelType.LDCC_TUNNEL1_OBJ;
    private static OhChannelType LDCC_TUNNEL2_CHANNEL = OhChannelType.LDCC_TUNNEL2_OBJ;
    private static OhChannelType LDCC_TUNNEL3_CHANNEL = OhChannelType.LDCC_TUNNEL3_OBJ;
    private static OhChannelType UDC_MS_CHANNEL = OhChannelType.UDC_MS_OBJ;
    
    private static ModelSingletonCollection dccConnectionModelSingletons;
    
    public static synchronized LdccTermConnectionModel getInstance(NodeModelDelegate nmd) {
        if (dccConnectionModelSingletons == null)
            dccConnectionModelSingletons = ModelSingletonCollection.getMSCInstanceByName("LdccTermConnectionModel");
        
        LdccTermConnectionModel model = (LdccTermConnectionModel) dccConnectionModelSingletons.get(nmd);
        if (model == null) {
            model = new LdccTermConnectionModel(nmd);
            dccConnectionModelSingletons.add(nmd, model);
        }
        return model;
    }

    private LdccTermConnectionModel(NodeModelDelegate nmd) {
        super(nmd);
    }
    
    /**
     * Fetches the node's model and calls init; the class and index arguments are not consulted.
     */
    public static void xmlInit(NodeModelDelegate node, Class xmlObjClass, int index) {
        LdccTermConnectionModel model = (LdccTermConnectionModel)node.getLdccTermConnectionModel();
        model.init();
    }

    /**
     * Returns true when getTermModel finds a termination for the entity's index.
     */
    public boolean entityExistsInTerminations(IEntityModel entityModel) {
        if (getTermModel(entityModel.getIndex()) == null)
            return false;
        else
            return true;
    }
    
    /**
     * A HashSet holds the candidates, so an entity reached through both the optical list and the
     * DWDM trunks appears once, and the order of the returned array is not defined.
     */
    public IEntityModel[] getTermCandidates() {
        
        Set candidates = new HashSet();
        
        ElementModelsDelegate elementModels = nmd.getElementModelsDelegate();

        Set dwdmTrunks = getNonTransparentTermDwdmEntities();

        // remove any DWDM ports used in OTN connections
        Set otnConnectedDwdms = otnEnabledPorts(dwdmTrunkPorts(dwdmTrunks));
        // Drops DWDM trunks with OTN-enabled ports before either framing branch uses the set.
        dwdmTrunks.removeAll(otnConnectedDwdms);
        
        
        if (FramingType.getFramingType(nmd.getFramingType()).isSonet()) {
           
            Set optPorts = elementModels.getNonProtectOpticalEntities();
            optPorts.addAll(dwdmTrunks);

            Iterator portIter = optPorts.iterator();
            while (portIter.hasNext()) {
                try {
                    EntityModel entity = (EntityModel)portIter.next();
                    // Only medium type 1 ports are kept on SONET nodes. An entity whose medium
                    // type cannot be read is logged and skipped, and iteration goes on.
                    if (entity.getMediumType() == 1) {
                        if (db.on())
                            db.println("Found a Sonet port "+entity+" adding ...");
                        candidates.add(entity);
                   }
                } catch (AbstractCmsIOException ace) {
                    db.printStackTrace(ace);
                }
            }//while

        } else {

            candidates.addAll(elementModels.getNonProtectOpticalEntities());
            candidates.addAll(dwdmTrunks);
        }       
        
        
        OhConnectionModelsDelegate ohConnModels = (OhConnectionModelsDelegate)nmd.getOhConnectionModels();
        
        candidates.removeAll(ohConnModels.getUsedOpticalPorts(LDCC_TERM_CHANNEL));
        candidates.removeAll(ohConnModels.getUsedOpticalPorts(LDCC_TUNNEL1_CHANNEL));
        candidates.removeAll(ohConnModels.getUsedOpticalPorts(LDCC_TUNNEL2_CHANNEL));
        candidates.removeAll(ohConnModels.getUsedOpticalPorts(LDCC_TUNNEL3_CHANNEL));
        candidates.removeAll(ohConnModels.getUsedOpticalPorts(UDC_MS_CHANNEL));
        // Computed from the already narrowed set, so only the remaining TDM ports are checked for
        // overhead channel 4.
        candidates.removeAll(getNotSupportedTdmPorts(candidates));

        candidates = excludeUcpTerms(candidates);
        
        return (IEntityModel[]) candidates.toArray(new IEntityModel[0]);
    }
    
    protected String getTypeName() {
        return nmd.getTDMTerminology().getGeneralTerms(10);
    }

    // the rate is ignored; every rate maps to the LDCC termination channel
    public OhChannelType getChannelType(eGccRate rate) {
        return LDCC_TERM_CHANNEL;
    }
    
    /**
     * Channel type 4 terminations count here unless they are GCC or OSC terminations.
     */
    protected boolean termQualifies(OhTermModel term) {
        return ((term.getChannelType() == 4) && !isGccTerm(term) && !isOscTerm(term));
    }
    
    /**
     * Collects each candidate that is a TDM port whose line model does not support overhead
     * channel 4, leaving the input set unchanged.
     */
    private Set getNotSupportedTdmPorts(Set candidates) {
        Set tdmPorts = new HashSet(); 
        Iterator itCands = candidates.iterator();
        
        while (itCands.hasNext()) {
            Object candidate = itCands.next();
            if (candidate instanceof ITdmPortModel) {
                ITdmPortModel itdmPortModel = (ITdmPortModel)candidate;
                if (!itdmPortModel.getITdmLineModel().supportsOhChannel(4))
                    tdmPorts.add(itdmPortModel);
            }
        }
        
        return tdmPorts;
    }
}
