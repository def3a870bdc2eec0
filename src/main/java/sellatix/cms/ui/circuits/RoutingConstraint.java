package sellatix.cms.ui.circuits;

import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;

import java.util.ArrayList;

/**
* A Routing constraint.  A routing constraint is either just a list of
* NetLinks, in which case its routing constraint type is <em>NETLINK_ONLY</em>,
* or a list of primary and secondary elements.
*
*/
public class RoutingConstraint {

    public final static int NETLINK_ONLY=0;
    public final static int NETELEM_ONLY=1;
    public final static int NETELEM_TRAD_DRI=2;
    public final static int NETELEM_NONTRAD_DRI=3;

    public final static int ELEM_AS_PRIMARY=0;
    public final static int ELEM_AS_SECONDARY=1;
    public final static int ELEM_AS_EITHER=2;

    // Arrow type.
    public int  arrowType=ARROW_NONE;
    public final static int ARROW_NONE=0;
    public final static int ARROW_FWD=1;
    public final static int ARROW_REVERSE=2;
    public final static int ARROW_OMNI=3;

    /* Debugging */
    private static final SDebug db = new SDebug("RoutingConstraint");


    int         constraintType;
    String      label;
    ArrayList   netLinkList;
    ArrayList   primaryElemList;
    ArrayList   secondaryElemList;
    boolean     usePca=false;

    // For BLSRDRIs - ring models
    BlsrRingModel   firstRingModel=null;
    BlsrRingModel   secondRingModel=null;

  /**
   * Only NETLINK_ONLY gets a link list; every other type, including the DRI types and any unknown
   * value, falls to the default branch and gets the primary and secondary lists. So exactly one
   * family of lists is non-null, and the null checks elsewhere rely on that.
   */
  public RoutingConstraint(int constraintType) {
    switch (this.constraintType=constraintType) {
      case NETLINK_ONLY:
        netLinkList=new ArrayList();
        break;
      case NETELEM_ONLY:
      default:
        primaryElemList=new ArrayList();
        secondaryElemList=new ArrayList();
        break;
    }
  }

    /**
     * Get the routing constraint type.
     */
    public int getConstraintType () {
        return constraintType;
    }

    /**
     * Get whether to use PCA in resolving this constraint.
     */
    public boolean getUsePca() {
        return usePca;
    }

    /**
     * Set whether to use PCA.
     */
    public void setUsePca(boolean pca) {
        usePca=pca;
    }

    /**
     * Is this a constraint based on links?
     */
    public boolean isLinkConstraint() {
        return constraintType==NETLINK_ONLY;
    }

    /**
     * Is this a constraint based on elements?
     */
    public boolean isElemConstraint() {
        return constraintType!=NETLINK_ONLY;
    }

    /**
     * Is this a constraint that is blsrdri?
     */
    public boolean isBlsrDriConstraint() {
        return  (constraintType==NETELEM_TRAD_DRI) ||
                (constraintType==NETELEM_NONTRAD_DRI);
    }

    /**
     * Get the link constraint list associated with this one.
     *
     * @return the link constraint list; will be null if is an element
     *  constraint
     * @see #isLinkConstraint
     * @see #isElemConstraint
     */
    public ArrayList getLinkConstraintList() {
        return netLinkList;
    }

    /**
     * Add netlink to the link constraint
     */
    public void addLinkConstraint(Object netlink) {
        // On an element constraint this is a silent no-op (logged only when debugging), so callers
        // get no error when the constraint type is wrong.
        if(netLinkList!=null)
            netLinkList.add(netlink);
        else if(db.on())
          db.println("can't add link to elem constraint");
    }

    /**
     * Remove netlink from the link constraint
     */
    public void removeLinkConstraint(Object netlink) {
        if(netLinkList!=null)
            netLinkList.remove(netlink);
        else if(db.on())
          db.println("can't remove link from elem constraint");
    }

    /**
     * Retrieve the primary element constraint list associated with this
     * element constraint.
     */
    public ArrayList getPriElemConstraintList(){
        return primaryElemList;
    }

    /**
     * Retrieve the secondary element constraint list associated with this element constraint.
     */
    public ArrayList getSecElemConstraintList() {
        return secondaryElemList;
    }

    /**
     * Add element to the element constraint.
     *  (This calls the 2 component method with a null for the 2nd part.)
     * @param primary the primary element
     */
    public void addElementConstraint(Object primary) {
        addElementConstraint(primary, null);
    }

