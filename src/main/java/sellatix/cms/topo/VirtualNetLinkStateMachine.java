/*
 * Adapts the inherited link state machine for virtual links by overriding the four termination
 * hooks so that each link end only flips between states 1 and 2, leaving every other state as it
 * was.
 */
package sellatix.cms.topo;

import sellatix.util.SDebug;

public class VirtualNetLinkStateMachine
    extends LinkStateMachine {

  public VirtualNetLinkStateMachine(Network network,
                                    INetLink netLink,
                                    SDebug db) {
    super(network, netLink, db);
  }

  // a virtual link registers by moving the end from state 1 to state 2
  protected void registerSrcWithTerm() {
    if (srcState == 1) {
      srcState = 2;
    }
  }

  protected void registerDstWithTerm() {
    if (dstState == 1) {
      dstState = 2;
    }
  }

  /**
   * Undoes registration, moving an end from 2 back to 1; an end in any other state is left
   * unchanged, so repeated calls do nothing.
   */
  protected void deregisterSrcWithTerm() {
    if (srcState == 2) {
      srcState = 1;
    }

  }

  protected void deregisterDstWithTerm() {
    if (dstState == 2) {
      dstState = 1;
    }
  }

}
