/*
 * User exception with no data members; without a reason, its message is the repository ID.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOspfRangeAddress extends org.omg.CORBA.UserException
{

  public xInvalidOspfRangeAddress ()
  {
    super(xInvalidOspfRangeAddressHelper.id());
  } // ctor


  public xInvalidOspfRangeAddress (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidOspfRangeAddress
