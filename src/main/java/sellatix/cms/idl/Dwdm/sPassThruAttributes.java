/*
 * Wraps a single sIfAttributes value as its only member, base, which stays null when the
 * no-argument constructor is used.
 */
package sellatix.cms.idl.Dwdm;


public final class sPassThruAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.If.sIfAttributes base = null;

  public sPassThruAttributes ()
  {
  } // ctor

  public sPassThruAttributes (sellatix.cms.idl.If.sIfAttributes _base)
  {
    base = _base;
  } // ctor

} // class sPassThruAttributes
