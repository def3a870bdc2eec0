/*
 * A fixed VLAN model that answers IVlanModel calls from the id and name given at construction,
 * without asking the node. inUse is always false, delete only logs, and update ignores
 * notifications. Equality matches by id against VlanModel, sVlanInfo or another DummyVlanModel, or
 * by name against a String; hashCode is the id.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Vlan.sVlanInfo;

import java.util.Observable;

public class DummyVlanModel extends Model implements IVlanModel {

	private short vlanId;
	private String vlanName;
	VlanInUse vlanInUse;
	private NodeModelDelegate nmd;
	/**
	 * Built on first call to getVlanInfo and reused after that.
	 */
	VlanInfo vlanInfo;
	
	public DummyVlanModel(NodeModelDelegate nmd, short vlanId, String vlanName){
		super(nmd.getChildDebug(DummyVlanModel.class));
		this.nmd = nmd;
		this.vlanId = vlanId;
		this.vlanName = vlanName;
	}

	public INodeModel getNodeModel() {
		return getNodeModelDelegate();
	}

	public NodeModelDelegate getNodeModelDelegate() {
		return nmd;
	}

	public short getId() {
		if(db.on()) db.println("VlanModel::getId()");
		return vlanId;
	}

	public String getName() throws AbstractCmsIOException, IllegalArgumentException {
		if(db.on()) db.println("DummyVlanModel::getName()");
		return vlanName;
	}

	public boolean inUse() throws AbstractCmsIOException {
		if(db.on()) db.println("DummyVlanModel::getName()");
		return false;
	}

	public void delete() throws AbstractCmsIOException, IllegalArgumentException {
		db.println("DummyVlanModel::delete()");
	}

	public String toString() {
		return "[" + vlanId + ", " + vlanName + "]";
	}
	
	public boolean equals(Object o){
		// VlanModel, String, sVlanInfo and DummyVlanModel are tested in that order; any other type
		// falls back to Model.equals.
		if(o instanceof VlanModel)
			return ((VlanModel)o).getId() == this.getId();
		else if(o instanceof String)
			return ((String)o).equals(this.getName());
		else if(o instanceof sVlanInfo)
			return ((sVlanInfo)o).vlanId == this.getId();
		else if(o instanceof DummyVlanModel)
			return ((DummyVlanModel)o).getId() == this.getId();
		
		return super.equals(o);
	}
	
	public int hashCode(){
		return vlanId;
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.model.IVlanModel#getVlanInfo()
	 */
	public IVlanInfo getVlanInfo() {
		// Built lazily from the fixed id and name, so one instance serves every later call.
		if (vlanInfo == null)
			vlanInfo = new VlanInfo(getId(), getName());
		return vlanInfo;
	}


	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable o, Object arg) {
	}

}
