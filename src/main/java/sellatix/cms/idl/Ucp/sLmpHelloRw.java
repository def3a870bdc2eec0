/*
 * Plain data struct for four hello timing values. Each is an unsigned 16-bit number on the wire,
 * held in a signed short, so 65535 is stored as -1.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sLmpHelloRw implements IDLEntity
{
    public short helloInterval;
    public short operationalHelloInterval;
    public short helloDeadInterval;
    public short operationalHelloDeadInterval;

    public sLmpHelloRw()
    {
    }

    public sLmpHelloRw(short helloInterval, short operationalHelloInterval, short helloDeadInterval, short operationalHelloDeadInterval)
    {
        this.helloInterval = helloInterval;
        this.operationalHelloInterval = operationalHelloInterval;
        this.helloDeadInterval = helloDeadInterval;
        this.operationalHelloDeadInterval = operationalHelloDeadInterval;
    }

}
