/*
 * Places the sublinks of a link bundle side by side along the bundle's own polyline, and computes
 * the outline just outside the outermost sublink for the bundle frame. BaseLineData supplies the
 * reference polyline without consecutive duplicate points. SublinksData holds the polylines to
 * move, with their widths and orientation. The private layout method shifts every base point
 * sideways, mitering corners, and writes through SublinksData so inverted sublinks get mirrored
 * indices. With a single connection point, a final pass pulls each sublink's ends onto the base
 * end points and may insert a diagonal lead-in point.
 */
package com.cisco.ctc.util.map.linkbundle;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.linkconnector.IlvClippingLinkConnector;

final class IlvLinkBundleLayoutManager
{
  public IlvLinkBundleLayoutManager() {
  }
  
  /**
   * Does nothing for a collapsed bundle, a bundle without sublinks, or a bundle whose polyline has
   * fewer than two distinct points; otherwise the sublinks are resized to the base point count and
   * moved in place.
   */
  public void layout(IlvLinkBundle linkBundle, IlvTransformer transformer) {
    if ((linkBundle.isCollapsed()) || (linkBundle.getSublinksCount() == 0)) {
      return;
    }
    BaseLineData baseLineData = new BaseLineData(linkBundle, transformer);
    int numberOfPoints = baseLineData.getNumberOfPoints();
    if (numberOfPoints < 2) {
      return;
    }
    SublinksData sublinksData = new SublinksData(linkBundle, numberOfPoints, transformer);
    // The bundle's own line width is the band the sublinks are spread across, and its offset is
    // the gap left between neighbouring sublinks.
    float sublinkMargin = linkBundle.getOffset();
    float lineWidth = linkBundle.getLineWidth(transformer, false);
    layout(baseLineData, sublinksData, lineWidth, sublinkMargin, linkBundle.isSingleConnectionPoint(), transformer);
  }
  
  /**
   * Returns a polyline parallel to the first sublink (atFrom) or the last one, half a line width
   * plus the frame margin beyond it, or null without a frame; a bundle with no sublinks uses its
   * own points.
   */
  public IlvPolyPointsInterface getMargin(IlvLinkBundle bundle, boolean atFrom, IlvTransformer transformer) { IlvLinkBundleFrame frame = bundle.getFrame();
    if (frame == null) {
      return null;
    }
    int count = bundle.getSublinksCount();
    IlvLinkImage firstLink = count > 0 ? bundle.getSublink(atFrom ? 0 : count - 1) : bundle;
    BaseLineData baseLineData = new BaseLineData(firstLink, transformer);
    int numberOfPoints = baseLineData.getNumberOfPoints();
    // Only the slot chosen by atFrom holds a blank PolyPoints; the other is null, so layout skips
    // it but still steps the offset past it.
    SublinksData sublinksData = new SublinksData(numberOfPoints, atFrom);
    
    float frameMargin = frame.getMargin(bundle, transformer);
    float lineWidth = firstLink.getLineWidth(transformer);
    // Widths here are zero, so this value as both band and gap puts slot 0 at +offsetToLine/2 and
    // slot 1 at -offsetToLine/2: line width 4 and frame margin 3 give offsetToLine 10 and offsets
    // of 5 and -5.
    float offsetToLine = lineWidth + 2.0F * frameMargin;
    
    layout(baseLineData, sublinksData, offsetToLine, offsetToLine, bundle.isSingleConnectionPoint(), transformer);
    
    int sublinkIndex = atFrom ? 0 : 1;
    
    IlvPolyPointsInterface result = sublinksData.getSublinkAt(sublinkIndex);
    
    return result;
  }
  
