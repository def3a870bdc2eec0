package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sModuleRefListHolder.java .
* 对应 sModuleRefList 的 CORBA Holder 类，用于 out/inout 参数。
* 
* 主要功能：
* - 实现 org.omg.CORBA.portable.Streamable 接口
* - 封装 sModuleRefList CORBA 类型，允许 IModule 对象引用数组被用作 out/inout 参数
*/

public final class sModuleRefListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned or read. Writing from a null value fails when write reads its
   * length.
   */
  public sellatix.cms.idl.Equipment.IModule value[] = null;

  public sModuleRefListHolder ()
  {
  }

  public sModuleRefListHolder (sellatix.cms.idl.Equipment.IModule[] initialValue)
  {
    // Keeps the caller's array itself, so later changes to it are visible through the holder.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array with a new one read from the stream.
    value = sellatix.cms.idl.Equipment.sModuleRefListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sModuleRefListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sModuleRefListHelper.type ();
  }

}
