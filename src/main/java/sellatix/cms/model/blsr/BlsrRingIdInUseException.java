package sellatix.cms.model.blsr;

/**
 * Raised when two rings of the same fiber type would share a name on one node; carries the
 * offending nodes and the name.
 */
public class BlsrRingIdInUseException extends BlsrSanityCheckException
{
//// Instance data
	private BlsrNode[] badNodes;
	private String ringName;
	
	/**
	 * Exception for providing a list of blsr nodes that are sharing ring names when they shouldn't.
	 */
	public BlsrRingIdInUseException(BlsrNode[] nodes, String name, String fourFiberOrTwoFiber) {
		// fourFiberOrTwoFiber is inserted into the message as given, e.g. "2-Fiber".
		super("Attempting to place two "+fourFiberOrTwoFiber+" with the same ring name, '"+name+"', on one node");
		this.badNodes = nodes;
		this.ringName = name;
	}
	
	public BlsrNode[] getBlsrNodes()
	{
		return badNodes;
	}
	
	public String getRingName()
	{
		return ringName;
	}
}
