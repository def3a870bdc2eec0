/*
 * Wraps one eNodeOpticalType in a public field so it can be a CORBA out or inout argument; _type,
 * _read and _write all forward to eNodeOpticalTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eNodeOpticalTypeHolder implements org.omg.CORBA.portable.Streamable {
  public eNodeOpticalType value;

  public eNodeOpticalTypeHolder() {}

  public eNodeOpticalTypeHolder(final eNodeOpticalType initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    this.value = sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.read(_in);
  }

  /**
   * Writes the current value, which must not be null.
   */
  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.write(
      _out,
      this.value);
  }

}
