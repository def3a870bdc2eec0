/*
 * Carries an eMappingType in a mutable public field for CORBA out and inout parameters; _read
 * replaces the field and _write sends it, both through eMappingTypeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eMappingTypeHolder implements Streamable {
    public eMappingType value = null;
public eMappingTypeHolder() {}
public eMappingTypeHolder (eMappingType initial) { value = initial; }
public TypeCode _type () { return eMappingTypeHelper.type(); }
public void _read (InputStream in) { value = eMappingTypeHelper.read(in); }
public void _write (OutputStream out) { eMappingTypeHelper.write(out,value); }
}
