/*
 * Converts sMfgData_2_01 structs to and from the CORBA wire format and describes their layout as a
 * TypeCode. write and read walk the 21 fields in one fixed order, and type() lists the struct
 * members in that same order, so all three must change together. insert and extract send the same
 * read/write pair through a CORBA Any. type() builds its TypeCode on first use and keeps it in a
 * static field that every caller shares.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sMfgData_2_01Helper.java .
* 对应 sMfgData_2_01 的 CORBA Helper 类，包含 TypeCode 定义和 read/write 操作。
* 
* 主要功能：
* - type()：返回 sMfgData_2_01 结构的 TypeCode
* - read(InputStream)：从 CORBA 流读取 sMfgData_2_01
* - write(OutputStream)：写入 sMfgData_2_01 到 CORBA 流
* - id()：返回 IDL 仓库 ID "IDL:Equipment/sMfgData_2_01:1.0"
* - extract(Any)/insert(Any)：从/向 CORBA Any 提取/插入
* 字段：
* - eqType：设备类型（无符号长整型）
* - partNumber：部件号（字符串，最多16字符）
* - revision：修订号（字符串，最多6字符）
* - serialNumber：序列号（字符串，最多16字符）
* - cleiCode：CLEI 代码（字符串，最多10字符）
* - name：名称（字符串，最多63字符）
* - applicationFileName：应用程序文件名（字符串，最多29字符）
* - extraInfo：额外信息（无界字符串）
* - firmwareVersion：固件版本（字符串，最多16字符）
* - userCode：用户代码（字符串，最多20字符）
* - idPromVersion：ID PROM 版本（字符）
* - compatibilityByte：兼容性字节（字符）
* - hwMajorVersion：硬件主版本（字符）
* - hwMinorVersion：硬件次版本（字符）
* - pcbPartNumber：PCB 部件号（字符串，最多16字符）
* - rmaNumber：RMA 编号（字符串，最多4字符）
* - rmaFailureCode：RMA 故障代码（字符串，最多1字符）
* - rmaHistory：RMA 历史（字符串，最多8字符）
* - manufTestData：制造测试数据（字符串，最多8字符）
* - productId：产品 ID（字符串，最多64字符）
* - versionId：版本 ID（字符串，最多5字符）
*/

