/*
 * Declares node-level settings: the node id, the circuit retry configuration and the RSVP
 * configuration. Each is read by one method and written by a setter that can reject the value.
 */
package sellatix.cms.idl.Ucp;

public interface UcpNodeOperations 
{
  void setNodeId (int newId) throws xInvalidParams, xNodeIdInUse;
  int nodeId ();
  sCircuitRetryRw retryConfig ();
  void setRetryConfig (sCircuitRetryRw config) throws xInvalidParams;
  sRsvpNodeRw rsvpConfig ();
  void setRsvpNodeConfig (sRsvpNodeRw newConfig) throws xInvalidParams;
} // interface UcpNodeOperations
