/*
 * Wraps one sFtamResponderInfo as a Streamable for out and inout parameters; _read replaces value
 * with a newly read instance, and _write and _type delegate to sFtamResponderInfoHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sFtamResponderInfoHolder implements Streamable {
    /**
     * Starts null; _write passes it to the helper as is, and the helper's array checks then apply.
     */
    public sellatix.cms.idl.Node.sFtamResponderInfo value = null;

    public sFtamResponderInfoHolder () {
    }

    public sFtamResponderInfoHolder (sellatix.cms.idl.Node.sFtamResponderInfo _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sellatix.cms.idl.Node.sFtamResponderInfoHelper.read (i);
    }

    public void _write (OutputStream o) {
        sellatix.cms.idl.Node.sFtamResponderInfoHelper.write (o, value);
    }

    public TypeCode _type () {
        return sellatix.cms.idl.Node.sFtamResponderInfoHelper.type ();
    }

}
