/*
 * Struct wrapping a single sIfAttributes in base, marshalled by sGFPAttributesHelper as that one
 * member.
 */
package sellatix.cms.idl.Dwdm;

public final class sGFPAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.If.sIfAttributes base = null;

  public sGFPAttributes ()
  {
  } // ctor

  public sGFPAttributes (sellatix.cms.idl.If.sIfAttributes _base)
  {
    base = _base;
  } // ctor

} // class sGFPAttributes
