package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
	@label DriNodes.java 
 */
public class DriNodes
{
  /**
   * 1 means two node pairs, 2 means one node pair; findDriNodeType relies on this.
   */
  private int type;
  private List driNodePairs;
  private boolean isSecPca;
  private java.util.LinkedList tsiRingConstraints;
  private java.util.LinkedList possibleBlsrRings;
  private java.util.LinkedList requiredRings;


  /**
   * Construct a blsr dri nodes with type.
   @param type the DRI type (1: two node pairs, 2: one node pair)
   @param isSecPca indicate if the span designated to have secondary pca      
   */
  public DriNodes(int type, boolean isSecPca)
  {
    this.type = type;
    this.isSecPca = isSecPca;
    driNodePairs = new java.util.LinkedList();
    tsiRingConstraints = new java.util.LinkedList();
    possibleBlsrRings = new java.util.LinkedList();
    requiredRings = new java.util.LinkedList();
  }

  public boolean isSecPca()
  {
		return isSecPca;
  }

  /**
   * Add a node pair
   * @param nodePair
   */
  public void addNodePair(DriNodePair nodePair)
  {
    driNodePairs.add(nodePair);
  }

  /**
   * Add required rings to nodes once all nodes are added
   * @param ring1
   * @param ring2
   */
  public void addRequiredRings (String ring1, String ring2)
  {
    // Exactly two entries are kept, first then second; the ring getters index 0 and 1, so they
    // fail until this is called.
    requiredRings.clear();
    requiredRings.add(ring1);
    requiredRings.add(ring2);
  }


  /**
   * Get the ring associated with the netElement if possible.
   */
  public String getDriRing (INetElement ne)
  {
    String ringStr = null;

    // Type 2 and 4 nodes belong to the first pair and use ring 0, type 3 and 5 to the second pair
    // and use ring 1; both type-2 nodes (6 and 7) use ring 0. Type 1 means the node is not in this
    // DRI, giving null.
    switch (findDriNodeType(ne)) {
      case 1:
		  break;
      case 2:
      case 4:
      case 6:
      case 7:
        ringStr = (String) requiredRings.get(0);
        break;
      case 3:
      case 5:
        ringStr = (String) requiredRings.get(1);
        break;
      default:
		  break;
    }
    return ringStr;
  }

  /**
   * Get the other ring associated with the netElement if possible.
   */
  public String getOtherDriRing (INetElement ne)
  {
    String ringStr = null;

    // Mirror of getDriRing: returns whichever required ring that method does not.
    switch (findDriNodeType(ne)) {
      case 1:
		  break;
      case 2:
      case 4:
      case 6:
      case 7:
        ringStr = (String) requiredRings.get(1);
        break;
      case 3:
      case 5:
        ringStr = (String) requiredRings.get(0);
        break;
      default:
		  break;
    }
    return ringStr;
  }

  public String getFirstDriRing()
  {
    return (String) requiredRings.get(0);
  }

  public String getSecondDriRing()
  {
    return (String) requiredRings.get(1);
  }
 
	/* Sanity checking of a DriNodes
	 * @throws NoRoute if both rings are UPSR (empty) or both rings are the same
	 */
  public void sanityCheck()
    throws NoRoute
  {
		// An empty ring name stands for UPSR; at least one ring must be named, and the two must
		// differ.
		if (getFirstDriRing().equals("") && getSecondDriRing().equals(""))
			throw new NoRoute("Both rings cannot be UPSR in DRI -" + prettyString());
		if (getFirstDriRing().equals(getSecondDriRing()))
			throw new NoRoute("Rings are same in DRI -" + prettyString());
	}


	// Find out the node type in a dri nodes: 1 if the node is not in any pair;
	// for type 1, 2/3 = primary of first/second pair, 4/5 = secondary of first/second pair;
	// for type 2, 6 = primary, 7 = secondary.
  public int findDriNodeType (INetElement ne) 
  {
    boolean isPri;
    boolean isSec;
    boolean isFirstBnodePair;
    DriNodePair  driNodePair;
    Iterator it = driNodePairs.iterator();

    isFirstBnodePair = true;
    while (it.hasNext()) {
      driNodePair = (DriNodePair)it.next();
      isPri = ne.equals(driNodePair.getPrimary());
      isSec = ne.equals(driNodePair.getSecondary());
      // Pair position is decided by iteration order, so the order of addNodePair calls fixes the
      // 2/3 and 4/5 codes.
      if (type == 1) {
        if (isPri) {
          if (isFirstBnodePair)
            return 2;
          else
            return 3;
        }
        else if (isSec) {
          if (isFirstBnodePair)
            return 4;
          else 
            return 5;
        }
      }
      else if (type == 2) {
        if (isPri)
          return 6;
        else if (isSec)
          return 7;
      }
      // Every pair after the first counts as the second pair.
      isFirstBnodePair = false;		// second pair
    }

    // Also returned for an unknown type or an empty pair list.
    return 1;
  }

  /* Get the primary node of the first pair, or null if there are no pairs */
  public INetElement getPrimary ()
  {		
  	// Only the first pair is considered, even for type 1.
  	return (driNodePairs.size()==0)?null:((DriNodePair) driNodePairs.iterator().next()).getPrimary();	
  }

