package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Iterator;

/**
	@label CircuitPath.java 
*/
public class CircuitPath {

  // A generalized path definition for both one-way and two-way circuits
  private RoutePrefs routePrefs;
  /**
   * Forward path; set at most once, since setDropPath throws once it is non-null, and most methods
   * below dereference it without a null check.
   */
  private DropPath dropPath;
  /**
   * Optional reverse path for two-way circuits; null means the circuit is one-way.
   */
  private DropPath reverseDropPath;

  /** Constructor.
    @param rp RoutePrefs to use
   */
  public CircuitPath(RoutePrefs rp)
  {
    this.routePrefs = rp;
    // The reverse path also starts null, so both paths must be set before path queries are used.
    this.dropPath = null;
  }

  /** Set route preferences.
   @param rp Route preferences.
   */
  public void setRoutePrefs(RoutePrefs rp)
  {
    this.routePrefs = rp;
  }

  /** Get the route preferences for this path.
    @return Route preferences.
   */
  public RoutePrefs getRoutePrefs()
  {
    return this.routePrefs;
  }

  /** Set a forward drop path
    @param path DropPath to set
    @throws InvalidCircuitPath if a forward path exists
   */
  public void setDropPath(DropPath path)
    throws InvalidCircuitPath
  {
    // A second set is rejected rather than overwritten, so a path can only be replaced by building
    // a new CircuitPath.
    if (this.dropPath != null)
      throw new InvalidCircuitPath();
    this.dropPath = path;
  }

  /** Get forward drop path
    @return forward DropPath
   */
  public DropPath getDropPath()
  {
    return this.dropPath;
  }

  /** Set reverse drop path 
	@param path DropPath to set
	@throws InvalidCircuitPath if reverse path exists
   */
  public void setReverseDropPath(DropPath path)
    throws InvalidCircuitPath
  {
    // Same set-once rule as the forward path, checked on its own field.
    if (this.reverseDropPath != null)
      throw new InvalidCircuitPath();
    this.reverseDropPath = path;
  }

  /** Get the reverse drop path
    @return reverse drop path
   */
  public DropPath getReverseDropPath()
  {
    return this.reverseDropPath;
  }

  /**
   * Return the list of available/bidirectional spans in this path
   * @return A bidirectional spans in this path
   */
  public java.util.LinkedList getAvailSpans()
  {
    // This new list is discarded on the next line; the result is whatever list the forward drop
    // path returns.
    java.util.LinkedList pathSpans = new java.util.LinkedList();

    // The reverse spans are appended to the list returned here, so if getSpans hands out its own
    // list, the forward path's list grows too.
    pathSpans = getDropPath().getSpans();
    // With a one-way circuit only the forward spans are returned.
    if (reverseDropPath != null)
      pathSpans.addAll(getReverseDropPath().getSpans());

    return pathSpans;
  }

  /** Return the path segments of the forward drop path.
    @return List of path segments for this circuit path
   */
  public java.util.LinkedList getPathSegments()
  {
    // Only the forward path is consulted; the reverse path's segments never appear here or in the
    // link queries below.
    return getDropPath().getPathSegments();
  }

  /** Return the member segments of the forward drop path.
    @return List of member segments.
   */
  protected java.util.LinkedList getMemberSegments ()
  {
    return getDropPath().getMemberSegments();
  }

  /** Return a list of the primary links of all path segments.
    @return List of the primary path component links.
   */
  public java.util.LinkedList getPathLinks()
  {
    // Links come out in segment order, and within a segment in the order getPrimaryLinks gives
    // them.
    java.util.LinkedList segments = getPathSegments();
    java.util.LinkedList primaryPathLinks = new java.util.LinkedList();

    Iterator iter = segments.iterator();
    while (iter.hasNext()) {
        PathSegment seg = (PathSegment) iter.next();
        primaryPathLinks.addAll(seg.getPrimaryLinks());
    }
    return primaryPathLinks;
  }

  /** Return a list of the bi-dir. sec. pca spans of the primary path. 
    @return list of the bidirectional sec. sys. component links.
   */
  public java.util.LinkedList getBlsrDriSecPathLinks()
  {
    // Collects getDriLinkSpans from each segment, not getDriLinks as getAllPathLinks does.
    java.util.LinkedList segments = getPathSegments();
    java.util.LinkedList driLinks = new java.util.LinkedList();

    Iterator iter = segments.iterator();
    while (iter.hasNext()) {
        PathSegment seg = (PathSegment) iter.next();
        driLinks.addAll(seg.getDriLinkSpans());
    }
    return driLinks;
  }

  /** Update the path segments from the drop path of another path.
    @param path path to use to update path segments.
   */
  public void updatePathSegments(CircuitPath path)
  {		
    // Both this path and the given path must already have a forward drop path.
    getDropPath().updatePathSegments(path.getDropPath());
  }

