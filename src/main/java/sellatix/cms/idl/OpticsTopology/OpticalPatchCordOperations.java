/*
 * Lists the operations of the optical patch cord interface that OpticalPatchCord extends. Patch
 * cords are addressed either by their two port numbers or by a single index, and each method names
 * the user exceptions it may raise.
 */
package sellatix.cms.idl.OpticsTopology;

public interface OpticalPatchCordOperations
{

    sOpticalPatchCord add(int port1, int port2)
        throws sellatix.cms.idl.OpticsTopology.xEndPointIncompatible, sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.OpticsTopology.xEndPointInUse, sellatix.cms.idl.If.xNoSuchInterface;

    void remove(int port1, int port2)
        throws sellatix.cms.idl.OpticsTopology.xBusy, sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.If.xNoSuchInterface;

    void removeByIndex(int optLIndex)
        throws sellatix.cms.idl.OpticsTopology.xBusy, sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.If.xNoSuchInterface;

    sOpticalPatchCord get(int port1, int port2)
        throws sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.If.xNoSuchInterface;

    /**
     * Unlike get, this index-based lookup declares no xNoSuchInterface, while removeByIndex does
     * declare it.
     */
    sOpticalPatchCord getByIndex(int optLIndex)
        throws sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported;

    boolean inUse(int port1, int port2)
        throws sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.If.xNoSuchInterface;

    sOpticalPatchCord[] getAllOpticalLinks()
        throws sellatix.cms.idl.Optics.xFeatureUnsupported;

    /**
     * Filters by the eConnectionType value passed in; an unsupported feature is reported through
     * xFeatureUnsupported.
     */
    sOpticalPatchCord[] getOpticalLinksByType(sellatix.cms.idl.OpticsTopology.eConnectionType lType)
        throws sellatix.cms.idl.Optics.xFeatureUnsupported;

    sOpticalPatchCord[] getOpticalLinksByCard(int cardIndex)
        throws sellatix.cms.idl.Optics.xFeatureUnsupported;

    /**
     * Takes no arguments and returns nothing, so failure is signalled only by the exceptions
     * thrown.
     */
    void createAutomaticConnections()
        throws sellatix.cms.idl.OpticsTopology.xCannotPerform, sellatix.cms.idl.Optics.xFeatureUnsupported;
}
