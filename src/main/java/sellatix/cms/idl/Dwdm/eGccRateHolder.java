/*
 * Holds one eGccRate in a public field that starts as null, reading or writing it through
 * eGccRateHelper; calling _write while the field is null throws NullPointerException in
 * val.value().
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eGccRateHolder implements Streamable {
    public eGccRate value = null;
public eGccRateHolder() {}
public eGccRateHolder (eGccRate initial) { value = initial; }
public TypeCode _type () { return eGccRateHelper.type(); }
public void _read (InputStream in) { value = eGccRateHelper.read(in); }
public void _write (OutputStream out) { eGccRateHelper.write(out,value); }
}
