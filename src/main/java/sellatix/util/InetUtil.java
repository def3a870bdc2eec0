package sellatix.util;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.IpAddr;
import sellatix.cms.model.IpConfigError;

import java.util.StringTokenizer;

/* Some generic simple IP address utility methods */

public class InetUtil 
{
	/* Don't allow instances of this class */
	private InetUtil() 
	{
	}
	
    /** 
     * Gives a regular expression for an IPv4 dotted address
	 */
	public static String regEx() 
	{
        // Only checks the shape; each group can be 0-999, so range checks belong to
        // parseDottedString.
        return
            "([0-9]{1,3}\\.){3}[0-9]{1,3}";
    }
    
    /**
     * Makes an IPv4 network (or host) mask from the number of bits in the
     * network (or host) part of the mask.
     */
    public static int makeNetMask(int maskBitsLeft)
    {
        // Handled separately because Java masks shift distances to 5 bits, so shifting by 32 would
        // leave all ones; for example 24 gives 0xffffff00.
        if (maskBitsLeft == 0)
        {
            return 0;
        }
        else
        {
            return 0xffffffff << (32 - maskBitsLeft);
        }
    }
    
    /**
     * Counts the number of bits up to and including the last 0 in the
     * complement of the given number.  For example, if the value is
     * 0xffffff00 then the prefix part of the address will be 24
     * bits in length. IPv4
     */
    public static int maskToPrefix(IIpAddr ipNum)
    {
        int mask = InetUtil.makeIpV4(ipNum);
        int bitsLeft = 32;
        int complement = ~mask;
        // Every shift removes one host bit; for example mask 0xffffff00 has complement 0xff, which
        // needs 8 shifts, so the result is 24.
        while (complement != 0)
        {
            complement >>>= 1;
            bitsLeft--;
        }
        return bitsLeft;
    }

    /**
     * Makes a dotted-word string representation of the given address,
     * most significant byte first.
     * IPv4.
     */
    public static String makeDottedString(IIpAddr ipNum)
    {       
        return makeDottedString(makeIpV4(ipNum));
    }

    /**
     * Makes a dotted-word string representation of the given number,
     * most significant byte first.
     * IPv4.
     */
    public static String makeDottedString(int number)
    {
        // map the ip string to appear "big-endian"
        int address = number;
        StringBuffer buf = new StringBuffer();
        buf.append((address >> 24) & 0xff);
        buf.append(".");
        buf.append((address >> 16) & 0xff);
        buf.append(".");
        buf.append((address >> 8) & 0xff);
        buf.append(".");
        buf.append(address & 0xff);
        return buf.toString();
    }

    /**
     * Parses a dotted-word string representation and returns its
     * integer value, the first byte in the string being the most
     * significant.
     * Only works for ipV4
     */
    public static int parseDottedString(String ipStr) 
        throws java.lang.NumberFormatException
    {
        int value = 0;
        int count = 0;
        int tmp  = 0;
        
        // Empty fields are skipped, so "1..2.3.4" is read as four bytes.
        StringTokenizer st = new StringTokenizer(ipStr, ".");
        while (st.hasMoreTokens())
        {
            int octet = 0;
            String nxt = st.nextToken();
            count++;
            
            if (count > 4)
                throw new NumberFormatException("parseDottedString: too many .\'s");
            
            octet = Integer.parseInt(nxt);
            if ((octet < 0) || (octet > 255))
                throw new NumberFormatException("parseDottedString: byte out of range: "
                                                + octet);
            
            tmp = (tmp << 8) + octet;
        }
        if (count < 4)
            throw new NumberFormatException("parseDottedString: Incomplete IP address, all four bytes required");
        
        value = tmp;
        
        return value;
    }

    /**
     * Creates an IpAddr from a dotted string.
     * Only works for ipV4
     */    
    public static IIpAddr makeIpAddr(String dottedString) 
	{        
        return makeIpAddr(parseDottedString(dottedString));
    }
    
    /**
     * Creates an IpAddr from a number in bigendian format.
     * Only works for ipV4
     */
    public static IIpAddr makeIpAddr(int number)
    {
        byte addrBytes[] = new byte[16];
        int indx = 15;
        int num = number;
        // Fills bytes 15 down to 12 from least to most significant; bytes 0-11 are zero, giving
        // the IPv4 value in the last four of 16 bytes.
        for( ; indx >= 12; indx --)
        {
            addrBytes[indx] = (byte)(num & 0xff);
            num >>= 8;
        }
        for( indx = 0 ; indx < 12; indx++)
        {
            addrBytes[indx] =  0;
        }
        // this will create an IPv6 IpAddr!!
        return new IpAddr(addrBytes);
    }
    
    /**
     * Creates an int from the IPv4 address held in the last four bytes
     * of the IPV6 convention in the IpAddr.
     */
    public static int makeIpV4(IIpAddr ipAddr)
    {
        int value = 0;
        // The top byte needs no mask because the shift by 24 drops any sign-extended bits; the
        // lower bytes are masked to undo sign extension.
        value |=  (((ipAddr.getAddr())[12]) << 24 );
        value |=  (((ipAddr.getAddr())[13]) << 16 ) & 0xff0000;
        value |=  (((ipAddr.getAddr())[14]) << 8 ) & 0xff00;
        value |=  ((ipAddr.getAddr())[15] & 0xff);
        return value;
    }
    
