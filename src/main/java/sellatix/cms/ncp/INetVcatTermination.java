package sellatix.cms.ncp;

import sellatix.cms.model.VcatNotReconfigurable;
import sellatix.cms.topo.INetElement;

// The VCAT termination of a VCAT circuit at one of its ends (INetCircuit.getVcatTermFromCktEnd).
//
public interface INetVcatTermination
{
  /**
   * The network element at the circuit end this termination was taken from.
   */
  INetElement getNetElement();

  // The LCAS mode of the VCAT group.
  int getLcasMode();

  // The member numbers still free in the VCAT group.
  Short[] getAvailableVcatMemNums();

  // How many members may still be added; throws when the group can not be changed.
  int getNumOfNewMembersAllowed() throws VcatNotReconfigurable;
}
