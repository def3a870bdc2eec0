/*
 * Holds one eDwdmIO in a public field for CORBA out and inout parameters, delegating its TypeCode
 * and its stream reads and writes to eDwdmIOHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmIOHolder implements org.omg.CORBA.portable.Streamable {
  public eDwdmIO value;

  public eDwdmIOHolder() {}

  public eDwdmIOHolder(final eDwdmIO initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    this.value = sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.read(_in);
  }

  /**
   * value must be non-null when this runs.
   */
  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.write(_out, this.value);
  }

}