    /**
     * Add element pair to the element constraint.
     * @param primary the primary element
     * @param secondary the secondary element
     */
    public void addElementConstraint(Object primary, Object secondary) {
      // The primary is always appended while a null secondary is skipped, so for pair constraints
      // the two lists stay index-aligned only if every call passes a non-null secondary.
      // Single-element calls leave the secondary list shorter, which makes DRI conversion refuse
      // the constraint.
      primaryElemList.add(primary); //for single element, this will be just all there is
      if(secondary!=null)
      secondaryElemList.add(secondary);
    }

    public synchronized boolean containsNetLink(Object obj){
        if(netLinkList==null)
            return false;
        return netLinkList.contains(obj);
    }

    /**
     * Any elemAs value other than ELEM_AS_PRIMARY or ELEM_AS_SECONDARY is treated as
     * ELEM_AS_EITHER. The null guards make this return false on a link-only constraint rather than
     * throw.
     */
    public synchronized boolean containsNetElement(Object obj, int elemAs) {
        boolean primary=primaryElemList==null?false:primaryElemList.contains(obj);
        boolean secondary=secondaryElemList==null?false:secondaryElemList.contains(obj);

        switch(elemAs) {
            case ELEM_AS_PRIMARY:
                return primary;
            case ELEM_AS_SECONDARY:
                return secondary;
            default:
                return primary||secondary;
        }
    }


    /**
     * Set first ring model.
     */
    public void setFirstRingModel( BlsrRingModel blsrMod ) {
        this.firstRingModel=blsrMod;
    }

    /**
     * Set second ring model.
     */
    public void setSecondRingModel( BlsrRingModel blsrMod ) {
        this.secondRingModel=blsrMod;
    }

    /**
     * Get first ring model.
     */
    protected BlsrRingModel getFirstRingModel() {
        return firstRingModel;
    }

    /**
     * Get second ring model.
     */
    protected BlsrRingModel getSecondRingModel() {
        return secondRingModel;
    }


	/**
	 * Convenience method for converting a constraint type into a string.
	 */
	public static String getConstraintString(int constraintType){
	  switch (constraintType) {
		case NETLINK_ONLY: return "NetLink Only";
		case NETELEM_ONLY: return "NetElem Only";
		case NETELEM_TRAD_DRI: return "NetElem, Trad. DRI";
		case NETELEM_NONTRAD_DRI: return "NetElem, NonTrad. DRI";
		default: return "Unknown #"+constraintType;
	  }
	}


    public void setLabel(String label){
        this.label=label;
    }

    public String getLabel(){return label;}

    public String toString(){
        if(label!=null)
            return label;
        else
            return super.toString();
    }

    /**
     * Returns a short string intended for use with blsrdri elements which
     * is brief but still unambiguous.
     * Returns null for link constraints and plain element constraints.
     *
     * @param elem an element in the constraint
     */
    protected String getShortDriString(INetElement elem) {
        if ( (constraintType==NETLINK_ONLY) ||
             (constraintType==NETELEM_ONLY) ) {
            return null;
        }
        // Positions are reported 1-based and primaries are checked first; an element in both lists
        // is reported as primary. For example, the third primary gives "Pri #3".
        int result=primaryElemList.indexOf(elem);
        if (result>-1) {
            return "Pri #"+(result+1);
        } else {
          result=secondaryElemList.indexOf(elem);
          return result>-1 ? "Sec #"+(result+1) : null;
        }
    }

    /**
     * Gets string for an element that is derived from a blsrdri routingconstraint,
     * if it is a part of the routing constraint. Useful for making labels.
     *
     * @param constraint which might have contain the blsrdri elem
     * @param blsrdriElem the elem
     * @return null if  something is not right.
     * @see #getShortDriString
     */
    public static String getBlsrDriString(RoutingConstraint constraint,
                                            INetElement blsrdriElem){
            if (constraint==null)
                return null;
            // Returns null for a null constraint, for a non-DRI constraint, or when the element is
            // in neither list.
            String driName=constraint.getShortDriString(blsrdriElem);
            if(driName==null) return null;
            return driName;
    }

    /**
     * Little convenience method that tries to get object's pretty string if
     * it has one, if not return toString rep.
     */
    public static String tryPrettyString(Object obj) {
      String asString=null;
      if(obj instanceof INetElement) {
        asString=((INetElement)obj).prettyString();
      }
      else if(obj instanceof INetLink) {
        asString=((INetLink)obj).prettyString();
      }
      else {
        // Throws NullPointerException on a null obj, since only the two typed branches avoid
        // calling toString.
        asString=obj.toString();
      }
      return asString;
    }



