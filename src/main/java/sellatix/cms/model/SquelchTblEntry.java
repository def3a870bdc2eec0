/*
 * Holds one squelch table row. The constructor copies the node ID of the east and west STS source
 * and destination entries and reduces each entry's VT access state to one flag, true for VT_ACCESS
 * or VT_CAPABLE. It keeps the two LO squelch maps by reference. The getters return these stored
 * values unchanged.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.eVtAccess;
import sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry;

import java.util.Map;

public class SquelchTblEntry implements ISquelchTblEntry {

	/**
	 * Node ID copied from the east STS source entry; the other three shorts are filled the same
	 * way.
	 */
	private short eastStsSource;
	/**
	 * True when the east source entry was VT_ACCESS or VT_CAPABLE; any other access value gives
	 * false.
	 */
	private boolean eastSrcLoAccessOrCapable;
	private short eastStsDestination;
	private boolean eastDestLoAccessOrCapable;
	private short westStsSource;
	private boolean westSrcLoAccessOrCapable;
	private short westStsDestination;
	private boolean westDestLoAccessOrCapable;
	private Map eastLoSquelchMap;
	private Map westLoSquelchMap;

	/**
	 * All four STS entries must be non-null, since their fields are read directly. The maps are
	 * stored as given, so later changes to them show through the getters.
	 */
	public SquelchTblEntry(sSquelchTblStsInfoEntry eastStsSource,
			sSquelchTblStsInfoEntry eastStsDestination,
			sSquelchTblStsInfoEntry westStsSource,
			sSquelchTblStsInfoEntry westStsDestination,
			Map eastLoSquelchMap, Map westLoSquelchMap) {
		this.eastStsSource = eastStsSource.nodeId;
		this.eastSrcLoAccessOrCapable = (eastStsSource.vtAccessed == eVtAccess.VT_ACCESS) ||
			(eastStsSource.vtAccessed == eVtAccess.VT_CAPABLE);
		this.eastStsDestination = eastStsDestination.nodeId;
		this.eastDestLoAccessOrCapable = (eastStsDestination.vtAccessed == eVtAccess.VT_ACCESS) ||
			(eastStsDestination.vtAccessed == eVtAccess.VT_CAPABLE);
		this.westStsSource = westStsSource.nodeId;
		this.westSrcLoAccessOrCapable = (westStsSource.vtAccessed == eVtAccess.VT_ACCESS) ||
			(westStsSource.vtAccessed == eVtAccess.VT_CAPABLE);
		this.westStsDestination = westStsDestination.nodeId;
		this.westDestLoAccessOrCapable = (westStsDestination.vtAccessed == eVtAccess.VT_ACCESS) ||
			(westStsDestination.vtAccessed == eVtAccess.VT_CAPABLE);
		this.eastLoSquelchMap = eastLoSquelchMap;
		this.westLoSquelchMap = westLoSquelchMap;
	}

	public short getEastStsSource() {
		return eastStsSource;
	}

	public short getEastStsDestination() {
		return eastStsDestination;
	}

	public short getWestStsSource() {
		return westStsSource;
	}

	public short getWestStsDestination() {
		return westStsDestination;
	}

	public Map getEastLoSquelchMap() {
		return eastLoSquelchMap;
	}

	public Map getWestLoSquelchMap() {
		return westLoSquelchMap;
	}

	public boolean isEastDestLoAccessOrCapable() {
		return eastDestLoAccessOrCapable;
	}

	public boolean isEastSrcLoAccessOrCapable() {
		return eastSrcLoAccessOrCapable;
	}

	public boolean isWestDestLoAccessOrCapable() {
		return westDestLoAccessOrCapable;
	}

	public boolean isWestSrcLoAccessOrCapable() {
		return westSrcLoAccessOrCapable;
	}

}
