/*
 * Mutable box for an eApcProgressStatus used for out and in-out arguments. Streaming and type
 * lookup are delegated to eApcProgressStatusHelper, and value starts as null.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcProgressStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.eApcProgressStatus value = null;

  public eApcProgressStatusHolder ()
  {
  }

  public eApcProgressStatusHolder (sellatix.cms.idl.OpticsTopology.eApcProgressStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.eApcProgressStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.eApcProgressStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.eApcProgressStatusHelper.type ();
  }

}
