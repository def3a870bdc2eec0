package sellatix.cms.ncp;

import sellatix.cms.model.NetProtectionType;
import sellatix.util.Debug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the raw and reported protection type of one circuit; every read-modify of the cached
 * state in setProtectionType() and dispose() is done while holding the circuit's monitor.
 */
public class NetCircuitProtType  {

    private static Debug db = new Debug("NetCircuitProtType");

    private NetCircuit ckt = null;
    private boolean disposed = false;

    /** The protection type calculated from the spans and nodes of the circuit. */
    private int rawProtectionType = 15;

    /** The reported protection type of the circuit. This depends on the
    circuit state as well as on the raw protection type. */
    private int reportedProtectionType = 15;

    /** True if any member is a non-revertive PCA. */
    private boolean isNonRevertivePca = false;

    /**
     * Result of one raw calculation: a protection type code plus whether any contributing member
     * is a non-revertive PCA; starts as unknown (15) and false.
     */
    private class ProtTypeInfo {
        public int protType = 15;
        public boolean isNonRevertivePca = false;
    }

    public NetCircuitProtType(NetCircuit ckt) {
        this.ckt = ckt;
        disposed = false;
        initProtectionType();
    }

    /** Reset the protection types to unknown (15). */
    private void initProtectionType() {
        rawProtectionType = 15;
        reportedProtectionType = 15;
        isNonRevertivePca = false;
    }

    /** Mark this object as disposed; the next call to setProtectionType()
    resets all the private data. */
    public void dispose() {
        // Locks the circuit, not this object, so the disposed flag is set under the same monitor
        // setProtectionType() uses.
        synchronized(ckt) {
            if (dbgOn())
                debug("disposing protType");
            disposed = true;
        }
    }

    public int getProtectionType() { return reportedProtectionType; }

    /** Return the protection type of the given set of spans and nodes. */
    public int getProtectionType(List spans, List nodes) {
        return calculateRawProtectionType(spans, nodes).protType;
    }

    /**
     * With refresh false the cached flag is returned, which may be stale until setProtectionType()
     * runs again.
     */
    public boolean isNonRevertivePca(boolean refresh) {
        if (refresh)
            setProtectionType();
        return isNonRevertivePca;
    }

    /**
     * Return true if the reported protection type is a protected type.
     */
    public boolean isProtected() {
        return NetProtectionType.isProtectedType(getProtectionType());
    }

    /**
    Return true if the circuit has a PCA protection type.
    */
    public boolean isPca() {
        return NetProtectionType.isPcaType(getRawProtectionType());
    }

    /**
     * Return true if the circuit has a DRI protection type.
     */
    public boolean isDri() {

        int type = getRawProtectionType();
        // Compares the raw type, not the reported one, so a DRI route is seen even while the
        // reported type is unknown (15).
        return (type == 17);
    }

    protected int getRawProtectionType() { return rawProtectionType; }

