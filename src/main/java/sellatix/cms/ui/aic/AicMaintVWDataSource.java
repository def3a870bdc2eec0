package sellatix.cms.ui.aic;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OneNodeStatus;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.RoDataSourceControl;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;

/**
* What the <code>AicMaintVWPane</code> talks to.
* One row per node in the node status list.
*/
public class AicMaintVWDataSource extends AbstractRowDataSource
	implements RoDataSourceControl
{
	
	private static final SDebug db = new SDebug("VWDataSrc");
	
	/**
	* the list containing mappings from row # to AicMaintVWRowObject
	*
	* @see sellatix.cms.ui.aic.AicMaintVWRowObject
	*
	*/
	private ArrayList vwList;
	/** the <code>NodeModel</code> from which this data downloads */
	private INodeModel nodeModel;
	
	/**
	* Construct a new <code>AicMaintVWDataSource</code> for a <code>IModel</code>
	*
	* @param model the <code>IModel</code> in which we look for the Nodes
	*/
	public AicMaintVWDataSource(IModel model)
	{
		vwList = new ArrayList();
		if (db.on()) db.println("<init>");
		nodeModel = model.getNodeModel();
	}
	
	/** reload the rows from the node model */
	public void refreshFromModel()
		throws Exception
	{
		if (db.on()) db.println("refreshing");
		// The old rows are dropped first. If getNodeStatusList throws, the list stays empty and no
		// change event is fired.
		vwList.clear();
		
		OneNodeStatus[] statusList = nodeModel.getNodeStatusList();
		for(int x = 0; x < statusList.length; x++) {
			if (db.on())
				db.println("On statusList, found nodeId " + statusList[x].nodeId);
			// the OneNodeStatus do not contain node names
			String tempName = getNodeName(statusList[x].nodeId);
			// Nodes not found in the network, or whose lookup failed, are shown as "Unknown".
			if (tempName == null) tempName = "Unknown";
			// Every row gets the same masks from the node model, together with its own virtualWire
			// value.
			vwList.add(new AicMaintVWRowObject(tempName, statusList[x].nodeId,
				nodeModel.getVWMasks(), statusList[x].virtualWire));
		}
		fireDataSourceChanged();
	}
	
	/** refreshes all rows */
	public void refreshFromModel(int row)
		throws Exception
	{
		// The row index is ignored, so a single-row refresh reloads every row.
		refreshFromModel();
	}
	
	/** this class releases the list */
	public void disposeDataSource()
	{
		if (vwList != null) vwList.clear();
	}

	/** Event broadcaster not supported here */
	public IObservableManager
		getObservableManager()
	{
		return null; // no observable manager exists for this data source
	}
	
	/** the rowAtIndex */
	public Object getObjectAtRow(int index)
	{
		return vwList.get(index);
	}
	
	/** how many rows this source has */
	public int getRowCount()
	{
		return vwList.size();
	}
	
	/** get all the objects */
	public Collection getAllObjects()
	{
		// This returns the field itself, so a caller sees later clears and reloads.
		return vwList;
	} 
	
	/**
	* Looks up the name of a node in the network
	*
	* @param nodeId the node's IP address as an int
	* @return name of the node, or null if not found
	*/
	private String getNodeName(int nodeId)
	{
		String result = null;
		try {
			// nodeId holds the node's IP address as an int. The network lookup needs it in dotted
			// form.
			String dottedString = InetUtil.makeDottedString(nodeId);
			NetElement nodeElem = (NetElement)Network.instance().findNetElemByIp(dottedString);
			if (nodeElem != null) {
				result = nodeElem.getNodeModel().getName();
			}
		}
		catch(AbstractCmsCommFailException excep) {
			// A communication failure is logged and the name stays null, so the caller falls back
			// to "Unknown".
			db.println("Caught " + excep);
		}
		return result;
	}
	
}
