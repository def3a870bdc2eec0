/*
 * Plain data record that sAsapPosPortInfoHelper marshals in declaration order.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Common.eAdminState;

import org.omg.CORBA.portable.IDLEntity;

public final class sAsapPosPortInfo implements IDLEntity
{

    public eAdminState adminState;
    /**
     * Carried on the wire as an unsigned 32-bit value, so 4294967295 reads back here as -1.
     */
    public int maxFrameSize;
    public boolean linkUp;

    public sAsapPosPortInfo()
    {
    }

    public sAsapPosPortInfo(eAdminState _adminState, int _maxFrameSize, boolean _linkUp)
    {
        adminState = _adminState;
        maxFrameSize = _maxFrameSize;
        linkUp = _linkUp;
    }
}
