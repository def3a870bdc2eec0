/*
 * Carries one xWrongConnectionType through CORBA out and inout parameters as a Streamable; its
 * TypeCode, reading and writing all come from xWrongConnectionTypeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongConnectionTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.xWrongConnectionType value = null;

  public xWrongConnectionTypeHolder ()
  {
  }

  public xWrongConnectionTypeHolder (final sellatix.cms.idl.SonetTopology.xWrongConnectionType initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xWrongConnectionTypeHelper.type ();
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    // Reading always yields a new exception instance, or MARSHAL from the helper if the stream's
    // id does not match.
    value = sellatix.cms.idl.SonetTopology.xWrongConnectionTypeHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xWrongConnectionTypeHelper.write (o,value);
  }
}
