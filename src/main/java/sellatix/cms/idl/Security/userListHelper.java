/*
 * Marshals userList, an unbounded sequence of userInfo records. write sends the length as a long
 * and then each record through userInfoHelper, and read rebuilds the array the same way. The alias
 * type code wraps a sequence type code of bound 0 over userInfo's type code.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

public final class userListHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc
             (
              userListHelper.id (),
             "userList",
              org.omg.CORBA.ORB.init ().create_sequence_tc (0, userInfoHelper.type ())
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, userInfo[] s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static userInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/userList:1.0";
  }

  public static userInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    userInfo value[] = null;
    // The length is compared with available() before allocation, so a count larger than the
    // remaining bytes, such as 500 with 120 left, throws MARSHAL. The check is skipped when
    // available() returns 0 or throws IOException.
    int _len0 = istream.read_long ();
    try
    {
      int available = istream.available ();
      if (available > 0 && _len0 > available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new userInfo[_len0];
    for (int _o2 = 0;_o2 < value.length; ++_o2)
      value[_o2] = userInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, userInfo[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      userInfoHelper.write (ostream, value[_i0]);
  }

}