    /**
     * Checks if ISecureIpConfig 'sic' and IIpConfig 'ic' IP configurations are 
     * valid and don't overlap.
     * 
     * The insecure address can be all zeros
     *
     * Subnet checks for right address class based on first 3 bits
     */
    public static void validateIpConfig(ISecureIpConfig sic,
        IIpConfig ic, String partKind) throws IpConfigError
    {
        IIpAddr insecureAddr = ic.getIpAddress();
        IIpAddr secureAddr = sic.getIpAddress();
        IIpAddr defRouterAddr = ic.getDefaultRouter();
        
        int insecureMask = InetUtil.makeNetMask(ic.getNetMaskPrefixLength());
        int secureMask = InetUtil.makeNetMask(sic.getNetMaskPrefixLength());
        
        // Only the secure side is fully validated; the insecure side is used only for the subnet
        // clash check.
        validateConfig(secureAddr, defRouterAddr , secureMask, partKind);
        checkForSameSubnet(secureAddr, secureMask, insecureAddr, insecureMask);
    }
    
    /**
     * Checks that two IP addresses are not on the same subnet.
     *
     * Helper method for validateIpConfig.
     */
    public static void checkForSameSubnet(IIpAddr secureAddr, int secureMask,
        IIpAddr insecureAddr, int insecureMask) throws IpConfigError
    {
        int sIpAddr = InetUtil.makeIpV4(insecureAddr);
        int sNetMask = insecureMask;
        int pIpAddr = InetUtil.makeIpV4(secureAddr);
        int pNetMask = secureMask;
        
        // Verify that backplane and tcc LAN are NOT on the same subnet.
        if ((sIpAddr &  sNetMask) == (pIpAddr &  pNetMask)) 
        {
            throw(
            new IpConfigError("The IP address for the TCC LAN port must not be on the same \nsubnet as the IP address for the backplane LAN port"));
        }
    }
   
    /* Validates the address, default router and net mask of the given configuration.
    partKind names the host part in error messages.
    */
    public static void validateIpConfig(IIpConfig ic, String partKind) throws IpConfigError
    {        
        IIpAddr addr = ic.getIpAddress();
        IIpAddr defaultRouter = ic.getDefaultRouter();
        int netMask = makeNetMask(ic.getNetMaskPrefixLength());
        
        validateConfig(addr, defaultRouter, netMask, partKind);
    }
    
    public static void validateConfig(IIpAddr addr, IIpAddr defaultRouter,
                                    int netMask, String partKind) 
        throws IpConfigError
    {
        int ipAddress = makeIpV4(addr);
        int def = 0;
        if (defaultRouter != null)
        {
            def = makeIpV4(defaultRouter);
        }
        
        int classIndex = 0;

        // IP address can not be all zeroes
        if (ipAddress == 0) 
        {
            throw new IpConfigError("IP address must not be all zeroes");
        }
        else if((ipAddress >>> 31) == 0)
        {
            //if we have 0 as the first bit, its class A, treat like class A
            classIndex = 0;
        }
        else if((ipAddress >>> 30) == 2) // binary bits 10xx...
        {
            //if we have 10 as the first bits, its class B, treat like class B
            classIndex = 1;
        }
        else if((ipAddress >>> 29) == 6) // binary bits 110x...
        {
            //if we have 110 as the first bits, its class C, treat like class C
            classIndex = 2;
        }else
        {
            //if we get here then the ip address is not class A, B or C
            throw(new IpConfigError("IP address must be of class A, B or C"));            
        }
        
        //create an array of network masks, one for each class, A, B and C
        int [] NetMaskValues = 
        {
            makeNetMask(8),     //class A netmask
            makeNetMask(16),    //class B netmask
            makeNetMask(24)     //class C netmask
        };  
        
        //the logical netmask is the smaller signed value of the given
        //net mask and the net mask of the address class (A, B or C)
        int logicalNetMask = Math.min(netMask, NetMaskValues[classIndex]);
        
        // check - logical Ip's network part must not be all zeros or all ones
        checkAllZerosOrOnes(ipAddress, "IP address", 
                            logicalNetMask,
                            "Network");

        // Check - IP's host part must not be all zeros or all ones.
        checkAllZerosOrOnes(ipAddress, "IP address",
                                ~netMask,
                                partKind);

        // Default router can be all zeros, but if not zero, it must be on the same
        // network as the tcc, and can't be all zeros or ones in the host part
        if (def != 0) 
        {
            // Default router must be on the same subnet as the TCC
            if ((ipAddress & netMask) != (def & netMask)) 
            {
                throw(
                new IpConfigError("Default router and IP address must be on the same subnet.  \nDefault router can be set to 0.0.0.0 if not needed"));
            }

            // Default Router check - host part must not be all zeros or all ones.
            checkAllZerosOrOnes(def, "default router", ~netMask, partKind);
        }
    }
    
    private static void checkAllZerosOrOnes(int ipAddr,
        String addrTypeName,
        int hostMask, 
        String part) throws IpConfigError
    {
        int hostPart = ipAddr & hostMask;

        if (hostPart == 0) 
        {
            throw(
            new IpConfigError(part + " part of " + addrTypeName + 
                " must not be all-zeros"));
        }

        // Equal to the mask means every bit under the mask is set, for example host 255 with mask
        // 0xff.
        if (hostPart == hostMask) 
        {
            throw(
            new IpConfigError(part + " part of " + addrTypeName +
                " must not be all-ones"));
        }
    }


}
