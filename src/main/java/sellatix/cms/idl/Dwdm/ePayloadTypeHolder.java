/*
 * Wraps one ePayloadType in a public field for CORBA out and inout parameters; calling _write
 * while the field is still null throws NullPointerException inside the helper's write.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ePayloadTypeHolder implements Streamable {
    public ePayloadType value = null;
public ePayloadTypeHolder() {}
public ePayloadTypeHolder (ePayloadType initial) { value = initial; }
public TypeCode _type () { return ePayloadTypeHelper.type(); }
public void _read (InputStream in) { value = ePayloadTypeHelper.read(in); }
public void _write (OutputStream out) { ePayloadTypeHelper.write(out,value); }
}
