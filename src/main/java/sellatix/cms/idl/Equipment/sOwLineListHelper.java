/*
 * Marshals an unbounded sequence of unsigned 32-bit values held as int[], written as a count
 * followed by one bulk array write. type() aliases sOwLineList to a sequence whose element type
 * comes from tIndexHelper.type(), builds it on first use and caches it. insert and extract run the
 * same read/write through a CORBA Any.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sOwLineListHelper.java .
* 对应 sOwLineList 的 CORBA Helper 类，包含 TypeCode 定义和 read/write 操作。
*
* 主要功能：
* - type()：返回 sOwLineList 序列的 TypeCode
* - read(InputStream)：从 CORBA 流读取 int[] 序列
* - write(OutputStream)：写入 int[] 序列到 CORBA 流
* - insert/extract：用于 CORBA Any 操作
* - id()：返回 IDL 仓库 ID "IDL:Equipment/sOwLineList:1.0"
*/

public final class sOwLineListHelper
{
  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Equipment.sOwLineListHelper.id (), "sOwLineList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Equipment.tIndexHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Equipment/sOwLineList:1.0";
  }

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int value[] = null;
    // The element count comes before the data; a negative count makes the array allocation throw
    // NegativeArraySizeException.
    int _len0 = istream.read_long ();
    try
    {
      // A count of 50 with 20 bytes available throws MARSHAL; a zero from available() or an
      // IOException skips the check.
      int left = istream.available ();
      if (left > 0 && _len0 > left)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + left + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new int[_len0];
    // Reads all elements in one call; values above 2147483647 arrive as negative ints.
    istream.read_ulong_array (value, 0, value.length);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // The count matches the array length, so read allocates exactly this many elements; a null
    // array throws NullPointerException.
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  }

}
