/*
 * Lists the loopback's operations: its path, a connection index, and destroy.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

public interface StsLoopbackOperations 
{
  sStsPathDef loopbackPath ();
  int connectionIndex ();
  void destroy () throws sellatix.cms.idl.If.xInvalidState;
} // interface StsLoopbackOperations
