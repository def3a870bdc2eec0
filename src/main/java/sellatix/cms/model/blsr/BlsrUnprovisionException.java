package sellatix.cms.model.blsr;

public class BlsrUnprovisionException extends Exception{
//Exception thrown when unprovisioning of BLSR fails.
//Holds the list of ill-behaved nodes.
	private BlsrNode[] badNodes;
	
	public BlsrUnprovisionException(BlsrNode[] nodes){
		// Null becomes an empty array so toString and callers can iterate without checks.
		if (nodes == null) nodes = new BlsrNode[0];
		this.badNodes = nodes;
	}

	public BlsrNode[] getBlsrNodes(){ return badNodes; }
	
	public String toString(){
		String nodeStr = "";
		for (int i = 0; i < badNodes.length; i++)
			nodeStr += badNodes[i].toString() + " ";
		return "Unprovisioning failed on nodes: " + nodeStr;
	}
	
}
