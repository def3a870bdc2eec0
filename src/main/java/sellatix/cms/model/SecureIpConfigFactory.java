package sellatix.cms.model;

import sellatix.cms.idl.Node.sSecureIpConfig;

public class SecureIpConfigFactory
{
    
    /**
     * Converts an ISecureIpConfig into a sSecureIpConfig.
     * @param secureIpConfig to convert
     * @return non-null sSecureIpConfig 
     */
    public static sSecureIpConfig getSecureIpConfig(ISecureIpConfig secureIpConfig)
    {
        // The ISecureIpConfig must be non-null. Its address is converted through IpAddrFactory.
        return new sSecureIpConfig(secureIpConfig.isRepeaterMode(),secureIpConfig.isPermanentSecureMode(),
                IpAddrFactory.getIpAddr(secureIpConfig.getIpAddress()),
                secureIpConfig.getNetMaskPrefixLength());
    }
    
    /**
     * Convert a ISecureIpConfig from a corba struct
     * @param secureIpConfig corba struct
     * @return the ISecureIpConfig 
     */
    public static ISecureIpConfig getISecureIpConfig(sSecureIpConfig secureIpConfig)
    {
        // Repeater mode goes in, and the constructor derives secure mode as its inverse.
        return new SecureIpConfig(secureIpConfig.repeaterMode,secureIpConfig.makePermanent,
               IpAddrFactory.getIIpAddr(secureIpConfig.ipAddress),
                secureIpConfig.netMaskPrefixLength);
    }

    /**
     * Convert a array of sSecureIpConfigs into a array of ISecureIpConfigs
     * @param sSecureIpConfig corba structs to convert
     * @return Array of converted ISecureIpConfig 
     */
    public static ISecureIpConfig[] getISecureIpConfigArray(sSecureIpConfig[] sSecureIpConfig)
    {
        // The output has the same length and order as the input; a null array throws.
        ISecureIpConfig iSecureIpConfig[] = new ISecureIpConfig[sSecureIpConfig.length];
        
        for (int i = 0; i < sSecureIpConfig.length; i++)
        {
            iSecureIpConfig[i] = getISecureIpConfig(sSecureIpConfig[i]); 
        }
        
        return iSecureIpConfig;
    }

    /**
     * Convert a array of ISecureIpConfigs into a array of sSecureIpConfigs
     * @param iSecureIpConfig configs to convert
     * @return array of sSecureIpConfig 
     */
    public static sSecureIpConfig[] getSecureIpConfigArray(ISecureIpConfig[] iSecureIpConfig)
    {
        // The output has the same length and order as the input; each element must be non-null.
        sSecureIpConfig sSecureIpConfig[] = new sSecureIpConfig[iSecureIpConfig.length];
        
        for (int i = 0; i < iSecureIpConfig.length; i++)
        {
            sSecureIpConfig[i] = getSecureIpConfig(iSecureIpConfig[i]);
        }
        
        return sSecureIpConfig;
    }    
}
