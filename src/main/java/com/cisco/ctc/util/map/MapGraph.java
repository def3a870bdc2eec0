package com.cisco.ctc.util.map;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.net.URL;
import java.util.LinkedList;

/**
 * Class for graph view of map data.
 */
public class MapGraph extends AbstractGraph
{
	private MapImage bkImage = null;

	private Color backColor = Color.lightGray;
	
	/**
	 * Creates a new map.
	 *
	 * @param mtk_ - The MapToolkit.
	 */
	public MapGraph(MapToolkit mtk_)
	{
        super(mtk_);
        initProperties();
	}

	/**
	 * Creates a new map.
	 *
	 * @param mtk_ - The MapToolkit.
	 * @param owner_ - The owner domain of this map.
	 */
	public MapGraph(MapToolkit mtk_, Object owner_)
	{
        super(mtk_,owner_);
        initProperties();
	}
	
	/**
     * Initializes graph properties
     */
    private void initProperties() {
		// 108: background image property, 107: background color property
		mtk.getMapProperty(this, 108);
		if (!mtk.getMapProperty(this, 107)) {
			setBackgroundColor(Color.lightGray);
		}
	}

	/**
	 * Remove background image.
	 */
	public void removeBackgroundImage()
	{
		// The single & evaluates contains even when bkImage is null.
		if (bkImage != null&this.contains(bkImage)) {
			this.remove(bkImage);
			bkImage = null;
			mtk.mapPropertyChanged(this, 108,
					null, null);
		}
	}

	/**
	 * Return background color.
	 *
	 * @return java.awt.Color.
	 */
	public java.awt.Color getBackgroundColor()
	{
		return backColor;
	}

	/**
	 * Set background color.
	 *
	 * @param backColor_	Color to be set.
	 */
	public void setBackgroundColor(java.awt.Color backColor_)
	{
		backColor = backColor_;
		mtk.mapPropertyChanged(this, 107,
				null, null);
	}

	/**
	 * Sets a background image to the map.
	 *
	 * @param file_ 	The image file name.
	 */
	public void setBackgroundImage(String file_)
	{
		if (file_ == null || file_.equals(""))
			return;

        File pic = new File(file_);
        // A missing path or a directory leaves the current image and fires no property change.
        if (!(pic.exists()&pic.isFile()))
			return;
		// A failure to build the URL is swallowed, yet the change below is still reported with the
		// file name.
		try {	
			this.setBackgroundImage((new URL(
			"file:///"+pic.getCanonicalPath())));
		} catch (Exception e) {
		}        
		mtk.mapPropertyChanged(this, 108,
				null, file_);
	}

	/**
	 * Sets a background image to the map.
	 *
	 * @param imgURL_	The image source in URL format.
	 */
	public void setBackgroundImage(java.net.URL imgURL_)
	{
		if (imgURL_ == null) {
			return;
        }
		// Only one background image is kept; the previous one is removed before the new one is
		// added.
		if (bkImage != null && this.contains(bkImage)) {
			this.remove(bkImage);
		}
		bkImage = new MapImage(imgURL_);
		if (bkImage != null) {
			add(bkImage);
			// A zero-sized image, or one larger than the canvas in either dimension, is pinned to
			// the origin; otherwise it is centred. Example: canvas centre (400,300) and a 200x100
			// image place it at (300,250).
			if (bkImage.getWidth() == 0||bkImage.getHeight() == 0
					||bkImage.getWidth() > mtk.getCanvasWidth()
					||bkImage.getHeight() > mtk.getCanvasHeight()) {
				bkImage.setLocation(0, 0);
			} else {
				double width_ = mtk.getCanvasCenterX()-bkImage.getWidth()/2;
				double height_ = mtk.getCanvasCenterY()-bkImage.getHeight()/2;
				bkImage.setLocation(width_,height_);
            }
        } 
	}

	/**
	 * Always based at the origin with the image size; all zeros when no image is set.
	 */
	java.awt.geom.Rectangle2D.Double getBackgroundImageRect()
	{
		if (bkImage == null) {
			return new Rectangle2D.Double(0.0, 0.0, 0.0, 0.0);
        }
		return new Rectangle2D.Double(0.0, 0.0, bkImage.getWidth(), bkImage.getHeight());
	}
	
