/*
 * Models a map link between two AbstractNode ends as an ILOG composite link whose children are
 * rebuilt from scratch by placeIcons: one centre child (label text or class icon), then optional
 * icon stacks at the source and target ends. Each setter for labels, annotations and decorative
 * icons calls placeIcons, and so does a bounding-box change reported through the manager listener.
 * The listener is registered lazily on the first boundingBox call after the link is in an
 * AbstractGraph, and is dropped when that manager reports this link removed. The bundle key and
 * rotation come from the shared MapToolkit, and the arrow flags are read only at draw time in
 * drawArrow.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectRemovedEvent;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.graphic.composite.IlvCompositeLink;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLocation;
import ilog.views.graphic.composite.layout.IlvLinkAttachmentLocation;
import ilog.views.graphic.composite.layout.IlvStackerLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public abstract class AbstractLink extends IlvCompositeLink implements
		ManagerContentChangedListener 
{
	protected MapToolkit mtk;
	/**
	 * Kept alongside the superclass ends because setBundleKey and the constructor read them
	 * directly; nothing here reassigns them after construction.
	 */
	private AbstractNode src;
	private AbstractNode dst;
	/**
	 * Computed once in the constructor; placeIcons, isSelected and destroy-time lookups all use
	 * this same string against mtk.getLinkBundle.
	 */
	private String bundleKey;
	// for link decorative label
	private MapLabel centerLabel = null;
	
	private String fromLabel = null;
	private String toLabel = null;
	private MapImageIcon linkIcon = null;
	// for src icons
	private TreeMap srcIcons = new TreeMap();
	// for dst icons
	private TreeMap dstIcons = new TreeMap();
	// key=annotationType, value=annotationValue
	private TreeMap annotations = new TreeMap();
	private MapLinkConnector sourceConnector = null;
	private MapLinkConnector targetConnector = null;
	private boolean srcArrowEnabled = false;
	private boolean dstArrowEnabled = false;
	private String linkClass = null;
	/**
	 * Static, so one font is shared by every link; each constructor run resets it to Arial 12
	 * through initDefaults, and setAnnotationFont changes it for all links.
	 */
	private static Font annotationFont;
	// whether this link has been added to an observer or not
	private boolean registered = false;
	/**
	 * Holds the base colour only; setSelectedColor paints without touching it, so getLineColor
	 * still returns the colour to restore after deselection.
	 */
	private Color linkColor = Color.green;
	
	public AbstractLink(MapToolkit mtk, AbstractNode fromNode, AbstractNode toNode,
                        String linkClass)
	{
		super(fromNode, toNode, false);
		this.mtk = mtk;
		this.src = fromNode;
		this.dst = toNode;
		// A null class falls back to "Miscellaneous", so getLinkClass and getToolTipText never see
		// null.
		this.linkClass = linkClass == null ? "Miscellaneous" : linkClass;
		setBundleKey();
		initDefaults();
	}

	/**
	 * Example: source ID 3, target ID 7 gives "3-7"; if the toolkit has no bundle under "3-7" the
	 * key becomes "7-3", even when no bundle exists under that key either.
	 */
	private void setBundleKey()
	{
		bundleKey = new StringBuffer().append(src.getID()).append("-").append(
				dst.getID()).toString();
		if (mtk.getLinkBundle(bundleKey) == null) {
			bundleKey = new StringBuffer().append(dst.getID()).append("-")
					.append(src.getID()).toString();
		}
	}

	void initDefaults()
	{
		annotationFont = new Font("Arial", Font.PLAIN, 12);
		setLineThickness(1);
		setLineColor(linkColor);
		// Subclasses supply the image through getLinkIcon; with the base null result no link icon
		// is kept and placeIcons is not called here.
		Image img = getLinkIcon(linkClass);
		if (img != null) {
			linkIcon = new MapImageIcon(img);
			placeIcons();
		}
	}
	
	public final String getLinkClass() {
		return linkClass;
	}

	protected Image getLinkIcon(String LinkClass) { 
		return null; 
	} 
	
	public AbstractGraph getGraph()
	{
		if (super.getGraphicBag() instanceof AbstractGraph) {
			return (AbstractGraph) super.getGraphicBag();
		}
		else {
			return null;
		}
	}



	public void setLineColor(Color color)
	{
		super.setForeground(color);
		linkColor = color;
		reDraw();
	}
	
	/**
	 * Changes only the painted foreground, leaving linkColor unchanged.
	 */
	void setSelectedColor(Color color)
	{
		super.setForeground(color);
		reDraw();
	}

	public Color getLineColor()
	{
		return linkColor;
	}

	public void setLineThickness(int thickness)
	{
		super.setLineWidth(thickness);
	}
	
	/**
	 * Asks the superclass for the width under the wrapped transformer, so the value can differ
	 * from the int passed to setLineThickness.
	 */
	public float getLineThickness(MapTransformer mtr)
	{
		return super.getLineWidth(mtr.getTransform());
	}
	
	public double getLocX()
	{
		return MapObjectAdapter.getLocX(this);
	}

	public double getLocY()
	{
		return MapObjectAdapter.getLocY(this);
	}
	
	public double getCenterX()
	{
		return MapObjectAdapter.getCenterX(this);
	}

	public double getCenterY()
	{
		return MapObjectAdapter.getCenterY(this);
	}

	public double getWidth()
	{
		return MapObjectAdapter.getWidth(this);
	}

	public double getHeight()
	{
		return MapObjectAdapter.getHeight(this);
	}

	//--------------------------------------------
	public void addSrcDecorativeIcon(String iconName, MapImageIcon icon)
	{
		addDecorativeIcon(iconName, icon, srcIcons);
	}

	public void addTargetDecorativeIcon(String iconName, MapImageIcon icon)
	{
		addDecorativeIcon(iconName, icon, dstIcons);
	}
	
	/**
	 * Null key or icon is ignored; an existing key is replaced, because TreeMap.put overwrites.
	 */
	private void addDecorativeIcon(String key, MapImageIcon icon, TreeMap iconCat)
	{
		if (key == null || icon == null) {
			return;
		}
		synchronized(iconCat) {
			iconCat.put(key, icon);
		}
		placeIcons();
		refreshContainersUI();
	}

	public void removeSrcDecorativeIcon(String iconName)
	{
		removeDecorativeIcon(iconName, srcIcons);
	}
	
	public void removeTargetDecorativeIcon(String iconName)
	{
		removeDecorativeIcon(iconName, dstIcons);	
	}

	/**
	 * Unknown names return early without re-placing children or refreshing containers.
	 */
	public void removeDecorativeIcon(String iconName, TreeMap iconCat)
	{
		synchronized(iconCat) {
			if (!iconCat.containsKey(iconName)) {
				return;
			}
			iconCat.remove(iconName);
		}
		placeIcons();
		refreshContainersUI();
	}
	
	public TreeMap getSrcDecorativeIcons()
	{
		return getDecorativeIcons(srcIcons);
	}
	
	public TreeMap getDstDecorativeIcons()
	{
		return getDecorativeIcons(dstIcons);
	}
	
	/**
	 * Returns a copy, so callers can change the result without affecting the icons this link
	 * shows.
	 */
	private TreeMap getDecorativeIcons(TreeMap iconCat)
	{
		TreeMap map = new TreeMap();
		synchronized(iconCat) {
			map.putAll(iconCat);
		}
		return map;
	}

	public void removeAllSrcDecorativeIcons()
	{
		removeAllDecorativeIcons(srcIcons);
	}
	
	public void removeAllDstDecorativeIcons()
	{
		removeAllDecorativeIcons(dstIcons);
	}
	
	/**
	 * Swaps in fresh maps rather than clearing, so copies or references taken earlier keep their
	 * old contents.
	 */
	public void removeAllDecorativeIcons()
	{
		synchronized(srcIcons) {
			srcIcons = new TreeMap();
		}
		synchronized(dstIcons) {
			dstIcons = new TreeMap();
		}
		placeIcons();
		refreshContainersUI();
	}
	
	private void removeAllDecorativeIcons(TreeMap iconCat)
	{
		synchronized(iconCat) {
			iconCat.clear();
		}
		placeIcons();
		refreshContainersUI();
	}

	public void addAnnotation(String annotationName, String annotationValue)
	{
		if (annotationName == null || annotationValue == null) {
			return;
		}
		
		synchronized(annotations) {
			annotations.put(annotationName, annotationValue);
		}
		placeIcons();
	}
	
	/**
	 * Set annotation label font
	 */
	public void setAnnotationFont(Font font) 
	{
		if(font != null) {
			annotationFont = font;
		}
	}

	/**
	 * placeIcons runs only when a key was actually present, avoiding a rebuild for unknown names.
	 */
	public void removeAnnotation(String annotationName)
	{
		boolean removed = false;
		synchronized(annotations) {
			if (annotations.containsKey(annotationName)) {
				annotations.remove(annotationName);
				removed = true;
			}
		}
		if (removed) {
			placeIcons();
		}
	}
	
	public void removeAllAnnotations()
	{
		synchronized(annotations) {
			annotations = new TreeMap();
		}
		placeIcons();
	}
	
	public TreeMap getAnnotations()
	{
		TreeMap map = new TreeMap();
		synchronized(annotations) {
			map.putAll(annotations);
		}
		return map;
	}
	
	/**
	 * Values come out in key order since annotations is a TreeMap. Example: {"speed"="10G",
	 * "state"="up"} yields "10G, up". An empty map yields null, which placeIcons treats as no
	 * annotation.
	 */
	public String getAnnotationText()
	{
		StringBuffer buf = new StringBuffer();
		synchronized(annotations) {
			String[] values = (String[]) annotations.values().toArray(new String[0]);
			for (int i = 0; i < values.length; i++) {
				buf.append(values[i]);
				if (i != values.length - 1) {
					buf.append(", ");
				}
			}
		}
		if (buf.toString().length() == 0) {
			return null;
		}
		return buf.toString();
	}


	// called whenever AnnotationLabel needs updating(add or remove annotations)
	// src dst changes
	void placeIcons()
	{
		// Every existing child slot is set to null first, so stale labels or icon stacks from a
		// previous call never survive a rebuild.
		IlvGraphic[] gs = getChildren();
		if (gs != null) {
			for (int i = 0; i < gs.length; i++) {
				setChildren(i, null);
			}
		}

		// pos is the next free child slot. Example: with a label plus source and target icons the
		// slots are 0, 1 and 2; with no text and no enabled link icon, the source stack takes slot
		// 0.
		int pos = 0;
		double rotation = 0;
		String annotationText = getAnnotationText();
		String linkLabel = getLinkLabelText();
		if (annotationText != null || linkLabel != null) {
			// The label follows the bundle's rotation when this link belongs to its bundle;
			// otherwise it uses the link's own angle, but only once it is in a graph, and stays at
			// 0 before that.
			LinkBundle bundle = mtk.getLinkBundle(getBundleKey());
			if (bundle != null && bundle.contains(this)) {
				// if link is a part of link bundle
				rotation = bundle.getRotationAngle();
			} else if(getGraph() != null){
				rotation = getRotationAngle();
			}
			StringBuffer text = new StringBuffer();
			if (linkLabel != null) {
				text.append(linkLabel);
			}
			if (annotationText != null) {
				text.append(new StringBuffer().append(" ")
						.append(annotationText).toString());
			}
			centerLabel = new MapLabel();
			centerLabel.setText(text.toString());
			centerLabel.setFont(annotationFont);
			setChildren(pos, centerLabel);
			setConstraints(pos++, new IlvAttachmentConstraint(
					IlvAttachmentLocation.CenterPostOrderFirst,
					IlvLinkAttachmentLocation.MiddleLink));
			centerLabel.setRotation(rotation);
		} else {
			// The class icon is shown only when there is no label or annotation text and the
			// toolkit has link icons turned on.
			if (linkIcon != null  && mtk.isLinkIconEnabled()) {
				setChildren(pos, linkIcon);
				setConstraints(pos++, new IlvAttachmentConstraint(
						IlvAttachmentLocation.CenterPostOrderFirst,
						IlvLinkAttachmentLocation.MiddleLink));
			}
		}
		
		//
		// icons at source node side
		//
		if (srcIcons.size() > 0) {
			placeIcons(srcIcons, pos++, true);
		}
		
		//
		// icons at target node side
		//
		if (dstIcons.size() > 0) {
			placeIcons(dstIcons, pos++, false);
		}
		
		reDraw();
	}

	/**
	 * Places the icons in a stacker layout and attaches it to the source
	 * or target end of the link (FromLink/ToLink).
	 */
	private void placeIcons(TreeMap icons, int pos, boolean fromLink)
	{
		// put icons in a stacker layout
		IlvCompositeGraphic comp = new IlvCompositeGraphic();
		comp.setLayout(new IlvStackerLayout());
		synchronized(icons) {
			Collection c = icons.values();
			// This early return leaves slot pos empty, although the callers only invoke it with a
			// non-empty map.
			if (c.size() == 0) {
				return;
			}
			int cnt = 0;
			Iterator iter = c.iterator();
			while (iter.hasNext()) {
				// Icons are stacked in the icon map's key order, so the stack order follows the
				// icon names.
				comp.setChildren(cnt++, (MapImageIcon) iter.next());
			}
	
			// where to attach it, from or to ?
			IlvAttachmentLocation arrow = null;
			if (fromLink) {
				arrow = IlvLinkAttachmentLocation.FromLink;
			} else {
				arrow = IlvLinkAttachmentLocation.ToLink;
			}
			
			// add it to this link
			setChildren(pos, comp);
			setConstraints(pos, new IlvAttachmentConstraint(
					IlvAttachmentLocation.CenterPostOrderFirst, arrow));
		}
	}
	
	/**
	 * Returns the label text built from the source and target labels,
	 * ordered by the position of the link end points.
	 * 
	 * @return label text, or null if there is none
	 */
	private String getLinkLabelText()
	{
		String text = null;
		// Label order depends on the endpoints under the toolkit's current transformer, and is
		// decided only for a link with exactly two points.
		IlvPoint[] points = getLinkPoints(mtk.getTransformer());
		
		// Example: points (10,5) and (40,5) with labels "A" and "B" give "A - B"; swapping the x
		// values gives "B - A"; equal x values are ordered by y instead.
		if(points.length == 2 && (fromLabel != null || toLabel != null )) {
			double x1 = points[0].getX();
			double y1 = points[0].getY();
			double x2 = points[1].getX();
			double y2 = points[1].getY();
			if (x1 < x2) {
				// A --- B(x+)
				text = buildLabelText(fromLabel, toLabel);
			}
			else if (x2 < x1) {
				// B --- A
				text = buildLabelText(toLabel, fromLabel);
			}
			// vertical link, order by y
			else if (x1 == x2) {
				if (y1 < y2) {
					// A --- B
					text = buildLabelText(fromLabel, toLabel);
				}
				else {
					// B --- A
					text = buildLabelText(toLabel, fromLabel);
				}
			}
		}
		return text;
	}
	
	/**
	 * If both sides are null the result is null, because the left-null branch returns the right
	 * value.
	 */
	private String buildLabelText(String left, String right) 
	{
		String text = null;
		if(left == null) {
			text = right;
		}
		else if(right == null) { 
			text = left;
		}
		else {
			text = new StringBuffer()
						.append(left)
						.append(" - ")
						.append(right)
						.toString();
		}
		return text;
	}
	
	/**
	 * Returns tool tip text for this link
	 * 
	 * @return tool tip
	 */
	public final String getToolTipText(IlvPoint point, IlvTransformer transformer)
	{
		// The point and transformer are ignored; subclasses change the text by overriding the
		// no-argument getToolTipText.
		return getToolTipText();
	}
	
	public String getToolTipText() 
	{
		return new StringBuffer()
		.append(" linkClass=").append(linkClass)
		.toString();
	}
	
	public void reDraw()
	{
		super.reDraw();
	}
	
	public void setSourceConnector(MapLinkConnector sourceConnector)
	{
		this.sourceConnector = sourceConnector;
	}
	
	public void setTargetConnector(MapLinkConnector targetConnector)
	{
		this.targetConnector = targetConnector;
	}
	
	public MapLinkConnector getSourceConnector()
	{
		return sourceConnector;
	}
	
	public MapLinkConnector getTargetConnector()
	{
		return targetConnector;
	}

	// ============================= Arrows
	// ===========================================//
	public void setSrcArrow()
	{
		srcArrowEnabled = true;
		dstArrowEnabled = false;
		reDraw();
	}

	public void setTargetArrow()
	{
		srcArrowEnabled = false;
		dstArrowEnabled = true;
		reDraw();
	}

	public void setBothArrows()
	{
		dstArrowEnabled = true;
		srcArrowEnabled = true;
		reDraw();
	}

	/**
	 * With both arrows on, nothing changes; with none on, the else branch turns on the source
	 * arrow only.
	 */
	public void reverseArrow()
	{
		if (dstArrowEnabled && srcArrowEnabled) {
			return;
		}
		if (srcArrowEnabled) {
			srcArrowEnabled = false;
			dstArrowEnabled = true;
		} else {
			srcArrowEnabled = true;
			dstArrowEnabled = false;
		}
		reDraw();
	}

	public void removeArrows()
	{
		dstArrowEnabled = false;
		srcArrowEnabled = false;
		reDraw();
	}

	public boolean isSrcArrowEnabled()
	{
		return srcArrowEnabled;
	}
	public boolean isTargetArrowEnabled() {
		return dstArrowEnabled;
	}

	/**
	 * Called by the superclass during drawing; the arrow flags decide whether the link is marked
	 * oriented. A source arrow is drawn by passing the endpoints reversed (b to a).
	 */
	protected final void drawArrow(Graphics g, IlvPoint a, IlvPoint b,
			IlvTransformer t)
	{
		if (!srcArrowEnabled && !dstArrowEnabled) {
			setOriented(false);
		} else {
			setOriented(true);
			if (srcArrowEnabled) {
				super.drawArrow(g, b, a, t);
			}
			if (dstArrowEnabled) {
				super.drawArrow(g, a, b, t);
			}
		}
	}

	/**
	 * The registered flag makes registration happen at most once per attachment; if getGraph is
	 * still null, the next boundingBox call tries again.
	 */
	public IlvRect boundingBox(IlvTransformer tr)
	{
		// register as a content listener once attached to a graph
		if (!registered) {
			addObserver();
		}
		return super.boundingBox(tr);
	}
	
	// == ManagerContentChangedListener methods
	private void addObserver()
	{
		if (getGraph() != null) {
			getGraph().addManagerContentChangedListener(this);
			registered = true;
		}
	}
	
	/**
	 * Type 4 events carry ObjectBBoxChangedEvent and type 2 events ObjectRemovedEvent, which is
	 * why each branch casts before comparing the object to this link.
	 */
	public void contentsChanged(ManagerContentChangedEvent event)
	{
		switch(event.getType()) {
			// object bounding box changed
			case 4: {
				// A geometry change alters endpoint order and rotation, so the label and icon
				// children are rebuilt.
				if (((ObjectBBoxChangedEvent) event).getGraphicObject() == this) {
					placeIcons();
				}
				break;
			}
			// object removed
			case 2: {
				// when fully detached from the view we remove the listener
				if (((ObjectRemovedEvent) event).getGraphicObject() == this) {
					((ObjectRemovedEvent) event).getManager()
							.removeManagerContentChangedListener(this);
					// Clearing the flag lets a later boundingBox call register again if the link
					// is added to another graph.
					registered = false;
				}				
				break;
			}
		}		
	}

	public final void draw(Graphics g, IlvTransformer t)
	{
		// Wraps the ILOG transformer so subclasses overriding drawMe work with MapTransformer; the
		// cast requires a Graphics2D context.
		MapTransformer mtr = new MapTransformer(t);
		drawMe((Graphics2D)g, mtr);
	}

	/**
	 * Actual drawing of the link, called by "draw()" method with a Graphics2D
	 * context and a MapTransformer instead of the Graphics and IlvTransformer
	 * used by Views.
	 */
	protected void drawMe(Graphics2D g, MapTransformer mtr)
	{
		super.draw(g, mtr.getTransform());
	}

	public Rectangle2D.Float getBounds()
	{
		return super.boundingBox();
	}
	
	public Rectangle2D.Float getBounds(MapTransformer mtr)
	{
		return super.boundingBox(mtr.getTransform());
	}
	
	public void setSrcLabel(String fromLabel)
	{
		this.fromLabel = fromLabel;
		placeIcons();
	}

	public String getSrcLabel()
	{
		return fromLabel;
	}

	public String getTargetLabel()
	{
		return toLabel;
	}

	public void setTargetLabel(String toLabel)
	{
		this.toLabel = toLabel;
		placeIcons();
	}
	
	protected void drawAnnotations(Graphics2D g, MapTransformer mtr)
	{
		if(centerLabel != null) {
			centerLabel.draw(g, mtr.getTransform());
		}	
	}
	
	/**
	 * Outside a graph, selection is answered by the link's bundle when the link belongs to it, and
	 * is false otherwise.
	 */
	public boolean isSelected() {
		AbstractGraph g = getGraph();
		if (g == null) {
			LinkBundle bundle = mtk.getLinkBundle(getBundleKey());
			if (bundle != null && bundle.contains(this)) {
				return bundle.isSelected(this);
			}
			return false;
		} else {
			return g.isSelected(this);
		}
	}

	String getBundleKey()
	{
		return bundleKey;
	}
	
	double getRotationAngle()
	{
		return mtk.getRotationAngle(this);
	}
	
	void refreshContainersUI() 
	{ 
		
	}
	
	/**
	 * Removal goes through AbstractGraph.remove and happens only when the graph currently holds
	 * this link.
	 */
	public void destroy()
	{
		AbstractGraph g = getGraph();
		if (g != null && g.contains(this)) {
			g.remove(this);
		}
	}
}