  /** Return a list of the primary, alternate and DRI links of all path segments.
    @return List of the INetLink objects.
   */
  protected java.util.LinkedList getAllPathLinks()
  {
    // Primary, alternate and DRI links are appended per segment, so one segment's three groups
    // stay together; a link present in more than one group appears more than once.
    java.util.LinkedList segments = getPathSegments();
    java.util.LinkedList primaryPathLinks = new java.util.LinkedList();

    Iterator iter = segments.iterator();
    while (iter.hasNext()) {
      PathSegment seg = (PathSegment) iter.next();
      primaryPathLinks.addAll(seg.getPrimaryLinks());
      primaryPathLinks.addAll(seg.getAlternateLinks());
      primaryPathLinks.addAll(seg.getDriLinks());
    }
    return primaryPathLinks;
  }

  /* Given a path and a node, find the link (primary or alternate) on this path 
	that sources or terminates at the node. This depends on whether or not 
	the iNetElement is the source or terminus node.
   */
  private INetLink findLink(INetElement node, boolean primary, boolean sourceLink)
  {
    // Returns the first match in segment order, so if several links touch the node, the earliest
    // one wins; null when none does.
    java.util.LinkedList segmentList = getPathSegments();

    Iterator i = segmentList.iterator();
    while (i.hasNext()) {
        PathSegment segment = (PathSegment) i.next();
        Iterator j;
        if (primary)
          j = segment.getPrimaryLinks().iterator();
        else
          j = segment.getAlternateLinks().iterator();
        // DRI links are not searched
        while (j.hasNext()) {
          INetLink currentLink = (INetLink) j.next();

          // A link whose destination is the node does not match a source search, and the reverse.
          if (sourceLink) {                  // Looking for a link that *sources* at specified node
            if (node.equals(currentLink.getSrc()))  // Is the link's source the specified node?
              return currentLink;   // Yes, return it
          }
          else {                             // Looking for a link that *terminates* at specified node
            if (node.equals(currentLink.getDst()))  // Is the link's destination the specified node?
              return currentLink;   // Yes, return it
          }
        } // End while (j.hasNext())
    } // End while (i.hasNext())

    return null;  // Cannot find a link for that node
  }

  /* Determine if a node is on the primary or alternate path. This depends on whether
	the primary or alternate path list is passed in.
   */
  private boolean isNodeOnPath(INetElement node, boolean primary)
  {
    // A node matches as either end of any primary (or alternate) link; DRI links are ignored, as
    // in findLink.
    java.util.LinkedList segmentList = getPathSegments();
    INetLink currentLink = null;
    Iterator iterator = null;
    INetElement firstNode = null;
    INetElement secondNode = null;

    // Walk and examine path segment by path segment
    Iterator i = segmentList.iterator();
    while (i.hasNext()) {
        PathSegment segment = (PathSegment) i.next();
        // Examine if node is on primary path.
        if (primary)
          iterator = segment.getPrimaryLinks().iterator();
        else // (primary is false)
          iterator = segment.getAlternateLinks().iterator();

        // Look (from start to finish) for the end nodes of links
        // Check both sides; first check source.. then destination
        while (iterator.hasNext()) {
          currentLink = (INetLink) iterator.next();
          if (node.equals(currentLink.getSrc()) ||
              node.equals(currentLink.getDst()))
            return true;
        } // End while (iterator.hasNext())
    } // End while (i.hasNext())

    return false;  // Cannot find a link on which this node terminates
  }

  /**
	Return true if the node is on primary path
   */
  protected boolean isNodeOnPrimaryPath(INetElement node)
  {
    return isNodeOnPath (node, true);
  }

  /**
	Return true if the node is on alternate path
   */
  protected boolean isNodeOnAlternatePath(INetElement node)
  {
    return isNodeOnPath (node, false);
  }

  /**
	Return the primary link whose source is the node passed in
   */
  protected INetLink findOriginatingPrimaryLink(INetElement node)
  {
    return findLink(node, true /* looking for primary link */, true);
  }

  /**
	Return the primary link whose destination is the node passed in
   */
  protected INetLink findTerminatingPrimaryLink(INetElement node)
  {
    return findLink(node, true /* looking for primary link */, false);
  }

  /**
	Return the alternate link whose source is the node passed in
   */
  protected INetLink findOriginatingAlternateLink(INetElement node)
  {
    return findLink(node, false /* looking for alternate link */, true);
  }

  /**
	Return the alternate link whose destination is the node passed in
   */
  protected INetLink findTerminatingAlternateLink(INetElement node)
  {
    return findLink(node, false /* looking for alternate link */, false);
  }
  /** Add a DRI segment to path.
   @param driPath The path to be added as a driSegment
   */
  public void addDriSegment(CircuitPath driPath)
  {
    getDropPath().addDriSegment(driPath.getDropPath());
  }

  /** Add a blsr dri secondary connectivity to path.
     @param driPath The path whose drop path is added as the secondary
   */
  public void addBlsrDriSecondary (CircuitPath driPath)
  {
    getDropPath().addBlsrDriSecondary(driPath.getDropPath());
  }


  /** Pretty-print a path.
    @return A CPath string.
   */
  public String prettyString()
  {
    String pathStr = "Circuit Path: ";
    
    pathStr = pathStr + getDropPath().prettyString();

    if (getReverseDropPath() != null) {
      pathStr = pathStr + getReverseDropPath().prettyString();
    }

    return pathStr;
  }
}
