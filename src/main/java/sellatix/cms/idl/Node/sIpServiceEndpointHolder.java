/*
 * Wraps one sIpServiceEndpoint in a public value field so the ORB can stream it through
 * Streamable. The TypeCode, reading and writing are all left to sIpServiceEndpointHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sIpServiceEndpointHolder implements Streamable {
    public sIpServiceEndpoint value;
    
    public sIpServiceEndpointHolder () {}

    public sIpServiceEndpointHolder (sIpServiceEndpoint initialValue) {
        value = initialValue;
    }

    public TypeCode _type () {
        return sIpServiceEndpointHelper.type ();
    }

     /**
      * Replaces value with a newly built instance rather than filling the old one.
      */
     public void _read (InputStream istream) {
        value = sIpServiceEndpointHelper.read (istream);
    }

     public void _write (OutputStream ostream) {
        sIpServiceEndpointHelper.write (ostream, value);
    }
}
