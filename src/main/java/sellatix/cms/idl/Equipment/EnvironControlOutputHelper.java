/*
 * Moves EnvironControlOutput references into and out of Any values and marshalling streams, and
 * narrows untyped references to the interface. extract and read both end in narrow, which returns
 * a local implementation unchanged or wraps a confirmed remote reference in a
 * _EnvironControlOutputStub sharing its delegate. _id is both what type() reports and what narrow
 * checks against.
 */
package sellatix.cms.idl.Equipment;

final public class EnvironControlOutputHelper
{
  private static String  _id = "IDL:Equipment/EnvironControlOutput:1.0";

  public static void insert (org.omg.CORBA.Any a, EnvironControlOutput that)
  {
    a.insert_Object (that);
  }

  public static EnvironControlOutput extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created anew on each call from the singleton ORB that ORB.init() with no
    // arguments returns.
    return org.omg.CORBA.ORB.init ().create_interface_tc (EnvironControlOutputHelper.id (), "EnvironControlOutput");
  }

  public static String id ()
  {
    return _id;
  }

  public static EnvironControlOutput read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stream builds the reference using _EnvironControlOutputStub as the class to instantiate,
    // and narrow then checks the result.
    return narrow (istream.read_Object (_EnvironControlOutputStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, EnvironControlOutput value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static EnvironControlOutput narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof EnvironControlOutput)
      return (EnvironControlOutput)obj;
    else if (obj._is_a (id ()))
    {
      // remote reference of the right type: wrap its delegate in a stub
      _EnvironControlOutputStub stub = new _EnvironControlOutputStub();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  }

  public static EnvironControlOutput narrow (java.lang.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj.getClass () == _EnvironControlOutputStub.class)
      return (EnvironControlOutput)obj;
    else if (obj instanceof EnvironControlOutput)
      return (EnvironControlOutput)obj;
    else if (obj instanceof org.omg.CORBA.Object)
      return narrow ((org.omg.CORBA.Object) obj);
    else
      throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
  }

  public static EnvironControlOutput unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof EnvironControlOutput)
      return (EnvironControlOutput)obj;
    else
    {
      // The type check is skipped, so a reference of another interface is still wrapped, and an
      // obj that is not an ObjectImpl fails the cast with ClassCastException.
      _EnvironControlOutputStub stub = new _EnvironControlOutputStub();
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
      return stub;
    }
  }
}
