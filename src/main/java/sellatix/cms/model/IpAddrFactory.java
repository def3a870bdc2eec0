/*
 * Converts IP addresses between the model's IIpAddr interface and the sIpAddr structure from the
 * Common IDL module, one at a time or element by element over arrays. Each conversion builds a new
 * wrapper around the address bytes from getAddr or the addr field. It also formats an address as
 * dotted decimal text.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sIpAddr;

public class IpAddrFactory {
	public static sIpAddr getIpAddr(IIpAddr ipaddr)
	{
		return new sIpAddr(ipaddr.getAddr());
	}
	
	public static IIpAddr getIIpAddr(sIpAddr ipaddr)
	{
		return new IpAddr(ipaddr.addr);
	}
	
	public static IIpAddr[] getIIpAddrArray(sIpAddr[] array)
	{
		IIpAddr[] result = new IIpAddr[array.length];
		for(int n=0;n<array.length;n++)
		{
			result[n] = getIIpAddr(array[n]);
		}
		return result;
	}
	
	public static sIpAddr[] getIpAddrArray(IIpAddr[] array)
	{
		sIpAddr[] result = new sIpAddr[array.length];
		for(int n=0;n<array.length;n++)
		{
			result[n] = getIpAddr(array[n]);
		}
		return result;
	}
	
	/**
	 * Each byte is printed as 0 to 255 by masking with 0xff, and no dot follows the last byte. For
	 * example, {0,0,10,1} yields "10.1", and an address made only of zero bytes yields an empty
	 * string.
	 */
	public final static String ipToString(IIpAddr ipAddress)
    {
        byte[] addr = ipAddress.getAddr();
        boolean zero = true;
        StringBuffer result = new StringBuffer("");
        
        // leading zero bytes are skipped
        for (int n = 0; n != addr.length; ++n) {
            if (!zero || addr[n] != 0) {
                zero = false;
                result.append(Integer.toString(addr[n] & 0xff));
                if (n + 1 < addr.length) {
                    result.append(".");
                }
            }
        }
        return result.toString();
    }
}
