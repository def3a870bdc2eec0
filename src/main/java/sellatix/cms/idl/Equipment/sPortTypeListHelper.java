/*
 * Reads and writes eEqType[] arrays as the sPortTypeList sequence, encoded as a signed 32-bit
 * count followed by each element via eEqTypeHelper. type() lazily creates the alias TypeCode over
 * an unbounded eEqType sequence and keeps it in a static field. insert and extract wrap the same
 * write and read around a CORBA Any. The encoding is the same as the other eEqType list helpers;
 * only the repository ID and alias name differ.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sPortTypeListHelper.java .
* 对应 sPortTypeList 的 CORBA Helper 类，包含 TypeCode 定义和 read/write 操作。
*
* 主要功能：
* - type()：返回 sPortTypeList 序列的 TypeCode
* - read(InputStream)：从 CORBA 流读取 eEqType[] 序列
* - write(OutputStream)：写入 eEqType[] 序列到 CORBA 流
* - insert/extract：用于 CORBA Any 操作
* - id()：返回 IDL 仓库 ID "IDL:Equipment/sPortTypeList:1.0"
*/

public final class sPortTypeListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eEqType[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eEqType[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Equipment.sPortTypeListHelper.id (), "sPortTypeList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Equipment.eEqTypeHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Equipment/sPortTypeList:1.0";
  }

  public static sellatix.cms.idl.Equipment.eEqType[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.eEqType value[] = null;
    // The count is signed, so a negative value reaches the allocation below and throws
    // NegativeArraySizeException; a count of 0 gives an empty array.
    int _len0 = istream.read_long ();
    try
    {
      // If the count exceeds the bytes still available, say 30 against 12, MARSHAL is thrown. A
      // result of 0, or an IOException, skips this check entirely.
      int left = istream.available ();
      if (left > 0 && _len0 > left)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + left + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.Equipment.eEqType[_len0];
    // Decodes exactly the counted number of elements through eEqTypeHelper, in stream order.
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Equipment.eEqTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eEqType[] value)
  {
    // The length prefix must equal the number of elements written after it; a null array throws
    // NullPointerException here.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      sellatix.cms.idl.Equipment.eEqTypeHelper.write (ostream, value[_i0]);
  }

}
