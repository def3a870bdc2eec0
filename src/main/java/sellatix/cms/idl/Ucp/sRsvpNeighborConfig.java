/*
 * Plain data struct of two flags and two counters, encoded by its helper in declaration order.
 * Each short holds an unsigned 16-bit wire value, so 65535 is stored as -1.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sRsvpNeighborConfig implements IDLEntity
{
    public boolean helloEnable;
    public short helloInterval;
    public boolean refreshReduxEnabled;
    public short numRxmts;

    public sRsvpNeighborConfig()
    {
    }

    public sRsvpNeighborConfig(boolean helloEnable, short helloInterval, boolean refreshReduxEnabled, short numRxmts)
    {
        this.helloEnable = helloEnable;
        this.helloInterval = helloInterval;
        this.refreshReduxEnabled = refreshReduxEnabled;
        this.numRxmts = numRxmts;
    }

}