public final class sMfgData_2_01Helper
{
  /**
   * Encodes the struct into a new output stream obtained from the Any, then loads those bytes back
   * into the Any under this struct's TypeCode. The Any therefore ends up holding the marshalled
   * data, not a reference to the struct.
   */
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.sMfgData_2_01 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes the Any's contents field by field with read. The Any must hold an sMfgData_2_01
   * encoding, because read consumes fields in order without comparing the Any's TypeCode with
   * type().
   */
  public static sellatix.cms.idl.Equipment.sMfgData_2_01 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Null until type() first runs; after that the same TypeCode instance is handed out.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Only the first call reaches the ORB; the member list is built once and reused afterwards.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Equipment.sMfgData_2_01Helper.id (), "sMfgData_2_01", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "eqType",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)),
              null),
            new org.omg.CORBA.StructMember (
              "partNumber",
              org.omg.CORBA.ORB.init ().create_string_tc (16),
              null),
            new org.omg.CORBA.StructMember (
              "revision",
              org.omg.CORBA.ORB.init ().create_string_tc (6),
              null),
            new org.omg.CORBA.StructMember (
              "serialNumber",
              org.omg.CORBA.ORB.init ().create_string_tc (16),
              null),
            new org.omg.CORBA.StructMember (
              "cleiCode",
              org.omg.CORBA.ORB.init ().create_string_tc (10),
              null),
            new org.omg.CORBA.StructMember (
              "name",
              org.omg.CORBA.ORB.init ().create_string_tc (63),
              null),
            new org.omg.CORBA.StructMember (
              "applicationFileName",
              org.omg.CORBA.ORB.init ().create_string_tc (29),
              null),
            new org.omg.CORBA.StructMember (
              "extraInfo",
              org.omg.CORBA.ORB.init ().create_string_tc (0),
              null),
            new org.omg.CORBA.StructMember (
              "firmwareVersion",
              org.omg.CORBA.ORB.init ().create_string_tc (16),
              null),
            new org.omg.CORBA.StructMember (
              "userCode",
              org.omg.CORBA.ORB.init ().create_string_tc (20),
              null),
            new org.omg.CORBA.StructMember (
              "idPromVersion",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)),
              null),
            new org.omg.CORBA.StructMember (
              "compatibilityByte",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)),
              null),
            new org.omg.CORBA.StructMember (
              "hwMajorVersion",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)),
              null),
            new org.omg.CORBA.StructMember (
              "hwMinorVersion",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)),
              null),
            new org.omg.CORBA.StructMember (
              "pcbPartNumber",
              org.omg.CORBA.ORB.init ().create_string_tc (16),
              null),
            new org.omg.CORBA.StructMember (
              "rmaNumber",
              org.omg.CORBA.ORB.init ().create_string_tc (4),
              null),
            new org.omg.CORBA.StructMember (
              "rmaFailureCode",
              org.omg.CORBA.ORB.init ().create_string_tc (1),
              null),
            new org.omg.CORBA.StructMember (
              "rmaHistory",
              org.omg.CORBA.ORB.init ().create_string_tc (8),
              null),
            new org.omg.CORBA.StructMember (
              "manufTestData",
              org.omg.CORBA.ORB.init ().create_string_tc (8),
              null),
            new org.omg.CORBA.StructMember (
              "productId",
              org.omg.CORBA.ORB.init ().create_string_tc (64),
              null),
            new org.omg.CORBA.StructMember (
              "versionId",
              org.omg.CORBA.ORB.init ().create_string_tc (5),
              null)
          });
    }
    // Returns the cached instance, so every caller shares one TypeCode object.
    return __typeCode;
  }

  public static String id ()
  {
    // Repository ID used as the id of the struct TypeCode; it names this type to other ORBs and
    // must stay exactly as written.
    return "IDL:Equipment/sMfgData_2_01:1.0";
  }

  /**
   * Builds a fresh struct and fills it in declaration order. The encoding carries no field names,
   * so reading one field out of order would shift every later value.
   */
  public static sellatix.cms.idl.Equipment.sMfgData_2_01 read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.sMfgData_2_01 value = new sellatix.cms.idl.Equipment.sMfgData_2_01 ();
    // The unsigned 32-bit value lands in a Java int, so values above 2147483647 appear negative;
    // for example, 4294967295 reads back as -1.
    value.eqType = istream.read_ulong ();
    value.partNumber = istream.read_string ();
    value.revision = istream.read_string ();
    value.serialNumber = istream.read_string ();
    value.cleiCode = istream.read_string ();
    value.name = istream.read_string ();
    value.applicationFileName = istream.read_string ();
    value.extraInfo = istream.read_string ();
    value.firmwareVersion = istream.read_string ();
    value.userCode = istream.read_string ();
    // The four char fields sit between userCode and pcbPartNumber in the stream, matching their
    // position in the TypeCode.
    value.idPromVersion = istream.read_char ();
    value.compatibilityByte = istream.read_char ();
    value.hwMajorVersion = istream.read_char ();
    value.hwMinorVersion = istream.read_char ();
    value.pcbPartNumber = istream.read_string ();
    value.rmaNumber = istream.read_string ();
    value.rmaFailureCode = istream.read_string ();
    value.rmaHistory = istream.read_string ();
    value.manufTestData = istream.read_string ();
    value.productId = istream.read_string ();
    value.versionId = istream.read_string ();
    return value;
  }

  /**
   * Mirror of read: writes the same 21 fields in the same order. The value must be non-null, since
   * its fields are read directly.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sMfgData_2_01 value)
  {
    // A negative int goes out as its unsigned 32-bit pattern, so -1 is sent as 4294967295 and read
    // restores -1.
    ostream.write_ulong (value.eqType);
    ostream.write_string (value.partNumber);
    ostream.write_string (value.revision);
    ostream.write_string (value.serialNumber);
    ostream.write_string (value.cleiCode);
    ostream.write_string (value.name);
    ostream.write_string (value.applicationFileName);
    ostream.write_string (value.extraInfo);
    ostream.write_string (value.firmwareVersion);
    ostream.write_string (value.userCode);
    ostream.write_char (value.idPromVersion);
    ostream.write_char (value.compatibilityByte);
    ostream.write_char (value.hwMajorVersion);
    ostream.write_char (value.hwMinorVersion);
    ostream.write_string (value.pcbPartNumber);
    ostream.write_string (value.rmaNumber);
    ostream.write_string (value.rmaFailureCode);
    ostream.write_string (value.rmaHistory);
    ostream.write_string (value.manufTestData);
    ostream.write_string (value.productId);
    ostream.write_string (value.versionId);
  }

}
