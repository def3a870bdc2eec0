package sellatix.cms.ncp;

import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;

/**
 * A span joining two connections on the same node. It has no link and no path definitions.
 */
public class InternalCircuitSpan extends NetCircuitSpan
{
  private static final SDebug db = new SDebug("InternalCircuitSpan");

  private Connection srcConnection;
  private Connection dstConnection;

  /**
   * Either connection may be the source. getPeerConnection works in both directions.
   */
  public InternalCircuitSpan(Connection src, Connection dst)
  {
    super();
    srcConnection = src;
    dstConnection = dst;
  }

  /**
   * Lets callers tell internal spans from link spans, since getLink returns null here.
   */
  public boolean isInternalSpan()
  {
    return true;
  }

  // No direct way to determine if line protected.  Return true.
  protected static boolean isLineProtected(NetCircuitSpan ncs)
  {
    // Every internal span is reported as line protected.
    return true;
  }

  public Connection getDstConn()
  {
    return dstConnection;
  }

  public Connection getSrcConn()
  {
    return srcConnection;
  }

  // pathDef info not required, not saved, not current, ...
  protected IPathDefModel getPathDef(INetElement ne, short dir)
    throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo
  {
    // Always throws, so callers must not ask an internal span for a path definition.
    throw new InvalidPath("InternalCircuitSpan does not have pathDefs");
  }

  // Returns the connection at the other end of this span, or null if conn is not part of it.
  protected Connection getPeerConnection(Connection conn)
  {
    // The dst end is tested first. If src and dst are equal, the result is src.
    if (conn.equals(dstConnection))
      return srcConnection;
    if (conn.equals(srcConnection))
      return dstConnection;
    if (dbgOn())
      db.println("getPeerConnection: no peer connection for conn " +
                 conn.getName() + " on node " + conn.getNodeName());
    // A connection that is at neither end gets null, not an exception.
    return null;
  }

  // This method has no meaning; the connection only exists on one node.
  public INetLink getLink()
  {
    return null;
  }

  // Debug output is on if either this class or the package debug is enabled.
  private boolean dbgOn()
  {
    // Either debug switch alone turns on the output.
    return db.on() || NetCircuitManager.pkgDbgOn();
  }

  public String prettyString()
  {
    return srcConnection.getName() + "->" + dstConnection.getName();
  }
}
