/*
 * Wraps an sOspfAreaRange array in a public value field so the ORB can stream it through
 * Streamable. The TypeCode, reading and writing all come from sOspfAreaRangeTableHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOspfAreaRangeTableHolder implements Streamable {
    public sOspfAreaRange[] value;
    
    public sOspfAreaRangeTableHolder () {}

    public sOspfAreaRangeTableHolder (sOspfAreaRange[] initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sOspfAreaRangeTableHelper.type ();
    }

     /**
      * Replaces value with a newly allocated array read from the stream.
      */
     public void _read (InputStream istream) {
        value = sOspfAreaRangeTableHelper.read (istream);
    }

     /**
      * Writes the count and then each element of value through the table helper.
      */
     public void _write (OutputStream ostream) {
        sOspfAreaRangeTableHelper.write (ostream, value);
    }
}
