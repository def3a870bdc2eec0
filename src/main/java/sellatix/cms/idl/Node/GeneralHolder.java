/*
 * Carries a General reference in a mutable value field so CORBA out and inout parameters can
 * return it, with _read, _write and _type all delegating to GeneralHelper.
 */
package sellatix.cms.idl.Node;


//------------------------------------------------------------------------------
// Instance Specific Information
//------------------------------------------------------------------------------
//     Node Interface.
//------------------------------------------------------------------------------

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null until set, and _write passes whatever it holds straight to GeneralHelper.write.
   */
  public General value = null;

  public GeneralHolder ()
  {
  }

  public GeneralHolder (General initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = GeneralHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    GeneralHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return GeneralHelper.type ();
  }

}
