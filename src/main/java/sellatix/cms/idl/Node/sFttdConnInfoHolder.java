/*
 * Wraps one sFttdConnInfo as a Streamable for out and inout parameters; _read replaces value with
 * a freshly read instance, and _write and _type delegate to sFttdConnInfoHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sFttdConnInfoHolder implements Streamable {
    /**
     * Null until assigned; _write hands this reference to the helper unchanged.
     */
    public sellatix.cms.idl.Node.sFttdConnInfo value = null;

    public sFttdConnInfoHolder () {
    }

    public sFttdConnInfoHolder (sellatix.cms.idl.Node.sFttdConnInfo _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sellatix.cms.idl.Node.sFttdConnInfoHelper.read (i);
    }

    public void _write (OutputStream o) {
        sellatix.cms.idl.Node.sFttdConnInfoHelper.write (o, value);
    }

    public TypeCode _type () {
        return sellatix.cms.idl.Node.sFttdConnInfoHelper.type ();
    }

}
