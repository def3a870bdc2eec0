/*
 * Declares the six calls a DccConnectionTable serves: two list reads, plus create and delete pairs
 * for SDCC terminations and DCC tunnel cross-connects. DccConnectionTablePOA dispatches requests
 * to these calls, and DccConnectionTablePOATie forwards them.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sDccId;
import sellatix.cms.idl.SonetMedia.sDccTunnelXc;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;

/**
 * IDL Definition for DccConnectionTable interface.
 */
public interface DccConnectionTableOperations
{
  sDccId[]                  sdccTerminationList   (                               );
  sDccTunnelXc[]            dccTunnelXcList       (                               );
  /**
   * Each checked exception declared here has a matching catch in DccConnectionTablePOA that sends
   * it back to the caller as an exception reply.
   */
  void                      createSdccTermination (sDccId id                      ) throws xDccMaxConnections, xDccInUse, xInvalidDcc;
  void                      deleteSdccTermination (sDccId id                      ) throws xDccNotConnected, xInvalidDcc;
  void                      createDccTunnelXc     (sDccTunnelXc xc                ) throws xDccMaxConnections, xDccInUse, xInvalidDcc;
  void                      deleteDccTunnelXc     (sDccTunnelXc xc                ) throws xDccNotConnected, xInvalidDcc;
} // interface DccConnectionTableOperations
