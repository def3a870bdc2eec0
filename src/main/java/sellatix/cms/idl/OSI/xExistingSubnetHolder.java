/*
 * Holds one xExistingSubnet in a public field for Streamable use; _read assigns a newly decoded
 * instance and _write sends the current value through xExistingSubnetHelper, which writes only the
 * id.
 */
package sellatix.cms.idl.OSI;

public final class xExistingSubnetHolder implements org.omg.CORBA.portable.Streamable {

  public xExistingSubnet value = null;

  public xExistingSubnetHolder() { }

  public xExistingSubnetHolder(xExistingSubnet initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xExistingSubnetHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xExistingSubnetHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xExistingSubnetHelper.write(os, value);
  }
}
