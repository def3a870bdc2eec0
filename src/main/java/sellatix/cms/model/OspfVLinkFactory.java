package sellatix.cms.model;

import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.sOspfVirtualLink;

/**
 * This is acts as a factory for maintainance of OspfVLinks and converting from
 * OspfVLink Corba stubs to Java objects.
 */
public class OspfVLinkFactory {

   public static sOspfVirtualLink getOspfVLink(IOspfVLink ov) {

      // The constructor arguments are positional and must follow the stub's field order: neighbor,
      // transit delay, retransmit interval, hello interval, dead interval, authentication type,
      // key.
      sOspfVirtualLink stub = new sOspfVirtualLink(IpAddrFactory.getIpAddr(ov.getNeighbor()), ov.getTransitDelay(), ov.getRetransitInterval(), ov.getHelloInterval(), ov.getDeadInterval(), eOspfAuthType.from_int(ov.getAuthType()), ov.getAuthKey());

      return stub;
   }

   public static IOspfVLink getIOspfVLink(sOspfVirtualLink sov) {

      // The authentication type enum is carried as its int value, the reverse of from_int above.
      return new OspfVLink(IpAddrFactory.getIIpAddr(sov.neighbor), sov.transitDelay, sov.retransitInterval, sov.helloInterval, sov.deadInterval, sov.authType.value(), sov.authKey);
   }
}
