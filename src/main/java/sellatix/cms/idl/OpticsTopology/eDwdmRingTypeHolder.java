/*
 * Keeps one eDwdmRingType in a public field so it can act as a CORBA out or inout argument;
 * streaming and the TypeCode are handled by eDwdmRingTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmRingTypeHolder implements org.omg.CORBA.portable.Streamable {
  public eDwdmRingType value;

  public eDwdmRingTypeHolder() {}

  public eDwdmRingTypeHolder(final eDwdmRingType initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    // Overwrites value; an unknown code raises BAD_PARAM.
    this.value = sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.read(_in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.write(
      _out,
      this.value);
  }

}
