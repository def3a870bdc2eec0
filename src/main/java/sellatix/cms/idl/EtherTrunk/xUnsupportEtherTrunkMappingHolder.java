/*
 * Holder for the unsupported-mapping exception so it can be an out or inout parameter; each
 * Streamable method forwards to the helper.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.TypeCode;

public final class xUnsupportEtherTrunkMappingHolder implements org.omg.CORBA.portable.Streamable {
  public xUnsupportEtherTrunkMapping value;
  
  public xUnsupportEtherTrunkMappingHolder() {}

  public xUnsupportEtherTrunkMappingHolder(xUnsupportEtherTrunkMapping _value) {
    this.value = _value;
  }

  public TypeCode _type() {
    return xUnsupportEtherTrunkMappingHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream in) {
    // Consumes the id string from the stream and fails with MARSHAL if the id belongs to another
    // type.
    value = xUnsupportEtherTrunkMappingHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    xUnsupportEtherTrunkMappingHelper.write(out,value);
  }
}
