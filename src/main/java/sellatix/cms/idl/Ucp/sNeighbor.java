/*
 * Plain data struct for one neighbor entry, encoded by sNeighborHelper in declaration order.
 * nodeId carries an unsigned 32-bit wire value in a signed int, so values above 2147483647 appear
 * negative.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sNeighbor implements IDLEntity
{
    public short index;
    public int nodeId;
    public java.lang.String name;
    public boolean ndEnable;
    public eUcpAdminState adminState;
    public sRsvpNeighborConfig rsvpConfig;

    public sNeighbor()
    {
    }

    public sNeighbor(short index, int nodeId, java.lang.String name, boolean ndEnable, eUcpAdminState adminState, sRsvpNeighborConfig rsvpConfig)
    {
        this.index = index;
        this.nodeId = nodeId;
        this.name = name;
        this.ndEnable = ndEnable;
        this.adminState = adminState;
        this.rsvpConfig = rsvpConfig;
    }

}
