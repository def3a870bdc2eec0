/*
 * Holds a node's secure IP settings: the address, the netmask prefix length, secure or repeater
 * mode, and a permanent flag. Repeater mode is always derived as the opposite of secure mode.
 * setSecureMode accepts a permanent flag of true only while secure mode is on, so call setMode
 * before it.
 */
package sellatix.cms.model;

public class SecureIpConfig implements ISecureIpConfig
{

    /**
     * Default Constructor
     */
    public SecureIpConfig()
    {
    }
    
    public SecureIpConfig(boolean isRepeaterMode, boolean isPermanentSecureMode, IIpAddr  ipAddress, short netMaskPrefixLength)
    {
        this.ipAddress =  ipAddress;
        this.netMaskPrefixLength = netMaskPrefixLength;
        this.isRepeaterMode = isRepeaterMode;
        // isRepeaterMode reads the inverse of isSecureMode, not the isRepeaterMode field, so a
        // later setMode changes both answers. The permanent flag is stored here whatever the mode:
        // (true, true, ...) gives repeater mode with isPermanent true.
        this.isSecureMode = !isRepeaterMode;
        this.isPermanent = isPermanentSecureMode;
        
    }
    
    public IIpAddr getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(IIpAddr ipAddress)
    {
        this.ipAddress = ipAddress;
    }  

    public short getNetMaskPrefixLength()
    {
        return netMaskPrefixLength;
    }
    public void setNetMaskPrefixLength(short netMaskPrefixLength)
    {
        this.netMaskPrefixLength = netMaskPrefixLength;
    }

    public boolean isRepeaterMode()
    {
        return !isSecureMode;
    }
    
    public boolean isSecureMode()
    {
        return isSecureMode;
    }
    
    public void setMode(boolean isSecureMode)
    {
        this.isSecureMode = isSecureMode;
    }

    public void setSecureMode(boolean isPermanentSecureMode)
    {
        // Example: in repeater mode, setSecureMode(false) leaves isPermanent unchanged, while
        // setSecureMode(true) throws IllegalStateException.
        if ( isSecureMode ) // only set the value if the node is in secure mode
            this.isPermanent = isPermanentSecureMode;
        else
            if ( isPermanentSecureMode )
            throw new IllegalStateException(" Only nodes in Secure mode can be set to permanent");
    }
    
    public boolean isPermanentSecureMode()
    {
        return isPermanent;
    }

    protected IIpAddr ipAddress;
    protected short netMaskPrefixLength;
    protected boolean  isRepeaterMode;
    protected boolean isSecureMode;
    protected boolean isPermanent;

}