  /**
   * Gives each link whose point count differs exactly numberOfPoints points by replacing its
   * intermediate points with placeholders that layout overwrites; links already at that count keep
   * their points.
   */
  private void ensureNumberOfPoints(IlvLinkImage[] links, int numberOfPoints)
  {
    int count = links.length;
    int middle = numberOfPoints - 2;
    for (int i = 0; i < count; i++) {
      IlvLinkImage link = links[i];
      if (link.getPointsCardinal() != numberOfPoints) {
        if (numberOfPoints == 2) {
          link.setIntermediateLinkPoints(null, 0, 0);
        } else {
          IlvPoint[] points = new IlvPoint[numberOfPoints - 2];
          for (int j = 0; j < middle; j++) {
            points[j] = new IlvPoint();
          }
          link.setIntermediateLinkPoints(points, 0, middle);
        }
      }
    }
  }
  
  /**
   * For each non-null slot, writes one point per base point (pointCounter runs from 0 to the
   * segment count), shifted sideways by a distance that starts at half of firstLinkOffset and
   * steps by each sublink's width plus sublinkMargin.
   */
  private void layout(BaseLineData baseLineData, SublinksData sublinksData, float firstLinkOffset, float sublinkMargin, boolean adjustEndPoints, IlvTransformer transformer)
  {
    int numberOfVectors = baseLineData.getNumberOfSegments();
    if (numberOfVectors == 0) {
      return;
    }
    float[] baseVectors = new float[2 * numberOfVectors];
    for (int i = 0; i < numberOfVectors; i++) {
      IlvPoint start = baseLineData.getSegmentStart(i);
      IlvPoint end = baseLineData.getSegmentEnd(i);
      // Segment vectors are stored interleaved: x at 2i, y at 2i+1.
      baseVectors[(i << 1)] = (end.x - start.x);
      baseVectors[((i << 1) + 1)] = (end.y - start.y);
    }
    
    float[] normalizedVectors = new float[2 * numberOfVectors];
    for (int i = 0; i < numberOfVectors; i++) {
      float dx = baseVectors[(i << 1)];
      float dy = baseVectors[((i << 1) + 1)];
      // Axis-aligned segments get an exact unit vector without a square root; a zero-length
      // segment would yield (0,0).
      if (dx == 0.0F) {
        normalizedVectors[(i << 1)] = 0.0F;
        normalizedVectors[((i << 1) + 1)] = (dy > 0.0F ? 1.0F : dy < 0.0F ? -1.0F : 0.0F);
      } else if (dy == 0.0F) {
        normalizedVectors[(i << 1)] = (dx > 0.0F ? 1.0F : dx < 0.0F ? -1.0F : 0.0F);
        normalizedVectors[((i << 1) + 1)] = 0.0F;
      } else {
        float norm = (float)Math.sqrt(dx * dx + dy * dy);
        float invNorm = 1.0F / norm;
        normalizedVectors[(i << 1)] = (invNorm * dx);
        normalizedVectors[((i << 1) + 1)] = (invNorm * dy);
      }
    }
    
    int numberOfLinks = sublinksData.getNumberOfSublinks();
    
    // Each centre line sits half its width inside the running edge: with band width 20, margin 2
    // and sublink widths 4 and 6, the offsets come out as 8 and 1.
    float offsetToLine = firstLinkOffset * 0.5F;
    for (int i = 0; i < numberOfLinks; i++) {
      float linkWidth = sublinksData.getLinkWidth(i) * 0.5F;
      float linkOffset = offsetToLine - linkWidth;
      if (sublinksData.needsLayout(i)) {
        int pointCounter = 0;
        
        IlvPoint point = baseLineData.getSegmentStart(0);
        float norm0x = normalizedVectors[0];
        float norm0y = normalizedVectors[1];
        // The first point moves by linkOffset along (-ny, nx), the first segment's direction
        // turned a quarter turn.
        sublinksData.movePointAt(i, pointCounter, point.x - linkOffset * norm0y, point.y + linkOffset * norm0x, transformer);
        
        for (int segmentIdx = 1; segmentIdx < numberOfVectors; segmentIdx++) {
          point = baseLineData.getSegmentStart(segmentIdx);
          norm0x = normalizedVectors[((segmentIdx << 1) - 2)];
          norm0y = normalizedVectors[((segmentIdx << 1) - 1)];
          float norm1x = normalizedVectors[(segmentIdx << 1)];
          float norm1y = normalizedVectors[((segmentIdx << 1) + 1)];
          
          // offset the corner along the bisector of the two adjacent segments
          float addedX = norm0x + norm1x;
          float addedY = norm0y + norm1y;
          float kcoef = 0.0F;
          float factor;
          if ((addedX != 0.0F) || (addedY != 0.0F))
          {
            // factor is 1 plus the cosine of the turn angle; it nears zero only when the path
            // doubles back, where the miter would be unbounded.
            factor = 1.0F + norm0x * norm1x + norm0y * norm1y;
            if (Math.abs(factor) > 0.001D) {
              kcoef = 1.0F / factor;
            } else
            {
              // A near-reversal, like the exact reversal below where the unit vectors cancel,
              // falls back to a fixed diagonal shift of (-linkOffset, +linkOffset) whatever the
              // segment directions.
              pointCounter++;
              sublinksData.movePointAt(i, pointCounter, point.x - linkOffset, point.y + linkOffset, transformer);
              continue;
            }
          } else
          {
            pointCounter++;
            sublinksData.movePointAt(i, pointCounter, point.x - linkOffset, point.y + linkOffset, transformer);
            continue;
          }
          // The offset is linkOffset * (-addedY, addedX) / (1 + cos): a straight continuation
          // gives the plain perpendicular shift, and a quarter turn from (1,0) to (0,1) gives
          // (-linkOffset, linkOffset), where both offset lines meet.
          factor = kcoef * addedX;
          float x = -linkOffset * (kcoef * addedY);
          float y = linkOffset * factor;
          // Each component is capped at twice |linkOffset| so sharp turns do not produce long
          // spikes.
          if (Math.abs(x) > 2.0F * Math.abs(linkOffset)) {
            x = 2.0F * (x > 0.0F ? Math.abs(linkOffset) : -Math.abs(linkOffset));
          }
          if (Math.abs(y) > 2.0F * Math.abs(linkOffset)) {
            y = 2.0F * (y > 0.0F ? Math.abs(linkOffset) : -Math.abs(linkOffset));
          }
          pointCounter++;
          sublinksData.movePointAt(i, pointCounter, point.x + x, point.y + y, transformer);
        }
        
        point = baseLineData.getSegmentEnd(numberOfVectors - 1);
        norm0x = normalizedVectors[((numberOfVectors << 1) - 2)];
        norm0y = normalizedVectors[((numberOfVectors << 1) - 1)];
        float x = point.x - linkOffset * norm0y;
        float y = point.y + linkOffset * norm0x;
        pointCounter++;
        sublinksData.movePointAt(i, pointCounter, x, y, transformer);
      }
      // Runs for skipped null slots too, which getMargin relies on to place slot 1.
      offsetToLine = linkOffset - (linkWidth + sublinkMargin);
    }
    
    if (adjustEndPoints) {
      postProcessSingleConnectionPoint(baseLineData, sublinksData, transformer);
    }
  }
  
