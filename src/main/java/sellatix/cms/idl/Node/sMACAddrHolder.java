/*
 * Wraps one sMACAddr in a public value field so the ORB can stream it through Streamable. The
 * TypeCode, reading and writing are left to sMACAddrHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sMACAddrHolder implements Streamable {
    public sMACAddr value;
    
    public sMACAddrHolder () {}

    public sMACAddrHolder (sMACAddr initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sMACAddrHelper.type ();
    }

     /**
      * Replaces value with a new instance read from the stream.
      */
     public void _read (InputStream istream) {
        value = sMACAddrHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sMACAddrHelper.write (ostream, value);
    }
}
