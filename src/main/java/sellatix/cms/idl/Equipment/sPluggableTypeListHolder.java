package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sPluggableTypeListHolder.java .
* 对应 sPluggableTypeList 的 CORBA Holder 类，用于 out/inout 参数。
*
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sPluggableTypeList CORBA 类型，允许 eEqType[] 类型数组被用作 out/inout 参数
*/

public final class sPluggableTypeListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned or read.
   */
  public sellatix.cms.idl.Equipment.eEqType value[] = null;

  public sPluggableTypeListHolder ()
  {
  }

  public sPluggableTypeListHolder (sellatix.cms.idl.Equipment.eEqType[] initialValue)
  {
    // Stores the given array without copying it.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read array.
    value = sellatix.cms.idl.Equipment.sPluggableTypeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sPluggableTypeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sPluggableTypeListHelper.type ();
  }

}