  /**
   * Adjusts both ends of each laid-out sublink, using the first segment at the start and the last
   * segment, read backwards, at the end.
   */
  private void postProcessSingleConnectionPoint(BaseLineData baseLineData, SublinksData sublinksData, IlvTransformer transformer)
  {
    int numberOfLinks = sublinksData.getNumberOfSublinks();
    
    IlvPoint firstSrcPoint = baseLineData.getSegmentStart(0);
    IlvPoint firstTgtPoint = baseLineData.getSegmentEnd(0);
    // At each end, src is the base line's end point and tgt its neighbour, so both pairs point
    // inward from that end.
    IlvPoint lastSrcPoint = baseLineData.getSegmentEnd(baseLineData.getNumberOfSegments() - 1);
    IlvPoint lastTgtPoint = baseLineData.getSegmentStart(baseLineData.getNumberOfSegments() - 1);
    for (int i = 0; i < numberOfLinks; i++) {
      if (sublinksData.needsLayout(i))
      {
        postProcessSingleConnectionPoint(sublinksData, i, firstSrcPoint, firstTgtPoint, transformer, true);
        postProcessSingleConnectionPoint(sublinksData, i, lastSrcPoint, lastTgtPoint, transformer, false);
      }
    }
  }
  
  /**
   * Moves the sublink's end onto srcPoint and, when the end segment runs the same way as the base
   * segment and the shift fits within it, inserts a point so the sublink leaves the shared point
   * diagonally.
   */
  private void postProcessSingleConnectionPoint(SublinksData sublinksData, int linkIndex, IlvPoint srcPoint, IlvPoint tgtPoint, IlvTransformer transformer, boolean atStart)
  {
    if (!sublinksData.needsLayout(linkIndex)) {
      return;
    }
    IlvPolyPointsInterface sublink = sublinksData.getSublinkAt(linkIndex);
    int count = sublink.getPointsCardinal();
    int end = atStart ? 0 : count - 1;
    int corner = atStart ? 1 : count - 2;
    
    // Both points are read before the end is moved, so the checks below use the offset position.
    IlvPoint endPoint = sublinksData.getPointAt(linkIndex, end, transformer);
    IlvPoint cornerPoint = sublinksData.getPointAt(linkIndex, corner, transformer);
    
    sublinksData.movePointAt(linkIndex, end, srcPoint.x, srcPoint.y, transformer);
    
    float deltaX = cornerPoint.x - endPoint.x;
    float deltaY = cornerPoint.y - endPoint.y;
    float absDeltaX = Math.abs(deltaX);
    float absDeltaY = Math.abs(deltaY);
    
    float srcDeltaX = srcPoint.x - endPoint.x;
    float srcDeltaY = srcPoint.y - endPoint.y;
    float absX = Math.abs(srcDeltaX);
    float absY = Math.abs(srcDeltaY);
    
    // True when the x distance to srcPoint is at most the end segment's y extent and the y
    // distance at most its x extent, unless both pairs are equal.
    boolean insideBoth = (absX <= absDeltaY) && (absY <= absDeltaX) && ((absX != absDeltaY) || (absY != absDeltaX));
    boolean oppositeDirs = isOppositeDirections(srcPoint, tgtPoint, endPoint, cornerPoint);
    if ((insideBoth) && (!oppositeDirs)) {
      // Example: base (0,0)-(100,0), sublink at (0,8)-(100,8): the end moves to (0,0), srcDelta is
      // (0,-8), delta is (100,0), and (8,8) is inserted before the old corner, giving a 45-degree
      // lead-in; at the far end the point goes before the last point.
      sublinksData.insertPointAt(linkIndex, !atStart ? end : corner, endPoint.x + (deltaX >= 0.0F ? absY : -absY), endPoint.y + (deltaY >= 0.0F ? absX : -absX), transformer);
    }
  }
  
