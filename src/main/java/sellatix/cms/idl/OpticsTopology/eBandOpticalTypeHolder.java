/*
 * Wraps one eBandOpticalType in a mutable field so it can serve as a CORBA out or inout argument;
 * _read and _write delegate to the helper, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eBandOpticalTypeHolder implements org.omg.CORBA.portable.Streamable {
  public eBandOpticalType value;

  public eBandOpticalTypeHolder() {}

  public eBandOpticalTypeHolder(final eBandOpticalType initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    this.value = sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.read(_in);
  }

  /**
   * value must be set first, because the helper calls value() on it.
   */
  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.write(_out, this.value);
  }

}
