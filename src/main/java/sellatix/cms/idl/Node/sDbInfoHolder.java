/*
 * Wraps one sDbInfo so it can travel where a Streamable is needed, such as an out or inout
 * parameter; _read replaces value with a newly read instance, and _write and _type delegate to
 * sDbInfoHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sDbInfoHolder implements Streamable {
    /**
     * Starts null; _write passes it to the helper unchanged.
     */
    public sellatix.cms.idl.Node.sDbInfo value = null;

    public sDbInfoHolder () {
    }

    public sDbInfoHolder (sellatix.cms.idl.Node.sDbInfo _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sellatix.cms.idl.Node.sDbInfoHelper.read (i);
    }

    public void _write (OutputStream o) {
        sellatix.cms.idl.Node.sDbInfoHelper.write (o, value);
    }

    public TypeCode _type () {
        return sellatix.cms.idl.Node.sDbInfoHelper.type ();
    }

}
