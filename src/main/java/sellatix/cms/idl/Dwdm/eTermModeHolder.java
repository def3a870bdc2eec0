/*
 * Holds one eTermMode, null by default, so it can serve as a CORBA out or inout parameter; stream
 * reads and writes go through eTermModeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eTermModeHolder implements Streamable {
    public eTermMode value = null;
public eTermModeHolder() {}
public eTermModeHolder (eTermMode initial) { value = initial; }
public TypeCode _type () { return eTermModeHelper.type(); }
public void _read (InputStream in) { value = eTermModeHelper.read(in); }
public void _write (OutputStream out) { eTermModeHelper.write(out,value); }
}
