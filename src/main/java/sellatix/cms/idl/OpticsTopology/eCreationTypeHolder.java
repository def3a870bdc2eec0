/*
 * Carries one eCreationType in a mutable public field so CORBA out and inout parameters can return
 * it, with all streaming delegated to eCreationTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eCreationTypeHolder implements org.omg.CORBA.portable.Streamable {
  public eCreationType value;

  public eCreationTypeHolder() {}

  public eCreationTypeHolder(final eCreationType initialValue) {
    this.value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream _in) {
    this.value = sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.read(_in);
  }

  /**
   * Needs a non-null value, since the helper reads its code through value().
   */
  public void _write(final org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.write(
      _out,
      this.value);
  }

}
