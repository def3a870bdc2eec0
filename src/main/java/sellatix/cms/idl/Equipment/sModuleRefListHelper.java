/*
 * Marshals a sequence of IModule object references, held as IModule[], as a count followed by each
 * reference written through IModuleHelper. type() builds an alias named sModuleRefList over an
 * unbounded sequence of the IModule interface on first call and caches it. insert and extract
 * carry the same read/write through a CORBA Any.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sModuleRefListHelper.java .
* 对应 sModuleRefList 的 CORBA Helper 类，包含 TypeCode 定义和 read/write 操作。
* 
* 主要功能：
* - type()：返回 sModuleRefList 序列的 TypeCode
* - read(InputStream)：从 CORBA 流读取 IModule 对象序列
* - write(OutputStream)：写入 IModule 对象序列到 CORBA 流
* - insert/extract：用于 CORBA Any 操作
* - id()：返回 IDL 仓库 ID "IDL:Equipment/sModuleRefList:1.0"
*/

public final class sModuleRefListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.IModule[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.IModule[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Bound 0 makes the sequence unbounded. The element TypeCode is built directly from the
      // IModule repository ID, not taken from IModuleHelper.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Equipment.sModuleRefListHelper.id (), "sModuleRefList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:Equipment/IModule:1.0", "IModule")));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Equipment/sModuleRefList:1.0";
  }

  public static sellatix.cms.idl.Equipment.IModule[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.IModule value[] = null;
    // The count is read as a signed 32-bit value; a negative count makes the allocation below
    // throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    try
    {
      // Rejects a count larger than the bytes left: a count of 100 with 40 bytes available throws
      // MARSHAL. When available() reports 0 or throws IOException, the check is skipped and
      // allocation goes ahead.
      int left = istream.available ();
      if (left > 0 && _len0 > left)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + left + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sellatix.cms.idl.Equipment.IModule[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Equipment.IModuleHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.IModule[] value)
  {
    // The count written is the array length, so read gets back exactly as many elements. A null
    // array throws NullPointerException here.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      sellatix.cms.idl.Equipment.IModuleHelper.write (ostream, value[_i0]);
  }

}