  /**
   * True when the two directions have strictly opposite signs in x or in y; a zero component
   * matches anything.
   */
  private boolean isOppositeDirections(IlvPoint src1, IlvPoint tgt1, IlvPoint src2, IlvPoint tgt2)
  {
    float dx1 = tgt1.x - src1.x;
    float dx2 = tgt2.x - src2.x;
    if (isOppositeSign(dx1, dx2)) {
      return true;
    }
    float dy1 = tgt1.y - src1.y;
    float dy2 = tgt2.y - src2.y;
    return isOppositeSign(dy1, dy2);
  }
  
  private boolean isOppositeSign(float a, float b) {
    if ((a < 0.0F) && (b > 0.0F)) {
      return true;
    }
    if ((a > 0.0F) && (b < 0.0F)) {
      return true;
    }
    return false;
  }
  
  private class BaseLineData {
    private int _nFilteredPoints;
    private IlvPoint[] _filteredPoints;
    
    /**
     * The first point is seeded before the loop, so the loop's first pass drops it as a duplicate:
     * (0,0),(0,0),(5,0),(5,5) becomes three points. Only the first _nFilteredPoints entries are
     * meaningful.
     */
    BaseLineData(IlvLinkImage baseLink, IlvTransformer transformer) { IlvPoint[] linkPoints = baseLink.getLinkPoints(transformer);
      int nlinkPoints = linkPoints.length;
      int npoints = 0;
      IlvPoint[] tmpPoints = new IlvPoint[nlinkPoints];
      tmpPoints[(npoints++)] = linkPoints[0];
      for (int i = 0; i < nlinkPoints; i++) {
        IlvPoint aPoint = linkPoints[i];
        if ((npoints <= 0) || (!aPoint.equals(tmpPoints[(npoints - 1)])))
        {
          tmpPoints[(npoints++)] = aPoint;
        }
      }
      _nFilteredPoints = npoints;
      _filteredPoints = tmpPoints;
    }
    