    /**
     * Fetch parts of the object associated with this instance that determine
     * the protection type, and store that information internally for further
     * insight.
     * @return true if the protection type information has changed; false otherwise.
     */
    protected boolean setProtectionType() {

        // Recalculation and comparison happen under the circuit lock so a concurrent dispose()
        // cannot interleave with the update.
        synchronized(ckt) {
            if (disposed) {
                // After dispose() every call resets to unknown and reports a change, even when the
                // values were already unknown.
                initProtectionType();
                return true;
            }

            ProtTypeInfo protTypeInfo = null;

            // Any circuit that is not VCAT is cast to CCAT; a circuit of another class would throw
            // ClassCastException here.
            if (ckt instanceof NetVcatCircuit)
                protTypeInfo = calculateRawProtectionType((NetVcatCircuit) ckt);
            else
                protTypeInfo = calculateRawProtectionType((NetCcatCircuit) ckt);

            rawProtectionType = protTypeInfo.protType;
            boolean isNonRevertivePca = protTypeInfo.isNonRevertivePca;

            int newProtectionType;

            // In states 1, 5 and 8 report the raw type, checked for lost protection.
            // In state 11 report it only if it is UPSR (12); otherwise report 'unknown'.

            if ((ckt.getState() == 1) ||
                (ckt.getState() == 5) ||
                (ckt.getState() == 8)) {
                newProtectionType = checkForLostProtection(rawProtectionType);
            } else if ((ckt.getState() == 11) &&
                       (rawProtectionType == 12)) {
                newProtectionType = rawProtectionType;
            } else {
                // Every other state, and state 11 with a non-UPSR type, reports unknown (15) while
                // the raw type is still kept.
                newProtectionType = 15;
            }

            // Returns true when either the reported type or the non-revertive PCA flag changed, so
            // callers can tell a flag-only change apart from no change.
            if (newProtectionType != reportedProtectionType ||
                isNonRevertivePca != this.isNonRevertivePca) {
                if (dbgOn()) {
                    debug("setProtectionType(" + ckt.getCircuitName() + ") "
                        + "CPT: " + getProtectionTypeString(reportedProtectionType) + " --> "
                        + getProtectionTypeString(newProtectionType)
                        + "; nonRevertPca: " + this.isNonRevertivePca + " --> " + isNonRevertivePca);
                }
                reportedProtectionType = newProtectionType;
                this.isNonRevertivePca = isNonRevertivePca;
                return true;
            }
            return false;
        }
    }

    /** If the supplied type is unprotected and not a PCA type, yet the drops
    are path fully protected, return LOST (14). Otherwise return the
    supplied type. */
    private int checkForLostProtection(int type) {

        // Only unprotected, non-PCA types are turned into LOST (14); a protected or PCA type is
        // returned unchanged even with fully protected drops.
        if (ckt.dropsArePathFullyProtected() &&
            NetProtectionType.isUnprotectedType(type) &&
            !NetProtectionType.isPcaType(type)) {
                return 14;
        } else
            return type;
    }


    /**
     * Calculate and return a raw protection type for a CCAT circuit.
     * @param cckt The CCAT circuit to calculate the protection type for.
     * @return Protection type info, including type and whether it is a non-revertive PCA.
     */
    private ProtTypeInfo calculateRawProtectionType(NetCcatCircuit cckt) {

        if (dbgOn())
            debug("calculateRawProtectionType(CCAT, " + cckt.getCircuitName() + ")");

        ProtTypeInfo protTypeInfo = null;

        synchronized(cckt) {
            protTypeInfo = calculateRawProtectionType(cckt.getCircuitSpans(),
                                                      cckt.getCircuitNodes());

            NetCircuit lap = null;

            // If the circuit is routed on a LAP, include the LAP protection only
            // if none of the LAP links are in any of the spans of this circuit.
            //
            if (((lap = (NetCircuit) cckt.useLAP()) != null) &&
                ((cckt.getCircuitSpanFromNetLink(lap.getLapLink()) == null) &&
                 (cckt.getCircuitSpanFromNetLink(lap.getReverseLapLink()) == null))) {
                protTypeInfo = includeLapProtTypeInfo(protTypeInfo);
            }
        }

        return protTypeInfo;
    }

    /**
     * Calculate and return a raw protection type for a VCAT circuit.
     * @param vckt The VCAT circuit to calculate the protection type for.
     * @return Protection type info, including the type and whether it is a non-revertive PCA.
     */
    private ProtTypeInfo calculateRawProtectionType(NetVcatCircuit vckt) {

        if (dbgOn())
            debug("calculateRawProtectionType(VCAT, " + vckt.getCircuitName() + ")");

        ProtTypeInfo in = null;
        // If neither group exists, the result keeps its defaults: unknown (15) and not
        // non-revertive.
        ProtTypeInfo out = new ProtTypeInfo();

        synchronized(vckt) {

            boolean firstIn = true;
            boolean firstOut = true;

            NetVcatGroup grp = (NetVcatGroup) vckt.getForwardVcatGroup();

            // Two passes: the first uses the forward VCAT group, the second the reverse one; a
            // null group is skipped.
            for(int i = 0; i < 2; i++) {
                if (grp != null) {
                    in = calculateRawProtectionType(grp);
                    if (firstIn == true) {
                        out.protType = in.protType;
                        firstIn = false;
                        firstOut = true;
                    } else {
                        // If the previous value was OK and we now have a
                        // conflict, then set the value to NONE (16).

                        if ((firstOut == true) && (in.protType != out.protType)) {
                            // Once a conflict sets NONE (16), firstOut stops further comparisons
                            // so later groups cannot overwrite it.
                            out.protType = 16;
                            firstOut = false;
                        }
                    }
                    if (in.isNonRevertivePca == true)
                         out.isNonRevertivePca = true;
                }
                grp = (NetVcatGroup) vckt.getReverseVcatGroup();
            }
        }

        return out;
    }

