/*
 * Converts TNA addresses between the IDL struct sTnaAddr and the model's ITnaAddr, singly or
 * element by element over arrays. The type crosses as an int, and the IP and NSAP parts are both
 * converted, through IpAddrFactory and NsapAddrFactory, whatever the type.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Ucp.eTnaType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.model.IpAddrFactory;

public class TnaAddrFactory {
  public static sTnaAddr getTnaAddr(ITnaAddr addr) {
    // Because the NSAP part is always converted, getNsapAddr() must not return null, even for IP
    // types.
    return new sTnaAddr(
      eTnaType.from_int(addr.getType()),
      IpAddrFactory.getIpAddr(addr.getIpAddr()),
      NsapAddrFactory.getNsapAddr(addr.getNsapAddr())
    );
  }
  
  public static ITnaAddr getITnaAddr(sTnaAddr addr) {
    return new TnaAddr(
      addr.type.value(),
      IpAddrFactory.getIIpAddr(addr.ipAddr),
      NsapAddrFactory.getINsapAddr(addr.nsap)
    );
  }
  
  public static ITnaAddr[] getITnaAddrArray(sTnaAddr[] addr) {
    ITnaAddr[] i = new ITnaAddr[addr.length];
    for(int index=0; index<addr.length; index++)
      i[index]=getITnaAddr(addr[index]);
    return i;
  }
  
  public static sTnaAddr[] getTnaAddrArray(ITnaAddr[] addr) {
    sTnaAddr[] s = new sTnaAddr[addr.length];
    for(int index=0; index<addr.length; index++)
      s[index]=getTnaAddr(addr[index]);
    return s;
  }
}
