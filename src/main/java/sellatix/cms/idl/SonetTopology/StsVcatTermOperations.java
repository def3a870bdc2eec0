/*
 * Declares the operations specific to STS virtual-concatenation terminations, on top of those
 * inherited from VcatTermOperations. They read and set a member path's status and list the members
 * for a given traffic direction.
 */
package sellatix.cms.idl.SonetTopology;

public interface StsVcatTermOperations  extends sellatix.cms.idl.SonetTopology.VcatTermOperations
{
  void setMemberStatus (sellatix.cms.idl.SonetMedia.sStsPathDef path, sellatix.cms.idl.SonetTopology.eVcatMemStatus status) throws sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xInvalidStatus;
  sellatix.cms.idl.SonetTopology.eVcatMemStatus getMemberStatus (sellatix.cms.idl.SonetMedia.sStsPathDef path) throws sellatix.cms.idl.SonetTopology.xInvalidPath;
  /**
   * Returns one status entry per member, and xInvalidParms signals a direction the implementation
   * refuses.
   */
  sellatix.cms.idl.SonetTopology.sStatusStsConn[] getMembersOfTheVcatTerm (sellatix.cms.idl.Common.eTrafficDirection dir) throws sellatix.cms.idl.SonetTopology.xInvalidParms;
} // interface StsVcatTermOperations
