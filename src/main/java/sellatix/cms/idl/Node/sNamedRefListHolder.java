/*
 * Wraps an sNamedRef array in a public value field so the ORB can stream it through Streamable.
 * The TypeCode, reading and writing are left to sNamedRefListHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sNamedRefListHolder implements Streamable {
    public sNamedRef[] value;
    
    public sNamedRefListHolder () {}

    public sNamedRefListHolder (sNamedRef[] initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sNamedRefListHelper.type ();
    }

     /**
      * Replaces value with a newly allocated array read from the stream.
      */
     public void _read (InputStream istream) {
        value = sNamedRefListHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sNamedRefListHelper.write (ostream, value);
    }
}