    /**
     * Calculate and return a raw protection type for a VCG.
     * @param group The VCG to include protection type info for.
     * @return Protection type info, including the protection type and whether it is a non-revertive PCA.
     */
    private ProtTypeInfo calculateRawProtectionType(NetVcatGroup group) {

        boolean firstIn = true;
        boolean firstOut = true;
        ProtTypeInfo out = new ProtTypeInfo();
        Iterator it = null;
        NetCcatCircuit tc = null;

        // An empty member list leaves the result unknown (15); a member that is not a CCAT circuit
        // throws ClassCastException.
        List cktList = group.getAllMemberCircuits();

        if (dbgOn())
            debug("calculateRawProtectionType(VCG with " + cktList.size() + " members)");

        it = cktList.iterator();

        while (it.hasNext()) {
            tc = (NetCcatCircuit) it.next();
            if (firstIn == true) {
                out.protType = tc.getProtType();
                firstIn = false;
                firstOut = true;
            } else {
                // If the previous value was OK and we now have a
                // conflict, then set the value to NONE (16).
                if ((firstOut == true) && (tc.getProtType() != out.protType)) {
                    out.protType = 16;
                    firstOut = false;
                }
            }
            if (tc.isNonRevertivePca() == true)
                out.isNonRevertivePca = true;
        }

        return out;
    }

    /**
     * Calculate the protection type of the specified object based on the spans and nodes specified.
     * This method is called by either calculateRawProtectionType(CCAT ckt) or getProtectionType(List, List).
     * @param spanList List of NetCircuitSpan objects in the specified object.
     * @param nodeList Corresponding list of NetCircuitNode objects in the specified object.
     * @return A protection type, as defined in NetProtectionType.
     * @see sellatix.cms.model.NetProtectionType
     */
    private ProtTypeInfo calculateRawProtectionType(List spanList, List nodeList) {

        NetCircuitNode ndp = null;
        NetCircuitSpan sp = null;

        int protFlags = 0;

        ProtTypeInfo out = new ProtTypeInfo();

        int spanProtType;

        if (dbgOn())
            debug("calculateRawProtType spanList: " + spanList.size() + "  name " + ckt.getCircuitName());

        /*
         * First look at the circuit protection type as defined by the protection
         * type of each span.
         */

        for (Iterator it = spanList.iterator(); it.hasNext(); ) {
            sp = (NetCircuitSpan) it.next();
            spanProtType = sp.getProtectionType();
            if (dbgOn())
                debug("calculateRawProtType spanProtType: " + spanProtType + " name: " + ckt.getCircuitName());
            // Each span type becomes one bit, so e.g. a 2F-BLSR (0) span and a UPSR (12) span give
            // flags 1 | 4096 = 4097.
            protFlags |= getProtFlags(spanProtType);
            if (dbgOn())
                debug("calculateRawProtType Protflags: " + protFlags);
            if (sp.isNonRevertivePca() == true)
                 out.isNonRevertivePca = true;
        }

        /*
         * Now, look for unprotected selectors and drops, which override any
         * protection type at other parts of the circuit. The nodes are not
         * checked if the circuit has only a single node.
         */

        if (dbgOn())
            debug("calculateRawProtType nodeList: " + nodeList.size() + "  name " + ckt.getCircuitName());

        String unprotCause = "";
        ArrayList blsrDriPcas = new ArrayList();
        // A circuit with exactly one node skips all node checks; the test uses this circuit's own
        // node count, not the size of nodeList.
        for (Iterator it = nodeList.iterator(); it.hasNext() && ckt.getCircuitNodes().size() != 1; ) {
            ndp = (NetCircuitNode) it.next();

            unprotCause = "";

            if (ndp.hasUnprotectedSelector())
                unprotCause = "unprotected selector";
            else if (ndp.hasUnprotectedDrop())
                unprotCause = "unprotected drop";
            else if (ndp.circuit.driConfigurationError == true)
                 unprotCause = "dri configuration error";
            else {
                try {
                    if (!ndp.validateBLSRTimeSlots())
                        unprotCause = "invalid BLSR time slot interchange";
                } catch (SanityCheckFailed e) {
                    // A failed sanity check counts as an unprotected cause, using the exception
                    // message as the reason.
                    unprotCause = e.getMessage();
                }
            }

            if (unprotCause.length() > 0) {
                protFlags |= getProtFlags(3);

                if (dbgOn())
                    debug("calculateRawProtType: unprotected flag set reason - " + unprotCause
                        + " node " + ndp.getName() + " circuit " + ckt.getCircuitName() +
                        " Protflags " + protFlags);
                // The first unprotected node ends the scan, so later nodes are never checked for
                // PCA span errors or selectors.
                break;
            } else {
                try {
	                // blsrDriPcas is shared across nodes, so each node's check can see entries
	                // collected for earlier nodes.
	                ndp.validateBlsrDriPcaSpans(blsrDriPcas);
	            } catch (SanityCheckFailed e) {
	            	protFlags|=getProtFlags(13);
	            }
	            if(ndp.hasSelector()) {
	            	List selectors=ndp.getSelectors();
	            	for(Iterator selItr = selectors.iterator();selItr.hasNext();) {
	            		SelectorConnection selector = (SelectorConnection)selItr.next();
	            		if(selector.hasBothInputsOnSecondaryPath()) {
	            			protFlags|=getProtFlags(13);
	            		}
	            	}
	            }
            }
        }



        /*
         * Now that we have a composite protection flag for the circuit, calculate
         * a unified status.
         */

        out.protType = integrateMultipleProtectionTypes(protFlags);

        return out;
    }

