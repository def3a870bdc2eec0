package sellatix.cms.model;

/**
 *	The CircuitDropInfo is a Java object with API access methods for a CircuitDropInfo IDL struct.
 */
public class CircuitDropInfo implements ICircuitDropInfo {
	/**
	 * This is a plain holder with no validation; both fields may be left null or 0 by the
	 * no-argument constructor.
	 */
	protected	ICircuitEnd	dropPoint;
	protected	int	pathProt;

	public CircuitDropInfo() {
	}

	public CircuitDropInfo(ICircuitEnd dropPoint, int pathProt) {
		this.dropPoint = dropPoint;
		this.pathProt = pathProt;
	}

	public ICircuitEnd getDropPoint() {
		return dropPoint;
	}

	public void setDropPoint(ICircuitEnd dropPoint) {
		this.dropPoint = dropPoint;
	}

	public int getPathProt() {
		return pathProt;
	}

	public void setPathProt(int pathProt) {
		this.pathProt = pathProt;
	}

}
