/*
 * Carries an EnvironControlOutput reference for out and inout parameters; _read replaces value
 * through EnvironControlOutputHelper, and _write marshals whatever value holds, which is null
 * after the empty constructor.
 */
package sellatix.cms.idl.Equipment;

final public class EnvironControlOutputHolder implements org.omg.CORBA.portable.Streamable
{
  public EnvironControlOutput value;

  public EnvironControlOutputHolder ()
  {
  }

  public EnvironControlOutputHolder (EnvironControlOutput initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EnvironControlOutputHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EnvironControlOutputHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    EnvironControlOutputHelper.write (o, value);
  }
}
