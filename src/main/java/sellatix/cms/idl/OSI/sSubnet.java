/*
 * Plain data struct describing a subnet with five short settings, a link type, a router number and
 * a DCC index, marshalled by sSubnetHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public final class sSubnet
    implements IDLEntity
{

    public short ish;
    public short esh;
    public short iih;
    public short disPrio;
    public short metric;
    public sellatix.cms.idl.OSI.eLinkType type;
    public short routerNumber;
    /**
     * Sent as a CORBA unsigned long, so values above 2147483647 show up negative here.
     */
    public int dccIndex;

    public sSubnet() {}

    public sSubnet(short _ish, short _esh, short _iih, short _disPrio, short _metric, sellatix.cms.idl.OSI.eLinkType _type, short _routerNumber, int _dccIndex)
    {
        ish = _ish;
        esh = _esh;
        iih = _iih;
        disPrio = _disPrio;
        metric = _metric;
        type = _type;
        routerNumber = _routerNumber;
        dccIndex = _dccIndex;
    }

}
