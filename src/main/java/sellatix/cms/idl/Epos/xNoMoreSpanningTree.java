/*
 * Field-less CORBA user exception; without an argument its message is the repository id.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xNoMoreSpanningTree
  extends UserException
{

  public xNoMoreSpanningTree ()
  {
    super(xNoMoreSpanningTreeHelper.id());
  }

  public xNoMoreSpanningTree (String s)
  {
    super(s);
  }
}
