/*
 * Pairs two sDccId endpoints, a and b, in a mutable record.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;

final public class sDccTunnelXc
    implements IDLEntity
{
    public sDccId a;
    public sDccId b;

    public sDccTunnelXc() {}

    public sDccTunnelXc(sDccId a, sDccId b) {
        this.a = a;
        this.b = b;
    }
} // class sDccTunnelXc
