package sellatix.cms.model;

import java.util.HashSet;
import java.util.Set;

/**
 * A light-weight object containing basic OH circuit information.
 * This class contains 
 * getters/setters to allow client to access/modify the circuit
 * attributes.
 *
 */
public class OhCircuitInfo implements IOhCircuitInfo {
    /** Source point of the circuit */
    protected IOhCircuitEnd srcPoint;

    /** Destination points of the circuit */
    protected IOhCircuitEnd destPoints[];

    /** Circuit type */
    protected int circuitType;

    /** Circuit Name */
    protected String circuitName;

    /** Default constructor. */
    public OhCircuitInfo() {
	// don't do anything
    }

    /**
     * Create a OhCircuitInfo givent the circuit user parameters.
     *
     * @param source source end of the circuit.
     * @param destinations destination ends of the circuit.
     * @param ckt_type circuit type.
     * @param name name of the circuit. can <B>not</B> be null.
     */
    public OhCircuitInfo(IOhCircuitEnd source, IOhCircuitEnd destinations[],
			 int ckt_type, String name) {
	srcPoint = source;
	destPoints = destinations;
	circuitType = ckt_type;
	circuitName = name;
    }

    /**
     * Create a OHCircuitInfo given a reference. All the attributes are
     * copied from it. The reference given as the parameter can
     * <B>not</B> be null.
     */
    public OhCircuitInfo(IOhCircuitInfo ref) {
	// Each end is copied into a new OhCircuitEnd, so later changes to the ends of ref do not reach
	// this object; the name is shared, not copied.
	srcPoint = new OhCircuitEnd(ref.getSrcPoint());
	// getDestPoints() of ref must not return null, or this throws.
	destPoints = new OhCircuitEnd[ref.getDestPoints().length];
	for (int i = 0; i < ref.getDestPoints().length; i++){
	    destPoints[i] = new OhCircuitEnd(ref.getDestPoints()[i]);
	}
	circuitType = ref.getCircuitType();
	circuitName = ref.getCircuitName();
    }

    /** Return source end of the overhead circuit. */
    public IOhCircuitEnd getSrcPoint() {
	return srcPoint;
    }

    /**
     * Assign the source end of the overhead circuit. This end 
     * <B>must not</B> be null.
     */
    public void setSrcPoint(IOhCircuitEnd srcPt) {
	srcPoint = srcPt;
    }

    /** Return destination end of the overhead circuit. */
    public IOhCircuitEnd[] getDestPoints() {
	// The array itself is returned, so changes made by the caller show up in this object.
	return destPoints;
    }

    /**
     * Assign the destination points of the overhead circuit. This
     * end <B>must not</B> be null.
     */
    public void setDestPoints(IOhCircuitEnd destPts[]) {
	destPoints = destPts;
    }


    /** Return circuit type. */
    public int getCircuitType() {
	return circuitType;
    }

    /**
     * Assign the type of the overhead circuit.
     */
    public void setCircuitType(int type) {
	circuitType = type;
    }

    /** Return name of the overhead circuit. */
    public String getCircuitName() {
	return circuitName;
    }

    /**
     * Assign name of the overhead circuit. It <B>can not</B> be null.
     */
    public void setCircuitName(String name) {
	circuitName = name;
    }

    /** Returns a set containing all the nodeIds associated with the ends of the ckt. */
    public Set getCircuitEndNodes() {
	// Node ids are gathered into a set, so a node used by several ends appears once; e.g. source
	// node 5 with destinations on 5 and 7 gives {5, 7}.
	Set s = new HashSet();
	// Throws NullPointerException if the source point or the destination array is unset.
	s.add(new Integer(getSrcPoint().getNodeId()));
	IOhCircuitEnd[] ends = getDestPoints();
 	for (int i = 0; i < ends.length; i++) {
	    s.add(new Integer(ends[i].getNodeId()));
	}
	return s;
    }

    /**
     * Return a string representation of this object.
     */
    public String toString() {
	StringBuffer sb = new StringBuffer("Overhead circuit name = "
					   + circuitName + "\n"
					   + "         circuit type = "
					   + circuitType + "\n"
					   + "         source point = "
					   + srcPoint + "\n"
					   + "         destination points = {");
	// Only the destination array is null-checked; a null name or source prints as "null".
	if( destPoints != null ) {
	    for (int i = 0; i < destPoints.length; ++i)
		sb.append(destPoints[i] + " ");
	}
	sb.append("}\n");
	return sb.toString();
    }


}
