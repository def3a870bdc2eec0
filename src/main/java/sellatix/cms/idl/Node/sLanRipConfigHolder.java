/*
 * Wraps one sLanRipConfig in a public value field so the ORB can stream it through Streamable.
 * Each method hands its work to sLanRipConfigHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sLanRipConfigHolder implements Streamable {
    public sLanRipConfig value;
    
    public sLanRipConfigHolder () {}

    public sLanRipConfigHolder (sLanRipConfig initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sLanRipConfigHelper.type ();
    }

     /**
      * Replaces value with a new instance read from the stream.
      */
     public void _read (InputStream istream) {
        value = sLanRipConfigHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sLanRipConfigHelper.write (ostream, value);
    }
}
