/*
 * Streamable wrapper that lets an xAlreadyInUse travel as an out or inout argument, delegating all
 * stream and type work to xAlreadyInUseHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xAlreadyInUseHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xAlreadyInUse value = null;

  public xAlreadyInUseHolder ()
  {
  }

  public xAlreadyInUseHolder (sellatix.cms.idl.OpticsTopology.xAlreadyInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The previous value is discarded, and read builds a fresh exception object.
    value = sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.type ();
  }

}
