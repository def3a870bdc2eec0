/*
 * Holds an eRollOperation in a mutable public field for CORBA out and inout parameters. Its
 * TypeCode, reading and writing all come from eRollOperationHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eRollOperationHolder
    implements Streamable
{
    public eRollOperation value;

    /**
     * Leaves value null until it is assigned or read from a stream.
     */
    public eRollOperationHolder() {
    }

    public eRollOperationHolder(eRollOperation __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eRollOperationHelper.type();
    }

    public void _read(InputStream in) {
        value = eRollOperationHelper.read(in);
    }

    public void _write(OutputStream out) {
        eRollOperationHelper.write(out, value);
    }
}
