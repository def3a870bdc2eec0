/*
 * Marshals sOrderwireConfig structs. write emits the four level fields as unsigned 16-bit values
 * followed by the boolean, and read consumes them in that order into a new struct. type() builds
 * the matching struct TypeCode on first call and caches it, and insert and extract move the struct
 * through a CORBA Any using the same read and write.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sOrderwireConfigHelper.java .
* 对应 sOrderwireConfig 的 CORBA Helper 类，包含 TypeCode 定义和 read/write 操作。
* 
* 主要功能：
* - type()：返回 sOrderwireConfig 结构的 TypeCode
* - read(InputStream)：从 CORBA 流读取 sOrderwireConfig
* - write(OutputStream)：写入 sOrderwireConfig 到 CORBA 流
* - id()：返回 IDL 仓库 ID "IDL:Equipment/sOrderwireConfig:1.0"
* - extract(Any)/insert(Any)：从/向 CORBA Any 提取/插入
* 字段：
* - level4wRcv：四线接收电平（无符号短整型）
* - level4wXmt：四线发送电平（无符号短整型）
* - level2wRcv：二线接收电平（无符号短整型）
* - level2wXmt：二线发送电平（无符号短整型）
* - buzzer：蜂鸣器开关状态（布尔值）
*/

public final class sOrderwireConfigHelper
{
  /**
   * Writes the struct into a stream taken from the Any, then loads those bytes back into the Any
   * under this struct's TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.sOrderwireConfig that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes the Any with read, so the Any must already hold an sOrderwireConfig encoding.
   */
  public static sellatix.cms.idl.Equipment.sOrderwireConfig extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Null until the first type() call; after that every caller gets the same TypeCode.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Members are listed in the order read and write use, and each primitive kind must agree
      // with the stream call for that field.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Equipment.sOrderwireConfigHelper.id (), "sOrderwireConfig", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "level4wRcv",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "level4wXmt",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "level2wRcv",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "level2wXmt",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)),
              null),
            new org.omg.CORBA.StructMember (
              "buzzer",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)),
              null)
          });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Equipment/sOrderwireConfig:1.0";
  }

  public static sellatix.cms.idl.Equipment.sOrderwireConfig read (org.omg.CORBA.portable.InputStream istream)
  {
    // A new struct is created on every call, so callers never share a decoded instance.
    sellatix.cms.idl.Equipment.sOrderwireConfig value = new sellatix.cms.idl.Equipment.sOrderwireConfig ();
    // An unsigned 16-bit value stored in a Java short wraps above 32767; for example, 65535 reads
    // as -1 and 32768 as -32768.
    value.level4wRcv = istream.read_ushort ();
    value.level4wXmt = istream.read_ushort ();
    value.level2wRcv = istream.read_ushort ();
    value.level2wXmt = istream.read_ushort ();
    value.buzzer = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sOrderwireConfig value)
  {
    // The reverse holds on write: a short of -1 goes out as 65535, so negative values round-trip
    // unchanged.
    ostream.write_ushort (value.level4wRcv);
    ostream.write_ushort (value.level4wXmt);
    ostream.write_ushort (value.level2wRcv);
    ostream.write_ushort (value.level2wXmt);
    ostream.write_boolean (value.buzzer);
  }

}
