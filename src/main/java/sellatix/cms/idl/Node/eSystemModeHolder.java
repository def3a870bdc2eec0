/*
 * Wraps an eSystemMode in a mutable box that the CORBA runtime can fill or send. The type code,
 * decoding and encoding are all handed to eSystemModeHelper, so this class keeps no wire format of
 * its own.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for eSystemMode.
 */
public final class eSystemModeHolder implements org.omg.CORBA.portable.Streamable
{

  public eSystemModeHolder() {}

  public eSystemModeHolder(eSystemMode initial_value)
  {
    this.value = initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return eSystemModeHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = eSystemModeHelper.read( istream );
  }

  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
    eSystemModeHelper.write( ostream , this.value );
  }

  /**
   * Stays null until a constructor or _read sets it.
   */
  public eSystemMode value;
}