	/**
	 * Get the map node with the given object.
	 *
	 * @param obj_		object of node to get.
	 * @return MapNode	The map node with the given object, or null if cannot be found.
	 */
	public MapNode getMapNode(Object obj_)
	{
		Object[] ms = this.getComponents();
		for (int i=0; i<ms.length;i++) {
			if (ms[i] instanceof MapNode) {
				MapNode curMN = (MapNode) ms[i];
				// Throws NullPointerException if a node has no user object; the first match in
				// component order is returned.
				if (curMN.getUserObject().equals(obj_)) {
					return curMN;
                }
			}
		}
		return null;
	}


	/**
	 * Get all of the MapNodes in this map.
	 *
	 * @return MapNode[]	All of the MapNodes.
	 */
	public MapNode[] getMapNodes()
	{
		LinkedList mapNodes  = new LinkedList();
		Object[] or_mapNodes = this.getComponents();
		for (int i =0; i<or_mapNodes.length; i++) {
			if (or_mapNodes[i] instanceof MapNode) {
				mapNodes.add(or_mapNodes[i]);
			}
		}
		return (MapNode[]) mapNodes.toArray(new MapNode[0]);
	}

	/**
	 * Get all of the links in this map.
	 *
	 * @return Link[]	All of the links.
	 */
	public Link[] getLinks()
	{
		LinkedList links = new LinkedList();
		Object[] o = this.getComponents();
		for (int i = 0; i< o.length; i++) {
			// A bundle is flattened into its member links, so links inside bundles are included; a
			// bundle returning null adds nothing.
			if (o[i] instanceof LinkBundle) {
				Link[] link_=((LinkBundle)o[i]).getLinks();
				if(link_!=null){
					for(int j=0;j<link_.length;j++){
						links.add(link_[j]);
					}
				}
			}
			else if(o[i] instanceof Link){
				links.add(o[i]);
			}
		}
		return (Link[]) links.toArray(new Link[0]);
	}
	
	/**
	 * Get all of the nodes in this map.
	 *
	 * @return Node[]	All of the nodes.
	 */
	public Node[] getNodes()
	{
		LinkedList nodes = new LinkedList();
		Object[] o = this.getComponents();
		for (int i=0; i< o.length; i++) {
			if (o[i] instanceof com.cisco.ctc.util.map.Node) {
				nodes.add(o[i]);
			}
		}
		return (Node[]) nodes.toArray(new Node[0]);
	}
	
	/**
	 * Get all of the MapLinks in this map.
	 *
	 * @return MapLink[]	All of the MapLinks.
	 */
	MapLink[] getMapLinks()
	{
		LinkedList mapLinks = new LinkedList();
		// Built from getLinks, so MapLinks inside bundles are also included.
		Link[] links = this.getLinks();
		for (int i=0; i< links.length; i++) {
			if (links[i] instanceof MapLink)
				mapLinks.add(links[i]);
		}
		return (MapLink[]) mapLinks.toArray(new MapLink[0]);
	}

	/**
	 * Get all of the domain links in this map.
	 *
	 * @return MapLinkBundle[]	All of the domain links.
	 */
	public MapLinkBundle[] getDomainLinks()
	{
		LinkedList domainLinks = new LinkedList();
		Object[] components = this.getComponents();
		for (int i=0; i< components.length; i++) {
			// Only bundles flagged as domain links are returned; plain links are never included.
			if (components[i] instanceof MapLinkBundle && ((MapLinkBundle)components[i]).isDomainLink())
				domainLinks.add(components[i]);
		}
		return (MapLinkBundle[]) domainLinks.toArray(new MapLinkBundle[0]);
	}
	
	/**
	 * Get the name of the owner domain of this map.
	 *
	 * @return String	The name of the owner domain.
	 */
	public String getDomainName()
	{
		// An owner that is not a MapDomain, including null, yields an empty string.
		Object owner = this.getOwner();
		if (owner instanceof MapDomain) {
			return ((MapDomain) owner).getName();
		}
		else {
			return "";
		}
	}
}
