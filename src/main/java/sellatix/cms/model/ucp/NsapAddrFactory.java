/*
 * Converts NSAP addresses between the IDL struct sNsapAddr and the model's INsapAddr by passing
 * the address value across. Arrays are converted element by element into an array of the same
 * length, and a null array throws NullPointerException.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Ucp.sNsapAddr;

public class NsapAddrFactory {
  public static sNsapAddr getNsapAddr(INsapAddr addr) {
    return new sNsapAddr(addr.getAddr());
  }
  
  public static INsapAddr getINsapAddr(sNsapAddr addr) {
    return new NsapAddr(addr.addr);
  }
  
  public static INsapAddr[] getINsapAddrArray(sNsapAddr[] addr) {
    INsapAddr[] i = new INsapAddr[addr.length];
    for(int index=0; index<addr.length; index++)
      i[index]=getINsapAddr(addr[index]);
    return i;
  }
  
  public static sNsapAddr[] getNsapAddrArray(INsapAddr[] addr) {
    sNsapAddr[] s = new sNsapAddr[addr.length];
    for(int index=0; index<addr.length; index++)
      s[index]=getNsapAddr(addr[index]);
    return s;
  }
}
