/*
 * Mutable box for an eApcStatus in out and in-out arguments; its stream and type methods delegate
 * to eApcStatusHelper, and value starts as null.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.eApcStatus value = null;

  public eApcStatusHolder ()
  {
  }

  public eApcStatusHolder (sellatix.cms.idl.OpticsTopology.eApcStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.eApcStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.eApcStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.eApcStatusHelper.type ();
  }

}
