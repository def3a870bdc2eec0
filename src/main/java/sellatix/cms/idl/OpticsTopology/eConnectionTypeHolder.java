/*
 * Holds one eConnectionType in a public field so it can be passed as a CORBA out or inout
 * argument; its stream and type methods all delegate to eConnectionTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eConnectionTypeHolder implements org.omg.CORBA.portable.Streamable {
  public eConnectionType value;

  public eConnectionTypeHolder() {}

  public eConnectionTypeHolder(final eConnectionType initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.type();
  }

  /**
   * Replaces the held value, and throws BAD_PARAM for an unknown code.
   */
  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    this.value = sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.read(_in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.write(
      _out,
      this.value);
  }

}
