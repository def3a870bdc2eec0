/*
 * Holds an eProtectionOp in a mutable public field so that CORBA out and inout parameters can
 * return it. Its TypeCode, reading and writing all come from eProtectionOpHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eProtectionOpHolder
    implements Streamable
{
    public eProtectionOp value;

    public eProtectionOpHolder() {
    }

    public eProtectionOpHolder(eProtectionOp __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eProtectionOpHelper.type();
    }

    /**
     * Replaces value with the newly decoded enum instead of updating the old one.
     */
    public void _read(InputStream in) {
        value = eProtectionOpHelper.read(in);
    }

    public void _write(OutputStream out) {
        eProtectionOpHelper.write(out, value);
    }
}
