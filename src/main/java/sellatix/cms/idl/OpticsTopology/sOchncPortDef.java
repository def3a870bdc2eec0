/*
 * Data struct pairing an sCircuitId with a wavelength enum; both fields start null, and the
 * two-argument constructor stores the given references unchanged.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchncPortDef implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Circuits.sCircuitId id = null;
  public sellatix.cms.idl.Common.eWavelength ochncLambda = null;

  public sOchncPortDef ()
  {
  } // ctor

  public sOchncPortDef (sellatix.cms.idl.Circuits.sCircuitId _id, sellatix.cms.idl.Common.eWavelength _ochncLambda)
  {
    id = _id;
    ochncLambda = _ochncLambda;
  } // ctor

} // class sOchncPortDef
