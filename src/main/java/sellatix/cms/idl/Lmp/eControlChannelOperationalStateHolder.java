/*
 * Wraps one eControlChannelOperationalState in a mutable Streamable, the form CORBA uses for out
 * and inout arguments, and hands type, read and write to the Helper.
 */
package sellatix.cms.idl.Lmp;

public final class eControlChannelOperationalStateHolder implements org.omg.CORBA.portable.Streamable
 { public eControlChannelOperationalState value;

  /**
   * Leaves value null; it must be set before _write, since the Helper calls value() on it.
   */
  public eControlChannelOperationalStateHolder()
  { } //cons

  public eControlChannelOperationalStateHolder(eControlChannelOperationalState i_value)
  { this.value = i_value;
  } //cons

  public org.omg.CORBA.TypeCode _type()
  { return eControlChannelOperationalStateHelper.type();
  } //_type

  public void _read(org.omg.CORBA.portable.InputStream in)
  { value = eControlChannelOperationalStateHelper.read(in);
  } //_read

  public void _write(org.omg.CORBA.portable.OutputStream out)
  { eControlChannelOperationalStateHelper.write(out,value);
  } //_write
 } //eControlChannelOperationalStateHolder
