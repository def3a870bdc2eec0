/*
 * Keeps one eTraceFormat in a mutable field, null until set, for CORBA out and inout parameters;
 * _read overwrites it and _write sends it through eTraceFormatHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eTraceFormatHolder implements Streamable {
    public eTraceFormat value = null;
public eTraceFormatHolder() {}
public eTraceFormatHolder (eTraceFormat initial) { value = initial; }
public TypeCode _type () { return eTraceFormatHelper.type(); }
public void _read (InputStream in) { value = eTraceFormatHelper.read(in); }
public void _write (OutputStream out) { eTraceFormatHelper.write(out,value); }
}