    /** Return the bit flag of the given protection type. */

    private int getProtFlags(int type) {
        // Types must be 0..30 to fit in an int; with codes up to 17 the highest flag is 1 << 17.
        return 1 << type;
    }

    private int getProtFlags(ProtTypeInfo info) {
        return getProtFlags(info.protType);
    }

    /*
     * Examine this object and its LAP circuit to create a composite value for
     * the object as a whole. If the LAP has a 2-node LO tunnel, only the LAP
     * type is used.
     */
    private ProtTypeInfo includeLapProtTypeInfo(ProtTypeInfo pinfo) {

        NetCircuit lap = null;
        if ((lap = (NetCircuit) ckt.useLAP()) == null)
            return pinfo;

        int protFlags = getProtFlags(pinfo);

        // Ignore the own protection type if the tunnel has only 2 nodes.

        if (((HoCcatCircuit) lap).getLoTunnelNodes().size() == 2)
            protFlags = 0;

        protFlags |= getProtFlags(lap.getProtType());

        pinfo.protType = integrateMultipleProtectionTypes(protFlags);

        if (lap.isNonRevertivePca() == true)
            pinfo.isNonRevertivePca = true;

        return pinfo;
    }

    /**
     * Combine the values of all flags defined for a group of spans or
     * nodes that are connected to each other. If a single type is set,
     * that type is returned; otherwise a combined type is derived from
     * the flags.
     * @param protFlags A set of bit flags that reflect the protection type for a group of nodes or spans.
     * @return A protection type from NetProtectionType that reflects the
     *         overall protection type based on the specified flags.
     * @see sellatix.cms.model.NetProtectionType
     */
    private int integrateMultipleProtectionTypes(int protFlags) {

    	int status = 15;

        if (dbgOn())
            debug("integrateMultipleProtectionTypes(" + ckt.getCircuitName() + ")"
                + ", protFlags = " + protFlags);

        // If there are no protection flags at all, return 'None'.

        if (protFlags == 0) {
            if (dbgOn())
                debug("integrateMultipleProtectionTypes("
                    + ckt.getCircuitName() + ")"
                    + "noProtFlags: " + ckt.getCircuitName());
            return 16;
        }

        // If any part has an unknown protection type, return UNKNOWN for the circuit

        else if ((protFlags & getProtFlags(15)) != 0) {
        	if (dbgOn())
                debug("WARNING: integrateMultipleProtectionTypes returns Unknown" + ckt.getCircuitName());
        	return 15;
        }

        // If there is a unique protection type set in the overall circuit
        // protection type, return that type.

        for(int c = 0; c < 18; c++) {
            if (protFlags == getProtFlags(c)) {
                if (dbgOn())
                    debug("integrateMultipleProtectionTypes returns " + getProtectionTypeString(c));
                return c;
            }
        }

        // Only PCA bits are kept here, e.g. flags for 2F-PCA plus UPSR give pcaFlags = 32, so the
        // result is 2F-PCA (5).
        int pcaFlags = protFlags & (getProtFlags(5) | getProtFlags(6) | getProtFlags(13));

        // Only 2F-PCA (5) or only 4F-PCA (6) set among the PCA flags.
        if (pcaFlags == getProtFlags(5))
            status = 5;

        else if (pcaFlags == getProtFlags(6))
            status = 6;

        // Any other PCA combination => PCA generic (13).
        else if (pcaFlags != 0) {
            status = 13;
        }

        // No PCA flag set: lost (14), then unprotected (3) if any of
        // unprotected, Y-cable or splitter is set, then BLSR (11) if only
        // BLSR types are set, otherwise protected (10).
        else if ((protFlags & getProtFlags(14)) != 0)
            status = 14;

        else if ((protFlags & (getProtFlags(3) | getProtFlags(7) | getProtFlags(8))) != 0)
            status = 3;

        else if ((protFlags & ~(getProtFlags(0) | getProtFlags(4) | getProtFlags(11))) == 0)
            status = 11;

        else
            status = 10;

        if (dbgOn())
            debug("integrateMultipleProtectionTypes returns " + getProtectionTypeString(status));
        return status;
    }

