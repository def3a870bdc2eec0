package sellatix.cms.ui.aic;

import sellatix.util.InetUtil;

/**
 * One row of the AIC virtual wire maintenance table: a node, its IP address and the state of each
 * of its virtual wires as reported in the node status list.
 */
public class AicMaintVWRowObject
{
	/** number of virtual wires a status word can report */
	public static final int MAX_WIRES = 16;

	/** node name shown in the NODE column */
	public String node;
	/** node IP address as an int */
	public int nodeId;
	/** one entry per virtual wire; true when the wire is active */
	public boolean[] vwStatus = new boolean[MAX_WIRES];

	/**
	* @param node name of the node
	* @param nodeId IP address of the node as an int
	* @param masks the node's virtual wire masks; a bit set in a mask reports that wire inverted
	* @param virtualWire the status word, one bit per wire, wire 1 in the lowest bit
	*/
	public AicMaintVWRowObject(String node, int nodeId, int[] masks, int virtualWire)
	{
		this.node = node;
		this.nodeId = nodeId;
		int bits = virtualWire;
		if (masks != null) {
			for (int i = 0; i < masks.length; i++) bits ^= masks[i];
		}
		for (int i = 0; i < MAX_WIRES; i++) {
			vwStatus[i] = ((bits >> i) & 1) != 0;
		}
	}

	/** the node's IP address in dotted form */
	public String getPrintableIpAddress()
	{
		return InetUtil.makeDottedString(nodeId);
	}

	/** orders rows by IP address, read as an unsigned number */
	public int ipCompareTo(AicMaintVWRowObject other)
	{
		return Long.compare(nodeId & 0xFFFFFFFFL, other.nodeId & 0xFFFFFFFFL);
	}
}
