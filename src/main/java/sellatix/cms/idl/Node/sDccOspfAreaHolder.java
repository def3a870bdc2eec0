/*
 * Wraps one sDccOspfArea as a Streamable for out and inout parameters; _read replaces value with a
 * freshly read instance, while _write and _type delegate to sDccOspfAreaHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sDccOspfAreaHolder implements Streamable {
    /**
     * Null until set by the constructor, by _read or directly; _write hands it on unchanged.
     */
    public sellatix.cms.idl.Node.sDccOspfArea value = null;

    public sDccOspfAreaHolder () {
    }

    public sDccOspfAreaHolder (sellatix.cms.idl.Node.sDccOspfArea _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sellatix.cms.idl.Node.sDccOspfAreaHelper.read (i);
    }

    public void _write (OutputStream o) {
        sellatix.cms.idl.Node.sDccOspfAreaHelper.write (o, value);
    }

    public TypeCode _type () {
        return sellatix.cms.idl.Node.sDccOspfAreaHelper.type ();
    }

}
