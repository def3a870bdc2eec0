/*
 * Creates, deletes and lists the server trails of a node. High and low order trails are each
 * created from a source and sink path definition, and the create call returns a link id.
 * deleteServerTrail takes such a link id, and getServerTrails lists the trails as trail ends.
 */
package sellatix.cms.model;

/**
 * Creates, deletes and lists the server trails of a node.
 */
public interface IServerTrailsManager extends IModel
{
    /**
     * The high and low order forms differ only in their path definition types and in the last
     * index, an STS mapping index here and a VC mapping index in the low order form.
     */
    public IServerTrailLinkId createHoServerTrail(IHoPathDefModel cktSrc, IHoPathDefModel cktSnk, String trailName, IServerTrailLinkId linkId, String userLabel, int protectionType, int circuitSize, int stsMappingIndex) throws PathInUse, InvalidPath, ProvisionError;
    public IServerTrailLinkId createLoServerTrail(ILoDefModel cktSrc, ILoDefModel cktSnk, String trailName, IServerTrailLinkId linkId, String userLabel, int protectionType, int circuitSize, int vcMappingIndex) throws PathInUse, InvalidPath, ProvisionError;
    /**
     * Declares no exceptions, unlike the two create calls.
     */
    public void deleteServerTrail(IServerTrailLinkId linkId);
    public IServerTrailEnd[] getServerTrails();
    public boolean isInited();
}
