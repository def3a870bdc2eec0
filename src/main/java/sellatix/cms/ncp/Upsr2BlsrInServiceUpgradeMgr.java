/*
 * Converts a ring of links, and the circuits that use it, from one kind of ring protection to
 * another while traffic stays up. Setup checks the given links and collects the ring elements, the
 * circuits on the ring, the circuits to convert (upsrCkts, each with its computed
 * UpsrCircuitPaths) and a snapshot of unused tunnels. upsr2BlsrConversionCheck rejects the ring on
 * several blocking conditions, then switchTraffic2ShortestPaths and convert run the stages in
 * order. Each stage sets the stage number, submits one worker job per circuit and blocks on
 * threadWaitObject until jobGroupFinished sets operationDone. performInServiceUpgrade chooses the
 * per-circuit action by that stage number. As an Observer of ncm and of each tracked circuit,
 * update() keeps the collections current until dispose or cancel.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.model.TopologyUpgradeNotAllowed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

/**
 * One instance holds the state for one ring across all stages; it is the Observer registered on
 * ncm and on every circuit added to upsrCkts, and the listener of every JobGroup it submits.
 */
public class Upsr2BlsrInServiceUpgradeMgr extends InServiceUpgradeMgr 
									implements Observer, IJobGroupListener {

  /**
   * Ring links left after sanityCheckRingLinks, with only one link of each forward/reverse pair;
   * UpsrCircuitPaths objects receive this same list object.
   */
  private List upsrLinks = new LinkedList();
  /**
   * Distinct source and destination elements of the ring links, in the order first seen; a valid
   * ring has as many entries as upsrLinks.
   */
  private List upsrRingNEs = new LinkedList();
  /**
   * Circuits to convert, mapped to their computed bridge, shortest/longest paths and orig/term
   * spans; the key set defines the jobs for stages 1, 2, 3 and 5. Iterating the synchronized view
   * needs the map's own lock, as dispose takes.
   */
  private Map upsrCkts = Collections.synchronizedMap(new TreeMap(new NetCircuitComparator()));
  /**
   * Every circuit riding a ring link in either direction, plus circuits carried by tunnels on the
   * ring and members of vcat circuits; setCktsInRing replaces the whole set when it changes.
   */
  private Set cktsInRing = Collections.synchronizedSet(new HashSet());
  /**
   * Circuits with at least one endpoint on a ring link at a ring element; only added to by setup
   * and only removed from by update() on deletion.
   */
  private Set cktsEndpointsOnLink = Collections.synchronizedSet(new HashSet());
  /**
   * Tunnels already unused at setup, so destroyUnusedTunnels deletes only tunnels that became
   * unused during the upgrade.
   */
  private List unusedTunnelsBeforeUpgrade = new LinkedList();

  /**
   * 0 means idle; 1 to 5 name the per-circuit action performInServiceUpgrade dispatches and the
   * message processJobResult uses.
   */
  private int stage = 0;

  /**
   * Non-null only while a job group is in flight; every stage method refuses to start while it is
   * set, and the result handling clears it.
   */
  private JobGroup inSerUpgradeJobGroup = null;
  /**
   * Created on first use and reused for every later stage.
   */
  private JobController inSerUpgradeJobController = null;
  /**
   * Handshake with jobGroupFinished: reset to false before each submit and set to true under
   * threadWaitObject's lock when the group ends.
   */
  private boolean operationDone = false;
  private Object threadWaitObject = new Object();
  
  /**
   * Ring name from the terminology table, used only to build messages.
   */
  private String UPSR_TERM = NetCircuitNode
				.getTDMTerminology(null)
				.getRingTerms(0)
				;

  /**
   * Leaves stage 0 and registers no observer; the list constructor adds the ncm registration and
   * the ring setup.
   */
  public Upsr2BlsrInServiceUpgradeMgr() {
  	super();

    this.stage = 0;
    debug("Upsr2BlsrInServiceUpgradeMgr: default constructor called");
  }

  /**
   * Registers with ncm before building the ring collections, so circuit changes that arrive during
   * setup still reach update(); a failed sanity check throws after that registration.
   */
  public Upsr2BlsrInServiceUpgradeMgr(List upsrLinks) throws SanityCheckFailed {
  	this();
    ncm.addObserver(this);
    setUpsrRingLinks(upsrLinks); // throw exception if sanity check failed
    debug("Upsr2BlsrInServiceUpgradeMgr Created");
  }

  /**
   * Operation code of this manager; getPreferredLinks matches circuits whose conversion operation
   * has the same value 1.
   */
  public int getInServiceUpgradeOp() {
    return 1;
  }

  private void setConversionStage(int v) {
    this.stage = v;
  }

  private int getConversionStage() {
    return this.stage;
  }

    /**
     * Performs the current conversion stage on a single circuit.
     */
  public void performInServiceUpgrade(INetCircuit ckt)
                throws InvalidSpanProtectionOp, Busy, PathListIncomplete,
                       ConnectionInRoll, ConnectionInTopologyUpgrade, ConnectionInTestAccess,
                       ConnectionInLoopback, TopologyUpgradeNotAllowed, AdminStateProvisioningError,
                       IncorrectCircuitState, CTCUserException, ConnectionPathNotFound  {
    
    // Stage 4 is set only by setUnusedTunnelState2AINS; stage 0 or any other value only logs, so a
    // worker run outside a stage does nothing.
    switch (getConversionStage()) {
    case 1:
      switchTraffic2ShortestPaths(ckt);
      break;
    case 2:
      createConversionModels(ckt);
      break;
    case 3:
      convertCircuit(ckt);
      break;
    case 4:
      setUnusedLOT2AINS(ckt);
      break;
    case 5:
      clearTrafficSwitching(ckt);
      break;
    default:
      debug("unknown conversion stage");
    }
  }

  /**
   * Collects the links of spans still marked as in conversion on circuits in state 11 with
   * conversion operation 1; a link appears once per matching span, so duplicates are possible.
   * Every circuit from ncm is cast to NetCcatCircuit.
   */
  public List getPreferredLinks() {
    List preferredLinks = new LinkedList();

    for (Iterator i = ncm.getCircuits().iterator(); i.hasNext(); ) {
      NetCcatCircuit ckt = (NetCcatCircuit) i.next();

      if ((ckt.getState() != 11)
          || (ckt.getConversionOperation() != 1)) {
        continue;
      }

      for (Iterator j = ckt.getCircuitSpans().iterator(); j.hasNext(); ) {
        NetCircuitSpan span = (NetCircuitSpan) j.next();
        if (span.inUpsr2BlsrConversion()) {
          preferredLinks.add(span.getLink());
        }
      }
    } // for i
    return preferredLinks;
  }

  /**
   * inLinks is left as given, ringLinks is pruned in place and ringNEs is filled; each failing
   * rule throws SanityCheckFailed at the first offending link. Rules: non-empty, all NetLink, each
   * has a reverse link, link type 1, same physical type as the first link, protection type 3.
   */
  private void sanityCheckRingLinks(List inLinks, List ringLinks, List ringNEs) 
  							throws SanityCheckFailed {
    debug("sanitCheckRingLinks: upsrLinks.size() = " + inLinks.size());

    if (ringLinks.isEmpty()) {
      throw new SanityCheckFailed(UPSR_TERM + " links are empty");
    }

    INetLink inLink = (INetLink) ringLinks.get(0);
    if (inLink instanceof NetLink) {
      // The physical type of the first link is the reference every link, including the first, is
      // compared against.
      int speed = ((NetLink) inLink).getPhysicalLinkType();
  
      for (Iterator i = ringLinks.iterator(); i.hasNext(); ) {
        inLink = (INetLink) i.next();
       if (inLink instanceof NetLink) {
        NetLink link = (NetLink) inLink;
        INetLink rlink = net.findReverseLink(link);
        if (rlink == null) {
          throw new SanityCheckFailed("Missing reverse link for " + link.prettyString());
        }
        if (link.getLinkType() != 1) {
          throw new SanityCheckFailed(link.prettyString() + "is not a physical link");
        }
        if (speed != link.getPhysicalLinkType()) {
          throw new SanityCheckFailed("The provided links do not have same speed");
        }
        if  (link.getProtectionType() != 3) {
          throw new SanityCheckFailed(link.prettyString() + "is already line protected");
        }
        
        if (!ringNEs.contains(link.getSrc())) {
          ringNEs.add(link.getSrc());
        }
        if (!ringNEs.contains(link.getDst())) {
          ringNEs.add(link.getDst());
        }
        // Removing the link whose reverse is still listed keeps one link of each pair; e.g. input
        // [A, reverse of A, C] leaves [reverse of A, C], whose size 2 differs from 3, so the check
        // below rejects the input.
        if (ringLinks.contains(rlink)) {
          i.remove();
        }
      }
     else {
      throw new SanityCheckFailed("Invalid link set provided");
     }
      }
    } 
    else {
      throw new SanityCheckFailed("Invalid link set provided");
    }
    // Any reverse pair in the input shrinks ringLinks, so the input must name only one direction
    // of each ring hop.
    if (ringLinks.size() != inLinks.size()) {
      throw new SanityCheckFailed("The given set of links contains revserse links of some given links");
    }

    // A closed ring of n links touches exactly n elements: links A-B, B-C, C-D, D-A give 4
    // elements for 4 links, while the chain A-B, B-C, C-D gives 4 elements for 3 links and is
    // rejected. Only the counts are compared.
    if (ringNEs.size() !=  inLinks.size()) {
      throw new SanityCheckFailed("The provided links do not make a ring");
    }
  }

	/**
	 * True when every stored link's link model still resolves to a NetLink in the Network
	 * singleton; an empty ring gives true.
	 */
	private boolean checkUpsrRingLinks() {

		List checklinks = new LinkedList(upsrLinks);

		for (Iterator i=checklinks.iterator(); i.hasNext(); ) {
				INetLink link = (INetLink)i.next();

				//check if there is a netlink corresponding to this linkModel
				if (Network.instance().findNetLinkFromLinkModel(link.getLinkModel()) == null) 
					return false;
		}
		return true;
	}

  /**
   * At stage 0 runs the full check and fills all ring collections; the lists are appended to, not
   * replaced. At any later stage, as when convert() passes upsrLinks back in, it only confirms the
   * ring still exists and recomputes entries that lost their bridge.
   */
  public void setUpsrRingLinks(List srcLinks) throws SanityCheckFailed {
		// Working copy, so the sanity check can prune it without touching the caller's list.
		List lks = new LinkedList(srcLinks);
		List neset = new LinkedList();

		if (getConversionStage()==0){
    	sanityCheckRingLinks(srcLinks, lks, neset);
    	upsrLinks.addAll(lks);
    	upsrRingNEs.addAll(neset);

    	// cktsInRing must be filled first, since setUpsrCircuits and setUnusedTunnels read it.
    	setCktsInRing();
    	setCktsEndpointsOnLink();
    	setUpsrCircuits();
    	setUnusedTunnels();
		}
		else {
			//check if the ring is still there
			if (!checkUpsrRingLinks()) {
				throw new SanityCheckFailed("The ring in upgrade has changed");
			}

			for (Iterator i=upsrCkts.keySet().iterator(); i.hasNext(); ) {
				NetCcatCircuit ckt = (NetCcatCircuit)i.next();
				UpsrCircuitPaths cp = (UpsrCircuitPaths)upsrCkts.get(ckt);
				// Entries without a bridge get bridge and paths recomputed against the stored
				// ring; entries that still have one keep the paths computed earlier.
				if (cp.getBridge()==null) {
					cp.setBridge(ckt, upsrRingNEs, upsrLinks);

					//we also need to reallocate these paths
          cp.setPaths(ckt, upsrRingNEs, upsrLinks);
				}
			}
		}
  }

  /**
   * Returns a new list, so callers can iterate or change it without touching the field.
   */
  private List getUpsrRingLinks() {
    List links = new LinkedList();
    links.addAll(upsrLinks);
    return links;
  }

  /**
   * Returns a new list, so callers can iterate or change it without touching the field.
   */
  private List getUpsrRingNEs() {
    List nes = new LinkedList();
    nes.addAll(upsrRingNEs);
    return nes;
  }

  /**
   * Rebuilds the ring circuit set and returns true only when it differs from the current one,
   * which callers use to decide whether upsrCkts needs new entries. The set accumulates over all
   * ring links, and each pass scans everything gathered so far.
   */
  private boolean setCktsInRing() {
    Set set = new HashSet();

    for (Iterator i = getUpsrRingLinks().iterator(); i.hasNext(); ) {
      INetLink inLink = (INetLink) i.next();
      set.addAll(ncm.getCircuits(inLink));
      // Only one direction of each hop is stored, so circuits on the reverse link are gathered
      // too.
      set.addAll(ncm.getCircuits(net.findReverseLink(inLink)));

      Set tSet = new HashSet();
      Set vSet = new HashSet();

      for (Iterator j = set.iterator(); j.hasNext(); ) {
        NetCircuit ckt = (NetCircuit) j.next();

        // A tunnel circuit on the ring also brings in the circuits carried on its LOT link and its
        // reverse.
        if (ckt.getCircuitTypeObj().isTunnelCircuitType()) {
          INetLink l = ckt.getLotLink();
          INetLink rl = ckt.getReverseLotLink();
          tSet.addAll(ncm.getCircuits(l));
          tSet.addAll(ncm.getCircuits(rl));
        } else if (ckt.getCircuitTypeObj().isVcatCircuitType()) {
          NetVcatCircuit vc = (NetVcatCircuit) ckt;
          vSet.addAll(vc.getAllMemberCircuits());
          // The vcat circuit itself is dropped through the iterator and its member circuits are
          // added after the scan.
          j.remove();  // must remove vcat object
        }
      }
      
      if( ! tSet.isEmpty()) {
      	set.addAll(tSet);
      }
      if( ! vSet.isEmpty()) {
        set.addAll(vSet);
      }
    }
    debug("cktsInRing size = " + cktsInRing.size() + " allCktsInRing size = " + set.size());
    // When nothing changed the old set object is kept and false tells callers to skip
    // recomputation.
    if (cktsInRing.equals(set)) {
      return false;
    }
    cktsInRing = set;

    return true;
  }

  /**
   * For every circuit at a ring element, adds it once any ring link holds one of its endpoints;
   * the set removes duplicates from circuits found at several elements.
   */
  private void setCktsEndpointsOnLink() {
    for (Iterator i = getUpsrRingNEs().iterator(); i.hasNext(); ) {
      INetElement ne = (INetElement) i.next();
      for (Iterator j = ncm.getCircuits(ne.getNodeModel()).iterator(); j.hasNext(); ) {
        NetCircuit ckt = (NetCircuit) j.next();
        for (Iterator k = getUpsrRingLinks().iterator(); k.hasNext(); ) {
          INetLink link = (INetLink) k.next();
          if (!ckt.getLinkEndpoints(link).isEmpty()) {
            cktsEndpointsOnLink.add(ckt);
          }
        } // for k 
      } // for j
    } // for i
  }

  /**
   * Adds entries for two kinds of circuits: protection type 12 or 10 that cover the whole ring,
   * and protection type 3 circuits that cover the whole ring with a selector on a ring element.
   * Existing entries are never replaced or removed here, and each new circuit is observed.
   */
  private void setUpsrCircuits() {
  	List pcList = getPartialUpsrCktsInRing();
  	List ucList = getUnprotCktsWithUpsrInRing();
  	
    debug("setUpsrCircuits called");

    for (Iterator i = cktsInRing.iterator(); i.hasNext(); ) {
      NetCircuit cc = (NetCircuit) i.next();

      if ((cc.getProtType() != 12) &&
          (cc.getProtType() != 10)) {
        continue;
      }
      // pcList was computed once above from the current cktsInRing.
      if (pcList.contains(cc)) {	//skip partial paths
        continue;
      }
    	UpsrCircuitPaths ucp = (UpsrCircuitPaths) upsrCkts.get(cc);
    	if (ucp!=null) {
    		continue; //the list already contains this ckt
    		}

      // Paths are computed from the live ring NE and link lists, not copies.
      ucp = new UpsrCircuitPaths(cc, upsrRingNEs, upsrLinks);
      upsrCkts.put(cc, ucp);
      cc.addObserver(this);
    }

  	// Protection type 3 circuits found by getUnprotCktsWithUpsrInRing are tracked the same way.
  	for (Iterator i = ucList.iterator(); i.hasNext(); ) {
  		NetCircuit cc = (NetCircuit) i.next();
  		
  		UpsrCircuitPaths ucp = (UpsrCircuitPaths) upsrCkts.get(cc);
  		if (ucp!=null) 
  			continue; //the list already contains this ckt

      ucp = new UpsrCircuitPaths(cc, upsrRingNEs, upsrLinks);
      upsrCkts.put(cc, ucp);
      cc.addObserver(this);  		
  	}
  }

  /**
   * Snapshot taken at setup, read by destroyUnusedTunnels after conversion.
   */
  private void setUnusedTunnels() {
    List tl = getUnusedTunnels();
    
    unusedTunnelsBeforeUpgrade.addAll(tl);
  }

  private List getCktsInRing() {
    List cktsInRingList = new LinkedList();
    cktsInRingList.addAll(cktsInRing);
    return cktsInRingList;
  }

  private List getCktsEndpointsOnLink() {
    List cktsEndpointsOnLinkList = new LinkedList();
    cktsEndpointsOnLinkList.addAll(cktsEndpointsOnLink);
    return cktsEndpointsOnLinkList;
  }

  /**
   * A protection type 12 or 10 circuit is partial when the ring elements on its nodes, or the ring
   * links on its spans, are not the full ring sets. Example: ring A-B-C-D-A, circuit spanning only
   * A-B and B-C gives elements {A,B,C} against {A,B,C,D}, so it is listed.
   */
  private List getPartialUpsrCktsInRing() {
    List cList = new LinkedList();

    Set nesOnCkt = new HashSet();
    Set linksOnCkt = new HashSet();

    Set upsrRingNESet = new HashSet(upsrRingNEs);
    Set upsrRingLinkSet = new HashSet(upsrLinks);

    for (Iterator i = getCktsInRing().iterator(); i.hasNext(); ) {
      NetCircuit cc = (NetCircuit) i.next();

      if ((cc.getProtType() != 12) &&
          (cc.getProtType() != 10)) {
        continue;
      }

      // The two sets are reused for each circuit, so they are cleared first.
      nesOnCkt.clear();
      linksOnCkt.clear();

      for (Iterator j = cc.getCircuitNodes().iterator(); j.hasNext(); ) {
        NetCircuitNode node = (NetCircuitNode) j.next();
        INetElement ne = node.getNetElement();
        if (upsrRingNESet.contains(ne)) {
          nesOnCkt.add(ne);
        } 
      }

      for (Iterator j = cc.getCircuitSpans().iterator(); j.hasNext(); ) {
        NetCircuitSpan span = (NetCircuitSpan) j.next();
        INetLink link = span.getLink();
        // A span on the reverse direction is recorded as the stored ring link, so the set can
        // equal upsrRingLinkSet.
        if (link.isPhysical()) {
          if (upsrRingLinkSet.contains(link)) {
            linksOnCkt.add(link);
          } else if (upsrRingLinkSet.contains(link.getReverseLink())) {
            linksOnCkt.add(link.getReverseLink());
          }
        } else if (link.isLOTunnel()) {
          ArrayList neList = link.getNodesList();
          for (Iterator k = neList.iterator(); k.hasNext(); ) {
            INetElement ne = (INetElement) k.next();
            if (upsrRingNESet.contains(ne)) {
              nesOnCkt.add(ne);
            } 
          }

          ArrayList linkList = link.getLinksList();
          for (Iterator k = linkList.iterator(); k.hasNext(); ) {
            INetLink upsrlink = (INetLink) k.next();
            if (upsrRingLinkSet.contains(upsrlink)) {
              linksOnCkt.add(upsrlink);
            } else if (upsrRingLinkSet.contains(upsrlink.getReverseLink())) {
              linksOnCkt.add(upsrlink.getReverseLink());
            }
          }
        }
      } // for j

      if (!((nesOnCkt.equals(upsrRingNESet)) && (linksOnCkt.equals(upsrRingLinkSet)))) {
        debug("getPartialUpsrCktsInRing find a partial ckt " + cc.getCircuitName());
        if (!cList.contains(cc)) {
          cList.add(cc);
        }
      }
    } // for i
    return cList;
  }

	/**
	 * Picks protection type 3 circuits whose nodes and spans cover the whole ring (same test as
	 * getPartialUpsrCktsInRing) and that have a selector on at least one ring element.
	 */
	private List getUnprotCktsWithUpsrInRing() {
		List cList = new LinkedList();
		
		Set nesOnCkt = new HashSet();
		Set linksOnCkt = new HashSet();

		Set ringNESet = new HashSet(upsrRingNEs);
		Set ringLinkSet = new HashSet(upsrLinks);

		for (Iterator i = getCktsInRing().iterator(); i.hasNext(); ) {
			NetCircuit cc = (NetCircuit)i.next();

			if (cc.getProtType()!=3){ 
				continue;
			}

			nesOnCkt.clear();
			linksOnCkt.clear();

			for (Iterator j = cc.getCircuitNodes().iterator(); j.hasNext(); ) {
				NetCircuitNode node = (NetCircuitNode)j.next();
				INetElement ne = node.getNetElement();
				if (ringNESet.contains(ne)) {
					nesOnCkt.add(ne);
				} 
			}

			for (Iterator j=cc.getCircuitSpans().iterator(); j.hasNext(); ) {
				NetCircuitSpan span = (NetCircuitSpan)j.next();
				INetLink link = span.getLink();
        
				// Physical links are normalized to the stored direction so the set comparison
				// below works.
				if (link.isPhysical()) {
					if (ringLinkSet.contains(link)) {
						linksOnCkt.add(link);
					} 
					else if (ringLinkSet.contains(link.getReverseLink())){
						linksOnCkt.add(link.getReverseLink());
					}
				}
        
				else if (link.isLOTunnel()) {
					ArrayList neList = link.getNodesList();
					for (Iterator k = neList.iterator(); k.hasNext(); ) {
						INetElement ne = (INetElement)k.next();
						if (ringNESet.contains(ne)) {
							nesOnCkt.add(ne);
						} 
					}
          
					ArrayList linkList = link.getLinksList();
					for (Iterator k = linkList.iterator(); k.hasNext(); ) {
						INetLink rl = (INetLink)k.next();
						if (ringLinkSet.contains(rl)) {
							linksOnCkt.add(rl);
						} 
						else if (ringLinkSet.contains(rl.getReverseLink())) {
							linksOnCkt.add(rl.getReverseLink());
						}
					}
				}
			} // for j

			//now contains proper links and nes
			if ((nesOnCkt.equals(ringNESet)) && (linksOnCkt.equals(ringLinkSet))) {
				// One selector node on a ring element is enough; the loop stops at the first.
				for (Iterator k=ringNESet.iterator(); k.hasNext(); ) {
					NetElement ne = (NetElement)k.next();
					NetCircuitNode node = (NetCircuitNode) cc.getCircuitNodeFromNE(ne);
					if ((node != null) && (node.isUpsrSelector())) {
						debug("getUnprotCktsWithUpsrInRing: find an unprot circuit that is Upsr in the ring " +cc.getCircuitName());
						if (!cList.contains(cc)) {
							cList.add(cc);
						}
						break;
					}
				}
  		}	
  	}
  			
  	return cList;
  }
  
  /**
   * Lists circuits whose endpoints on ring links are exactly two and are exactly its two sources,
   * or exactly its two drops. Example: sources s1 and s2 both at ring link ends give [s1, s2], so
   * it is listed; a circuit with one source on the ring gives a list of size 1 and is not.
   */
  private List getUpsrCktsEndpointOnLink() {
    List cList = new LinkedList();
    for (Iterator i = getCktsEndpointsOnLink().iterator(); i.hasNext(); ) {
      NetCircuit ckt = (NetCircuit) i.next();

      // Endpoints are gathered over every ring link before the test, so the two may sit on
      // different links.
      List seList = new LinkedList();
      Iterator j = upsrLinks.iterator();

      while (j.hasNext()) {
        seList.addAll(ckt.getLinkEndpoints((INetLink) j.next()));
      }
      if ((seList.size() == 2) && (ckt.getCktSources().size() == 2) && 
          (seList.contains(ckt.getCktSources().get(0)) && 
           seList.contains(ckt.getCktSources().get(1)))
           || 
          ((seList.size() == 2) && (ckt.getCktDrops().size() == 2) && 
           (seList.contains(ckt.getCktDrops().get(0)) && 
            seList.contains(ckt.getCktDrops().get(1))))) {
        cList.add(ckt);
      }
    } // for i
    return cList;
  }

  /**
   * Circuits on the ring in state 11 that are not in upsrCkts; stage 3 runs jobs for them after
   * the upsrCkts circuits.
   */
  private List getCktsInConversion() {
    List cList = new LinkedList();

    for (Iterator i = getCktsInRing().iterator(); i.hasNext(); ) {
      NetCircuit ckt = (NetCircuit) i.next();

      if((ckt.getState() == 11) 
          && !upsrCkts.containsKey(ckt)) {
        cList.add(ckt);
      }
    } // for i
    return cList;
  }

  /**
   * True when every ring span considered carries the same HO number as the first one, and for LO
   * circuits the same LO number too; with no span considered it stays true. Example: HO numbers 3,
   * 3, 5 return false at the third span.
   */
  private boolean meetBLSRTimeSlots(NetCircuit ckt) {
    boolean meetBlsrTimeSlots = true;

    IHoNum firstHoNum = null;
    ILoNum firstLoNum = null;
    HoLoComparator comp = HoLoComparator.instance();

    debug("meetBLSRTimeSlots for circuit: " + ckt.getCircuitName());
    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    for (Iterator k = ckt.getCircuitSpans().iterator(); k.hasNext(); ) {
      NetCircuitSpan cs = (NetCircuitSpan) k.next(); 

      INetLink link = cs.getLink();
      if (!UpsrCircuitPaths.belongTo(upsrLinks, link, 
                                    cs.getSrcHoNum(), cs.getDstHoNum())) {
        continue;
      }

      // For tracked circuits the orig and term spans are skipped, as are spans where neither end
      // node is on the shortest paths.
      if (cp != null) {
        INetCircuitNode srcNode = ckt.getCircuitNodeFromNE(cs.getLink().getSrc());
        INetCircuitNode dstNode = ckt.getCircuitNodeFromNE(cs.getLink().getDst());
        if ((cs == cp.getOrigSpan()) || (cs == cp.getTermSpan())
            || (!(cp.getShortestPaths().contains(srcNode) || cp.getShortestPaths().contains(dstNode)))) {
          debug("ignore span " + cs.prettyString());
          continue;
        }
      }

      // The first span considered sets the reference numbers.
      if (firstHoNum == null) {
        firstHoNum = cs.getSrcHoNum();
        if (ckt.getCircuitTypeObj().isLoCircuitType()) {
          firstLoNum = cs.getLoNum();
        }
      } else if (!comp.isEqual(firstHoNum, cs.getSrcHoNum())) {
        meetBlsrTimeSlots = false;
        break;
      } else if (ckt.getCircuitTypeObj().isLoCircuitType()) {
        if (firstLoNum == null) {
          firstLoNum = cs.getLoNum();
        } else if (!comp.isEqual(firstLoNum, cs.getLoNum())) {
          meetBlsrTimeSlots = false;
          break;
        }
      }
    }
    return meetBlsrTimeSlots;
  }

  /**
   * Picks a circuit node on a ring element (for tracked circuits, the first on its shortest
   * paths), then that node's first span on the ring, and asks whether the span lies in the upper
   * STS half. If no node passes, upsrNode holds the result for the last ring element checked;
   * likewise opSpan holds the last span visited when none is on the ring.
   */
  private boolean potentialPcaCircuit(NetCircuit ckt) {
    NetCircuitSpan opSpan = null;
    NetCircuitNode upsrNode = null;

    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    for (Iterator i = upsrRingNEs.iterator(); i.hasNext(); ) {
      INetElement ne = (INetElement) i.next();
      upsrNode = (NetCircuitNode) ckt.getCircuitNodeFromNE(ne);
      if ((upsrNode != null) && 
          ((cp == null) || cp.getShortestPaths().contains(upsrNode))) {
        break;
      }
    }
    if (upsrNode != null) {
      for (Iterator j = upsrNode.getAllSpansList().iterator(); j.hasNext(); ) {
        opSpan = (NetCircuitSpan) j.next();
        if (UpsrCircuitPaths.belongTo(upsrLinks, opSpan.getLink(), 
                                      opSpan.getSrcHoNum(), opSpan.getDstHoNum())) {
          break;
        }
      }
    }
    // Returns false when no span was found; otherwise the circuit is cast to NetCcatCircuit.
    return (opSpan != null) 
      && ((NetCcatCircuit) ckt).isInStsUpperHalf(opSpan);
  }
    
  /**
   * For each circuit to convert, adds every circuit of its port group, skipping a circuit already
   * added through an earlier group. Example: A and B share group [A, B]: A adds [A, B], then B is
   * found and skipped.
   */
  private List getPortGroupingCircuits(Map cl) {
  	List pgList = new LinkedList();
  	ArrayList chkckts = new ArrayList();
  	
  	chkckts.addAll(cl.keySet());
  	
  	for (Iterator i=chkckts.iterator(); i.hasNext(); ) {
  		NetCcatCircuit ckt = (NetCcatCircuit)i.next();
  		
  		List l = PortGrouping.getCircuitsInPortGroup(ckt);
  		if (l.isEmpty())
  			continue;
  		
  		if (!pgList.contains(ckt))
  			pgList.addAll(l);
  	}
  	return pgList;
  }
  
  /**
   * True when a monitor node sits on the same element as the bridge or a longest-path node of cp
   * and shares a connection path end with it; null cp gives false.
   */
  private boolean inMonitorNodes(UpsrCircuitPaths cp, List monitorNodes ) {
    if (cp == null) {
      return false;
    }

    List ckt_list = new LinkedList();
    ckt_list.add(cp.getBridge());
    ckt_list.addAll(cp.getLongestPaths());

    for (Iterator i = monitorNodes.iterator(); i.hasNext(); ) {
      NetCircuitNode node = (NetCircuitNode) i.next();
      for (Iterator j = ckt_list.iterator(); j.hasNext(); ) {
        NetCircuitNode node1 = (NetCircuitNode) j.next();

        if (node1.getNetElement().equals(node.getNetElement()) ) {
          List lst = node.getConnectionPathEnds();

          // A node that is also on the shortest paths is compared only through its orig span end
          // (bridge) or term span end, not all its path ends.
          if (cp.getShortestPaths().contains(node1)) {
            NetCircuitSpan span = null;
            if (cp.getBridge() == node1) {
              span = cp.getOrigSpan();
            } else {
              span = cp.getTermSpan();
            }

            NetCircuitEnd ce = node1.getSpanEndpoint(span);
            if (lst.contains(ce)) {
              return true;
            }
          } else {
            List lst2 = node1.getConnectionPathEnds();
            for (Iterator k = lst2.iterator(); k.hasNext(); ) {
              NetCircuitEnd ce = (NetCircuitEnd) k.next();
              if (lst.contains(ce)) {
                return true;
              }
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Gathers the source nodes of monitor circuits in cktSet and returns the circuits in cp whose
   * bridge or longest-path nodes they attach to; with no monitor circuits, returns an empty list
   * at once.
   */
  private List haveMonitorCircuits(Set cktSet, Map cp) {
    List cList = new LinkedList();

    List monitorNodes = new LinkedList();

    for (Iterator i = cktSet.iterator(); i.hasNext(); ) {
      NetCircuit ckt = (NetCircuit) i.next();
      if (ckt.isMonitorCircuit()) {
      	monitorNodes.add(ckt.getSrcCircuitNode());
      }
    }
    
    debug("haveMonitorCircuits: find " + monitorNodes.size() + " number of monitor circuits in the ring");
    
    if (monitorNodes.isEmpty()) {
    	return cList;
    }

    for (Iterator k = cp.keySet().iterator(); k.hasNext(); ) {
      NetCcatCircuit ckt = (NetCcatCircuit) k.next();
      if (inMonitorNodes((UpsrCircuitPaths) cp.get(ckt), monitorNodes)) {
      	debug("The upsr circuit "+ckt.getCircuitName()+" that is to be upgraded "+
      		   "has monitor circuit on its longest path which will be removed "+
      		   "if upgrade continues resulting in the orphaned monitor circuit");
        cList.add(ckt);
      }
    }
    return cList;
  }

  /**
   * Lists circuits whose path computation is incomplete: no bridge, no shortest or longest path
   * node, or a missing orig or term span.
   */
  private List potentialUnupgradableUpsrCircuits(Map cktList) {

    List cList = new LinkedList();

    for (Iterator i = cktList.keySet().iterator(); i.hasNext(); ) {
      NetCcatCircuit ckt = (NetCcatCircuit) i.next();
      UpsrCircuitPaths cp = (UpsrCircuitPaths) cktList.get(ckt);
      if ((cp.getBridge() == null) || (cp.getShortestPaths().size() < 1)
          || (cp.getLongestPaths().size() < 1) 
          || (cp.getOrigSpan() == null) || (cp.getTermSpan() == null)) {
        cList.add(ckt);
      }
    }
    return cList;
  }
    
  /**
   * Each item adds a newline and its name, circuits by circuit name and other items such as
   * elements by String.valueOf; an empty list gives an empty string.
   */
  private String buildErrorString(List cList) {
    String errStr = "";
    for (Iterator i = cList.iterator(); i.hasNext(); ) {
      Object item = i.next();
      // the list may also hold network elements
      String name = (item instanceof NetCircuit)
        ? ((NetCircuit) item).getCircuitName()
        : String.valueOf(item);
      errStr = errStr + "\n" + name;
    }
    return errStr;
  }

  /**
   * Throws SanityCheckFailed for the first blocking category in a fixed order, and returns the
   * number of circuits to convert when none applies. Each circuit lands in at most one per-circuit
   * list, tested in the order bad state, protection type 17, timeslot mismatch, PCA; ring-wide
   * checks follow.
   */
  public int upsr2BlsrConversionCheck() throws SanityCheckFailed {
    List partialCkts = new LinkedList();
    List partialUpsrCktsInRing;
    List upsrCktsEndpointOnLink;
    List driCkts = new LinkedList();
    List timeslotCkts = new LinkedList();
    List pcaCkts = new LinkedList();
    List ringNEswithoutFeature = new LinkedList(upsrRingNEs);
    List portGroupingCkts;
    List unupgradableCkts;
    List monitorCkts;

    // Union of ring circuits and endpoint circuits, so a circuit in both is checked once.
    Set allCktsInfo = Collections.synchronizedSet(new HashSet());

    partialUpsrCktsInRing = getPartialUpsrCktsInRing();
    upsrCktsEndpointOnLink = getUpsrCktsEndpointOnLink();
    allCktsInfo.addAll(cktsInRing);
    allCktsInfo.addAll(cktsEndpointsOnLink);
    
    debug("upsr2BlsrConversionCheck:");

    for (Iterator i = allCktsInfo.iterator(); i.hasNext(); ) {
      NetCircuit ckt = (NetCircuit) i.next();

      // States 4 and 6 are the same states that make update() clear a circuit's paths.
      if ((ckt.getState() == 4) || 
          (ckt.getState() == 6)) {
        partialCkts.add(ckt);
        continue;
      }

      if (ckt.getProtType() == 17) {
        driCkts.add(ckt);
        continue;
      } 

      if (!meetBLSRTimeSlots(ckt)) {
        timeslotCkts.add(ckt);
        continue;
      }

      // The PCA check applies only to circuits both on the ring and tracked for conversion.
      if (cktsInRing.contains(ckt) && (upsrCkts.keySet().contains(ckt))) {
        if (potentialPcaCircuit(ckt)) {
          pcaCkts.add(ckt);
        }
      }
    }

    if (!partialCkts.isEmpty()) {
      String message = "Can not upgrade these PARTIAL circuits:"
        + buildErrorString(partialCkts);
      throw new SanityCheckFailed(message);
    }

    if (!upsrCktsEndpointOnLink.isEmpty()) {
      String message = "Can not upgrade the these " + UPSR_TERM + " circuits "
        + "that have either sources or drops on the ring:"
        + buildErrorString(upsrCktsEndpointOnLink);
      throw new SanityCheckFailed(message);
    }

    if (!driCkts.isEmpty()) {
      String message = "Can not upgrade these DRI circuits:"
        + buildErrorString(driCkts);
      throw new SanityCheckFailed(message);
    }

    if (!partialUpsrCktsInRing.isEmpty()) {
      String message = "Can not perform upgrade on these " + UPSR_TERM + " circuits "
        + "that only partially traverse the ring in upgrade:"
        + buildErrorString(partialUpsrCktsInRing);
      throw new SanityCheckFailed(message);
    }

    if (!timeslotCkts.isEmpty()) {
      String message = "Can not perform upgrade on these circuits "
        + "with different timeslots:"
        + buildErrorString(timeslotCkts);
      throw new SanityCheckFailed(message);
    }

    if (!pcaCkts.isEmpty()) {
      String message = "Can not upgrade these " + UPSR_TERM + " circuits "
        + "because they will be in PCA channel:"
        + buildErrorString(pcaCkts);
      throw new SanityCheckFailed(message);
    }

    //Check if all the ring NEs support ISTU
    for (Iterator it = ringNEswithoutFeature.iterator(); it.hasNext();) {     	
      INetElement ne = (INetElement)it.next();
      if (ne.getNodeModel().provides(Feature.ISTU)) {
        it.remove();
      }
    }
    
    if (!ringNEswithoutFeature.isEmpty()) {
      String message = "Can not upgrade the ring because following NE(s) do not "+
			"support the feature:"
        + buildErrorString(ringNEswithoutFeature);
      throw new SanityCheckFailed(message);
    }


    // Port grouping, path completeness and monitor checks each look only at the circuits in
    // upsrCkts.
    portGroupingCkts = getPortGroupingCircuits(upsrCkts);
    
    if (!portGroupingCkts.isEmpty()) {
    	String message = "Can not upgrade these "+UPSR_TERM+" circuits in port grouping";
    	message = message + buildErrorString(portGroupingCkts);
    	
    	throw new SanityCheckFailed(message);
    }

    unupgradableCkts = potentialUnupgradableUpsrCircuits(upsrCkts);
    if (!unupgradableCkts.isEmpty()) {
    	String message = "Can not upgrade these "+UPSR_TERM+" circuits because they look like unupgradable";
    	message = message + buildErrorString(unupgradableCkts); 
    	
    	throw new SanityCheckFailed(message);
    } 

    monitorCkts =  haveMonitorCircuits(allCktsInfo, upsrCkts);
    if (!monitorCkts.isEmpty()) {
    	String message = "Can not upgrade these "+UPSR_TERM+" circuits because they have monitor circuits"+
    		" on their longest paths that are to be removed";
    	message = message + buildErrorString(monitorCkts);
    	
    	throw new SanityCheckFailed(message);
    }
    
    return upsrCkts.size();
  }

  /**
   * Stage 1: one job per tracked circuit, then blocks until the group ends and throws one error
   * listing all failed circuits. With nothing tracked it still sets stage 1, so a later convert()
   * takes the revalidation branch of setUpsrRingLinks.
   */
  public void switchTraffic2ShortestPaths() throws InServiceUpgradeError {
    if (upsrCkts.values().isEmpty()) {
      setConversionStage(1);
      return;
    }

    debug("switchTrafficToShortestPath =======================");

    // Only one job group may be in flight; processJobResult clears this field when a group's
    // results are handled.
    if (inSerUpgradeJobGroup != null) {
      throw new InServiceUpgradeError("Another in-service upgrade job already in progress");
    }
    if (inSerUpgradeJobController == null) {
      inSerUpgradeJobController = JobControllerFactory.createJC(5);
    }
    if (inSerUpgradeJobController == null) {
      throw new InServiceUpgradeError("Unable to create jobs");
    }

    // Start job to perform upgrade 
    setConversionStage(1);

    // Keys are copied to an array, so entries update() adds or removes later do not change this
    // batch.
    Object[] ca = upsrCkts.keySet().toArray();
    IJobControl[] jobs = new IJobControl[ca.length];
    for (int i = 0; i < jobs.length; i++) {
      NetCircuit ckt = (NetCircuit) ca[i];
      jobs[i] = new Upsr2BlsrInServiceUpgradeWorker(ckt, this);
    }
    inSerUpgradeJobGroup = new JobGroup(jobs, this, null);

    // Reset before submit, so only this group's completion ends the wait in processJobResult.
    operationDone = false;
    inSerUpgradeJobController.submitJob(inSerUpgradeJobGroup);
    processJobResult();
  }


  /**
   * Revalidates the ring, builds conversion models (stage 2), converts circuits (stage 3), deletes
   * tunnels left unused and then disposes. An error from any step skips the rest, dispose
   * included, so state stays in place for cancel.
   */
  public void convert() throws InServiceUpgradeError {
  
  try {
  	setUpsrRingLinks(upsrLinks);
  }
  catch (SanityCheckFailed e) {
  	debug("convert can not proceed due to invalid upsrLinks");
		throw new InServiceUpgradeError("Unable to proceed upgrade: "+e.getMessage());
  }
  
    debug("convert called ============= ");

    // Models must exist first, since convertCircuit acts only on nodes that hold a conversion
    // model.
    processCreateConversionModels();

    processConvertUpsrCircuits();

    // Runs before dispose because it reads cktsInRing and the tunnel snapshot, which dispose
    // clears.
    destroyUnusedTunnels();

    dispose();
  }

  /**
   * Stage 2 for every tracked circuit; with none, it returns without changing the stage.
   */
  private void processCreateConversionModels() throws InServiceUpgradeError {
    if (upsrCkts.values().isEmpty()) {
      return;
    }
    debug("createConversionModels ============================ ");

    if (inSerUpgradeJobGroup != null) {
      throw new InServiceUpgradeError("Another in-service upgrade job already in progress");
    }
    if (inSerUpgradeJobController == null) {
      inSerUpgradeJobController = JobControllerFactory.createJC(5);
    }
    if (inSerUpgradeJobController == null) {
      throw new InServiceUpgradeError("Unable to create jobs");
    }

    // Start job to create conversion models for upsr circuits
    
    setConversionStage(2);

    Object[] ca = upsrCkts.keySet().toArray();
    IJobControl[] jobs = new IJobControl[ca.length];
    for (int i = 0; i < jobs.length; i++) {
      NetCircuit ckt = (NetCircuit) ca[i];
      jobs[i] = new Upsr2BlsrInServiceUpgradeWorker(ckt, this);
    }
    inSerUpgradeJobGroup = new JobGroup(jobs, this, null);

    operationDone = false;
    inSerUpgradeJobController.submitJob(inSerUpgradeJobGroup);
    processJobResult();
  }

  /**
   * Stage 3 in batches of 10: tracked circuits first, then those found in conversion. Example: 15
   * tracked plus 8 others make 23, so batches of 10, 10 and 3; index 12 takes ca[12] and index 20
   * takes cb[5]. Failures from all batches are gathered and thrown once after the last batch.
   */
  private void processConvertUpsrCircuits() throws InServiceUpgradeError {
    if (getCktsInConversion().isEmpty() && upsrCkts.values().isEmpty()) {
      return;
    }
    debug("convertUpsrCircuits ============================== ");

    if (inSerUpgradeJobGroup != null) {
      throw new InServiceUpgradeError("Another in-service upgrade job already in progress");
    }
    if (inSerUpgradeJobController == null) {
      inSerUpgradeJobController = JobControllerFactory.createJC(5);
    }
    if (inSerUpgradeJobController == null) {
      throw new InServiceUpgradeError("Unable to create jobs");
    }

    // Start job to perform upgrade on all upsr circuits

    String errStr = "Upsr2Blsr upgrade: \nfailed to covert connection on following circuits\n";
    boolean atLeastOneFail = false;
    setConversionStage(3);

    /* Batch jobs up to 10 at a time */
    Object[] ca = upsrCkts.keySet().toArray();
    // This second call to getCktsInConversion is the list actually used.
    Object[] cb = getCktsInConversion().toArray();
    int totalCount = ca.length + cb.length;
    // Ceiling division: 23 gives 2 + 1 = 3 batches, 20 gives exactly 2.
    int loopCount = totalCount / 10 + (totalCount % 10 == 0 ? 0 : 1);
    for (int x = 0; x < loopCount; x++) {
      IJobControl[] jobs;
      // Only the last batch can be short, holding the remainder.
      if (loopCount - x == 1 && totalCount % 10 != 0) {
        jobs = new IJobControl[totalCount % 10];
      } else {
        jobs = new IJobControl[10];
      }
      for (int i = 0; i < jobs.length; i++) {
      	NetCircuit ckt;
        int index = x * 10 + i;
        if (index < ca.length) {
          ckt = (NetCircuit) ca[index];
        } else {
          ckt = (NetCircuit) cb[index - ca.length];
        }
        jobs[i] = new Upsr2BlsrInServiceUpgradeWorker(ckt, this);
      }
      inSerUpgradeJobGroup = new JobGroup(jobs, this, null);

      operationDone = false;
      inSerUpgradeJobController.submitJob(inSerUpgradeJobGroup);
      // Same wait as processJobResult, done inline so a failed batch does not stop the following
      // batches.
      synchronized (threadWaitObject) {
        while (!operationDone) {
          try {
            threadWaitObject.wait();
          } catch (InterruptedException ix) {
            debug("In-Service Upgrade: InterruptedException");
          }
        }
      }

      JobStatus jobStatus[] = inSerUpgradeJobGroup.getJobStatusList();

      for (int t = 0; t < jobStatus.length; t++) {
        // Status value 2 counts as a failure; its result, when present, is the worker's
        // InServiceUpgradeError.
        if (jobStatus[t].value() == 2) {
          Object errOb;
          errOb = jobStatus[t].getResult();
          InServiceUpgradeError isue = (InServiceUpgradeError) errOb;
          if (isue != null) {
            errStr += isue.toString();
          }
          if (!atLeastOneFail) {
            atLeastOneFail = true;
          }
        }
      }
      // Cleared so the next batch passes the in-progress guard.
      inSerUpgradeJobGroup = null;
      try {
        // Pauses two seconds between batches; the interruption is ignored.
        Thread.sleep(2000);
      } catch (Exception ix) {
      }
    } // for jobCount
    if (atLeastOneFail) {
      throw new InServiceUpgradeError(errStr);
    }
  }

  /**
   * Stage 5 for every tracked circuit; cancel calls it to undo stage 1, having already returned
   * when nothing is tracked.
   */
  private void clearTrafficSwitching()
  							throws InServiceUpgradeError {

    debug("clearTrafficSwitching =============================");

    if (inSerUpgradeJobGroup != null) {
      throw new InServiceUpgradeError("Another in-service upgrade job already in progress");
    }
    if (inSerUpgradeJobController == null) {
      inSerUpgradeJobController = JobControllerFactory.createJC(5);
    }
    if (inSerUpgradeJobController == null) {
      throw new InServiceUpgradeError("Unable to create jobs");
    }

    // Start job to clear protection switching

    setConversionStage(5);

    Object[] ca = upsrCkts.keySet().toArray();
    IJobControl[] jobs = new IJobControl[ca.length];
    for (int i = 0; i < jobs.length; i++) {
      NetCircuit ckt = (NetCircuit) ca[i];
      jobs[i] = new Upsr2BlsrInServiceUpgradeWorker(ckt, this);
    }

    inSerUpgradeJobGroup = new JobGroup(jobs, this, null);

    operationDone = false;
    inSerUpgradeJobController.submitJob(inSerUpgradeJobGroup);
    processJobResult();
  }

  /**
   * Deletes tunnels that are unused now but were not unused at setup; nothing is deleted when that
   * list is empty, and a deletion error becomes an InServiceUpgradeError.
   */
  private void destroyUnusedTunnels() throws InServiceUpgradeError {
    List deletedList = new LinkedList();
    List tList = getUnusedTunnels();

    for (Iterator i = tList.iterator(); i.hasNext(); ) {
      INetCircuit ct = (INetCircuit) i.next();
      if (!unusedTunnelsBeforeUpgrade.contains(ct)) {
        deletedList.add(ct);
      }
    }

    if (deletedList.isEmpty())
      return;

    INetCircuit[] ca = new INetCircuit[deletedList.size()];

    for (int i=0; i<deletedList.size(); i++) {
      ca[i] = (INetCircuit)deletedList.get(i);
    }

    try {
      ncm.deleteSelectedCircuits(ca, 1, null);
    } catch (DeletionError de) {
      debug("Upsr2BlsrInServiceUpgradeMgr: deleting unused tunnels hit exception");
      throw new InServiceUpgradeError(de.getMessage());
    }
  }

  /*
     * This method is currently not called.
     */
  private void setUnusedTunnelState2AINS() throws InServiceUpgradeError {
    // Unlike destroyUnusedTunnels, this takes every tunnel unused now, including those already
    // unused at setup.
    Object[] ca = getUnusedTunnels().toArray();
    if (ca.length == 0) {  // no unused tunnels
      return;
    }
    debug("setUnusedTunnelState2AINS ===========================");

    if (inSerUpgradeJobGroup != null) {
      throw new InServiceUpgradeError("Another in-service upgrade job already in progress");
    }
    if (inSerUpgradeJobController == null) {
      inSerUpgradeJobController = JobControllerFactory.createJC(5);
    }
    if (inSerUpgradeJobController == null) {
      throw new InServiceUpgradeError("Unable to create jobs");
    }

    // Start job to set admin state to AINS

    setConversionStage(4);

    IJobControl[] jobs = new IJobControl[ca.length];
    for (int i = 0; i < jobs.length; i++) {
      NetCircuit ckt = (NetCircuit) ca[i];
      jobs[i] = new Upsr2BlsrInServiceUpgradeWorker(ckt, this);
    }

    inSerUpgradeJobGroup = new JobGroup(jobs, this, null);

    operationDone = false;
    inSerUpgradeJobController.submitJob(inSerUpgradeJobGroup);
    processJobResult();
  }

  /**
   * A tunnel on the ring counts as unused when destroySanityCheck throws nothing; a
   * SanityCheckFailed leaves it out.
   */
  private List getUnusedTunnels() {
    Iterator iter = getCktsInRing().iterator();
    List tunnels = new LinkedList();
    while (iter.hasNext()) {
      INetCircuit ckt = (INetCircuit) iter.next();
      if (ckt.getCircuitTypeObj().isTunnelCircuitType()) {
        try {
          ckt.destroySanityCheck();
        } catch (SanityCheckFailed sce) {
          continue;
        }
        tunnels.add(ckt);
      }
    }
    return tunnels;
  }

  /**
   * Blocks until jobGroupFinished sets operationDone; an interrupt is only logged and the wait
   * resumes. Then builds the message for the current stage, appends every failed job's error,
   * clears the job group and throws when any job failed.
   */
  private void processJobResult() throws InServiceUpgradeError {
    synchronized (threadWaitObject) {
      while (!operationDone) {
        try {
          threadWaitObject.wait();
        } catch (InterruptedException ix) {
          debug("In-Service Upgrade: InterruptedException");
        }
      }
    }

    String errStr;

    // The stage set before submitting picks the message; an unknown stage throws at once.
    switch (getConversionStage()) {
    case 1: 
    	errStr = "Upsr2Blsr upgrade: \n"
						+ "failed to switch traffic on following circuits\n";
      break;
   	case 2:
   	  errStr = "Upsr2Blsr upgrade: \n"
						+ "failed to create conversion model on following circuits\n";
   		break;
   	case 3:
   	  errStr = "Upsr2Blsr upgrade: \n"
						+ "failed to covert connection on following circuits\n";
   		break;
   	case 4: 
   	  errStr = "Upsr2Blsr upgrade: \n"
						+ "failed to set admin state to AINS on following circuits\n";
   		break;
   	case 5:
      errStr = "Upsr2Blsr upgrade: \n"
						+"failed to clear protection switching on following circuits\n";
   		break;
  	default:
      debug("unknown conversion stage");
      throw new InServiceUpgradeError("In-Service Upgrade: processJobResult" +
      				" with unknown operation");
    }

    JobStatus jobStatus[] = inSerUpgradeJobGroup.getJobStatusList();
    boolean atLeastOneFail = false;
    for (int t = 0; t < jobStatus.length; t++) {
      if (jobStatus[t].value() == 2) {
        Object errOb;
        errOb = jobStatus[t].getResult();
        InServiceUpgradeError e = (InServiceUpgradeError) errOb;
        if (e != null) {
          errStr += e.toString();
        }

        if (!atLeastOneFail) {
          atLeastOneFail = true;
        }
      }
    }
    inSerUpgradeJobGroup = null;
    if (atLeastOneFail) {
      throw new InServiceUpgradeError(errStr);
    }
  }

  /**
   * Stage 1 for one circuit: circuits in state 11 are skipped, others need a bridge, and their
   * term span gets protection op 0 and then has traffic switched away. Because state 11 returns at
   * the top, a missing bridge always ends in the exception.
   */
  private void switchTraffic2ShortestPaths(INetCircuit ckt)
                throws InvalidSpanProtectionOp {
  	if (ckt.getState() == 11)
  		return;

    debug("switchTraffic2ShortestPaths for circuit " + ckt.getCircuitName());
    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    NetCircuitNode bridgeNode = cp.getBridge();
    if (bridgeNode == null) {
      if ((cp.inConversionCreation == false) && (ckt.getState() == 11)) {
        return;
      } else {
        debug("switchTraffic2ShortestPaths: the circuit has no bridge found");
        throw new InvalidSpanProtectionOp("Failed to switch traffic for circuit "
            + ckt.getCircuitName() + " for it has no bridge node found");
      }
    }

    debug("bridge node " + bridgeNode.getName() + 
                       " shortest path size = " + cp.getShortestPaths().size() +
                       " longest path size = " + cp.getLongestPaths().size());

    if (ckt.getState() != 11) {
      cp.getTermSpan().performProtectionOp(0);
      cp.getTermSpan().switchTrafficAway();
    }
  }

/**
 * Stage 2 for one circuit: builds conversion models on the bridge, on shortest-path nodes for
 * direction 0 circuits, and on longest-path nodes, then sets the bridge's conversion model to
 * state 1. Nodes already in conversion are skipped, so running it again only fills in missing
 * models.
 */
private void createConversionModels(INetCircuit ckt)
                throws Busy, PathListIncomplete, ConnectionInRoll,
                       ConnectionInTopologyUpgrade, ConnectionInTestAccess,
                       ConnectionInLoopback, TopologyUpgradeNotAllowed, CTCUserException,
                       ConnectionPathNotFound {
    // The create attributes carry only the circuit name.
    IConnCreateAttrs circuitName = new ConnCreateAttrs();
    circuitName.setCktName(ckt.getCircuitName());

    debug("createConversionModels for circuit " + ckt.getCircuitName());
    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    // An untracked circuit is only logged and skipped.
    if (cp == null) {
      debug("createConversionModels for circuit " + ckt.getCircuitName() +
                         " has null "+UPSR_TERM+" paths");
      return;
    }
    NetCircuitNode bridgeNode = cp.getBridge();

    if (bridgeNode == null) {
      if ((ckt.getState() == 11) && (cp.inConversionCreation == false)) {
        return;
      } else {
        throw new CTCUserException("Missing bridge node");
      }
    }

    IConnectionModel cModel = getConnModel(bridgeNode);
    // Without a connection model on the bridge the whole circuit fails with CTCUserException at
    // the end.
    if (cModel != null) {
      if (!cModel.inConnectionConversion()) {
        List newPaths = findNewPaths((NetCircuit) ckt, bridgeNode);
        int newconnType = findNewConnectionType((NetCircuit) ckt, bridgeNode);
        debug("createConversionModel on node " + 
                           bridgeNode.getName() + " with newPaths size = " + newPaths.size() +
                           " newConnType = " + ((newconnType == -1) ? "Unknown" :
                                EnumStrings.getString(IConnectionType.class, newconnType)));
        // The bridge call passes 0, true, true as the last arguments, where every other node below
        // passes 1, true, false.
        cModel.createConnectionConversionModel(newPaths,
                                               1,
                                               ckt.getCircuitId(),
                                               new LinkedList(),
                                               newconnType,
                                               circuitName,
                                               0, true, true);
      }

      // For direction 0 circuits, shortest-path nodes that are also on the longest paths get
      // recomputed paths and type; the rest keep their paths, reordered by rearrangePaths, with
      // connection type 0.
      if (ckt.getCircuitDir() == 0) {
        for (Iterator i = cp.getShortestPaths().iterator(); i.hasNext(); ) {
          NetCircuitNode node = (NetCircuitNode) i.next();
          cModel = getConnModel(node);
          if (cModel == null) {
            debug("connection model is null for node " + node.getName());
            continue;
          }

          if (cModel.inConnectionConversion()) {
            continue;
          }

          if (cp.getLongestPaths().contains(node)) {
            List newPaths = findNewPaths((NetCircuit) ckt, node);
            int newconnType = findNewConnectionType((NetCircuit) ckt, node);
            debug("createConversionModel on ONEWAY selector node " + 
                               node.getName() + " with newPaths size = " + newPaths.size() +
                               " newConnType = " + ((newconnType == -1) ? "Unknown" :
                                    EnumStrings.getString(IConnectionType.class, newconnType)));
            cModel.createConnectionConversionModel(newPaths,
                                                   1,
                                                   ckt.getCircuitId(),
                                                   new LinkedList(),
                                                   newconnType,
                                                   circuitName, 1, true, false);
          } else {
            List newPaths = rearrangePaths((NetCircuit) ckt, node);
            // path list unchanged, but shuffling done
            debug("createConversionModel on shortest path on node " + 
                               node.getName() + " with path list unchanged and " + 
                               "but connection type changing to ONEWAY");
            cModel.createConnectionConversionModel(newPaths,
                                                   1,
                                                   ckt.getCircuitId(),
                                                   new LinkedList(),
                                                   0,
                                                   circuitName, 1, true, false);
          }
        }
      }

      // Longest-path nodes that are not selectors get an empty path list and type 1; selectors get
      // new paths and type only when the direction is not 0.
      for (Iterator i = cp.getLongestPaths().iterator(); i.hasNext(); ) {
        NetCircuitNode node = (NetCircuitNode) i.next();
        cModel = getConnModel(node);

        if (cModel == null) {
          debug("connection model is null for node " + node.getName());
          continue;
        }

        if (cModel.inConnectionConversion()) {
          continue;
        }

        node.getPathsFromConnModel(); //get current path list

        if (!node.isUpsrSelector()) {
          debug("createConversionModel on longest path on node " + 
                             node.getName() + " with empty path list" + 
                             "and TWOWAY connection");
          cModel.createConnectionConversionModel(new LinkedList(),
                                                 1,
                                                 ckt.getCircuitId(),
                                                 new LinkedList(),
                                                 1,
                                                 circuitName, 1, true, false);
        } else {
          if (ckt.getCircuitDir() == 0) {
            continue;
          } else {
            List newPaths = findNewPaths((NetCircuit) ckt, node);
            int newconnType = findNewConnectionType((NetCircuit) ckt, node);
            debug("createConversionModel on TWOWAY selector node " + 
                               node.getName() + " with newPaths size = " + newPaths.size() +
                               " newConnType = " + ((newconnType == -1) ? "Unknown" :
                                    EnumStrings.getString(IConnectionType.class, newconnType)));

            cModel.createConnectionConversionModel(newPaths,
                                                   1,
                                                   ckt.getCircuitId(),
                                                   new LinkedList(),
                                                   newconnType,
                                                   circuitName, 1, true, false);
          }
        }
      }

      // Reads the bridge node's own connection, not the dual-connection child that getConnModel
      // would pick.
      IConnectionConversionModel cm = bridgeNode.getConn().getConnectionConversionModel();
      if (cm != null) {
        cm.setState(1);
      } else {
        debug("conversion model is null for node " + bridgeNode.getName());
      }
    } else {
      debug("connection model is null for node " + bridgeNode.getName());
      throw new CTCUserException("Upgrade aborted as no connection reference "
                                 + "found on bridge node " 
                                 + bridgeNode.getName() + " of circuit " +
                                 ckt.getCircuitName());
    }
  }

/**
 * Stage 3 for one circuit: runs convert on each node that holds a conversion model; nodes without
 * one are left as they are.
 */
private void convertCircuit(INetCircuit ckt) {

    debug("convertCircuit called for circuit " + ckt.getCircuitName());

    for (Iterator i = ckt.getCircuitNodes().iterator(); i.hasNext(); ) {
      NetCircuitNode node = (NetCircuitNode) i.next();
      IConnectionConversionModel cm = node.getConnectionConversionModel();
      if (cm != null) {
        cm.convert();
        debug("convertCircuit on node " + node.getName() + 
                           ":CONVERTED");
      }
    }
  }  
  
  // Entity index is used to determine whether a path should stay in its place.
  private List findNewPaths(NetCircuit ckt, NetCircuitNode node)
                throws ConnectionPathNotFound {
    // Starts from the node's own type and paths; a dual-connection node uses its child node on the
    // ring links instead.
    int newconnType = node.getConnectionType();
    List newPaths = Arrays.asList(node.getPathsFromConnModel());

    if (node.hasDualConnections()) {   // set newPaths and newconnType from the child node on DualConnNodes
      DualConnectionCircuitNode dualNode = (DualConnectionCircuitNode) node;
      NetCircuitNode tmp = dualNode.getChildCktNode(upsrLinks);
      if (tmp != null) { //get correct connection type and correct paths list
        newPaths = Arrays.asList(tmp.getPathsFromConnModel());
        newconnType = tmp.getConnectionType();
      } else {
        //warning: should not happen
        debug("Error: could not find the child node on this dual circuit node");
      }
    }
    
    // add() and remove() methods are not allowed for List created by Arrays.asList()
    newPaths = new ArrayList(newPaths);

    IPathDefModel pathModel = null;
    int pathEntityIdx = 0;
    int shortestPathEntityIdx = 0;

    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    if (cp == null) {
      debug("findNewPaths for circuit " + ckt.getCircuitName() +
                         " has null "+UPSR_TERM +" paths");
      return newPaths;
    }

    // find the entity index of the path that should be removed
    if (node == cp.getBridge()) {
      // The bridge looks at its orig span and every other node at its term span, by this node's
      // element.
      pathEntityIdx = cp.getOrigSpan().getEntityIndex(node.getNetElement());
    } else {
      pathEntityIdx = cp.getTermSpan().getEntityIndex(node.getNetElement());
    }

    // remove the path with a matching entity index
    if (pathEntityIdx != 0) {
      // An entity index of 0 means no match; e.g. pathEntityIdx 2 with paths of index 1 and 2
      // removes the second path.
      for (int t = 0; t < newPaths.size(); t++) {
        pathModel = (IPathDefModel) newPaths.get(t);
        shortestPathEntityIdx = node
                        .getEntityIndexFromPathDef((IPathDefModel) newPaths.get(t));
        if (shortestPathEntityIdx != 0) {
          if (shortestPathEntityIdx == pathEntityIdx) {
            newPaths.remove(pathModel);
            break;
          }
        }
      }
    }

    // find newPaths for the node on the longest path
    if ((node.areNodesEqual(cp.getBridge())) 
        && (newconnType != 0) 
        && (newconnType != 6)
        && (newconnType != 3)) {
      // on the bridge node swap the first two paths
      Object a = newPaths.remove(0);
      // Moves the first path to position 1, swapping the first two: [P, Q, R] becomes [Q, P, R];
      // at least two paths must remain.
      newPaths.add(1, a);
    } else if (!node.areNodesEqual(cp.getBridge())
               && (newconnType == 3)) {
      // For non-bridge nodes of type 3, a first path on the path-zero selector moves to position
      // 2: [P, Q, R] becomes [Q, R, P].
      pathModel = (IPathDefModel) newPaths.get(0);
      NetCircuitSpan getSpan = node.getSpanFromPathDef(pathModel);
      if ((getSpan != null)
          && getSpan.belongsToPathZeroSelector(node)) {
        newPaths.remove(0);
        newPaths.add(2, pathModel);
      }
    }
    node.prettyPrint(newPaths);
    return newPaths;
  }

  /**
   * Maps the current type to the new one. Direction 1: 2 becomes 1 and 3 becomes 2. Otherwise 4
   * becomes 0, and 5, 6 or 7 become 0 only when every term span (one or two) lies on the ring.
   * Example: direction 0, type 6, two term spans both on the ring gives 0; with one off the ring
   * it stays 6.
   */
  private int findNewConnectionType(NetCircuit ckt, NetCircuitNode node) {
    int newConnType = node.getConnectionType();

    // tempNode is whichever node the type came from, so the term-span test uses the same node.
    NetCircuitNode tempNode = node;

    if (node.hasDualConnections()) {
      DualConnectionCircuitNode dualNode = (DualConnectionCircuitNode) node;
      NetCircuitNode tmp = dualNode.getChildCktNode(upsrLinks);
      if (tmp != null) { // get correct connection type from the child node
        newConnType = tmp.getConnectionType();
        tempNode = tmp;
      } else {
        // warning: should not happen
        debug("Error: could not find the child node on this dual circuit node");
      }
    }
    if (ckt.getCircuitDir() == 1) {
      if (newConnType == 2) {
        newConnType = 1;
      } else if (newConnType == 3) {
        newConnType = 2;
      }
    } else {
      if (newConnType == 4) {
        newConnType = 0;
      } else if ((newConnType == 6)
                 || (newConnType == 5)
                 || (newConnType == 7)) {

        // if the terminating spans of this node are on the ring,
        // the connection type is reset
        if (tempNode.getTermSpans().size() == 2) {
          NetCircuitSpan firstSpan = (NetCircuitSpan) tempNode.getTermSpans()
                          .getFirst();
          NetCircuitSpan lastSpan = (NetCircuitSpan) tempNode.getTermSpans()
                          .getLast();
          if (UpsrCircuitPaths.belongTo(upsrLinks,firstSpan.getLink(), 
                                        firstSpan.getSrcHoNum(), firstSpan.getDstHoNum()) &&
              UpsrCircuitPaths.belongTo(upsrLinks,lastSpan.getLink(), 
                                        lastSpan.getSrcHoNum(), lastSpan.getDstHoNum())) {
            newConnType = 0;
          }
        } else if ((tempNode.getTermSpans().size() == 1)) {
          NetCircuitSpan firstSpan = (NetCircuitSpan) tempNode.getTermSpans()
                          .getFirst();
          if (UpsrCircuitPaths.belongTo(upsrLinks, firstSpan.getLink(), 
                                        firstSpan.getSrcHoNum(), firstSpan.getDstHoNum())) {
            newConnType = 0;
          }
        }
      }

    }
    debug("findNewConnectionType for circuit " + ckt.getCircuitName() +
                       " on node " + tempNode.getName() +" " + EnumStrings.getString(IConnectionType.class, newConnType));
    return newConnType;
  }

  // Walks the ring from the bridge to the node and swaps the first two paths
  // when the node is reached on its second path.
  private List rearrangePaths(NetCircuit ckt, NetCircuitNode node) {
    // Walks the ring from the bridge through its other orig span until it reaches node; when node
    // was reached through its second path definition, the first two paths are swapped, e.g. [P, Q]
    // becomes [Q, P]. The walk ends only when it reaches node.
    List newPaths = new LinkedList(Arrays.asList(node.getPathsFromConnModel()));
    NetCircuitSpan opSpan = null;

    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    if (cp == null) {
      debug("rearrangePaths for circuit " + ckt.getCircuitName() +
                         " has null "+UPSR_TERM+" paths");

      return newPaths;
    }

    debug("rearrangePaths for circuit " + ckt.getCircuitName());

    // orig spans of the bridge node on the ring
    NetCircuitNode tn = cp.getBridge();
    List bridgeSpanList = new LinkedList();
    for (Iterator i = tn.getOrigSpans().iterator(); i.hasNext(); ) {
      NetCircuitSpan sp = (NetCircuitSpan) i.next();
      if (UpsrCircuitPaths.belongTo(upsrLinks, sp.getLink(), 
                                    sp.getSrcHoNum(), sp.getDstHoNum())) {
        bridgeSpanList.add(sp);
      }
    }

    // The walk needs both ring orig spans of the bridge to choose the one opposite
    // cp.getOrigSpan().
    if (bridgeSpanList.size() != 2) {
      debug("rearrangePaths for circuit " + ckt.getCircuitName() +
                         " could not find two orig spans on bridge node " 
                         + tn.getName());
      return newPaths;
    }
    // Starting on the span other than the orig span sends the walk the other way round the ring.
    if (bridgeSpanList.get(0) == cp.getOrigSpan()) {
      opSpan = (NetCircuitSpan) bridgeSpanList.get(1);
    } else {
      opSpan = (NetCircuitSpan) bridgeSpanList.get(0);
    }

    debug("rearrangePaths: start on span " + opSpan.prettyString() +
                       " on bridge node " + tn.getName());

    for (;;) {
      // Steps to the node at the far end of the current span.
      tn = tn.spanGetPeer(opSpan);
      if (tn == node) {
        break;
      }
      // find a span on upsr to continue
      for (Iterator i = tn.getAllSpansList().iterator(); i.hasNext(); ) {
        NetCircuitSpan sp = (NetCircuitSpan) i.next();

        // Continues on the first ring span at this node other than the one arrived on.
        if (UpsrCircuitPaths.belongTo(upsrLinks, sp.getLink(),
                                      sp.getSrcHoNum(), sp.getDstHoNum())
            && (sp != opSpan)) {
          opSpan = sp;
          break;
        }
      }
    }

    //send shuffled list to connection model on node
    if (tn.getPathDefIndexFromSpan(opSpan) == 1) {
      // Here tn is node, and index 1 means the arriving span is its second path definition.
      debug("rearrangePaths: shuffle paths on node " + tn.getName());
      newPaths.add(0, newPaths.remove(1));
    }
    node.prettyPrint(newPaths);
    return newPaths;
  }

  /**
   * Dual-connection nodes use the child node on the ring links, and give null when none is found;
   * other nodes use their own connection.
   */
  private IConnectionModel getConnModel(NetCircuitNode node) {
    IConnectionModel cModel = null;

    if (node.hasDualConnections()) {
      DualConnectionCircuitNode dualNode = (DualConnectionCircuitNode) node;
      NetCircuitNode tmp = dualNode.getChildCktNode(upsrLinks);
      if (tmp != null) {
        cModel = tmp.getConn();
      } else {
        cModel = null;
      }
    } else {
      cModel = node.getConn();
    }

    return cModel;
  }

/**
 * Stage 5 for one circuit: skips state 11 and applies protection op 0 to the term span, the same
 * op stage 1 applied before switching traffic away.
 */
private void clearTrafficSwitching(INetCircuit ckt)
                throws InvalidSpanProtectionOp {
  	if (ckt.getState() == 11)
  		return;
  	
    debug("clearTrafficSwitching for circuit " + ckt.getCircuitName());

    UpsrCircuitPaths cp = (UpsrCircuitPaths) upsrCkts.get(ckt);

    cp.getTermSpan().performProtectionOp(0);
  }

/**
 * Stage 4 for one tunnel: admin state 3, which the stage 4 messages call AINS.
 */
private void setUnusedLOT2AINS(INetCircuit ckt)
                throws IncorrectCircuitState, AdminStateProvisioningError {
    debug("setUnusedLOT2AINS for circuit " + ckt.getCircuitName());

    ckt.setAdminState(3);
  }

  /**
   * Sets the flag and wakes waiters under the same lock the waiters hold while testing it, so a
   * finish that comes before the wait starts is still seen.
   */
  public void jobGroupFinished(JobGroup jobGroup) {
    synchronized (threadWaitObject) {
      operationDone = true;
      threadWaitObject.notifyAll();
    }
  }

  /**
   * Circuit events: a tracked circuit in state 4 or 6 gets its paths cleared; an untracked
   * direction 0 circuit with protection 12 or 10 triggers a ring rescan that may add entries. A
   * deleted circuit is removed from the first collection holding it, checked in the order shown.
   * Events from ncm trigger the same rescan.
   */
  public synchronized void update(Observable ob, Object ag) {

    if (ob instanceof INetCircuit) {
      INetCircuit ckt = (INetCircuit) ob;

      if (ckt.isCircuitRefValid()) {

        debug("update ckt = " + ckt.getCircuitName() + " CHANGED");

        if (upsrCkts.containsKey(ckt)) {
          if ((ckt.getState() == 4)
              || (ckt.getState() == 6)) {
            ((UpsrCircuitPaths) upsrCkts.get(ckt)).clear();
          }
        } else {
          if ((ckt.getCircuitDir() == 0)
                 && ((ckt.getProtType() == 12) ||
                   (ckt.getProtType() == 10))) {
            if (setCktsInRing()) {
              setUpsrCircuits();
            }
          }
        }
      } else {
        debug("update ckt = " + ckt.getCircuitName() + " DELETED");
        if (upsrCkts.containsKey(ckt)) {
          upsrCkts.remove(ckt);
        } else if (cktsInRing.contains(ckt)) {
          cktsInRing.remove(ckt);
        } else if (cktsEndpointsOnLink.contains(ckt)) {
          cktsEndpointsOnLink.remove(ckt);
        }
      }
    } else {
      debug("update event from NCM");
      if (setCktsInRing()) {
        setUpsrCircuits();
      }
    }
  }

  /**
   * Unregisters from every tracked circuit while holding the map's lock, which iteration of the
   * synchronized view needs, then clears all ring state and unregisters from ncm. The stage is
   * left unchanged.
   */
  private void dispose() {
    synchronized (upsrCkts) {
      for (Iterator i = upsrCkts.keySet().iterator(); i.hasNext(); ) {
        NetCircuit ckt = (NetCircuit) i.next();
        ckt.deleteObserver(this);
      }
    }
    upsrLinks.clear();
    upsrRingNEs.clear();
    upsrCkts.clear();
    cktsInRing.clear();
    cktsEndpointsOnLink.clear();
    unusedTunnelsBeforeUpgrade.clear();

    ncm.deleteObserver(this);
  }

  /**
   * With nothing tracked it returns without resetting or disposing. At stage 1 traffic switching
   * is cleared; stages 2 and 3 need no undo here. It then resets the stage and disposes.
   */
  public void cancel() throws InServiceUpgradeError {
    if (upsrCkts.values().isEmpty()) {
      return;
    }
    // This local copy shadows the stage field.
    int stage = getConversionStage();
    debug("cancel upsr2blsr topology upgrade by client");
    switch (stage) {
    case 1: 
      clearTrafficSwitching();
      break;
    case 2: 
      break;
    case 3: 
      break;
    default: 
      break;
  	}
    setConversionStage(0);
    dispose();
  }
}
