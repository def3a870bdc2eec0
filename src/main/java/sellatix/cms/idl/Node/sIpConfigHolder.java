/*
 * Wraps one sIpConfig as a Streamable for out and inout parameters; _read replaces value with a
 * newly read instance, and _write and _type delegate to sIpConfigHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sIpConfigHolder implements Streamable {
    /**
     * Starts null; it must be assigned before _write, which passes it on unchanged.
     */
    public sellatix.cms.idl.Node.sIpConfig value = null;

    public sIpConfigHolder () {
    }

    public sIpConfigHolder (sellatix.cms.idl.Node.sIpConfig _value) {
        value = _value;
    }

    public void _read (InputStream i) {
        value = sellatix.cms.idl.Node.sIpConfigHelper.read (i);
    }

    public void _write (OutputStream o) {
        sellatix.cms.idl.Node.sIpConfigHelper.write (o, value);
    }

    public TypeCode _type () {
        return sellatix.cms.idl.Node.sIpConfigHelper.type ();
    }

}