  /* get all nodes */
  public List getNodePairs ()
  {
    return driNodePairs;
  }

  /* check if ne is in any pair of dri nodes */ 
  public boolean isNodeInDriNodes (INetElement ne)
  {
    DriNodePair driNodePair;
    Iterator it = driNodePairs.iterator();
		
    while (it.hasNext()) {
      driNodePair = (DriNodePair)it.next();
      if (driNodePair.isNodePrimaryOrSecondary(ne))
        return true;
    }
    return false;
  }

  // Return the other node of the first node pair
  public INetElement getPeerNode (INetElement ne)
  {
		INetElement peerNode = null;

    DriNodePair driNodePair;
    Iterator it = driNodePairs.iterator();
		// Uses only the first pair; any ne that is not its primary, even one outside the pair,
		// gets that primary back. Null when there are no pairs.
		if (it.hasNext()) {
      driNodePair = (DriNodePair)it.next();
			if (driNodePair.getPrimary().equals(ne))
				peerNode = driNodePair.getSecondary();
			else
				peerNode = driNodePair.getPrimary();
		}

		return peerNode;
  }

  /** 
   * Get the type of node
   */
  public int getDriType()
  {
    return type;
  }

  /**
   * Get the TsiRingConstraints
   */

  public LinkedList getTsiRingConstraints()
  {
    return tsiRingConstraints;
  }
  
  public void clearTsiRingConstraints()
  {
    if (tsiRingConstraints != null)
      tsiRingConstraints.clear();
  }

  public void setTsiRingConstraints(LinkedList list)
  {
    tsiRingConstraints = list;
  }

  /**
   * Get the TsiRingConstraint for the ring
   * @param String:ringstr - Ring for which the constraint is required
   */
  public TsiRingConstraint getTsiRingConstraint(String ringStr)
  {
    if (tsiRingConstraints.size() == 0)
      return null;

    ListIterator iter = tsiRingConstraints.listIterator();
    while (iter.hasNext()) {
      TsiRingConstraint tsiRC = (TsiRingConstraint) iter.next();
      if (tsiRC.getRingName().equals(ringStr))
        return tsiRC;
    }
    return null;
  }
 
  public void addTsiRingConstraint(Object object)
  {
    if (object instanceof TsiRingConstraint) {
      TsiRingConstraint tsiRingConstraint = (TsiRingConstraint) object;
      // Duplicates, by equals, are skipped, and non-constraint objects are silently ignored.
      if (tsiRingConstraints.contains(tsiRingConstraint) == false) {
        tsiRingConstraints.add(tsiRingConstraint);
      }
    }     
  }

  /* Collect the non-empty (BLSR) DRI rings
   */
  public LinkedList findBlsrDriRings()
  {
    // Rebuilt on each call; getPreferredBlsrRings returns this same list, so it reflects the most
    // recent call only.
    possibleBlsrRings.clear();

    if (getFirstDriRing().equals("") == false)
      possibleBlsrRings.add (getFirstDriRing());
    if (getSecondDriRing().equals("") == false)
      possibleBlsrRings.add (getSecondDriRing());

    return possibleBlsrRings;
  }

  /** Return the list of ring names found by findBlsrDriRings */
  public LinkedList getPreferredBlsrRings ()
  {
		return possibleBlsrRings;
  }

  /* Pretty-print a DriNodes and its nodes. 
   @return Dri node list.
   */
  public String prettyString()
  {
    DriNodePair thePair1, thePair2;
   
    String tsiRingConstraintDbg = null; 
 
    tsiRingConstraintDbg = " TsiConstraint: ";
    
    if (tsiRingConstraints.size() != 0) {
      Iterator iter = tsiRingConstraints.iterator();
      while (iter.hasNext()) {
        TsiRingConstraint tsiRingConstraint = (TsiRingConstraint)iter.next();
        tsiRingConstraintDbg = tsiRingConstraintDbg + tsiRingConstraint.prettyString();
      }
    }
    else
      tsiRingConstraintDbg = tsiRingConstraintDbg + " Empty";

    String lastStr = " Ring1= " + (String)requiredRings.get(0) + " Ring2= " + (String)requiredRings.get(1);

    // Assumes at least one pair, and two for type 1, plus both required rings; otherwise the get
    // calls throw.
    thePair1 = (DriNodePair) driNodePairs.get(0);

    if (type == 1) {
      thePair2 = (DriNodePair) driNodePairs.get(1);
      return
        "Type = " + type
        + ". P1:" + thePair1.getPrimary().prettyString()
        + ". S1: " + thePair1.getSecondary().prettyString()
        + ". P2: " + thePair2.getPrimary().prettyString()
        + ". S2: " + thePair2.getSecondary().prettyString()
        + ". isSecPca: " + isSecPca()
        + tsiRingConstraintDbg + lastStr;
    }
    else {
      return
        "Type = " + type
        + ". P: " + thePair1.getPrimary().prettyString()
        + ". S: " + thePair1.getSecondary().prettyString()
        + ". isSecPca: " + isSecPca()
        + tsiRingConstraintDbg + lastStr;
    }
  }
}
