package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sOrderwireConfig.java .
* 代表公务线（orderwire）配置的 IDL struct。
*
* 属性：
* - level4wRcv：四线接收电平（无符号短整型）
* - level4wXmt：四线发送电平（无符号短整型）
* - level2wRcv：二线接收电平（无符号短整型）
* - level2wXmt：二线发送电平（无符号短整型）
* - buzzer：蜂鸣器开关状态
*
* 使用 CORBA Java-IDL 的实现约定：
* - 直接存储数据的公共字段
* - 无参构造函数和全字段构造函数
* - public final class - 无法继承
*/

public final class sOrderwireConfig implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each level is an IDL unsigned short held in a Java short, so values above 32767 appear
   * negative.
   */
  public short level4wRcv = (short)0;
  public short level4wXmt = (short)0;
  public short level2wRcv = (short)0;
  public short level2wXmt = (short)0;
  /**
   * Defaults to false.
   */
  public boolean buzzer = false;

  public sOrderwireConfig ()
  {
  } // ctor

  /**
   * Arguments are in wire order, with the four levels first and the buzzer last.
   */
  public sOrderwireConfig (short _level4wRcv, short _level4wXmt, short _level2wRcv, short _level2wXmt, boolean _buzzer)
  {
    level4wRcv = _level4wRcv;
    level4wXmt = _level4wXmt;
    level2wRcv = _level2wRcv;
    level2wXmt = _level2wXmt;
    buzzer = _buzzer;
  } // ctor

} // class sOrderwireConfig
