/*
 * Wraps an sOchPath as a Streamable for out and inout parameters, delegating _read, _write and
 * _type to sOchPathHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchPathHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sOchPath value = null;

  public sOchPathHolder ()
  {
  }

  public sOchPathHolder (sellatix.cms.idl.OpticsTopology.sOchPath initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.sOchPathHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value fails inside sOchPathHelper.write, which reads its fields directly.
    sellatix.cms.idl.OpticsTopology.sOchPathHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sOchPathHelper.type ();
  }

}
