/*
 * Holds one eMonitorType, null until set, for CORBA out and inout parameters, and hands reading,
 * writing and the TypeCode to eMonitorTypeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eMonitorTypeHolder implements Streamable {
    public eMonitorType value = null;
public eMonitorTypeHolder() {}
public eMonitorTypeHolder (eMonitorType initial) { value = initial; }
public TypeCode _type () { return eMonitorTypeHelper.type(); }
public void _read (InputStream in) { value = eMonitorTypeHelper.read(in); }
public void _write (OutputStream out) { eMonitorTypeHelper.write(out,value); }
}
