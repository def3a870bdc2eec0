/*
 * Exception that reports a circuit type through its circuitType field, which is set by the
 * constructors that take one.
 */
package sellatix.cms.idl.Circuits;

public final class xWrongCircuitType extends org.omg.CORBA.UserException
{
  /**
   * Null after the no-argument constructor, which read uses before filling the field from the
   * stream.
   */
  public sellatix.cms.idl.Circuits.eCircuitType circuitType = null;

  public xWrongCircuitType ()
  {
    super(xWrongCircuitTypeHelper.id());
  } // ctor

  public xWrongCircuitType (sellatix.cms.idl.Circuits.eCircuitType _circuitType)
  {
    super(xWrongCircuitTypeHelper.id());
    circuitType = _circuitType;
  } // ctor


  public xWrongCircuitType (String $reason, sellatix.cms.idl.Circuits.eCircuitType _circuitType)
  {
    super(xWrongCircuitTypeHelper.id() + "" + $reason);
    circuitType = _circuitType;
  } // ctor

} // class xWrongCircuitType
