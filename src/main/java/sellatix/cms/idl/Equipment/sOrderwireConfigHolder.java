/*
 * Wraps a single sOrderwireConfig for out and inout arguments, forwarding streaming and type
 * queries to sOrderwireConfigHelper.
 */
package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sOrderwireConfigHolder.java .
* 对应 sOrderwireConfig 的 CORBA Holder 类，将结构包装起来用作 out/inout 参数。
* 
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sOrderwireConfig 结构及其所有字段
*/

public final class sOrderwireConfigHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default; it must be set before _write, because the helper's write reads its fields
   * directly.
   */
  public sellatix.cms.idl.Equipment.sOrderwireConfig value = null;

  public sOrderwireConfigHolder ()
  {
  }

  public sOrderwireConfigHolder (sellatix.cms.idl.Equipment.sOrderwireConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Assigns a newly decoded struct; any object held before is dropped, not updated.
    value = sellatix.cms.idl.Equipment.sOrderwireConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sOrderwireConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sOrderwireConfigHelper.type ();
  }

}
