/*
 * Carries an eModuleOp as an out or inout argument, with eModuleOpHelper supplying its TypeCode
 * and stream handling.
 */
package sellatix.cms.idl.Equipment;

public final class eModuleOpHolder implements org.omg.CORBA.portable.Streamable
{
  public eModuleOp value;

  public eModuleOpHolder ()
  {
  }

  public eModuleOpHolder (eModuleOp initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eModuleOpHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = eModuleOpHelper.read (in);
  }

  /**
   * value must be set first, since the helper calls value() on it.
   */
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    eModuleOpHelper.write (out, value);
  }

}