    int getNumberOfPoints()
    {
      return _nFilteredPoints;
    }
    
    int getNumberOfSegments()
    {
      return _nFilteredPoints - 1;
    }
    
    IlvPoint getSegmentStart(int i)
    {
      return _filteredPoints[i];
    }
    
    IlvPoint getSegmentEnd(int i)
    {
      return _filteredPoints[(i + 1)];
    }
    
    /**
     * Slope dy/dx of segment i; float division, so a vertical segment gives an infinity or NaN
     * instead of throwing.
     */
    float getSlopeCoeff(int i)
    {
      IlvPoint p1 = _filteredPoints[i];
      IlvPoint p2 = _filteredPoints[(i + 1)];
      return (p1.y - p2.y) / (p1.x - p2.x);
    }
    
    float getSlopeCoeff(IlvPoint p1, IlvPoint p2)
    {
      return (p1.y - p2.y) / (p1.x - p2.x);
    }
  }
  
  /**
   * Scratch polyline for getMargin over a bare point array; bounding-box queries throw.
   */
  private class PolyPoints implements IlvPolyPointsInterface
  {
    private IlvPoint[] _points;
    
    public PolyPoints(int numberOfPoints) {
      _points = new IlvPoint[numberOfPoints];
      for (int i = 0; i < numberOfPoints; i++) {
        _points[i] = new IlvPoint();
      }
    }
    
    public PolyPoints(IlvPoint[] points) {
      this(points, true);
    }
    
    public PolyPoints(IlvPoint[] points, boolean copy) {
      init(points, copy);
    }
    
    protected IlvPoint[] getPoints() {
      return _points;
    }
    
    private void init(IlvPoint[] points, boolean copy) {
      if (copy) {
        _points = new IlvPoint[points.length];
        for (int i = 0; i < points.length; i++) {
          _points[i] = new IlvPoint(points[i].x, points[i].y);
        }
      } else {
        _points = points;
      }
    }
    
    public IlvRect boundingBox(IlvTransformer transformer) {
      throw new RuntimeException("Not supported");
    }
    
    public boolean pointsInBBox() {
      throw new RuntimeException("Not supported");
    }
    
    /**
     * Returns a fresh point, transformed when a transformer is given, so callers cannot alter the
     * stored array through it.
     */
    public IlvPoint getPointAt(int i, IlvTransformer transformer)
    {
      IlvPoint result = new IlvPoint(_points[i].x, _points[i].y);
      if (transformer != null) {
        transformer.apply(result);
      }
      return result;
    }
    
    public int getPointsCardinal() {
      return _points.length;
    }
    
