/*
 * Carries an eRollError through CORBA out and inout parameters in a public field that _read
 * overwrites. All encoding is done by eRollErrorHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eRollErrorHolder
    implements Streamable
{
    /**
     * Stays null until it is set by the constructor argument or by _read.
     */
    public eRollError value;

    public eRollErrorHolder() {
    }

    public eRollErrorHolder(eRollError __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eRollErrorHelper.type();
    }

    public void _read(InputStream in) {
        value = eRollErrorHelper.read(in);
    }

    public void _write(OutputStream out) {
        eRollErrorHelper.write(out, value);
    }
}
