/*
 * Mutable Streamable box for one eDataLinkOperationalState, as CORBA uses for out and inout
 * arguments; its type, read and write all go through the Helper.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkOperationalStateHolder implements org.omg.CORBA.portable.Streamable
 { public eDataLinkOperationalState value;

  public eDataLinkOperationalStateHolder()
  { } //cons

  public eDataLinkOperationalStateHolder(eDataLinkOperationalState i_value)
  { this.value = i_value;
  } //cons

  public org.omg.CORBA.TypeCode _type()
  { return eDataLinkOperationalStateHelper.type();
  } //_type

  public void _read(org.omg.CORBA.portable.InputStream in)
  { value = eDataLinkOperationalStateHelper.read(in);
  } //_read

  /**
   * Throws NullPointerException if value was never set.
   */
  public void _write(org.omg.CORBA.portable.OutputStream out)
  { eDataLinkOperationalStateHelper.write(out,value);
  } //_write
 } //eDataLinkOperationalStateHolder
