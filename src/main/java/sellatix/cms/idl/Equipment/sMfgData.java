/*
 * Holds a numeric type code and seven identifying strings as public fields, which sMfgDataHelper
 * marshals in declaration order. Every string defaults to empty rather than null.
 */
package sellatix.cms.idl.Equipment;

public final class sMfgData implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an unsigned 32-bit value, so wire values above 2147483647 are held here as negative
   * ints.
   */
  public int eqType = (int)0;
  public String partNumber = "";
  public String revision = "";
  public String serialNumber = "";
  public String cleiCode = "";
  public String name = "";
  public String applicationFileName = "";
  public String extraInfo = "";

  public sMfgData ()
  {
  } // ctor

  public sMfgData (int _eqType, String _partNumber, String _revision, String _serialNumber, String _cleiCode, String _name, String _applicationFileName, String _extraInfo)
  {
    eqType = _eqType;
    partNumber = _partNumber;
    revision = _revision;
    serialNumber = _serialNumber;
    cleiCode = _cleiCode;
    name = _name;
    applicationFileName = _applicationFileName;
    extraInfo = _extraInfo;
  } // ctor

} // class sMfgData
