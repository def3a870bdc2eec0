/*
 * Wraps one sNSAP in a public value field so the ORB can stream it through Streamable. All work is
 * handed to sNSAPHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sNSAPHolder implements Streamable {
    public sNSAP value;
    
    public sNSAPHolder () {}

    public sNSAPHolder (sNSAP initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sNSAPHelper.type ();
    }

     /**
      * Replaces value with a new instance read from the stream.
      */
     public void _read (InputStream istream) {
        value = sNSAPHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sNSAPHelper.write (ostream, value);
    }
}
