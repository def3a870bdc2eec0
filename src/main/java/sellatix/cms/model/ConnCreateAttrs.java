/*
 * Mutable holder for the options used to create a connection: admin state, DRI node type, selector
 * attributes and circuit name. After the no-arg constructor, every field is null until its setter
 * is called.
 */
package sellatix.cms.model;

public class ConnCreateAttrs implements IConnCreateAttrs {
	protected IAdminStateOpt adminStateOpt;
	protected IDriNodeTypeOpt driNodeTypeOpt;
	protected ISelectorAttrsOpt selectorAttrsOpt;
	protected String name;

	public ConnCreateAttrs() {
	}
	
	public ConnCreateAttrs(IAdminStateOpt adminStateOpt, IDriNodeTypeOpt driNodeTypeOpt, ISelectorAttrsOpt selectorAttrsOpt, String name){
		this.adminStateOpt = adminStateOpt;
		this.driNodeTypeOpt = driNodeTypeOpt;
		this.selectorAttrsOpt = selectorAttrsOpt;
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.model.IConnCreateAttrs#duplicate()
	 */
	public IConnCreateAttrs duplicate() {
		// Shallow copy: the new object shares the three option objects and the name with this one,
		// so a change made inside an option object is seen through both.
		return new ConnCreateAttrs(getAdminStateOpt(), getDriNodeTypeOpt(), 
								getSelectorAttrsOpt(), getCktName());
	}
	
	public IAdminStateOpt getAdminStateOpt() {
		return adminStateOpt;
	}

	public void setAdminStateOpt(IAdminStateOpt adminStateOpt) {
		this.adminStateOpt = adminStateOpt;
	}

	public IDriNodeTypeOpt getDriNodeTypeOpt() {
		return driNodeTypeOpt;
	}
	
	public String getCktName() {
		return name;
	}

	public void setDriNodeTypeOpt(IDriNodeTypeOpt driNodeTypeOpt) {
		this.driNodeTypeOpt = driNodeTypeOpt;
	}

	public ISelectorAttrsOpt getSelectorAttrsOpt() {
		return selectorAttrsOpt;
	}
	
	public void setSelectorAttrsOpt(ISelectorAttrsOpt selectorAttrsOpt) {
		this.selectorAttrsOpt = selectorAttrsOpt;
	}
	
	public void setCktName(String name){
		this.name = name;
	}
}// Class ConnCreateAttrs