    /**
     * Determine if the specified protection type is protected.
     * @return true if the type is a protected type.
     */
    private boolean isProtectedType(int protType) {

        return ((protType == 10) ||
                (protType == 0) ||
                (protType == 4) ||
                (protType == 11) ||
                (protType == 1) ||
                (protType == 12) ||
                (protType == 17));
    }

    /**
         * Return true if the type is a BLSR protection type.
         * @return true if the type is BLSR.
         */
        private boolean isBlsrType(int protType) {
            return (protType == 0) ||
                   (protType == 4) ||
                   (protType == 11);
        }

    /**
         * Return true if the type is a PCA protection type.
         * @return true if the type is PCA.
         */
        private boolean isPcaType(int protType) {
            return (protType == 5) ||
                   (protType == 6) ||
                   (protType == 13);
        }

    /**
     * Return the reported protection type of the circuit as a string.
     * @return String containing the protection type.
     */
    protected String getProtectionTypeString() {
        return getProtectionTypeString(getProtectionType());
    }


    private String getProtectionTypeString(int type) {
        switch(type) {
        case 1 : return "1+1";
        case 4 : return "4F-BLSR";
        case 0 : return "2F-BLSR";
        case 2 : return "LOT";
        case 3 : return "Unprotected";
        case 5 : return "2F-PCA";
        case 6 : return "4F-PCA";
        case 7 : return "Y-Cable";
        case 8 : return "Splitter";
        case 10: return "Protected";
        case 11: return "BLSR";
        case 12: return "UPSR";
        case 13: return "PCA";
        case 14: return "Lost";
        case 15: return "Unknown";
        case 16: return "None";
        case 17: return "DRI";
        // Codes 9 and any value outside the listed cases print as "?????".
        default: return "?????";
        }
    }

    // Return true if the debug output is enabled for this class or the package.
    private boolean dbgOn() {
        return db.on() || NetCircuitManager.pkgDbgOn();
    }

    private void debug(String s) { db.println(s); }
}
