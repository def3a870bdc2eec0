/*
 * Termination link that is never routed; it gets a DCC link state machine on creation and shows
 * both of its state names in prettyString.
 */
package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;

public class TerminationNetLink extends NonRoutableNetLink{
	protected TerminationNetLink(Network network, ILinkModel linkModel, 
			INetElement n1, INetElement n2, Topology optGraph, int topoIndex){
		super(network, linkModel, n1, n2, true, optGraph, topoIndex);
		if(db.on())
			db.println("Creating new TerminationNetLink");
		// The state machine is set before driveSm runs, so prettyString can always read it.
		this.linkStateMc=new DccLinkStateMachine(network,this,db);
		this.linkStateMc.driveSm(5);
	}

	public String prettyString(){
		return new StringBuffer(super.prettyString()).append(" lsmState=")
					.append(linkStateMc.getCurrentSrcStateAsString()).append(",")
					.append(linkStateMc.getCurrentDstStateAsString()).toString();
	}
}
