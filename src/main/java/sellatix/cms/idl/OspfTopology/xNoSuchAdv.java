/*
 * CORBA user exception with no data members; the no-argument form passes the repository id from
 * xNoSuchAdvHelper as its reason.
 */
package sellatix.cms.idl.OspfTopology;

final public class xNoSuchAdv
  extends org.omg.CORBA.UserException
{
  public xNoSuchAdv ()
  {
    super(xNoSuchAdvHelper.id ());
   // ctor
   }

  public xNoSuchAdv (String $reason)
  {
    super($reason);
   // ctor
   }

 // class xNoSuchAdv
}
