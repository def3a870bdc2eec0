/*
 * Models a network link that runs over a server trail and narrows what the parent link offers to
 * the trail's own settings. The constructor copies the trail preferences and marks the link
 * electrical when both end entities are ports and at least one of them is not optical. getLabelSet
 * asks the parent for labels, then drops those outside the trail's low-order label list or outside
 * the high-order pool range of the given end. isUsable adds common fiber and path protection
 * checks on top of the parent's, and the pool start and end labels supply the per-end high-order
 * bounds checked by isValidHoNumber.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.route.HoLabelSet;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.LoLabelSet;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.util.HoLoRange;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoLoRange;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;

import java.util.Iterator;
import java.util.LinkedList;

public class ServerTrailLink extends NetLink {
	private ServerTrailPrefs stPrefs;
	private boolean electricalLink;
	
	private Network network; 
	
	public ServerTrailLink(Network network,
						   ILinkModel linkModel, 
						   INetElement netA,
						   INetElement netB, 
						   Topology topology, int index,
						   ServerTrailPrefs prefs){
		super(network, linkModel, netA, netB, false, topology, index,false);
		
        // A new ServerTrailPrefs is built from the passed one instead of keeping the caller's
        // reference.
        stPrefs=new ServerTrailPrefs(prefs);
		if(db.on())
			db.println("Creating new Link with prefs "+prefs.prettyString());
		this.network=network;
		IEntityModel srcE, dstE;
		// Looks up the entities at both trail ends by index; if either is missing the constructor
		// returns here and electricalLink keeps its default of false.
		try {
			srcE=stPrefs.getSrc().getNodeModel().getEntityTable().
						getEntityModelByIndex(stPrefs.getSrcEntity());
			dstE=stPrefs.getDest().getNodeModel().getEntityTable().
						getEntityModelByIndex(stPrefs.getDestEntity());
		} catch (AbstractCmsNoSuchEntityException e) {
			return;
		}
		// Only port-to-port trails are classified: two optical ports give false, an optical port
		// facing a non-optical one gives true, and ends that are not ports leave false.
		if(srcE instanceof IPortModel && dstE instanceof IPortModel){
		    IPortModel src=(IPortModel)srcE;
			IPortModel dst=(IPortModel)dstE;
			if(src.isOptical() && dst.isOptical())
				electricalLink=false;
			else{
				if(db.on())
					db.println("Set Electrical ServerTrail");
				electricalLink=true;
			}
		}
	}

	public ServerTrailPrefs getPrefs(){
		return stPrefs;
	}
	protected ILabel getSrcPoolStartLabel(){
		return stPrefs.getSrcPoolStart();
	}
	public boolean isServerTrail(){
		return true;
	}
	public IServerTrailLinkId getServerTrailId(){
		if(stPrefs != null)
			return stPrefs.getTrailId();
		else return null;
	}
	public String getServerTrailIdString(){
		if(stPrefs != null)
			return stPrefs.getTrailIdString();
		else return "";
	}
	public String getServerTrailCktSizeString(){
		if(stPrefs != null)
			return stPrefs.getCircuitSizeString();
		else return "";
	}
	
	/**
	 * Returns null when cktSize differs from the trail's circuit size, when the parent's set is
	 * not the kind this trail expects, or, for high-order trails, when src is neither trail end;
	 * otherwise returns the parent's set with non-matching labels removed through its iterator.
	 */
	protected ILabelSet getLabelSet(INetElement src, IPoolModel srcPool,
									int cktSize, int cktPay,boolean fwd){
		ILabelSet ls;
		if(cktSize !=stPrefs.getCircuitSize().getEnum()){
			if(db.on())
			  db.println("ServerTrail does not support circuit size: "+cktSize);
			return null;
		}else{
			ls=super.getLabelSet(src,srcPool,cktSize,cktPay,fwd);
			if(stPrefs.isLoTrail()){
			   if(!(ls instanceof LoLabelSet)){
				if(db.on())
					db.println("Lo-ServerTrail ERROR : PortLabels is not a LoLabelSet");
				return null;
			   }
			   // Low-order trails keep only labels that the prefs list for this circuit size and
			   // this end; any other label is dropped.
			   LinkedList validLm=(LinkedList)stPrefs.getAllLoLabels(
											stPrefs.getCircuitSize(), src);
			   for(Iterator i=ls.getLabelSet().iterator(); i.hasNext();){
				 IHoLoNum lm=(IHoLoNum) i.next();
				 if(!validLm.contains(lm))
					i.remove();
			   }
			   if(db.on())
				db.println("Returning "+ls.size()+"Lolabels for ServerTrail label set");
			}else{
			   if(!(ls instanceof HoLabelSet)){
					if(db.on())
						db.println("Ho-ServerTrail ERROR : PortLabels is not a HoLabelSet");
					return null;
			   }
			   IHoNum sHo, eHo;
			   // Each trail end has its own pool, so the bounds are chosen by which end src is.
			   if(src.equals(stPrefs.getSrc())){
				 sHo=(IHoNum)stPrefs.getSrcPoolStart();
				 eHo=stPrefs.getSrcEndHoNum();
			   }else if(src.equals(stPrefs.getDest())){
				 sHo=(IHoNum)stPrefs.getDestPoolStart();
				 eHo=stPrefs.getDstEndHoNum();
			   }else{
				if(db.on())
				   db.println("Ho-ServerTrail ERROR : Invalid ne "+src.prettyString());
				return null;
			   }
			   // Labels the range does not contain are removed, so the returned set stays inside
			   // this end's pool.
			   IHoLoRange hlr=new HoLoRange(sHo,eHo);
			   for(Iterator i=ls.getLabelSet().iterator(); i.hasNext();){
				 IHoNum hm=(IHoNum) i.next();
				 if(!hlr.doesContain(hm))
					i.remove();
				}
				if(db.on())
					db.println("Returning "+ls.size()+"Holabels for ServerTrail label set");
			}
		}
		
		return ls;
	}
	
	/**
	 * Common fiber circuits with more than one member are always rejected. An electrical trail is
	 * rejected when the parent accepts the link and path protection is anything other than 2, 3 or
	 * 8. It returns false when the parent returns false, and true in every other case.
	 */
	public boolean isUsable(RoutePrefs r) throws xLinkNotUsable{
		if(db.on())
			db.println("isUsable: ServerTrailLink : "+prettyString());
		boolean commonFiber = r.getFwdDropPrefs().isCommonFiber();
		int memberCount = r.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberCount();
		if (commonFiber && (memberCount > 1))
			throw new xLinkNotUsable("ServerTrailLink cannot be used for auto routing of Common Fiber VCAT circuits");
		else {
			if(super.isUsable(r)){
				if(electricalLink 
					&& r.getPathProt()!=2 
					&& r.getPathProt()!=3  
					&& r.getPathProt()!=8
				)
						throw new xLinkNotUsable("Electrical ServerTrail cannot be used for Protected circuit");
				else
					return true;
			}else
				return false;
		}
	}
	/**
	 * A pool label may be a plain high-order number or a high-order/low-order pair; either way the
	 * high-order part is returned, and any other label type yields null.
	 */
	public IHoNum getFirstValidSrcHo(){
		ILabel sP=stPrefs.getSrcPoolStart();
		if(sP instanceof IHoNum) return (IHoNum)sP;
		else if(sP instanceof IHoLoNum){
			IHoLoNum hl=(IHoLoNum)sP;
			return hl.getHoNum();
		}else return null;
	}
	/**
	 * Same extraction for the source pool's end label.
	 */
	public IHoNum getLastValidSrcHo(){
		ILabel sL=stPrefs.getSrcPoolEnd();
		if(sL instanceof IHoNum) return (IHoNum)sL;
		else if(sL instanceof IHoLoNum){
			IHoLoNum hl=(IHoLoNum)sL;
			return hl.getHoNum();
		}else return null;
	}
	/**
	 * Same extraction for the destination pool's start label.
	 */
	public IHoNum getFirstValidDstHo(){
		ILabel sP=stPrefs.getDestPoolStart();
		if(sP instanceof IHoNum) return (IHoNum)sP;
		else if(sP instanceof IHoLoNum){
			IHoLoNum hl=(IHoLoNum)sP;
			return hl.getHoNum();
		}else return null;
	}
	/**
	 * Same extraction for the destination pool's end label.
	 */
	public IHoNum getLastValidDstHo(){
		ILabel sL=stPrefs.getDestPoolEnd();
		if(sL instanceof IHoNum) return (IHoNum)sL;
		else if(sL instanceof IHoLoNum){
			IHoLoNum hl=(IHoLoNum)sL;
			return hl.getHoNum();
		}else return null;
	}
	 /**
	  * Mapping from a source label to the destination label is left entirely to the prefs.
	  */
	 public IHoLoNum getDstHoLo(IHoNum srcHo, ILoNum srcLo) {
	  return stPrefs.getDstHoLo(srcHo, srcLo); 
	 }
	 public IHoNum getDstHo(IHoNum srcHo) {
	 	return stPrefs.getDstHo(srcHo);
	 }
	 
	public boolean isValidSrcHoNumber(IHoNum ho){
	  return isValidHoNumber(ho, true);
	}
	public boolean isValidDstHoNumber(IHoNum ho){
	  return isValidHoNumber(ho, false);
	}
	
	public boolean isValidHoLoNum(IHoNum mate, ILoNum lo, boolean src){
	  return stPrefs.isValidHoLoNum(mate,lo,src);
	}
	
	/**
	 * Both bounds are inclusive: a number is rejected only when it compares below the first valid
	 * value or above the last, so with bounds 3 and 5 the values 3 and 5 pass and 6 fails.
	 */
	public boolean isValidHoNumber(IHoNum ho, boolean src){
	  if(src){
		if((holoComp.compare(getFirstValidSrcHo(),ho)>0)||
			(holoComp.compare(ho,getLastValidSrcHo())>0))
			return false;
		else return true;
	  }else{
		if((holoComp.compare(getFirstValidDstHo(),ho)>0)||
			(holoComp.compare(ho,getLastValidDstHo())>0))
			return false;
		else return true;
	  }
	}
    /**
     * Two server trail links are equal only when the parent's equality holds and both trail ids
     * share node id and unique id; no other part of the ids is compared.
     */
    public boolean equals(Object obj){
        if(super.equals(obj) && obj instanceof ServerTrailLink){
            ServerTrailLink stl=(ServerTrailLink)obj;
            IServerTrailLinkId thisStlId=getServerTrailId();
            IServerTrailLinkId objStlId=stl.getServerTrailId();
            int thisNid=thisStlId.getNodeId();
            int objNid=objStlId.getNodeId();
            int thisUid=thisStlId.getUniqueId();
            int objUid=objStlId.getUniqueId();
            if(thisNid==objNid && thisUid==objUid)
                return true;
            else
                return false;
        }else
            return false;
    }
	public String prettyString(){
		return new StringBuffer(super.prettyString()).append(getServerTrailIdString()).toString();
	}
	 /**
	  * Unlike prettyString, this prints the full prefs and the electrical flag instead of the
	  * trail id string.
	  */
	 public String prettyStringDetail() {
	  String line = new StringBuffer(super.prettyString()).
		append(" ")
		.append(stPrefs.prettyString()).toString();
	  line =new StringBuffer(line).
			append("Electrical Link : ")
			.append(electricalLink).toString();
	  return line ;
	 }
}
