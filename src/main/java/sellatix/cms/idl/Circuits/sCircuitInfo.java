/*
 * Describes one circuit by its source and secondary source endpoints, drop list, VLAN list, size,
 * type, direction, name and several short settings. sCircuitInfoHelper marshals all fourteen
 * fields in declaration order. The object and array fields start null, except circuitName, which
 * starts as an empty string.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an unsigned 16-bit value, so a value above 32767 appears negative in Java.
   */
  public short circuitProvVersion = (short) 0;
  public sellatix.cms.idl.Circuits.sCircuitEnd srcPoint = null;
  public sellatix.cms.idl.Circuits.sCircuitEnd secSrcPoint = null;
  /**
   * Carried as sCircuitDropInfoList. It must be non-null when written, since the list helper reads
   * its length.
   */
  public sellatix.cms.idl.Circuits.sCircuitDropInfo dropInfo[] = null;
  public boolean monitor = false;
  public sellatix.cms.idl.Vlan.sVlanInfo vlans[] = null;
  public sellatix.cms.idl.Circuits.eCircuitSize circuitSize = null;
  public sellatix.cms.idl.Circuits.eCircuitType circuitType = null;
  public sellatix.cms.idl.Circuits.eCircuitDirection dir = null;
  /**
   * The TypeCode bounds this string to 48 characters.
   */
  public String circuitName = "";
  public short sla = (short) 0;
  public short ochncChannel = (short) 0;
  public short ochncDir = (short) 0;
  public sellatix.cms.idl.Circuits.eVcatRoutePreference routingPrefs = null;

  public sCircuitInfo ()
  {
  } // ctor

  public sCircuitInfo (short _circuitProvVersion, sellatix.cms.idl.Circuits.sCircuitEnd _srcPoint, sellatix.cms.idl.Circuits.sCircuitEnd _secSrcPoint, sellatix.cms.idl.Circuits.sCircuitDropInfo[] _dropInfo, boolean _monitor, sellatix.cms.idl.Vlan.sVlanInfo[] _vlans, sellatix.cms.idl.Circuits.eCircuitSize _circuitSize, sellatix.cms.idl.Circuits.eCircuitType _circuitType, sellatix.cms.idl.Circuits.eCircuitDirection _dir, String _circuitName, short _sla, short _ochncChannel, short _ochncDir, sellatix.cms.idl.Circuits.eVcatRoutePreference _routingPrefs)
  {
    circuitProvVersion = _circuitProvVersion;
    srcPoint = _srcPoint;
    secSrcPoint = _secSrcPoint;
    dropInfo = _dropInfo;
    monitor = _monitor;
    vlans = _vlans;
    circuitSize = _circuitSize;
    circuitType = _circuitType;
    dir = _dir;
    circuitName = _circuitName;
    sla = _sla;
    ochncChannel = _ochncChannel;
    ochncDir = _ochncDir;
    routingPrefs = _routingPrefs;
  } // ctor

} // class sCircuitInfo
