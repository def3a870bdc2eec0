/*
 * Virtual links of a node. Links are created from a local entity and short ids and node addresses
 * for the A and Z ends, deleted by a short link id, and listed along with the candidate local
 * entities.
 */
package sellatix.cms.model;

/**
 * Creates, deletes and lists virtual links.
 */
public interface IVirtualLinksManager extends IModel
{
    /**
     * Creation can fail on an unsupported feature, a missing interface, an endpoint already in
     * use, a duplicate local or remote link id, or a provisioning error.
     */
    public void createVirtualLink(IEntityModel localIndex, short a1, IIpAddr a2, short z1, IIpAddr z2) throws FeatureUnsupported, NoSuchInterface, EndPointInUse, DuplicateLocalVlinkId, DuplicateRemoteVlinkId, ProvisionError;
    public void deleteVirtualLink(short vlinkId) throws FeatureUnsupported, NoSuchVirtualLink;
    public IEntityModel[] getVirtualLinkCandidates();
    public IVirtualLinkModel[] getVirtualLinks();
}
