/*
 * Marshals a sequence of eReach values as a count followed by each element through eReachHelper.
 * It also describes the data as the alias sPPMReachList over an unbounded sequence, held in Java
 * as a plain array.
 */
package sellatix.cms.idl.If;

public final class sPPMReachListHelper
{
  private static org.omg.CORBA.TypeCode  _type = null;
  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Common.eReach[] reachs)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, reachs);
    any.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.Common.eReach[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // A sequence bound of 0 means unbounded. The type code is built on the first call and cached
    // without locking.
    if (_type == null)
    _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.If.sPPMReachListHelper.id (), "sPPMReachList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Common.eReachHelper.type ()));
    return _type;
  }
  public static String id ()
  {
    return "IDL:If/sPPMReachList:1.0";
  }
  public static sellatix.cms.idl.Common.eReach[] read (org.omg.CORBA.portable.InputStream in)
  {
    sellatix.cms.idl.Common.eReach[] reachs = null;
    int length = in.read_long ();
    try {
      // The count is checked only against a positive available() result. With a length of 10 and 4
      // reported, MARSHAL is thrown; if 0 is reported or an IOException occurs, no check runs.
      int available = in.available();
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " +
                    available + " available and trying to assign " + length );
    } catch (java.io.IOException e) { }
    // A negative count makes this allocation throw NegativeArraySizeException.
    reachs = new sellatix.cms.idl.Common.eReach[length];
    for (int i = 0;i < reachs.length; ++i)
      reachs[i] = sellatix.cms.idl.Common.eReachHelper.read (in);
    return reachs;
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Common.eReach[] reachs)
  {
    // The array's length is read first, so reachs must not be null. Elements go out in array
    // order, and read restores that order.
    out.write_long (reachs.length);
    for (int i = 0;i < reachs.length; ++i)
      sellatix.cms.idl.Common.eReachHelper.write (out, reachs[i]);
  }
}
