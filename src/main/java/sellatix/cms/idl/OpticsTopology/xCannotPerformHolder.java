/*
 * Holds an xCannotPerform for out and inout parameters, and all Streamable work goes to
 * xCannotPerformHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xCannotPerformHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xCannotPerform value = null;

  public xCannotPerformHolder ()
  {
  }

  public xCannotPerformHolder (sellatix.cms.idl.OpticsTopology.xCannotPerform initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read replaces value with a newly created exception.
    value = sellatix.cms.idl.OpticsTopology.xCannotPerformHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xCannotPerformHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xCannotPerformHelper.type ();
  }

}
