/*
 * Holds three boolean flags and an int frame limit, marshalled by sGmacLineAdminInfoHelper in the
 * order portEnabled, maxFrame, negotiate, loopback. The no-argument constructor leaves the flags
 * false and maxFrame at 0.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.portable.IDLEntity;

public final class sGmacLineAdminInfo
    implements IDLEntity
{
    public boolean portEnabled;
	public int maxFrame;
	public boolean negotiate;
	public boolean loopback;
    
    public sGmacLineAdminInfo()
    {
    }

    public sGmacLineAdminInfo(boolean portEnabled, int maxFrame, boolean negotiate, boolean loopback)
    {
        this.portEnabled = portEnabled;
        this.maxFrame = maxFrame;
        this.negotiate = negotiate;
        this.loopback = loopback;
    }
}
