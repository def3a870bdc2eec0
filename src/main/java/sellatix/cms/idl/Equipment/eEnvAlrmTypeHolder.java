/*
 * Wraps a mutable eEnvAlrmType reference for out and inout parameters. _read, _write and _type
 * delegate to eEnvAlrmTypeHelper, and value stays null until it is set or read.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvAlrmTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eEnvAlrmType value = null;

  public eEnvAlrmTypeHolder ()
  {
  }

  public eEnvAlrmTypeHolder (eEnvAlrmType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eEnvAlrmTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eEnvAlrmTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eEnvAlrmTypeHelper.type ();
  }

}
