package sellatix.cms.ui.blsr;

import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.network.AbstractNetworkMap;
import sellatix.cms.ui.network.MapPersist;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.ColorUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.Node;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
*  A "map" of the connections in a blsr.
*/
public abstract class AbstractBlsrMap extends AbstractNetworkMap
	implements PropertyChangeListener
{

	/** Debug Object. */
	private static SDebug db = new SDebug("AbstractBlsrMap");
	
	/**
	 * Assigned at the end of the constructor, after updateView has run, and set to null by
	 * dispose.
	 */
	private Network network;
	
	/** Key used to reference the preferences assigned to colors */
	public static String PREFS_CIRCUIT_KEY = "ctc.circuits";
	
	/** Key used to reference the preferences assigned to the Active Span color */
	public static String PREFS_ACTIVE_SPAN = "activespan";
	
	/** Key used to reference the preferences assigned to the Standby Span color */
	public static String PREFS_STANDBY_SPAN = "standbyspan";
	
	/** Key used to reference this blsrmap's preference values */
	public static String PREFS_KEY = "ctc.blsrmap";
	
	/** Default Active span color. */
	public static final Color COLOR_DEFAULT_ACTIVE = Color.green;
	
	/** Default Standby span color. */
	public static final Color COLOR_DEFAULT_STANDBY = new Color(0x80, 0, 0xc0);
    
    /**
     * Registers with the shared Preferences instance. dispose must be called to unregister this
     * map.
     */
    public AbstractBlsrMap(SDebug debug, int debugLevel, IMapFactory mapFactory) {
    	super(debug, debugLevel, mapFactory);
  		Preferences.instance().addPropertyChangeListener(this);
  		// Span colors are static on NetMapLink, so they apply to every map. They are set before
  		// updateView so the first draw already uses the preference colors.
  		NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
  		NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);
  		
  		// Runs before network is assigned, so anything reached from here sees it as null.
  		updateView();
  		
  		network = Network.instance();
		
    }
	
	/**
	* @return The <code>BlsrRingModel</code> associated with this
	* map.
	*/
	protected abstract BlsrRingModel getRingModel();
	
	/** Implementation of <code>PropertyChangeListener</code>. */
	public void propertyChange(PropertyChangeEvent evt)
	{
  		String strProperty = evt.getPropertyName();
  		// Only the two span keys reload the colors. Any other property change still triggers the
  		// repaint below.
  		if (strProperty.equals(PREFS_STANDBY_SPAN) || strProperty.equals(PREFS_ACTIVE_SPAN)) {
  			NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
  			NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);
			if(db.on)
				db.println("propertyChange:  propertyName is:" + strProperty + ", ACTIVE set to:" +
				NetMapLink.LINK_ACTIVE_COLOR + ", STANDBY set to:" + NetMapLink.LINK_STANDBY_COLOR);
		}
		
		// invokeLater runs updateView on the Swing event thread, whatever thread fired the change.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				updateView();
			}
		});
			
	}
	
	/** Removes the preference listener and releases the network. */
	public void dispose()
	{
		if(db.on)
			db.println("dispose() called");
		
		// Unregistering stops later preference changes from reaching this map once it is disposed.
		Preferences.instance().removePropertyChangeListener(this);
  		network = null;
  		super.dispose();
  		
	}
	
	/**
	*
	* Returns the <code>Color</code> from the <code>Preferences</code> that
	* is used by the span.
	* @param spanKey The key to get the color value from.
	*/
	public static Color getPrefColor(String spanKey)
	{
		// An unset key reads as null and is passed to ColorUtil together with a default. Any key
		// other than the active-span key gets the standby default.
		String strColor = Preferences.instance().getProperty(PREFS_CIRCUIT_KEY, spanKey, null);
		if (spanKey.equals(PREFS_ACTIVE_SPAN))
			return ColorUtil.getColor(strColor, COLOR_DEFAULT_ACTIVE);
		else 
			return ColorUtil.getColor(strColor, COLOR_DEFAULT_STANDBY);
	}
	
	/**
    * Locates the proper NetElement based on specified NodeId and returns
    * the NetElement's associated NodeModel.
    * 
    * @param nodeID The NodeId associated with the desired NetElement.
    * @return The NetElement's associated NodeModel.
    */
    public NodeModel getRealNodeModel(int nodeID)
    {		
    	// The cast assumes the element's model is a NodeModel.
    	return (NodeModel)Network.instance().getNetElem(nodeID).getNodeModel();
    }
	
	/** Map node updates are ignored. */
	public void updateReceived(MapNode subject, Observable arg1, Object arg2) {}
	
	/**
	* Returns the INetLink associated with this span.
	*
	* @param span The <code>BlsrSpan</code> to retrieve the link from.
	*
	* @return The <code>INetLink</code> associated with the specified span.
	*/
	 protected INetLink getNetLink(BlsrSpan span)
	 {
	 	INetLink link = null;
	 	if(null != span) {
	 		// The original link is preferred. The reverse link is used only when the original is
	 		// null, and a null span returns null.
	 		link = span.getOriginalLink();
			if(link == null)
				link = span.getReverseLink();
		} else if(db.on)
			db.println("BlsrSpan sent as argument is null!");
		
		return link;
	 }
	 
	 /**
	 * Returns the BlsrMapLink associated with the INetLink specified.
	 *
	 * @param link The <code>INetLink</code> to retrieve the map link from.
	 *
	 * @return The <code>BlsrMapLink</code> associated with the specified link.
	 */
	 public BlsrMapLink getBlsrMapLink(INetLink link)
	 {
	 	BlsrMapLink mapLink = null;
		MapLink tempLink = getMapLink(link);
		if(null != tempLink) {
	  		// A map link of any other type is treated as not found, and null is returned.
	  		if(tempLink instanceof BlsrMapLink)
			 	mapLink = (BlsrMapLink)tempLink;
	 		else if(db.on) 
		  		db.println("MapLink for INetLink (" + link + ") is not an instance of BlsrMapLink.  It is a: " + tempLink.getClass());
		} else if(db.on)
			db.println("MapLink for INetLink (" + link + ") is null.");
		
		return mapLink;
	 } 
	 
	 
	 /**
	* Returns the BlsrMapNode associated with the NodeModel passed.
	*
	*@param model The <code>NodeModel</code> to retrieve the node from.
	*
	* @return The <code>BlsrMapNode</code> associated with the specified model.
	*/
	protected BlsrMapNode getBlsrMapNode(NodeModel model)
	{
		BlsrMapNode mapNode = null;
								      
		MapNode tempNode = getMapNode(model);
		if(null != tempNode) {
		  	if(tempNode instanceof BlsrMapNode)
					mapNode = (BlsrMapNode)tempNode;
		 	else if(db.on)
				db.println("MapNode for NodeModel (" + model + 
					") is not an instance of BlsrMapNode.  It is a: " 
					+ tempNode.getClass());
				
		}else if(db.on)
			db.println("MapNode for NodeModel (" + model + ") is null.");
		
		return mapNode;
		
	} 
	
	
	/**
	 * Returns the BlsrMapLink associated with the BlsrSpan specified.
	 *
	 * @param span The <code>BlsrSpan</code> to retrieve the correspongin map link from.
	 *
	 * @return The <code>BlsrMapLink</code> associated with the specified span.
	 */
	 protected BlsrMapLink getBlsrMapLink(BlsrSpan span)
	 {
	 	BlsrMapLink mapLink = null;
	 	if(span != null) {
	 		if(db.on) {
	 			db.println("====================================");
				db.println("looking for BlsrMapLink for BlsrSpan: " + span);
			}
			
			// Linear scan of all link user objects that stops at the first BlsrMapLink whose span
			// equals the argument. A null from getMapLink is not a BlsrMapLink and is skipped.
			Collection linkObjs = getLinkUserObjects();
			boolean found = false;
			MapLink tempLink = null;
			Iterator iter = linkObjs.iterator();
			while(iter.hasNext() && found == false) {
				tempLink = getMapLink(iter.next());
				if(tempLink instanceof BlsrMapLink) {
			 		if(db.on)
						db.println("comparing with " + ((BlsrMapLink)tempLink).getBlsrSpan());
					if(span.equals(((BlsrMapLink)tempLink).getBlsrSpan())) {
						mapLink = (BlsrMapLink)tempLink;
						found = true;
						if(db.on)
							db.println("found it!");
					}
				} else if(db.on)
					db.println("tempLink is not a BlsrMapLink: " + tempLink);
				
			}
		} else if(db.on) {
			db.println("getBlsrMapLink called with null argument");
		}
	 	
		return mapLink;
	 }
	 
	 /**
	* Returns true if the user has maintenance access.
	*
	* @return true if the User is authorized.
	*/
	protected boolean isMaintenanceAllowed()
	{
		return AbstractPane.isUserAuthorized(NetworkModel.instance().getCmsHostModel(),
				SecurityLevel.MAINTENANCE);
	}
	
	/**
	* This method will set the Node coordinates to values cached in the preferences if they exist.  If they
	* do not exist, the coordinates will be gathered from the persisted map properties. It returns
	* true if the coordinates were successfully set and false if not.
	*
	* @param node The <CODE>Node</CODE> who's coordinates we are interested in setting.
	*/
	protected boolean getNodeCoordinatesFromCache(Node node)
	{
		if(node == null)
			return false;
			
		boolean success = true;
		// These key expressions must stay identical to those in saveNodeCoordinatesToCache, or
		// saved values will not be read back. The first four characters of each built string are
		// dropped.
		String latitudeKey = MapPersist.buildLongitudePrefStr(node).substring(4);
		String longitudeKey = MapPersist.buildLatitudePrefStr(node).substring(4);
		
		Double latitude = null;
		Double longitude = null;
		Preferences prefs = Preferences.instance();
				
		String prefStr = prefs.getProperty(PREFS_KEY, latitudeKey, null);
		// An empty or unparsable value counts as missing.
		if(prefStr != null && !prefStr.equals("")) {
			try {
				latitude = new Double(prefStr);
			} catch (NumberFormatException nfe) {
				latitude = null;
			}
		}
		
		prefStr = prefs.getProperty(PREFS_KEY, longitudeKey, null);
		if(prefStr != null && !prefStr.equals("")) {
			try {
				longitude = new Double(prefStr);
			} catch (NumberFormatException nfe) {
				longitude = null;
			}
		}
		
		// Both values must be cached. If either is missing, the coordinates come from the
		// persisted map properties and, on success, are written back so the next call finds them
		// in the cache.
		if(latitude != null && longitude != null) {
			node.setCoordinates(latitude, longitude);
		} else {
			success = MapPersist.getPersistProperty(node, 101);
			if(success)
				saveNodeCoordinatesToCache(node);
		}
		return success;
	}	
	
	
	/**
	* This method persists the coordinates into the <code>Preferences</code>. 
	*
	* @param node The <CODE>Node</CODE> who's coordinates we are interested in persisting.
	*/
	protected void saveNodeCoordinatesToCache(Node node)
	{
		if(node == null)
			return;
			
		String latitudeKey = MapPersist.buildLongitudePrefStr(node).substring(4);
		String longitudeKey = MapPersist.buildLatitudePrefStr(node).substring(4);
		Preferences prefs = Preferences.instance();
		// Center X and Y are stored as decimal strings, which new Double parses back in
		// getNodeCoordinatesFromCache.
		prefs.setProperty(PREFS_KEY, latitudeKey, new Double(node.getCenterX()).toString());
		prefs.setProperty(PREFS_KEY, longitudeKey, new Double(node.getCenterY()).toString());
	}
}