    /**
     * Utility to dump for debugging.
     */
    public static void dump(RoutingConstraint constr, SDebug db){
      int constraintType=constr.getConstraintType();
      // Just print type
      db.println("type of constraint: "+getConstraintString(constraintType));
      if(constraintType==NETLINK_ONLY) {
        // Its links
        ArrayList links=constr.getLinkConstraintList();
        if (links==null) {
          db.println("Is NULL!");
        }
        else {
          for (int i=0; i<links.size(); i++) {
            Object link=links.get(i);
            db.println("#"+i+"\t"+tryPrettyString(link));
          }
        }
      }
      else {

        db.println("Primary:");
        // Its primaries
        ArrayList priElems=constr.getPriElemConstraintList();
        if (priElems==null) {
          db.println("Primary List is NULL!");
        }
        else {
          for (int i=0; i<priElems.size(); i++) {
            Object priElem=priElems.get(i);
            db.println("#"+i+"\t"+tryPrettyString(priElem));
          }
        }

        db.println("Secondary:");
        // Its secondaries
        ArrayList secElems=constr.getSecElemConstraintList();
        if (secElems==null) {
          db.println("Secondary List is NULL!");
        }
        else {
          for (int i=0; i<secElems.size(); i++) {
            Object secElem=secElems.get(i);
            db.println("#"+i+"\t"+tryPrettyString(secElem));
          }
          // PCA is printed only when secondaries exist.
          if (secElems.size()>0) {
            db.println("Use PCA? "+constr.getUsePca());
          }
        }
      }

      if(constr.isBlsrDriConstraint()) {
        // Its possible blsrdri ring models
        BlsrRingModel blsrMod=constr.getFirstRingModel();
        if(blsrMod!=null)
          db.println("First Ring Model: "+blsrMod.getBlsrRingInfo().toString());
        else
          db.println("No first ring model defined/UPSR");
        blsrMod=constr.getSecondRingModel();
        if (blsrMod!=null)
          db.println("Second Ring Model: "+blsrMod.getBlsrRingInfo().toString());
        else
          db.println("No second ring model defined/UPSR");
      }
    }


    /**
     * @return the DriNodes described by this RoutingConstraint, including any
     * ring assignments; null if the constraint is null, is not a BLSR DRI
     * constraint, or has differing primary and secondary counts.
     */
    public static DriNodes driNodesFromRoutingConstraint(RoutingConstraint constr) {

      // Check non-null
      if (constr==null) {
        db.println("Routing Constraint was null.");
        return null;
      }

      // Get my type: 1 for traditional DRI, 2 for non-traditional DRI
      int nodeConstraintType;
      int constrType=constr.getConstraintType();

      switch(constrType) {
        case NETELEM_TRAD_DRI:
          nodeConstraintType=1;
          break;
        case NETELEM_NONTRAD_DRI:
          nodeConstraintType=2;
          break;
        default:
          if(db.on()) {
            db.println("Routing constraint invalid for conversion: "+getConstraintString(constrType));
            db.println("\tO.K. if not is a non-BLSRDRI element constraint.");
          }
          return null;
      }

      // Initialize driNodes
      DriNodes driNodes=new DriNodes(nodeConstraintType, constr.getUsePca());

      ArrayList primaries=constr.getPriElemConstraintList();
      ArrayList secondaries=constr.getSecElemConstraintList();

      // DRI pairs are matched by index, so mismatched lengths would pair the wrong nodes; refusing
      // the conversion outright avoids that. An empty pair of lists passes this check and yields
      // DriNodes with no pairs.
      if (primaries.size()!=secondaries.size()) {
        if (db.on()) {
          db.println("Routing constraint conversion won't work because"+
          "array sizes are "+primaries.size()+" and "+secondaries.size());
        }
        return null;
      }

      for (int i=0; i<primaries.size(); i++) {
        // Throws ClassCastException if a non-INetElement object was added through the Object-typed
        // add methods.
        INetElement firstNode=(INetElement)primaries.get(i);
        INetElement secondNode=(INetElement)secondaries.get(i);
        driNodes.addNodePair(new DriNodePair(firstNode,secondNode));
      }

      // Set BlsrRings
      if ( constr.isBlsrDriConstraint() ) {
          BlsrRingModel firstRing=constr.getFirstRingModel();
          // A missing ring model is passed on as an empty name rather than null; the dump labels
          // that case as UPSR.
          String firstName= firstRing!=null ? firstRing.getBlsrRingInfo().getRingName() : "";

          BlsrRingModel secondRing=constr.getSecondRingModel();
          String secondName= secondRing!=null ? secondRing.getBlsrRingInfo().getRingName() : "";

          driNodes.addRequiredRings(firstName, secondName);

          if(db.on()) db.println("Added required rings to the drinodes constraint first="+
                    firstName+", second= "+secondName);
      }

      if(db.on()) db.println("RoutingConstraint --> DriNodes was successful");

      return driNodes;
    }


}
