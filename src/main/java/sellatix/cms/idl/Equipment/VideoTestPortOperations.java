/*
 * Adds to the Entity operations setting and reading the monitored port; both may throw
 * xProvisionError.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.OnsError.xProvisionError;

public interface VideoTestPortOperations extends EntityOperations
{
  void setMonitoredPort (int port, eVideoTestPortSignal signal)
      throws xProvisionError;

  sVideoTestPortConfig getMonitoredPort ()
      throws xProvisionError;
} // interface VideoTestPortOperations
