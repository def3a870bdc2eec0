/*
 * Holds two short fields, circuitRollMode and numCircuitRolls, as a CORBA struct.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRollCircuitData implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an unsigned short, so wire values above 32767 appear negative in Java.
   */
  public short circuitRollMode = (short)0;
  public short numCircuitRolls = (short)0;

  public sRollCircuitData ()
  {
  } // ctor

  public sRollCircuitData (short _circuitRollMode, short _numCircuitRolls)
  {
    circuitRollMode = _circuitRollMode;
    numCircuitRolls = _numCircuitRolls;
  } // ctor

} // class sRollCircuitData
