package sellatix.cms.idl.Node;


// The property was not found at the specified path.
public final class xNoSuchProperty extends org.omg.CORBA.UserException
{

  public xNoSuchProperty ()
  {
    // The message defaults to the repository ID.
    super(xNoSuchPropertyHelper.id());
  } // ctor


  /**
   * This message is not sent; only the ID is marshalled.
   */
  public xNoSuchProperty (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchProperty
