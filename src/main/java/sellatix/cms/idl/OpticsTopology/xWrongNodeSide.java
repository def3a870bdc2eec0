/*
 * CORBA user exception holding no data; the no-argument constructor takes its message from the
 * helper's repository id.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xWrongNodeSide extends org.omg.CORBA.UserException
{

  public xWrongNodeSide ()
  {
    super(xWrongNodeSideHelper.id());
  } // ctor

  public xWrongNodeSide (String $reason)
  {
    super($reason);
  } // ctor

} // class xWrongNodeSide
