package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchccPathDefModel;
import sellatix.cms.model.OchncPathDefModel;
import sellatix.cms.model.PathInUse;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.util.SDebug;

/**
 * Span of an OCH client-connect circuit. The optical channel is read once from the circuit when
 * the span is built and reused for every path definition made on this span.
 */
public class OchccCircuitSpan extends NetCircuitSpan{
	private static final SDebug db = new SDebug("OchccCircuitSpan");
	private int optChannel;

	public OchccCircuitSpan(NetCcatCircuit circuit, NetLinkSpan link) {
		super(circuit, link);		
		optChannel = circuit.getCircuitOptChannel();
		
		if(dbgOn()){
			db.println("OchccCircuitSpan object instantiated");
		}
	}
	
	protected int getOptChannel(){
		return optChannel;
	}
	
	/** gets the entity index depending on whether this element is the src or dst of the span.
	 * returns -1 if the netlinkspan is null.
	 * @param ne the element whose entity index this is
	 * @return the entity index of this element in context of this span
	 */
	public int getEntityIndex(INetElement ne){
		// A span without a link has no entity index, so -1 is returned and callers must not treat
		// it as a port.
		if(getLink() == null)
			return -1;	// error
		
		// The match is by reference, so only the exact source element object selects the source
		// index; any other element, including one not on this link, gets the destination index.
		if(ne == getLink().getSrc() )
			return getLink().getSrcEntityIndex();
		else{
			if(getLink().isVirtual()){
				//virtual links supply the dst entity index through VirtualNetLink
				return ((VirtualNetLink)getLink()).getDstEntityIndex();
			}
			return getLink().getDstEntityIndex();	// ignore warning
		}
	}
	
	protected IPathDefModel getPathDef(INetElement ne, short stage) throws ObjNotFound, PathInUse, InvalidPath{
		if(dbgOn())db.println("getPathDef: EntIdx " + Integer.toHexString(getEntityIndex(ne)) + " on " + ne.getNodeModel().getName());
		// A circuit id with a unique part of zero marks the trail as created here, which is the
		// mark cleanupOchTrailAdit checks before it destroys a trail.
		CircuitId circId = new CircuitId(ne.getNodeId(), 0);
		//if unique id = 0 then, we own it
		IOchTrailAditModel ochTrailAdit = getOchTrailAdit(ne);
		if(ochTrailAdit == null){
			// if not found, attempt to create it
			try {
				// InvalidState from creation is swallowed so that the null check below reports it
				// as ObjNotFound, the same as a creation that returns null.
				ochTrailAdit = createOchTrailAdit(ne, circId, stage);
				if(dbgOn()){ 
					debug("OchTrailCircuitEnd: auto-created OchTrailAdit on " + ne.getName() + " EntIdx "
							+ Integer.toHexString(getEntityIndex(ne)));
				}
			} catch (InvalidState ex) {
				if(dbgOn())debug("OchccCircuitSpan: unable to create OchTrailAdit, InvalidState");
			} 
			if(ochTrailAdit == null){
				if(dbgOn())debug("OchccCircuitSpan: unable to create OchTrailAdit");

				throw new ObjNotFound("unable to find OchTrailAdit model");
			}
		}else{
			if(dbgOn())debug("OchTrailCircuitEnd: found an auto-created OchTrail idx: " + ochTrailAdit.getObjIndex());
		}
		// The path definition is always built on the existing or new trail, so reaching this line
		// means a trail is present on the element.
		OchccPathDefModel pathDef = new OchccPathDefModel(ne.getNodeModel(), ochTrailAdit, getEntityIndex(ne), stage);
		return pathDef;
	}
	
	//Both paths of the trail use the same OCHNC path definition
	protected IOchTrailAditModel createOchTrailAdit(INetElement ne, ICircuitId circuitId, int stage) 
		throws PathInUse, InvalidPath, InvalidState{
		IConnectionModels connModels = ne.getNodeModel().getConnectionModels();
		// Both entries hold the same object, so the trail's two paths share one definition on the
		// same port and channel.
		IOchncPathDefModel[] pathDef = new IOchncPathDefModel[2];
		pathDef[0] = new OchncPathDefModel(ne.getNodeModel(), optChannel, getEntityIndex(ne), (short)stage );
		pathDef[1] = pathDef[0];
		IOchTrailAditModel trailModel = connModels.createOchTrailAdit(circuitId, pathDef, 
				3);
		return trailModel;
	}

	private IOchTrailAditModel getOchTrailAdit(INetElement ne){
		IOchTrailAditModel retTrail = null;
		INodeModel nm = ne.getNodeModel();
		if(nm == null)
			return null;
		// Only the first path's port and channel are compared, the two that createOchTrailAdit
		// gives a trail on this span; the first such trail in array order wins.
		IOchTrailAditModel[] ochTrails = nm.getConnectionModels().getOchTrailAditModels();
		if(ochTrails != null){
			for(int i=0;i<ochTrails.length;i++){
				try{
					IOchTrailAditModel curOchTrail = ochTrails[i];
					if(curOchTrail == null)
						continue;
					if(curOchTrail.getPaths()[0].getPortEntityIdx() == getEntityIndex(ne)
							&& curOchTrail.getPaths()[0].getOptChannel() == optChannel){
						retTrail = curOchTrail;
						break;
					}
				}catch(AbstractCmsObjectNotExistException ex){
					//OK, keep looping	
				}
			}
		}
		return retTrail;
	}
	
	/**
	 * Deletes the auto-created OchTrailAdit on the given element.
	 * Only trails with a unique id of zero are destroyed; a trail that is in use is left alone.
	 */
	public void cleanupOchTrailAdit(INetElement ne){	
		IOchTrailAditModel ochTrail = getOchTrailAdit(ne);
		if(ochTrail == null){
			if(dbgOn())debug("cleanupOchTrailAdit: OchTrailAdit on " + ne.getName() + " EntIdx " +
					Integer.toHexString(getEntityIndex(ne)) + " NOT found - assume deleted");
			return;
		}
		try{
			//If unique Id is zero, then we own it
			if(ochTrail.getCircuitId().getUniquePart().getUniqueId() != 0)
				return;
			if(dbgOn())debug("cleanupOchTrailAdit: destroying OchTrailAdit on " + ne.getName() + " EntIdx " +
					Integer.toHexString(getEntityIndex(ne)));
			ochTrail.localDestroy();
		}catch (Busy busy) {
			if(dbgOn())debug("cleanupOchTrailAdit: OchTrailAdit in use");
		}
		catch (AbstractCmsObjectNotExistException notEx) {
			if(dbgOn())debug("cleanupOchTrailAdit: OchTrailAdit object does not exist; Assume deleted");
		}
	}
	
	private boolean dbgOn(){
		// Output is on when either this class's flag or the package-wide flag is set.
		return db.on() || NetCircuitManager.pkgDbgOn();
	}
	
	private void debug(String s){
		db.println(s);
	}
}
