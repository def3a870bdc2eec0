/*
 * Wraps one sMfgData_2_01 so it can be passed as an out or inout argument, handing _read, _write
 * and _type to sMfgData_2_01Helper.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sMfgData_2_01Holder.java .
* 对应 sMfgData_2_01 的 CORBA Holder 类，将结构包装起来用作 out/inout 参数。
* 
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sMfgData_2_01 结构及其所有制造数据字段
*/

public final class sMfgData_2_01Holder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it; _write needs it non-null, because the helper
   * reads its fields.
   */
  public sellatix.cms.idl.Equipment.sMfgData_2_01 value = null;

  public sMfgData_2_01Holder ()
  {
  }

  public sMfgData_2_01Holder (sellatix.cms.idl.Equipment.sMfgData_2_01 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly decoded struct rather than filling the existing one.
    value = sellatix.cms.idl.Equipment.sMfgData_2_01Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sMfgData_2_01Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sMfgData_2_01Helper.type ();
  }

}
