/*
 * Holds one OCHNC path definition: the node, optical channel, port entity index and circuit size,
 * all set once at construction and only read after that.
 */
package sellatix.cms.model;

public  class OchncPathDefModel implements IOchncPathDefModel {
	protected  short circuitSize;
	protected  int optChannel;
	protected  INodeModel node;
	protected  int portEntityIdx;		
	
	public OchncPathDefModel(INodeModel node, int aOchnChannel,
									int aPortEntityIdx,short aCircuitSize) {
		this.node = node;
		circuitSize = aCircuitSize;
		optChannel = aOchnChannel;
		portEntityIdx = aPortEntityIdx;
	}

	public short getCircuitSize() {
		return circuitSize;
	}

	public int getOptChannel() {
		return optChannel;
	}
	
	public INodeModel getNodeModel() {
		return node;
	}

	public int getPortEntityIdx() {
		return portEntityIdx;
	}
		
	/**
	 * Port entity index is left out, so definitions that differ only in port compare equal; nodes
	 * are compared by node id.
	 */
	public boolean equals(Object o) {
		if (o instanceof IOchncPathDefModel) {
			IOchncPathDefModel odm = (IOchncPathDefModel) o;
			return (getCircuitSize() == odm.getCircuitSize()) &&
				(getOptChannel() == odm.getOptChannel()) &&
				(node.getNodeId() == odm.getNodeModel().getNodeId());
		}
		return false;
	}

	public int hashCode() {
		// Uses only fields that equals also checks, so equal objects share a hash; for example,
		// circuit size 2 and channel 5 give 37*2+5 = 79.
		return 37*circuitSize + optChannel;
	}

	public String toString() {
		return " Node : "+getNodeModel() + ", Optical Channel "+getOptChannel()+" Circuit Size "+getCircuitSize();
	}
}
