/*
 * Declares the VirtualLink operations that servants implement and stubs call. A link is created
 * from an atom id and two link ends, looked up or removed by a short vlink id, and listed by
 * interface index, by card or all together. changeRemoteVlinkEnd replaces one remote end with
 * another. Each method lists the user exceptions it may report.
 */
package sellatix.cms.idl.OpticsTopology;

public interface VirtualLinkOperations
{
  sVirtualLink add(int atomId, sLinkEnd localEndPoint, sLinkEnd remoteEndPoint)
    throws sellatix.cms.idl.If.xWrongInterfaceType,
           xDuplicateRemoteVlinkId,
           xDuplicateLocalVlinkId,
           sellatix.cms.idl.OnsError.xProvisionError,
           sellatix.cms.idl.Optics.xFeatureUnsupported,
           xEndPointInUse,
           sellatix.cms.idl.If.xNoSuchInterface;

  void removeByVlinkId(short vlinkId)
    throws xNoSuchVirtualLink,
           sellatix.cms.idl.Optics.xFeatureUnsupported;

  sVirtualLink[] getByIfIndex(int ifIndex)
    throws xNoSuchVirtualLink,
           sellatix.cms.idl.Optics.xFeatureUnsupported,
           sellatix.cms.idl.If.xNoSuchInterface;

  sVirtualLink getByVlinkId(short vlinkId)
    throws xNoSuchVirtualLink,
           sellatix.cms.idl.Optics.xFeatureUnsupported;

  sVirtualLink[] getAllVirtualLinks()
    throws sellatix.cms.idl.Optics.xFeatureUnsupported;

  sVirtualLink[] getVirtualLinksByCard(int cardId)
    throws sellatix.cms.idl.Equipment.xNoSuchEquipment,
           sellatix.cms.idl.Optics.xFeatureUnsupported;

  void changeRemoteVlinkEnd(sLinkEnd oldEP,
                            sLinkEnd newEP)
    throws xDuplicateRemoteVlinkId,
           xNoSuchVirtualLink,
           sellatix.cms.idl.Optics.xFeatureUnsupported;
} // interface VirtualLinkOperations