    public boolean allowsPointInsertion() {
      return true;
    }
    
    public boolean allowsPointRemoval() {
      return getPointsCardinal() >= 2;
    }
    
    public boolean allowsPointMove(int index) {
      return true;
    }
    
    /**
     * An index equal to the length appends; the array is reallocated with the tail shifted right.
     */
    public void insertPoint(int index, float x, float y, IlvTransformer transformer)
    {
      if ((index < 0) || (index > _points.length)) {
        throw new IllegalArgumentException("bad index: " + index);
      }
      IlvPoint[] oldPoints = _points;
      _points = new IlvPoint[oldPoints.length + 1];
      
      System.arraycopy(oldPoints, index, _points, index + 1, oldPoints.length - index);
      _points[index] = new IlvPoint(x, y);
      if (index > 0) {
        System.arraycopy(oldPoints, 0, _points, 0, index);
      }
    }
    
    public void removePoint(int index, IlvTransformer transformer)
    {
      if (_points.length == 1) {
        throw new IllegalArgumentException("PolyPoint must have at least two points.");
      }
      if ((index < 0) || (index >= _points.length)) {
        throw new IllegalArgumentException("bad index: " + index);
      }
      IlvPoint[] oldPoints = _points;
      _points = new IlvPoint[oldPoints.length - 1];
      if (index > 0) {
        System.arraycopy(oldPoints, 0, _points, 0, index);
      }
      int len = oldPoints.length - index - 1;
      if (len > 0) {
        System.arraycopy(oldPoints, index + 1, _points, index, len);
      }
    }
    
    /**
     * Stores the coordinates as given; the transformer is not applied.
     */
    public void movePoint(int index, float x, float y, IlvTransformer transformer)
    {
      if ((index < 0) || (index >= _points.length)) {
        throw new IllegalArgumentException("bad index: " + index);
      }
      _points[index].x = x;
      _points[index].y = y;
    }
  }
  

  /**
   * Parallel per-sublink arrays: the polyline to move (null means skip), its width for spacing,
   * and whether its points run opposite the bundle so indices must be mirrored.
   */
  private class SublinksData
  {
    private IlvPolyPointsInterface[] _sublinks;
    private int _nSublinks;
    private boolean[] _invertedOrientation;
    private float[] _linkWidths;
    private int _nPoints;
    
    SublinksData(int nPoints, boolean atStart)
    {
      _sublinks = new IlvPolyPointsInterface[2];
      _sublinks[0] = (atStart ? new PolyPoints(nPoints) : null);
      _sublinks[1] = (atStart ? null : new PolyPoints(nPoints));
      _nSublinks = _sublinks.length;
      
      _nPoints = nPoints;
      
      _linkWidths = new float[_nSublinks];
      _invertedOrientation = new boolean[_nSublinks];
    }
    
    /**
     * Wraps the bundle's real sublinks, so moves act on them directly, and resizes each to nPoints
     * before layout starts.
     */
    SublinksData(IlvLinkBundle linkBundle, int nPoints, IlvTransformer transformer) {
      IlvLinkImage[] links = linkBundle.getSublinks();
      
      _sublinks = links;
      _nSublinks = _sublinks.length;
      
      _nPoints = nPoints;
      
      _linkWidths = new float[_nSublinks];
      _invertedOrientation = new boolean[_nSublinks];
      
      IlvGraphic from = linkBundle.getFrom();
      for (int i = 0; i < _nSublinks; i++) {
        IlvLinkImage aSublink = links[i];
        _linkWidths[i] = aSublink.getLineWidth(transformer);
        // A sublink starting at a different node than the bundle runs backwards relative to the
        // base line.
        _invertedOrientation[i] = aSublink.getFrom() != from;
      }
      ensureNumberOfPoints(links, nPoints);
    }
    
    IlvPolyPointsInterface[] getSublinks() {
      return _sublinks;
    }
    
