/*
 * Data struct combining three enum values: a wavelength, a ring direction and an eOchncPathType.
 * All three are null after the no-argument constructor, and the other constructor stores the given
 * references as they are.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sOchncDef implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.eWavelength ochncLambda = null;
  public sellatix.cms.idl.Optics.eRingDirection ochncDirection = null;
  public sellatix.cms.idl.OpticsTopology.eOchncPathType ochncPathType = null;

  public sOchncDef ()
  {
  } // ctor

  public sOchncDef (sellatix.cms.idl.Common.eWavelength _ochncLambda, sellatix.cms.idl.Optics.eRingDirection _ochncDirection, sellatix.cms.idl.OpticsTopology.eOchncPathType _ochncPathType)
  {
    ochncLambda = _ochncLambda;
    ochncDirection = _ochncDirection;
    ochncPathType = _ochncPathType;
  } // ctor

} // class sOchncDef
