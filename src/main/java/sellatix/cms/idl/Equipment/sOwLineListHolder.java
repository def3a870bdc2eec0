package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sOwLineListHolder.java .
* 对应 sOwLineList 的 CORBA Holder 类，用于 out/inout 参数。
*
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sOwLineList CORBA 类型，允许 int[] 公务线列表被用作 out/inout 参数
*/

public final class sOwLineListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned or read.
   */
  public int value[] = null;

  public sOwLineListHolder ()
  {
  }

  public sOwLineListHolder (int[] initialValue)
  {
    // Holds the caller's array itself.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array with a newly read one.
    value = sellatix.cms.idl.Equipment.sOwLineListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sOwLineListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sOwLineListHelper.type ();
  }

}