    IlvPolyPointsInterface getSublinkAt(int i) {
      return _sublinks[i];
    }
    
    float getLinkWidth(int i) {
      return _linkWidths[i];
    }
    
    int getNumberOfSublinks() {
      return _nSublinks;
    }
    
    boolean needsLayout(int i) {
      return _sublinks[i] != null;
    }
    
    IlvPoint getPointAt(int sublinkIndex, int pointIndex, IlvTransformer transformer) {
      return getPointAt(sublinkIndex, pointIndex, transformer, false);
    }
    
    IlvPoint getPointAt(int sublinkIndex, int pointIndex, IlvTransformer transformer, boolean asUnclipped)
    {
      IlvPolyPointsInterface sublink = _sublinks[sublinkIndex];
      if (_invertedOrientation[sublinkIndex]) {
        pointIndex = sublink.getPointsCardinal() - pointIndex - 1;
      }
      return getPointAt(sublink, pointIndex, transformer, asUnclipped);
    }
    
    /**
     * With asUnclipped, end points of real link images on a clipping connector come from that
     * connector's unclipped connection point; other points come from the polyline.
     */
    IlvPoint getPointAt(IlvPolyPointsInterface sublink, int pointIndex, IlvTransformer transformer, boolean asUnclipped)
    {
      if ((asUnclipped) && ((isStartOrEndPoint(sublink, pointIndex)) && ((sublink instanceof IlvLinkImage))))
      {

        IlvLinkImage sublinkImg = (IlvLinkImage)sublink;
        boolean atStart = pointIndex == 0;
        IlvLinkConnector connector = IlvLinkConnector.Get(sublinkImg, atStart);
        if ((connector instanceof IlvClippingLinkConnector)) {
          return ((IlvClippingLinkConnector)connector).getUnclippedConnectionPoint(sublinkImg, atStart, transformer);
        }
      }
      return sublink.getPointAt(pointIndex, transformer);
    }
    
    private boolean isStartOrEndPoint(IlvPolyPointsInterface sublink, int pointIndex) {
      return (pointIndex == 0) || (pointIndex == sublink.getPointsCardinal() - 1);
    }
    
    /**
     * Indices are given in bundle direction and mirrored with the sublink's current point count
     * for inverted sublinks.
     */
    void movePointAt(int sublinkIndex, int pointIndex, float x, float y, IlvTransformer transformer)
    {
      IlvPolyPointsInterface sublink = _sublinks[sublinkIndex];
      if (_invertedOrientation[sublinkIndex]) {
        pointIndex = sublink.getPointsCardinal() - pointIndex - 1;
      }
      sublink.movePoint(pointIndex, x, y, transformer);
    }
    
    /**
     * Moves pointIndex and its successor in bundle direction; for inverted sublinks the index is
     * mirrored with the base point count and the successor lies at the lower index.
     */
    void moveSegmentAt(int pointIndex, int sublinkIndex, float x1, float y1, float x2, float y2, IlvTransformer transformer)
    {
      IlvPolyPointsInterface sublink = _sublinks[sublinkIndex];
      
      boolean isInverted = _invertedOrientation[sublinkIndex];
      if (isInverted) {
        pointIndex = _nPoints - pointIndex - 1;
      }
      
      sublink.movePoint(pointIndex, x1, y1, transformer);
      sublink.movePoint(pointIndex + (isInverted ? -1 : 1), x2, y2, transformer);
    }
    
    /**
     * Mirrors with the base point count, not the sublink's current count.
     */
    void insertPointAt(int sublinkIndex, int destPointIndex, float x, float y, IlvTransformer transformer)
    {
      IlvPolyPointsInterface sublink = _sublinks[sublinkIndex];
      if (_invertedOrientation[sublinkIndex]) {
        destPointIndex = _nPoints - destPointIndex - 1;
      }
      sublink.insertPoint(destPointIndex, x, y, transformer);
    }
  }
}
