/*
 * Models a closed set of 16 circuit types as int codes 0 through 15, each paired with one shared
 * instance. value reads the code from an instance, and from_int maps a code back, throwing for
 * unknown codes. readResolve keeps deserialized objects tied to the shared instances, so both ==
 * and switching on value() work. eCircuitTypeHelper moves the code over CORBA streams as a long.
 */
package sellatix.cms.idl.Circuits;

public final class eCircuitType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  /**
   * Codes follow declaration order with no gaps, and the same order must appear in the name array
   * of eCircuitTypeHelper.type. Adding a type means taking code 16 and extending from_int and that
   * array together.
   */
  public static final int _ETHERNET = 0;
  public static final sellatix.cms.idl.Circuits.eCircuitType ETHERNET = new sellatix.cms.idl.Circuits.eCircuitType(_ETHERNET);
  public static final int _STS_CIRCUIT = 1;
  public static final sellatix.cms.idl.Circuits.eCircuitType STS_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_STS_CIRCUIT);
  public static final int _VT_CIRCUIT = 2;
  public static final sellatix.cms.idl.Circuits.eCircuitType VT_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VT_CIRCUIT);
  public static final int _VT_TUNNEL = 3;
  public static final sellatix.cms.idl.Circuits.eCircuitType VT_TUNNEL = new sellatix.cms.idl.Circuits.eCircuitType(_VT_TUNNEL);
  public static final int _VC_HO_PATH_CIRCUIT = 4;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_HO_PATH_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VC_HO_PATH_CIRCUIT);
  public static final int _VC_LO_PATH_CIRCUIT = 5;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_LO_PATH_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VC_LO_PATH_CIRCUIT);
  public static final int _VC_LO_PATH_TUNNEL = 6;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_LO_PATH_TUNNEL = new sellatix.cms.idl.Circuits.eCircuitType(_VC_LO_PATH_TUNNEL);
  public static final int _VT_AGGREGATION = 7;
  public static final sellatix.cms.idl.Circuits.eCircuitType VT_AGGREGATION = new sellatix.cms.idl.Circuits.eCircuitType(_VT_AGGREGATION);
  public static final int _VC_LO_PATH_AGGREGATION = 8;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_LO_PATH_AGGREGATION = new sellatix.cms.idl.Circuits.eCircuitType(_VC_LO_PATH_AGGREGATION);
  public static final int _OCHNC_CIRCUIT = 9;
  public static final sellatix.cms.idl.Circuits.eCircuitType OCHNC_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_OCHNC_CIRCUIT);
  public static final int _OCH_TRAIL_CIRCUIT = 10;
  public static final sellatix.cms.idl.Circuits.eCircuitType OCH_TRAIL_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_OCH_TRAIL_CIRCUIT);
  public static final int _OCH_TRAIL_TUNNEL = 11;
  public static final sellatix.cms.idl.Circuits.eCircuitType OCH_TRAIL_TUNNEL = new sellatix.cms.idl.Circuits.eCircuitType(_OCH_TRAIL_TUNNEL);
  public static final int _STS_VCAT_CIRCUIT = 12;
  public static final sellatix.cms.idl.Circuits.eCircuitType STS_VCAT_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_STS_VCAT_CIRCUIT);
  public static final int _VT_VCAT_CIRCUIT = 13;
  public static final sellatix.cms.idl.Circuits.eCircuitType VT_VCAT_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VT_VCAT_CIRCUIT);
  public static final int _VC_HO_PATH_VCAT_CIRCUIT = 14;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_HO_PATH_VCAT_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VC_HO_PATH_VCAT_CIRCUIT);
  public static final int _VC_LO_PATH_VCAT_CIRCUIT = 15;
  public static final sellatix.cms.idl.Circuits.eCircuitType VC_LO_PATH_VCAT_CIRCUIT = new sellatix.cms.idl.Circuits.eCircuitType(_VC_LO_PATH_VCAT_CIRCUIT);

  /**
   * Returns the stored code, for example 9 for OCHNC_CIRCUIT; this is the number the helper writes
   * to the wire.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * Returns the shared instance for a code, so from_int(12) is STS_VCAT_CIRCUIT and
   * from_int(t.value()) == t for each listed type.
   */
  public static eCircuitType from_int (int value)
  {
    switch (value) {
    
    case _ETHERNET:
      return ETHERNET;
    case _STS_CIRCUIT:
      return STS_CIRCUIT;
    case _VT_CIRCUIT:
      return VT_CIRCUIT;
    case _VT_TUNNEL:
      return VT_TUNNEL;
    case _VC_HO_PATH_CIRCUIT:
      return VC_HO_PATH_CIRCUIT;
    case _VC_LO_PATH_CIRCUIT:
      return VC_LO_PATH_CIRCUIT;
    case _VC_LO_PATH_TUNNEL:
      return VC_LO_PATH_TUNNEL;
    case _VT_AGGREGATION:
      return VT_AGGREGATION;
    case _VC_LO_PATH_AGGREGATION:
      return VC_LO_PATH_AGGREGATION;
    case _OCHNC_CIRCUIT:
      return OCHNC_CIRCUIT;
    case _OCH_TRAIL_CIRCUIT:
      return OCH_TRAIL_CIRCUIT;
    case _OCH_TRAIL_TUNNEL:
      return OCH_TRAIL_TUNNEL;
    case _STS_VCAT_CIRCUIT:
      return STS_VCAT_CIRCUIT;
    case _VT_VCAT_CIRCUIT:
      return VT_VCAT_CIRCUIT;
    case _VC_HO_PATH_VCAT_CIRCUIT:
      return VC_HO_PATH_VCAT_CIRCUIT;
    case _VC_LO_PATH_VCAT_CIRCUIT:
      return VC_LO_PATH_VCAT_CIRCUIT;
  // Codes below 0 or above 15 throw org.omg.CORBA.BAD_PARAM, which is unchecked, so callers get an
  // exception rather than null.
  default:
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Called only by the constant initialisers above, and it makes no range check.
   */
  protected eCircuitType (int value)
  {
    __value = value;
  }

  /**
   * Replaces a deserialized copy with the shared instance of the same code. A serialized form
   * holding a code outside 0..15 makes this throw BAD_PARAM.
   */
  Object readResolve() throws java.io.ObjectStreamException 
  {
    return from_int(value());
  } 
} // class eCircuitType
