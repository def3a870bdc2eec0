/*
 * Models a connection that accepts at most two inputs through addInput and selects between them.
 * It works out the upstream connection both input paths share (the head) and tracks the handoffs
 * that feed it. findUpsrHead walks each input span, collects one candidate list per span, and
 * stores as the head the first connection found in both the first and second lists.
 * markBlsrDriHandoffs and isValidBlsrDriSelector pass that head on, so findUpsrHead must run first
 * for their results to match the current inputs. isValidBlsrDriSelector combines the BLSR DRI path
 * check, a count of valid handoff pairs and a secondary-path check, and writes the outcome to the
 * node's circuit as driConfigurationError.
 */
package sellatix.cms.ncp;

import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SelectorConnection extends Connection
{
    private static final SDebug db = new SDebug("SelectorConnection");
    /**
     * Upstream connection common to both input paths, set by findUpsrHead; null before it runs or
     * when the candidate lists share nothing.
     */
    private Connection head;
    /**
     * Connections recorded by addHandoff, kept to at most two distinct entries and emptied at the
     * start of findUpsrHead.
     */
    protected LinkedList handoffs = new LinkedList();
    protected boolean isProtected = true;

    public SelectorConnection(String circuitName)
    {
        super(circuitName);
    }

    public boolean isSelector()
    {
        return true;
    }

    /**
     * True when the head's node is a DRI node, or, with no head, when exactly two handoffs are
     * recorded and both of their nodes are DRI nodes; any other case gives false.
     */
    protected boolean isFedByDriHandoffs()
    {
        if (head != null)
        {
            NetCircuitNode node = head.getNode();
            if (node != null && node.getDri())
                return true;
        }

        // Without a head the decision rests on the handoffs alone, and zero or one handoff gives
        // false.
        if (head == null && handoffs.size() == 2)
        {
            NetCircuitNode node1 = ((Connection)handoffs.get(0)).getNode();
            NetCircuitNode node2 = ((Connection)handoffs.get(1)).getNode();
            return (node1.getDri() && node2.getDri());
        }

        return false;
    }

    /**
     * Once two handoffs exist, further adds are logged and dropped; a connection already in the
     * list is not added again, so the list never holds more than two distinct entries.
     */
    protected void addHandoff(Connection conn)
    {
        if (handoffs.size() > 1)
        {
            db.println("addHandoff: Error attempting to add handoff with " +
                handoffs.size() + " existing handoffs");
            return;
        }

        if (!handoffs.contains(conn))
            handoffs.add(conn);
    }

    public Connection getSelectorHead()
    {
        return head;
    }

    protected void setUpsrHead(Connection upsrHead)
    {
        head = upsrHead;
    }

    /**
     * Refuses a third input, and any object that fails checkEndPoint, by returning false without
     * changing inPuts.
     */
    public boolean addInput(Object obj)
    {
        if (inPuts.size() >= 2)
        {
            if (dbgOn())
                db.println("addInput: ERROR! two inputs already present");

            return false;
        }

        if (!checkEndPoint(obj))
            return false;

        inPuts.add(obj);
        return true;
    }

    /**
     * Stops at the first input span for which the span-level isFedBy reaches upStreamConn; with no
     * input spans the result is false.
     */
    protected boolean isFedBy(Connection upStreamConn)
    {
        Iterator spanIter = getInSpans().iterator();
        while (spanIter.hasNext())
        {
            NetCircuitSpan inputSpan = (NetCircuitSpan)spanIter.next();
            if (isFedBy(upStreamConn, this, inputSpan))
                return true;
        }
        return false;
    }

    /**
     * Returns the first connection in the first list that equals any connection in the second
     * list, so the order of the first list decides when several are shared; lists past the second
     * are ignored and fewer than two lists give null. Example: with [A, B, C] and [C, B], B is
     * returned because it comes before C in the first list.
     */
    private Connection findUpsrHead(List listOfLists)
    {
        if (listOfLists.size() < 2)
            return null;

        List first = (List)listOfLists.get(0);
        Iterator fIter = first.iterator();
        while (fIter.hasNext())
        {
            Connection fConn = (Connection)fIter.next();
            List last = (List)listOfLists.get(1);
            Iterator lIter = last.iterator();
            while (lIter.hasNext())
            {
                Connection lConn = (Connection)lIter.next();
                if (fConn.equals(lConn))
                    return fConn;
            }
        }

        return null;
    }

    /**
     * Rebuilds the head from scratch each call: gathers one candidate list per input span via
     * collectSelectorHeadCandidates, keeps the first shared candidate, and both stores and returns
     * it.
     */
    protected Connection findUpsrHead()
    {
        List listOfLists = new ArrayList();
        Iterator spanIter = getInSpans().iterator();
        // Reset before the walk so a head or handoffs left from an earlier run cannot survive when
        // the candidate lists no longer meet.
        setUpsrHead(null);
        handoffs.clear();
        while (spanIter.hasNext())
        {
            ArrayList listOfSuccessorGroups = new ArrayList();
            NetCircuitSpan inputSpan = (NetCircuitSpan)spanIter.next();

            if (dbgOn())
            {
                db.println("findUpsrHead: starting on " + getName() +
                    " connection on node " + getNodeName() + " inSpan " +
                    inputSpan.prettyString());
            }

            listOfLists.add(collectSelectorHeadCandidates(listOfSuccessorGroups, inputSpan));
        }

        setUpsrHead(findUpsrHead(listOfLists));

        if (dbgOn())
        {
            db.println("findUpsrHead: " + ((getSelectorHead() == null)
                ? "no head found" : " found head " +
                getSelectorHead().getName() + " connection on node " +
                getSelectorHead().getNodeName()) + " for " + getName() +
                " connection on " + getNodeName());
        }

        return getSelectorHead();
    }

    /**
     * Sums, over every input span, the count returned by the span-level markBlsrDriHandoffs,
     * passing the current head, which is why the head should be found first.
     */
    protected int markBlsrDriHandoffs()
    {
        int numMarked = 0;
        Iterator spanIter = getInSpans().iterator();

        while (spanIter.hasNext())
        {
            NetCircuitSpan inputSpan = (NetCircuitSpan)spanIter.next();
            if (dbgOn())
            {
                db.println("markBlsrDriHandoffs: starting on " + getName() +
                    " connection on node " + getNodeName() + " span " +
                    inputSpan.prettyString());
            }

            numMarked += markBlsrDriHandoffs(this, getSelectorHead(),
                inputSpan);
        }

        return numMarked;
    }

    /**
     * True when isBlsrDriPath holds for any input span; outputs only guard the outer loop, so a
     * selector with no outputs gives false.
     */
    protected boolean isBlsrDriSelector()
    {
        boolean isBlsrDriSelector = false;
        Iterator inSpanIter = getInSpans().iterator();
        Iterator outPutsIter = outPuts.iterator();

        while (outPutsIter.hasNext() && !isBlsrDriSelector)
        {
            Object out = outPutsIter.next();
            NetCircuitSpan outSpan = (out instanceof NetCircuitSpan)
                ? (NetCircuitSpan)out : null;

            while (inSpanIter.hasNext())
            {
                NetCircuitSpan inputSpan = (NetCircuitSpan)inSpanIter.next();
                if (dbgOn())
                {
                    db.println("isBlsrDriSelector: starting on " + getName() +
                        " on node " + getNodeName() +
                        printStartingSpan(inputSpan));
                }

                if (isBlsrDriPath(this, inputSpan))
                {
                    isBlsrDriSelector = true;
                    break;
                }
            }
        }

        if (dbgOn())
        {
            db.println("isBlsrDriSelector: " + isBlsrDriSelector + " for " +
                getName() + " connection on node " + getNodeName());
        }

        return isBlsrDriSelector;
    }

    /**
     * Valid only when the node exists, a BLSR DRI path is found, at least one output exists,
     * exactly two valid handoff pairs are counted, no input returned -1 and both inputs are not on
     * a secondary path. If the first three conditions fail it returns false and leaves
     * driConfigurationError untouched.
     */
    protected boolean isValidBlsrDriSelector()
    {
        int validDriHandoffPairs = 0;
        int value = 0;

        NetCircuitNode nd = getNode();

        ArrayList driHandoffSpans = new ArrayList();
        ArrayList trace = new ArrayList();
        StringBuffer carsOutputPca = new StringBuffer();

        if ((nd != null) && isBlsrDriSelector() && (outPuts.size() != 0))
        {
            Object out = outPuts.get(0);
            NetCircuitSpan outSpan = (out instanceof NetCircuitSpan)
                ? (NetCircuitSpan)out : null;

            // a BLSR to UPSR DRI profile counts as one valid handoff pair
            if (isBlsrUpsrDri())
                validDriHandoffPairs++;

            Iterator inSpanIter = inPuts.iterator();
            // The loop stops once an input returns -1, which marks an invalid pair; value then
            // stays -1 and forces the result to false.
            while (inSpanIter.hasNext() && (value >= 0))
            {
                Object in = inSpanIter.next();
                NetCircuitSpan inputSpan = (in instanceof NetCircuitSpan)
                    ? (NetCircuitSpan)in : null;

                NetCircuitSpan inChan = null;
                inChan = getExternalInSpan(inputSpan);

                // The buffer is reset to this input's starting secondary-path state before every
                // walk, because the same buffer is handed to validDriHandoffPairCount for each
                // input.
                carsOutputPca.replace(0, carsOutputPca.length(),
                    getBlsrDriSecondaryPathInitState(inChan));

                // The ring name stays empty unless both this input's external span and the output
                // span sit on BLSR links.
                String blsrRingName = "";
                if ((inChan != null) && inChan.getLink().inBLSR() && (outSpan != null) && outSpan.getLink().inBLSR())
                {
                    blsrRingName = outSpan.getLink().blsrRingName(nd.getNetElement());
                }

                if (dbgOn())
                {
                    db.println("isValidBlsrDriHandoff: starting on " +
                        getName() + " connection on node " + nd.getName() +
                        " secondaryPathState " + carsOutputPca +
                        ((blsrRingName.length() > 0) ? (
                        " with output for BLSR " + blsrRingName) : "") +
                        printStartingSpan(inputSpan));
                }

                // Each input gets a fresh ring-name buffer and starts at depth 0, while trace and
                // driHandoffSpans are shared across all inputs.
                value = validDriHandoffPairCount(this, getSelectorHead(),
                    inputSpan, new StringBuffer(blsrRingName), carsOutputPca,
                    trace, driHandoffSpans, 0);

                // Zero adds nothing, and -1 is left in value to end the loop rather than being
                // added.
                if (value > 0)
                    validDriHandoffPairs += value;
            }

            if (dbgOn())
            {
                String proximate = (value == -1)
                    ? "an invalid DRI handoff pair"
                    : validDriHandoffPairs + " valid DRI handoff " +
                    ((validDriHandoffPairs == 1) ? "pair" : "pairs");

                db.println(
                    "isValidBlsrDriHandoff: Found " + proximate +
                    " feeding the " + getName() + " connection on node " +
                    nd.getName() +
                    ((outSpan != null) ? (" with output span " +
                    outSpan.prettyString()) : ""));
            }

            // Example: a BLSR to UPSR profile (1) plus one input returning 1 makes 2 and, with no
            // -1 and not both inputs secondary, the selector is valid; two inputs returning 1 each
            // without the profile also make 2, while three makes it invalid.
            boolean isValid = (validDriHandoffPairs == 2) && (value != -1) &&
                (!hasBothInputsOnSecondaryPath());
            // Stored on the node's circuit so the result is visible after this call returns.
            nd.circuit.driConfigurationError = !isValid;

            return isValid;
        }

        return false;
    }

    /**
     * Detects a BLSR to UPSR DRI profile: exactly one of this node and the
     * selector head node is a BLSR DRI handoff, or the head has the UPSR head 3
     * profile.
     *
     * @return boolean
     */
    private boolean isBlsrUpsrDri()
    {
        boolean isBlsrUpsrDri = false;

        Connection upsrHead = getSelectorHead();
        NetCircuitNode node = getNode();
        if ((node != null) && (upsrHead != null))
        {
            NetCircuitNode headNode = upsrHead.getNode();
            if (headNode != null)
            {
                // The first two terms together act as an exclusive or on the two nodes' BLSR DRI
                // handoff flags.
                isBlsrUpsrDri = ((!node.isBlsrDriHandoff()) &&
                    headNode.isBlsrDriHandoff()) ||
                    (node.isBlsrDriHandoff() && (!headNode.isBlsrDriHandoff())) ||
                    upsrHead.isUpsrHead3Profile();
                if (dbgOn() && isBlsrUpsrDri)
                {
                    db.println(
                        "isBlsrUpsrDri: BLSR to UPSR DRI profile detected for the " +
                        getName() + " connection on node " + node.getName());
                }
            }
        }
        return isBlsrUpsrDri;
    }

    /**
     * Picks a starting state by first match: "true" when this input's external span is PCA at this
     * element or on a secondary circuit, "defined" when any input is, "protected" when this span's
     * link is in a BLSR, otherwise "unprotected". With no node it returns an empty string, and a
     * null span skips the first and third tests.
     */
    private String getBlsrDriSecondaryPathInitState(NetCircuitSpan inChan)
    {
        NetCircuitNode nd = getNode();
        if (nd == null)
            return "";

        boolean isPca = ((inChan != null) &&
                         inChan.getLink().isPca(nd.getNetElement())) ? true :
                false;
        boolean isSecondaryCircuit = ((inChan != null) &&
                                      inChan.getNetLinkSpan().isSecondaryCircuit()) ? true :
            false;
        boolean inBlsr = ((inChan != null) && inChan.getLink().inBLSR()) ?
            true : false;

        String ret = "";

        if (isPca || isSecondaryCircuit)
            ret = "true";
        else if (hasPcaInput() || hasSecondaryInput())
            ret = "defined";
        else if (inBlsr)
            ret = "protected";
        else
            ret = "unprotected";

        return ret;
    }

    /**
     * True when any input's external span has a link that is PCA at this node's element; with no
     * node the loop never runs and the result is false.
     */
    private boolean hasPcaInput()
    {
        Iterator inSpanIter = getInSpans().iterator();
        NetCircuitNode nd = getNode();

        while (inSpanIter.hasNext() && (nd != null))
        {
            NetCircuitSpan inputSpan = (NetCircuitSpan)inSpanIter.next();
            inputSpan = getExternalInSpan(inputSpan);

            if ((inputSpan != null) && (inputSpan.getLink() != null))
                if (inputSpan.getLink().isPca(nd.getNetElement()))
                    return true;
        }
        return false;
    }

    /**
     * True when any input's external span belongs to a secondary circuit; with no node the result
     * is false.
     */
    private boolean hasSecondaryInput()
    {
        Iterator inSpanIter = getInSpans().iterator();
        NetCircuitNode nd = getNode();

        while (inSpanIter.hasNext() && (nd != null))
        {
            NetCircuitSpan inputSpan = (NetCircuitSpan)inSpanIter.next();
            inputSpan = getExternalInSpan(inputSpan);

            if ((inputSpan != null) && (inputSpan.getNetLinkSpan() != null))
                if (inputSpan.getNetLinkSpan().isSecondaryCircuit())
                    return true;
        }
        return false;
    }

    /**
     * Checks whether more than one input span of this selector is on a
     * secondary circuit path. Always false for a BLSR to UPSR DRI profile.
     *
     * @return boolean
     */
    protected boolean hasBothInputsOnSecondaryPath()
    {
        if (isBlsrUpsrDri())
            return false;

        int count = 0;
        List errorSpans = null;
        // Only NetCircuitSpan inputs are counted, each judged by its external span.
        Iterator inIter = inPuts.iterator();
        // summarize all secondary spans into a list when debug enabled
        if (dbgOn())
            errorSpans = new ArrayList(outPuts.size());

        while (inIter.hasNext())
        {
            Object obj = inIter.next();

            if (obj instanceof NetCircuitSpan)
            {
                NetCircuitSpan inputSpan = (NetCircuitSpan)obj;

                inputSpan = getExternalInSpan(inputSpan);

                if ((inputSpan != null) && (inputSpan.getNetLinkSpan() != null))
                    if (inputSpan.getNetLinkSpan().isSecondaryCircuit())
                    {
                        if (dbgOn())
                            errorSpans.add(inputSpan);
                        count++;
                    }
            }
        }

        // errorSpans is built only when debug is on, so it is read under the same condition.
        if (dbgOn() && (count > 1))
        {
            db.println(
                "hasBothInputsOnSecondaryPath: Warning - " + getName() +
                " has " + count + " secondary path input spans on " +
                getNodeName() + ":");
            Iterator errIter = errorSpans.iterator();
            while (errIter.hasNext())
            {
                NetCircuitSpan errSpan = (NetCircuitSpan)errIter.next();
                db.println("hasBothInputsOnSecondaryPath: " +
                    errSpan.getNetLinkSpan().prettyString());
            }
        }

        return count > 1;
    }

    /**
     * True when, for any input, selectorPathHasInterconnectToDriPeer finds conn from that start;
     * an input that is not a NetCircuitSpan is passed as null.
     */
    protected boolean hasValidUpsrDriHandoffInterconnect(
        Connection conn)
    {
        Iterator iter = inPuts.iterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();

            NetCircuitSpan initSpan = null;

            if (obj instanceof NetCircuitSpan)
                initSpan = (NetCircuitSpan)obj;

            if (dbgOn())
            {
                db.println(
                    "hasValidUpsrDriHandoffInterconnect: starting on the " +
                    getName() + " connection on node " + getNodeName() +
                    " span " + printStartingSpan(initSpan));
                db.println(
                    "hasValidUpsrDriHandoffInterconnect: looking for the " +
                    conn.getName() + " connection on node " +
                    conn.getNodeName());
            }

            if (selectorPathHasInterconnectToDriPeer(this, initSpan, conn))
                return true;
        }
        return false;
    }

    /**
     * Builds the debug text for an input span, normally showing its external span; a null input
     * prints "null".
     */
    private String printStartingSpan(NetCircuitSpan initSpan)
    {
        NetCircuitSpan printSpan = getExternalInSpan(initSpan);

        // fall back to the span itself when there is no external span or it is
        // an internal span sourced at the selector head
        if ((initSpan == null) || (printSpan == null) ||
            ((getSelectorHead() != null) &&
            (initSpan.isInternalSpan()) &&
            (getSelectorHead().equals(
            ((InternalCircuitSpan)initSpan).getSrcConn()))))
            printSpan = initSpan;

        return " inSpan " + ((initSpan == null) ? "null"
            : printSpan.prettyString());
    }

    /**
     * Prints nothing unless this debug channel or the package debug flag is on; otherwise adds the
     * head and each handoff after the base connection output.
     */
    protected void prettyString(SDebug db)
    {
        if (!db.on() && !NetCircuitManager.pkgDbgOn())
            return;

        super.prettyString(db);
        db.println(
            "      head: " + ((getSelectorHead() == null) ? "undefined"
            : getSelectorHead().getName() + " connection on node " +
            getSelectorHead().getNodeName()));

        Iterator iter = handoffs.iterator();
        while (iter.hasNext())
        {
            Connection conn = (Connection)iter.next();
            db.println(
                "   handoff: " + conn.getName() + " connection on node " +
                conn.getNodeName());
        }
    }
}
