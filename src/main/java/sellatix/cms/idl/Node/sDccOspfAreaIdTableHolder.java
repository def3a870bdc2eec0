/*
 * Wraps an sDccOspfArea array as a Streamable for out and inout parameters; _read swaps in a newly
 * read array, and _write and _type delegate to sDccOspfAreaIdTableHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sDccOspfAreaIdTableHolder implements Streamable {
    /**
     * Null until assigned; _write passes this exact array to the helper.
     */
    public sDccOspfArea value[] = null;

    public sDccOspfAreaIdTableHolder () {
    }

    public sDccOspfAreaIdTableHolder (sDccOspfArea[] _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sDccOspfAreaIdTableHelper.read (i);
    }

    public void _write (OutputStream o) {
        sDccOspfAreaIdTableHelper.write (o, value);
    }

    public TypeCode _type () {
        return sDccOspfAreaIdTableHelper.type ();
    }

}
