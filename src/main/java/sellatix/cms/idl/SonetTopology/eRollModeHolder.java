/*
 * Gives eRollMode a public mutable slot for CORBA out and inout parameters, passing type, read and
 * write to eRollModeHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eRollModeHolder
    implements Streamable
{
    public eRollMode value;

    public eRollModeHolder() {
    }

    public eRollModeHolder(eRollMode __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eRollModeHelper.type();
    }

    public void _read(InputStream in) {
        value = eRollModeHelper.read(in);
    }

    /**
     * Throws NullPointerException if value was never set, because the helper calls value() on it.
     */
    public void _write(OutputStream out) {
        eRollModeHelper.write(out, value);
    }
}
