/*
 * A CORBA user exception with no fields. Its default message is the helper's repository id; the
 * second constructor takes any reason string.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchSpanningTree extends org.omg.CORBA.UserException
{

  public xNoSuchSpanningTree ()
  {
    super(xNoSuchSpanningTreeHelper.id());
  } // ctor


  public xNoSuchSpanningTree (String reason)
  {
    super(reason);
  } // ctor

} // class xNoSuchSpanningTree
