/*
 * Wraps one sOspfAreaRange in a public value field so the ORB can stream it through Streamable.
 * Each method hands its work to sOspfAreaRangeHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOspfAreaRangeHolder implements Streamable {
    public sOspfAreaRange value;
    
    public sOspfAreaRangeHolder () {}

    public sOspfAreaRangeHolder (sOspfAreaRange initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sOspfAreaRangeHelper.type ();
    }

     /**
      * Replaces value with a new instance read from the stream.
      */
     public void _read (InputStream istream) {
        value = sOspfAreaRangeHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sOspfAreaRangeHelper.write (ostream, value);
    }
}
