/*
 * Converts circuit settings between the model's ICircuitInfo and the CORBA sCircuitInfo struct.
 * Nested ends, drops and VLANs are each handed to their own factory, and plain ints are turned to
 * and from IDL enums with from_int and value.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.eCircuitDirection;
import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.eCircuitType;
import sellatix.cms.idl.Circuits.eVcatRoutePreference;
import sellatix.cms.idl.Circuits.sCircuitDropInfo;
import sellatix.cms.idl.Circuits.sCircuitInfo;
import sellatix.cms.idl.Vlan.sVlanInfo;

public class CircuitInfoFactory {
  /**
   * Option channel and direction are narrowed to short with a cast, so an int outside the short
   * range wraps around. The routing preference is the same value that CktInfo receives from
   * routingPrefs.
   */
  public static sCircuitInfo getCircuitInfo(ICircuitInfo ci) {
    sVlanInfo[] vids = VlanInfoFactory.getVlanInfoArray(ci.getVlans());
    sCircuitDropInfo[] sdis = 
      CircuitDropInfoFactory.getCircuitDropInfoArray(ci.getDropInfo());
    return new sCircuitInfo (ci.getCircuitProvVersion(),
                             CircuitEndFactory.getCircuitEnd(ci.getSrcPoint()),
                             CircuitEndFactory.getCircuitEnd(ci.getSecSrcPoint()),
                             sdis,
                             ci.getMonitor(),
                             vids,
                             eCircuitSize.from_int(ci.getCircuitSize()),
                             eCircuitType.from_int(ci.getCircuitType()),
                             eCircuitDirection.from_int(ci.getDir()),
                             ci.getCircuitName(),
                             ci.getSla(),
                             (short) ci.getCktOptChannel(),
                             (short) ci.getCktOptDir(),
                             eVcatRoutePreference.from_int(ci.getVcatRoutingPref()));
  }

  /**
   * cktId and the circuit size are passed to the end and drop factories, since the struct does not
   * carry the circuit id. ochncChannel and ochncDir fill the slots that getCircuitInfo reads from
   * getCktOptChannel and getCktOptDir.
   */
  public static ICircuitInfo getICircuitInfo(sCircuitInfo ci, int cktId) {
    int cktSize = ci.circuitSize.value();
    return new CktInfo(ci.circuitProvVersion,
                       CircuitEndFactory.getICircuitEnd(ci.srcPoint, cktId, cktSize),
                       CircuitEndFactory.getICircuitEnd(ci.secSrcPoint, cktId, cktSize),
                       CircuitDropInfoFactory.getICircuitDropInfoArray(ci.dropInfo, cktId, cktSize),
                       ci.monitor,
                       VlanInfoFactory.getIVlanInfoArray(ci.vlans),
                       ci.circuitSize.value(),
                       ci.circuitType.value(),
                       ci.dir.value(),
                       ci.circuitName,
                       ci.sla,
                       ci.ochncChannel,
                       ci.ochncDir,
                       ci.routingPrefs.value());
  }
}
