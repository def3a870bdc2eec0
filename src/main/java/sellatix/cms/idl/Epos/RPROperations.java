/*
 * Declares the four RPR calls that RPRPOA dispatches to, RPRPOATie forwards, and _RPRStub sends
 * remotely or runs locally.
 */
package sellatix.cms.idl.Epos;

public interface RPROperations  {

  sRPRStationData getRPRStationByIndex(int i) throws  sellatix.cms.idl.OnsError.xProvisionError;
  sRPRStationData getRPRStation(short bus, short ring) throws  sellatix.cms.idl.OnsError.xProvisionError;
  sRPRStationData[] getAllRPRStations ();
  sRPRSpanStateInfo getRPRSpanStateInfo(int i) throws  sellatix.cms.idl.OnsError.xProvisionError;
} // interface RPROperations
