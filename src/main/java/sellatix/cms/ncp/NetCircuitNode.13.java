package sellatix.cms.ncp;

import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.INodeModel;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.LinkedList;
import java.util.List;

/**
 * A node in a "net circuit" represents either an intermediate or ending node
 * of a circuit. A circuit spans any number of spans and devices and consists of a 
 * source, some number  drops, and any number (usually 0, 1 or 2) of intermediate ports 
 * or spans.
 */

public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver {
    private static final SDebug db = new SDebug("NetCircuitNode");

    private INodeModel node;
    // a list of this node's sources, spans, and drops, in no particular order
    protected LinkedList sources, drops, inSpans, outSpans, biSpans;
    protected List connections = null;	// this nodes connection list. Set by setupConnList
    protected int connType; // circuit conn type from the parent

    // this method clears the connections list and creates the appropriate connections
    // and components based on the node's conn type: oneway, bridge, selector or whatever
    protected void setupConnListOnCreation(int conn) {

        // connections must already be set before this runs; clearing it first keeps calls made
        // twice from piling up duplicate connections.
        connections.clear(); 	// start from an empty connection list
        if (dbgOn())
            db.println("setupConnListOnCreation: deconstructing a " + EnumStrings.getString(IConnectionType.class, conn) + " on node " + getName());
        switch (conn) {
            case 0:
            case 4:
            case 9: {
                // Types 0, 4 and 9 build a bridge when isBridgedOneWay holds, otherwise one oneway
                // with a single input and a single output.
                if (isBridgedOneWay(conn)) { // if this a bridged node...

                    BridgeConnection bc = new BridgeConnection("bridge");
                    connections.add(bc);
                    // With one source, that source is the bridge input; a single terminating span
                    // is used only when the source count is not 1.
                    if (sources.size() == 1) bc.addInput((NetCircuitEnd) sources.get(0));
                    else if (getTermSpans().size() == 1) bc.addInput((NetCircuitSpan) getTermSpans().get(0));

                    List spans = getOrigSpans();
                    for (int i = 0; i < spans.size(); i++)
                        bc.addOutput((NetCircuitSpan) spans.get(i));

                    for (int i = 0; i < drops.size(); i++)
                        bc.addOutput((NetCircuitEnd) drops.get(i));

                    List omni = getOmniSpans();
                    for (int i = 0; i < omni.size(); i++)
                        bc.addOutput((NetCircuitSpan) omni.get(i));

                } else {
                    OnewayConnection oc = new OnewayConnection("oneway");
                    connections.add(oc);
                    // this circuit node is NOT bridged, it just has in and out ports...

                    if (getTermSpans().size() == 1) oc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    else if (sources.size() == 1) oc.addInput((NetCircuitEnd) sources.get(0));

                    if (getOrigSpans().size() == 1) oc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    else if (drops.size() == 1) oc.addOutput((NetCircuitEnd) drops.get(0));
                }
                break;
            }

            case 1:
            case 8:
            case 18: {
                // one oneway connection per direction
                OnewayConnection owc1 = new OnewayConnection("oneway1");
                connections.add(owc1);
                OnewayConnection owc2 = new OnewayConnection("oneway2");
                connections.add(owc2);

                // Two bidirectional spans are wired as crossing paths, one in each direction. That
                // branch wins even when a source and a drop are also present.
                if (biSpans.size() == 2) {
                    // bidirectional spanner :)
                    owc1.addInput((NetCircuitSpan) biSpans.get(0));
                    owc1.addOutput((NetCircuitSpan) biSpans.get(1));

                    owc2.addInput((NetCircuitSpan) biSpans.get(1));
                    owc2.addOutput((NetCircuitSpan) biSpans.get(0));
                } else if (sources.size() == 1 && drops.size() == 1) {
                    // source and drop nodes "sandwich" the node.
                    owc1.addInput((NetCircuitEnd) sources.get(0));
                    owc1.addOutput((NetCircuitEnd) drops.get(0));

                    owc2.addInput((NetCircuitEnd) drops.get(0));
                    owc2.addOutput((NetCircuitEnd) sources.get(0));
                } else if (biSpans.size() == 1) {
                    // bidirectional split between span and endpoint :)
                    owc1.addInput((NetCircuitSpan) biSpans.get(0));
                    owc2.addOutput((NetCircuitSpan) biSpans.get(0));

                    if (sources.size() == 1) {
                        owc1.addOutput((NetCircuitEnd) sources.get(0));
                        owc2.addInput((NetCircuitEnd) sources.get(0));
                    }
                    if (drops.size() == 1) {
                        owc1.addOutput((NetCircuitEnd) drops.get(0));
                        owc2.addInput((NetCircuitEnd) drops.get(0));
                    }
                }
                break;
            }
            case 2: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                // Two-way protection: the two ends or spans on the source side become bridge
                // outputs and selector inputs, and a single one becomes the bridge input and the
                // selector output. The drop side below follows the same pattern.
                if (sources.size() == 2) {
                    bc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitEnd) sources.get(1));
                    sc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    // matched single source
                    bc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(0));

                    sc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitSpan) getTermSpans().get(0));

                } else if (getTermSpans().size() == 2) {
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(1));

                    sc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc.addInput((NetCircuitSpan) getTermSpans().get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 0) {
                    bc.addInput((NetCircuitEnd) sources.get(0));

                    sc.addOutput((NetCircuitEnd) sources.get(0));
                } else if (sources.size() == 0 && getTermSpans().size() == 1) {
                    bc.addInput((NetCircuitSpan) getTermSpans().get(0));

                    sc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                }

                // This test stands apart from the chain below, so two drops together with one drop
                // plus one originating span cannot both be wired.
                if (drops.size() == 2) {
                    bc.addOutput((NetCircuitEnd) drops.get(0));
                    bc.addOutput((NetCircuitEnd) drops.get(1));
                    sc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitEnd) drops.get(1));

                }
                if (drops.size() == 1 && getOrigSpans().size() == 1) {
                    bc.addOutput((NetCircuitEnd) drops.get(0));
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(0));

                    sc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                } else if (getOrigSpans().size() == 2) {
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(1));

                    sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc.addInput((NetCircuitSpan) getOrigSpans().get(1));
                } else if (getOrigSpans().size() == 1 && drops.size() == 0) {
                    bc.addInput((NetCircuitSpan) getOrigSpans().get(0));

                    sc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                } else if (getOrigSpans().size() == 0 && drops.size() == 1) {
                    bc.addInput((NetCircuitEnd) drops.get(0));

                    sc.addOutput((NetCircuitEnd) drops().get(0));
                }
                break;
            }
            case 3: {

                SelectorConnection sc1 = new SelectorConnection("selector1");
                connections.add(sc1);

                SelectorConnection sc2 = new SelectorConnection("selector2");
                connections.add(sc2);

                // The two selectors run opposite ways: selector1 takes inputs from the source side
                // and sends to the drop side, selector2 takes inputs from the drop side and sends
                // to the source side.
                if (sources.size() == 2) {
                    sc1.addInput((NetCircuitEnd) sources.get(0));
                    sc1.addInput((NetCircuitEnd) sources.get(1));

                    sc2.addOutput((NetCircuitEnd) sources.get(0));
                    sc2.addOutput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    // matched single source
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc1.addInput((NetCircuitEnd) sources.get(0));

                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    sc2.addOutput((NetCircuitEnd) sources.get(0));

                } else if (getTermSpans().size() == 2) {
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(1));

                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(1));
                }

                if (drops.size() == 2) {
                    sc2.addInput((NetCircuitEnd) drops.get(0));
                    sc2.addInput((NetCircuitEnd) drops.get(1));

                    sc1.addOutput((NetCircuitEnd) drops.get(0));
                    sc1.addOutput((NetCircuitEnd) drops.get(1));
                } else if (drops.size() == 1 && getOrigSpans().size() == 1) {
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc2.addInput((NetCircuitEnd) drops.get(0));

                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    sc1.addOutput((NetCircuitEnd) drops.get(0));

                } else if (getOrigSpans().size() == 2) {
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(1));

                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(1));
                }
                break;
            }
            // UPSR_EN: a bridge feeding a selector over an internal span
            case 7: {
                BridgeConnection b1 = new BridgeConnection("bridge");
                connections.add(b1);

                // this guy gets the inspan's output this way if the node has inspans...
                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // The first branch whose counts match wins; when none match the bridge gets no
                // input and only a debug line is printed, but the outputs and the internal span
                // below are still added.
                if (biSpans.size() == 1 && sources.size() == 1) {
                    // source input node:
                    b1.addInput((NetCircuitEnd) sources.get(0)); // b1
                    sc1.addInput((NetCircuitSpan) biSpans.get(0)); // s1

                    b1.addOutput((NetCircuitSpan) biSpans.get(0)); // b1
                } else if (biSpans.size() == 1 && inSpans.size() == 1) {
                    // source span input
                    b1.addInput((NetCircuitSpan) inSpans.get(0)); // b1
                    sc1.addInput((NetCircuitSpan) biSpans.get(0)); // s1

                    b1.addOutput((NetCircuitSpan) biSpans.get(0)); // b1
                } else if (biSpans.size() == 0 && sources.size() == 2) {
                    b1.addInput((NetCircuitEnd) sources.get(0)); // b1
                    sc1.addInput((NetCircuitEnd) sources.get(1)); // s1
                    b1.addOutput((NetCircuitEnd) sources.get(1)); // b1
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_EN with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i)); // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i)); // s1

                // The internal span is bridge output and selector input at once, so the selector
                // can choose between the bridge's path and its own input.
                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc1);
                b1.addOutput(ics);
                sc1.addInput(ics);

                break;
            }
            // UPSR_DROP: a single selector over the node's inputs
            case 5: {
                // this guy gets the inspan's output this way if the node has inspans...
                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // Exactly two selector inputs are expected, from sources, inSpans or one of each;
                // every outSpan and drop becomes a selector output.
                if (sources.size() == 1 && inSpans.size() == 1) {
                    // source input node and span input
                    sc1.addInput((NetCircuitEnd) sources.get(0)); // s1
                    sc1.addInput((NetCircuitSpan) inSpans.get(0)); // s1
                } else if (sources.size() == 0 && inSpans.size() == 2) {
                    // source span input
                    sc1.addInput((NetCircuitSpan) inSpans.get(0)); // s1
                    sc1.addInput((NetCircuitSpan) inSpans.get(1)); // s1
                } else if (sources.size() == 2 && inSpans.size() == 0) {
                    sc1.addInput((NetCircuitEnd) sources.get(0)); // s1
                    sc1.addInput((NetCircuitEnd) sources.get(1)); // s1
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_DROP with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i)); // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i)); // s1
            }
            break;

            // UPSR_DC: two bridges, each feeding the selector over an internal span
            case 6: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // Each bridge takes one side as input and sends to the other side, so the two
                // bridges carry opposite directions, and both of them feed the selector through
                // internal spans.
                if (biSpans.size() == 2) {
                    // span input/output node
                    b1.addInput((NetCircuitSpan) biSpans.get(0));  // b1
                    b2.addInput((NetCircuitSpan) biSpans.get(1));  // b2
                    b1.addOutput((NetCircuitSpan) biSpans.get(1)); // b1
                    b2.addOutput((NetCircuitSpan) biSpans.get(0)); // b2

                } else if (inSpans.size() == 2) {
                    b1.addInput((NetCircuitSpan) inSpans.get(0));   // b1
                    b2.addInput((NetCircuitSpan) inSpans.get(1));   // b2
                    b1.addOutput((NetCircuitSpan) inSpans.get(1));  // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));  // b2

                } else if (inSpans.size() == 1 && sources.size() == 1) {
                    // span input node with source input/output
                    b1.addInput((NetCircuitSpan) inSpans.get(0));   // b1
                    b2.addInput((NetCircuitEnd) sources.get(0));    // b2
                    b1.addOutput((NetCircuitEnd) sources.get(0));   // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));  // b2

                } else if (biSpans.size() == 1 && sources.size() == 1) {
                    b1.addInput((NetCircuitSpan) biSpans.get(0));   // b1
                    b2.addInput((NetCircuitEnd) sources.get(0));    // b2
                    b1.addOutput((NetCircuitEnd) sources.get(0));   // b1
                    b2.addOutput((NetCircuitSpan) biSpans.get(0));  // b2

                } else if (biSpans.size() == 0 && sources.size() == 2) {
                    // source input/output node
                    b1.addInput((NetCircuitEnd) sources.get(0));     // b1
                    b2.addInput((NetCircuitEnd) sources.get(1));     // b2
                    b1.addOutput((NetCircuitEnd) sources.get(1));    // b1
                    b2.addOutput((NetCircuitEnd) sources.get(0));    // b2
                } else if (inSpans.size() == 1 && getOmniSpans().size() == 1) {
                    b1.addInput((NetCircuitSpan) inSpans.get(0));                   // b1
                    b2.addInput((NetCircuitSpan) getOmniSpans().get(0));   // b2
                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));           // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));                  // b2
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_DC with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i));    // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i));        // s1

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc1);
                b1.addOutput(ics);
                sc1.addInput(ics);

                ics = new InternalCircuitSpan(b2, sc1);
                b2.addOutput(ics);
                sc1.addInput(ics);

                break;
            }
            // a bridge and a selector joined by an internal span, plus a oneway return path
            case 10: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                OnewayConnection oc = new OnewayConnection("oneway");
                connections.add(oc);

                // With two sources, source 0 feeds the bridge and gets the oneway return, and
                // source 1 is fed by the bridge and feeds the selector.
                if (sources.size() == 2) {
                    bc.addInput((NetCircuitEnd) sources.get(0));
                    oc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitEnd) sources.get(1));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                    if (drops.size() == 1) {
                        oc.addInput((NetCircuitEnd) drops.get(0));
                        sc.addOutput((NetCircuitEnd) drops.get(0));
                    }
                } else if (sources.size() == 1) {
                    oc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addOutput((NetCircuitEnd) sources.get(0));
                    if (getOmniSpans().size() == 1) {
                        bc.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOmniSpans().get(0));
                    }
                    if (getOrigSpans().size() == 1) {
                        bc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                        oc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    }
                } else if (drops.size() == 1) {
                    oc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addOutput((NetCircuitEnd) drops.get(0));
                    if (getOmniSpans().size() == 1) {
                        bc.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOmniSpans().get(0));
                    }
                    if (getTermSpans().size() == 1) {
                        bc.addInput((NetCircuitSpan) getTermSpans().get(0));
                        oc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    }
                } else {
                    List origSpans = getOrigSpans();
                    List termSpans = getTermSpans();
                    List omniSpans = getOmniSpans();
                    if (origSpans.size() == 1 && termSpans.size() == 1 && omniSpans.size() == 1) {
                        NetCircuitSpan origSpan = (NetCircuitSpan) origSpans.get(0);
                        NetCircuitSpan termSpan = (NetCircuitSpan) termSpans.get(0);
                        NetCircuitSpan omniSpan = (NetCircuitSpan) omniSpans.get(0);
                        NetCircuitNode origPeer = spanGetPeer(origSpan);
                        NetCircuitNode termPeer = spanGetPeer(termSpan);
                        // Without a peer on both the originating and terminating span, the break
                        // leaves the switch early, so this node keeps its three connections but
                        // gets no internal span between bridge and selector.
                        if (origPeer == null || termPeer == null) {
                            break;
                        }
                        // decide which span feeds the bridge and which one the selector drives
                        NetCircuitSpan bridgeIn;
                        NetCircuitSpan selectorOut;
                        // The first rule that matches decides: this node's own handoff, then
                        // either peer's handoff, then the omni span's source ring, else the
                        // originating span feeds the bridge. The span that does not feed the
                        // bridge is the one the selector drives, and the oneway runs the opposite
                        // way between the same two spans.
                        if (isBlsrDriHandoff()) {
                            // At a handoff node the originating span feeds the bridge only when it
                            // is neither line protected nor PCA; otherwise the terminating span
                            // does.
                            if (!origSpan.isLineProtected() && !origSpan.isPca()) {
                                bridgeIn = origSpan;
                                selectorOut = termSpan;
                            } else {
                                bridgeIn = termSpan;
                                selectorOut = origSpan;
                            }
                        } else if (origPeer.isBlsrDriHandoff()) {
                            bridgeIn = termSpan;
                            selectorOut = origSpan;
                        } else if (termPeer.isBlsrDriHandoff()) {
                            bridgeIn = origSpan;
                            selectorOut = termSpan;
                        } else if (omniSpan.getNetLinkSpan().getSourceRing()) {
                            bridgeIn = termSpan;
                            selectorOut = origSpan;
                        } else {
                            bridgeIn = origSpan;
                            selectorOut = termSpan;
                        }
                        sc.addOutput(selectorOut);
                        oc.addInput(selectorOut);
                        bc.addInput(bridgeIn);
                        oc.addOutput(bridgeIn);
                        bc.addOutput(omniSpan);
                        sc.addInput(omniSpan);
                    }
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            // two bridge/selector pairs, each joined by an internal span
            case 11: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                SelectorConnection s1 = new SelectorConnection("selector1");
                connections.add(s1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection s2 = new SelectorConnection("selector2");
                connections.add(s2);

                // With two sources, the second drop and bridge2's output are never wired, and the
                // last two adds repeat the bridge1/selector1 links to source 1.
                if (sources.size() == 2) {
                    b1.addInput((NetCircuitEnd) sources.get(0));
                    s2.addOutput((NetCircuitEnd) sources.get(0));
                    b1.addOutput((NetCircuitEnd) sources.get(1));
                    s1.addInput((NetCircuitEnd) sources.get(1));
                    if (drops.size() == 2) {
                        b2.addInput((NetCircuitEnd) drops.get(0));
                        s1.addOutput((NetCircuitEnd) drops.get(0));
                        b1.addOutput((NetCircuitEnd) sources.get(1));
                        s1.addInput((NetCircuitEnd) sources.get(1));
                    }
                } else {
                    if (getTermSpans().size() == 1) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    }
                    if (getOmniSpans().size() == 2) {
                        // The omni span on the source ring joins bridge1 and selector1, the other
                        // joins bridge2 and selector2, whatever their order in the list.
                        if (((NetCircuitSpan) getOmniSpans().get(0)).getNetLinkSpan().getSourceRing()) {
                            b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                            s1.addInput((NetCircuitSpan) getOmniSpans().get(0));
                            b2.addOutput((NetCircuitSpan) getOmniSpans().get(1));
                            s2.addInput((NetCircuitSpan) getOmniSpans().get(1));
                        } else {
                            b1.addOutput((NetCircuitSpan) getOmniSpans().get(1));
                            s1.addInput((NetCircuitSpan) getOmniSpans().get(1));
                            b2.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                            s2.addInput((NetCircuitSpan) getOmniSpans().get(0));
                        }
                    }
                    if (getOrigSpans().size() == 1) {
                        s1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                        b2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    }
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, s1);
                b1.addOutput(ics);
                s1.addInput(ics);

                ics = new InternalCircuitSpan(b2, s2);
                b2.addOutput(ics);
                s2.addInput(ics);
                break;
            }
            case 13: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection s1 = new SelectorConnection("selector1");
                connections.add(s1);

                SelectorConnection s2 = new SelectorConnection("selector2");
                connections.add(s2);
                if (getTermSpans().size() == 2) {

                    // When the first terminating span is the interconnect, the two terminating
                    // spans swap roles, so the interconnect always sits on bridge2's output and
                    // selector2's input.
                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(1));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(0));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(1));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(1));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(1));
                    }
                } else if (getTermSpans().size() == 1 && sources.size() == 1) {

                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitEnd) sources.get(0));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(0));

                        s1.addOutput((NetCircuitEnd) sources.get(0));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        b2.addOutput((NetCircuitEnd) sources.get(0));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addInput((NetCircuitEnd) sources.get(0));
                    }
                } else if (sources.size() >= 2) {

                    b1.addInput((NetCircuitEnd) sources.get(0));
                    b2.addOutput((NetCircuitEnd) sources.get(1));

                    s1.addOutput((NetCircuitEnd) sources.get(0));
                    s2.addInput((NetCircuitEnd) sources.get(1));
                }

                List origSpans = getOrigSpans();
                if (origSpans.size() >= 2) {

                    // Each originating span pairs with one bridge and one selector; the
                    // interconnect span, when it comes first, goes to bridge1's output and
                    // selector1's input.
                    if (((NetCircuitSpan) origSpans.get(0)).getBlsrDriInterConnect()) {
                        b1.addOutput((NetCircuitSpan) origSpans.get(0));
                        b2.addInput((NetCircuitSpan) origSpans.get(1));

                        s1.addInput((NetCircuitSpan) origSpans.get(0));
                        s2.addOutput((NetCircuitSpan) origSpans.get(1));
                    } else {
                        b1.addOutput((NetCircuitSpan) origSpans.get(1));
                        b2.addInput((NetCircuitSpan) origSpans.get(0));

                        s1.addInput((NetCircuitSpan) origSpans.get(1));
                        s2.addOutput((NetCircuitSpan) origSpans.get(0));
                    }
                }

                // The internal spans cross over, bridge1 to selector2 and bridge2 to selector1,
                // unlike the parallel pairing in the two-pair case above.
                InternalCircuitSpan ics = new InternalCircuitSpan(b1, s2);
                b1.addOutput(ics);
                s2.addInput(ics);

                ics = new InternalCircuitSpan(b2, s1);
                b2.addOutput(ics);
                s1.addInput(ics);
            }
            break;

            case 14: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);
                // Only the three span patterns and the two-source two-drop pattern are handled;
                // any other set of ports leaves the bridges and selector partly wired, with just a
                // warning under debug.
                if (getTermSpans().size() == 2 &&
                        getOrigSpans().size() == 1 && getOmniSpans().size() == 1) {
                    // Of two terminating spans, the interconnect one feeds the selector and the
                    // other feeds bridge1; bridge2 sends back out on both.
                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(1));
                        sc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        sc.addInput((NetCircuitSpan) getTermSpans().get(1));
                    }

                    b2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    b2.addOutput((NetCircuitSpan) getTermSpans().get(1));

                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));

                    b2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc.addOutput((NetCircuitSpan) getOrigSpans().get(0));

                } else if (getTermSpans().size() == 1 &&
                        getOrigSpans().size() == 2 && getOmniSpans().size() == 1) {
                    if (((NetCircuitSpan) getOrigSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getOrigSpans().get(1));
                        sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getOrigSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOrigSpans().get(1));
                    }

                    b2.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    b2.addOutput((NetCircuitSpan) getOrigSpans().get(1));

                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));

                    b2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc.addOutput((NetCircuitSpan) getTermSpans().get(0));

                } else if (sources.size() == 2 && drops.size() == 2) {
                    // source and drop node

                    b1.addInput((NetCircuitEnd) sources.get(0));
                    b2.addOutput((NetCircuitEnd) sources.get(0));
                    b1.addOutput((NetCircuitEnd) sources.get(1));

                    b2.addInput((NetCircuitEnd) drops.get(0));
                    sc.addOutput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitEnd) drops.get(1));
                    b2.addOutput((NetCircuitEnd) drops.get(1));

                } else if (dbgOn())
                    db.println("WARNING!! unknown span combo for UPSR_BLSR_IDRI");

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc);
                b1.addOutput(ics);
                sc.addInput(ics);
            }
            break;
            // a bridge and a selector joined by an internal span; the interconnect span goes to the bridge
            case 15: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                if (sources.size() == 2) {
                    bc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1) {
                    // A single source is taken to have one matching terminating span; with none,
                    // get(0) throws IndexOutOfBoundsException.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    // An interconnect terminating span goes to the selector input and the source
                    // end to the bridge input; when the span is not an interconnect the two are
                    // reversed.
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(end);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        sc.addInput(end);
                    }
                } else {
                    // Reaching this branch means there are no sources, and the code then reads two
                    // terminating spans by index, so fewer than two throws
                    // IndexOutOfBoundsException.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitSpan span1 = (NetCircuitSpan) getTermSpans().get(1);
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(span1);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        sc.addInput(span1);
                    }
                }

                // ends and origSpans are the lists this method routes below; the remove on
                // origSpans further down shortens the very list getOrigSpans returned.
                List ends = getDrops();
                List origSpans = getOrigSpans();
                // the first interconnect span leaves through the bridge, the rest through the selector
                for (NetCircuitSpan span : (List<NetCircuitSpan>) origSpans) {
                    if (span.getBlsrDriInterConnect()) {
                        // Removing the matched span from origSpans before the second loop keeps it
                        // off the selector outputs; the break right after the remove is what keeps
                        // the for-each from iterating a list it has just changed.
                        origSpans.remove(span);
                        bc.addOutput(span);
                        break;
                    }
                }
                for (NetCircuitSpan span : (List<NetCircuitSpan>) origSpans) {
                    sc.addOutput(span);
                }
                for (NetCircuitEnd end : (List<NetCircuitEnd>) ends) {
                    sc.addOutput(end);
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            // a bridge and a selector joined by an internal span, plus a oneway return path
            case 16: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                OnewayConnection oc = new OnewayConnection("oneway");
                connections.add(oc);

                if (sources.size() == 2) {
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    NetCircuitEnd end1 = (NetCircuitEnd) sources.get(1);
                    bc.addInput(end);
                    oc.addOutput(end);
                    sc.addInput(end1);
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    // The span that feeds the bridge also takes the oneway output, so the return
                    // path runs back to the bridge's input.
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(end);
                        oc.addOutput(end);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        oc.addOutput(span);
                        sc.addInput(end);
                    }
                } else if (getTermSpans().size() == 2) {
                    // Two terminating spans and no source: the interconnect goes to the selector,
                    // the other to the bridge and the oneway.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitSpan span1 = (NetCircuitSpan) getTermSpans().get(1);
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(span1);
                        oc.addOutput(span1);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        oc.addOutput(span);
                        sc.addInput(span1);
                    }
                }

                List ends = getDrops();
                // An omni span, when there is exactly one, takes the bridge output and oneway
                // input, and then no drop is removed; only without one does a second drop take
                // that role.
                if (getOmniSpans().size() == 1) {
                    NetCircuitSpan span = (NetCircuitSpan) getOmniSpans().get(0);
                    oc.addInput(span);
                    bc.addOutput(span);
                } else if (ends.size() > 1) {
                    // The second drop is taken out of ends so the drop loop below does not also
                    // hand it to the selector; with drops [d0, d1, d2] the bridge and oneway get
                    // d1 and the selector outputs d0 and d2.
                    NetCircuitEnd end = (NetCircuitEnd) ends.remove(1);
                    oc.addInput(end);
                    bc.addOutput(end);
                }
                for (NetCircuitSpan span : (LinkedList<NetCircuitSpan>) getOrigSpans()) {
                    sc.addOutput(span);
                }
                for (NetCircuitEnd end : (List<NetCircuitEnd>) ends) {
                    sc.addOutput(end);
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            default:
                if (dbgOn()) db.println("setupConnListOnCreation: unknown connection type " +
                        EnumStrings.getString(IConnectionType.class, connType));
                break;
        }

        // Always runs, including after an unknown type, so the connection list is printed as
        // built.
        prettyPrintConnectionList(db);
    }

}
