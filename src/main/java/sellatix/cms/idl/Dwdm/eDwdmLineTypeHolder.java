/*
 * Wraps one eDwdmLineType in a mutable public field for CORBA out and inout parameters, handing
 * all stream and TypeCode work to eDwdmLineTypeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eDwdmLineTypeHolder implements Streamable {
    public eDwdmLineType value = null;
public eDwdmLineTypeHolder() {}
public eDwdmLineTypeHolder (eDwdmLineType initial) { value = initial; }
public TypeCode _type () { return eDwdmLineTypeHelper.type(); }
public void _read (InputStream in) { value = eDwdmLineTypeHelper.read(in); }
public void _write (OutputStream out) { eDwdmLineTypeHelper.write(out,value); }
}
