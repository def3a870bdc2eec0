/*
 * Mutable box for an eApcAdminStatus where an operation passes the value out or in-out; _read,
 * _write and _type delegate to eApcAdminStatusHelper, and value stays null until it is assigned or
 * read.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcAdminStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.eApcAdminStatus value = null;

  public eApcAdminStatusHolder ()
  {
  }

  public eApcAdminStatusHolder (sellatix.cms.idl.OpticsTopology.eApcAdminStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.eApcAdminStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.eApcAdminStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.eApcAdminStatusHelper.type ();
  }

}
