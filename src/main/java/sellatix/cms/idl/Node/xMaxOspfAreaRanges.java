package sellatix.cms.idl.Node;


// Maximum number of OSPF ranges has been reached.
public final class xMaxOspfAreaRanges extends org.omg.CORBA.UserException
{

  public xMaxOspfAreaRanges ()
  {
    // The message defaults to the repository ID.
    super(xMaxOspfAreaRangesHelper.id());
  } // ctor


  public xMaxOspfAreaRanges (String $reason)
  {
    super($reason);
  } // ctor

} // class xMaxOspfAreaRanges
