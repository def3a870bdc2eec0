/*
 * Wraps one sNamedRef in a public value field so the ORB can stream it through Streamable. Each
 * method hands its work to sNamedRefHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sNamedRefHolder implements Streamable {
    public sNamedRef value;
    
    public sNamedRefHolder () {}

    public sNamedRefHolder (sNamedRef initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sNamedRefHelper.type ();
    }

     /**
      * Replaces value with a new instance read from the stream.
      */
     public void _read (InputStream istream) {
        value = sNamedRefHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sNamedRefHelper.write (ostream, value);
    }
}
