package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sPPMPortTypeListHolder.java .
* 对应 sPPMPortTypeList 的 CORBA Holder 类，用于 out/inout 参数。
*
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sPPMPortTypeList CORBA 类型，允许 eEqType[] 端口类型数组被用作 out/inout 参数
*/

public final class sPPMPortTypeListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned or read.
   */
  public sellatix.cms.idl.Equipment.eEqType value[] = null;

  public sPPMPortTypeListHolder ()
  {
  }

  public sPPMPortTypeListHolder (sellatix.cms.idl.Equipment.eEqType[] initialValue)
  {
    // Stores the given array without copying it.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read array.
    value = sellatix.cms.idl.Equipment.sPPMPortTypeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sPPMPortTypeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sPPMPortTypeListHelper.type ();
  }

}
