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
	* @param masks the node's virtual wire masks: masks[i] is the bit of wire i+1 in the status
	*        word; wires without a mask are shown inactive
	* @param virtualWire the status word
	*/
	public AicMaintVWRowObject(String node, int nodeId, int[] masks, int virtualWire)
	{
		this.node = node;
		this.nodeId = nodeId;
		// Masks past MAX_WIRES are ignored; null masks leave every wire inactive.
		int wires = (masks == null) ? 0 : Math.min(masks.length, MAX_WIRES);
		for (int i = 0; i < wires; i++) {
			// Mask 0x4 with status word 0x6 gives true for that wire; with status 0x2 it gives
			// false.
			vwStatus[i] = (virtualWire & masks[i]) != 0;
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
		// Widening with 0xFFFFFFFFL makes addresses with the top bit set sort after lower ones,
		// e.g. 192.x after 10.x, where a signed compare would put them first.
		return Long.compare(nodeId & 0xFFFFFFFFL, other.nodeId & 0xFFFFFFFFL);
	}
}
