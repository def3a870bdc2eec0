/*
 * Mutable value holder for one circuit's properties, implementing ICircuitInfo with one field per
 * property and a plain getter and setter for each. Nothing is validated or copied: ends and arrays
 * are stored and returned by reference, so the caller and this object share them. CircuitModel
 * copies ends and drops before handing them out.
 */
package sellatix.cms.model;

public class CktInfo implements ICircuitInfo {
    protected short circuitProvVersion;
    protected ICircuitEnd srcPoint;
    protected ICircuitEnd secSrcPoint;
    protected ICircuitDropInfo[] dropInfo;
    protected boolean monitor;
    protected IVlanInfo[] vlans;
    protected int circuitSize;
    protected int circuitType;
    protected int dir;
    protected String circuitName;
    protected short sla;
    protected int cktOptDir;
    protected int cktOptChannel;
	protected int vcatRoutingPref;

    /**
     * Leaves every field at its Java default: null references, zero numbers and false for monitor.
     */
    public CktInfo() {
    }


    /**
     * cktOptChannel comes before cktOptDir here, and both are passed as short and widened into int
     * fields; keep this order in mind at call sites.
     */
    public CktInfo(short circuitProvVersion, ICircuitEnd srcPoint, ICircuitEnd secSrcPoint,
                ICircuitDropInfo[] dropInfo, boolean monitor, IVlanInfo[]vlans, int circuitSize,
                int circuitType, int dir, String circuitName, short sla, 
                short cktOptChannel, short cktOptDir, int vcatRoutingPref)
	{
    	this.circuitProvVersion = circuitProvVersion;
		this.srcPoint =  srcPoint;
		this.secSrcPoint = secSrcPoint;
		// The arrays are kept as given, so later changes by the caller show through this object.
		this.dropInfo = dropInfo;
		this.monitor = monitor;
		this.vlans=vlans;
		this.circuitSize = circuitSize;
		this.circuitType = circuitType;
		this.dir = dir;
		this.circuitName = circuitName;
		this.sla = sla;
		this.cktOptChannel = cktOptChannel;
		this.cktOptDir = cktOptDir;
		this.vcatRoutingPref = vcatRoutingPref;
    }

    public short getCircuitProvVersion() {
        return this.circuitProvVersion;
    }

    public void setCircuitProvVersion(short newVal) {
        this.circuitProvVersion = newVal;
    }

    public ICircuitEnd getSrcPoint() {
        return this.srcPoint;
    }

    public void setSrcPoint(ICircuitEnd newVal) {
        this.srcPoint = newVal;
    }

    public ICircuitEnd getSecSrcPoint() {
        return this.secSrcPoint;
    }

    public void setSecSrcPoint(ICircuitEnd newVal) {
        this.secSrcPoint = newVal;
    }

    /**
     * Returns the internal array itself; writing to its elements changes this object.
     */
    public ICircuitDropInfo[] getDropInfo() {
        return this.dropInfo;
    }

    public void setDropInfo(ICircuitDropInfo[] newVal) {
        this.dropInfo = newVal;
    }

    public boolean getMonitor() {
        return this.monitor;
    }

    public void setMonitor(boolean newVal) {
        this.monitor = newVal;
    }

    /**
     * Same sharing as getDropInfo: the internal array is returned.
     */
    public IVlanInfo[] getVlans() {
        return this.vlans;
    }

    public void setVlans(IVlanInfo[] newVal) {
        this.vlans = newVal;
    }

    public int getCircuitSize() {
        return this.circuitSize;
    }

    public void setCircuitSize(int newVal) {
        this.circuitSize = newVal;
    }

    public int getCircuitType() {
        return this.circuitType;
    }

    public void setCircuitType(int newVal) {
        this.circuitType = newVal;
    }

    public int getDir() {
        return this.dir;
    }

    public void setDir(int newVal) {
        this.dir = newVal;
    }

    public String getCircuitName() {
        return this.circuitName;
    }

    public void setCircuitName(String newVal) {
        this.circuitName = newVal;
    }

    public short getSla() {
        return this.sla;
    }

    public void setSla(short newVal) {
        this.sla = newVal;
    }

	/**
	 * No range checks; any int set here is returned unchanged.
	 */
	public int getCktOptDir() {
		return cktOptDir;
	}

	public void setCktOptDir(int cktOptDir) {
		this.cktOptDir = cktOptDir;
	}

	public int getCktOptChannel() {
		return cktOptChannel;
	}

	public void setCktOptChannel(int cktOptChannel) {
		this.cktOptChannel = cktOptChannel;
	}

	public int getVcatRoutingPref() {
		return this.vcatRoutingPref;
	}


	public void setVcatRoutingPref(int vcatRoutingPref) {
		this.vcatRoutingPref = vcatRoutingPref;
	}

}
