package sellatix.cms.idl.Equipment;

/**
* sellatix/cms/idl/Equipment/sMfgData_2_01.java .
* 代表一个“组件出厂数据” IDL struct。
* 这是一个 Java 端的 struct 类，用于从/向 CORBA 接收或发送组件的制造数据。
*
* 属性：
* - eqType：设备类型
* - partNumber：部件号（字符串）
* - revision：修订号（字符串）
* - serialNumber：序列号（字符串）
* - cleiCode：CLEI 代码
* - name：组件名称
* - applicationFileName：应用程序文件名
* - extraInfo：额外的信息
* - firmwareVersion：固件版本
* - userCode：用户代码
* - idPromVersion：ID PROM 版本（字符类型）
* - compatibilityByte：兼容性字节
* - hwMajorVersion：硬件主版本
* - hwMinorVersion：硬件次版本
* - pcbPartNumber：PCB 部件号
* - rmaNumber：RMA（退货授权）号
* - rmaFailureCode：RMA 故障代码
* - rmaHistory：RMA 历史记录
* - manufTestData：制造测试数据
* - productId：产品 ID
* - versionId：版本 ID
*
* 使用 CORBA Java-IDL 的实现约定：
* - 公共字段直接存储数据
* - 无参构造函数和全字段构造函数
* - public final class - 无法继承
*/

public final class sMfgData_2_01 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Fields are declared in the same order as the struct members in the helper's TypeCode and in
   * its read and write calls.
   */
  public int eqType = (int)0;
  /**
   * String fields start as empty strings rather than null, so a default-constructed instance can
   * be written without filling every field.
   */
  public String partNumber = "";
  public String revision = "";
  public String serialNumber = "";
  public String cleiCode = "";
  public String name = "";
  public String applicationFileName = "";
  public String extraInfo = "";
  public String firmwareVersion = "";
  public String userCode = "";
  /**
   * These four fields travel on the wire as IDL chars, one per Java char, and default to zero.
   */
  public char idPromVersion = (char)0;
  public char compatibilityByte = (char)0;
  public char hwMajorVersion = (char)0;
  public char hwMinorVersion = (char)0;
  public String pcbPartNumber = "";
  public String rmaNumber = "";
  public String rmaFailureCode = "";
  public String rmaHistory = "";
  public String manufTestData = "";
  public String productId = "";
  public String versionId = "";

  /**
   * The no-argument constructor leaves every field at its default: zero, empty string or zero
   * char.
   */
  public sMfgData_2_01 ()
  {
  } // ctor

  /**
   * Arguments follow the wire order of the struct. Each value is assigned as passed, and no length
   * or null checks are made here.
   */
  public sMfgData_2_01 (int _eqType, String _partNumber, String _revision, String _serialNumber, String _cleiCode, String _name, String _applicationFileName, String _extraInfo, String _firmwareVersion, String _userCode, char _idPromVersion, char _compatibilityByte, char _hwMajorVersion, char _hwMinorVersion, String _pcbPartNumber, String _rmaNumber, String _rmaFailureCode, String _rmaHistory, String _manufTestData, String _productId, String _versionId)
  {
    eqType = _eqType;
    partNumber = _partNumber;
    revision = _revision;
    serialNumber = _serialNumber;
    cleiCode = _cleiCode;
    name = _name;
    applicationFileName = _applicationFileName;
    extraInfo = _extraInfo;
    firmwareVersion = _firmwareVersion;
    userCode = _userCode;
    idPromVersion = _idPromVersion;
    compatibilityByte = _compatibilityByte;
    hwMajorVersion = _hwMajorVersion;
    hwMinorVersion = _hwMinorVersion;
    pcbPartNumber = _pcbPartNumber;
    rmaNumber = _rmaNumber;
    rmaFailureCode = _rmaFailureCode;
    rmaHistory = _rmaHistory;
    manufTestData = _manufTestData;
    productId = _productId;
    versionId = _versionId;
  } // ctor

} // class sMfgData_2_01
