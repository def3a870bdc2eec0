package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IConnectionType;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable
    implements INetCircuitNode, IObserver {

	private static final SDebug db = new SDebug("NetCircuitNode");
	protected LinkedList sources;
	protected LinkedList drops;

	protected List connections = null;

	protected int connType;

	protected void setupConnListOnDiscovery() {
		NetCircuitEnd[] uniqueSrcs = null;
		int numUniqueSrcOrDrops = -1;

		if (dbgOn()) {
			db.println("setupConnListOnDiscovery: deconstructing a "+
					EnumStrings.getString(IConnectionType.class, connType) +
					" on node " + getName());
		}

		// clear existing connlist
		connections.clear();

		Object[] connDefs;
		NetCircuitEnd[] uniquePathDefStubs;
		try {
			// Dual-connection nodes read their path defs with XMs excluded. The cast relies on
			// every node reporting hasDualConnections() being a DualConnectionCircuitNode.
			if (hasDualConnections()) {
				connDefs = ((DualConnectionCircuitNode)this).getPathsFromConnModelExcludeXms();
			} else {
				connDefs   = getPathsFromConnModel();
			}
			// Convert path defs to NetCircuitEnds
			uniquePathDefStubs = new NetCircuitEnd[connDefs.length];
			for (int i=0; i<connDefs.length; i++) {
				uniquePathDefStubs[i] = NetCircuitEndFactory.
					createCircuitEndFromConn(getNetElement(), connDefs[i]);
			}
		} catch (AbstractCmsIOException ex) {
			// couldn't look at the conn model, so bail
			return;
		}

		// First check that the splicing we've discovered is complete.  If not,
		// return, which leaves the connList empty.
		if (drops.size() + sources.size() + getAllSpansList().size() !=
				connDefs.length) {
			if (dbgOn()) {
				db.println("setupConnListOnDiscovery: " +
						"splicing incomplete");
			}
			return;
		}

		// Path defs that are neither a source nor a drop are matched against
		// the spans by entity index and HO number.
		switch (connType) {
		case 0:
		case 9: {
			// A bridged one-way node is built like a type 4 bridge. It never gets the single
			// oneway1 connection.
			if (isBridgedOneWay(connType)) {
				setupConnListOnDiscoveryOfBridge(connDefs, uniquePathDefStubs);
				break;
			}
			OnewayConnection oneWay1 = new OnewayConnection("oneway1");
			connections.add(oneWay1);

			// Only position 0 can be an input and only position 1 can be an output. Later path
			// defs are read, but nothing is added for them.
			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (i == 0) {
					// Check to see if this is a source
					if (sources.contains(curDef)) {
						oneWay1.addInput(curDef);
					}
				} else if ((i == 1) && drops.contains(curDef)) {
					oneWay1.addOutput(curDef);
				}

				// Then check to see if we've defined any spans
				if (!getAllSpansList().isEmpty()) {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						// A span matches when its entity index is equal and its HO number compares
						// equal under HoLoComparator. Both values are taken relative to this
						// node's NetElement.
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " 
										+ curSpan.prettyString());
							}
							if (i == 0) {
								oneWay1.addInput(curSpan);
							} else if (i == 1) {
								oneWay1.addOutput(curSpan);
							}
							// Only the first matching span is used
							break;
						}
					}
				}
			}
			break;
		}

		case 1:
		case 8:
		case 18: {
			// Two opposite one-way connections model both directions. Whatever sits at position 0
			// feeds oneway1 and is fed by oneway2. Every other position is the reverse.
			OnewayConnection oneWay1 = new OnewayConnection("oneway1");
			connections.add(oneWay1);
			OnewayConnection oneWay2 = new OnewayConnection("oneway2");
			connections.add(oneWay2);

			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// The element taken from the list is used instead of the stub, so the connection
				// holds the discovered object that equals the stub.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						oneWay1.addInput(sources.get(index));
						oneWay2.addOutput(sources.get(index));
					} else {
						oneWay1.addOutput(sources.get(index));
						oneWay2.addInput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						oneWay1.addInput(drops.get(index));
						oneWay2.addOutput(drops.get(index));
					} else {
						oneWay1.addOutput(drops.get(index));
						oneWay2.addInput(drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							// Spans beyond position 1 are matched but not wired, while sources and
							// drops at any later position are wired as position 1.
							if (i == 0) {
								oneWay1.addInput(curSpan);
								oneWay2.addOutput(curSpan);
							} else if (i == 1) {
								oneWay1.addOutput(curSpan);
								oneWay2.addInput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 2: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Positions 0 and 1 both receive from the bridge and feed the selector.
					// Position 2 feeds the bridge and receives from the selector. Positions beyond
					// 2 are not wired.
					if ((i == 0) || (i == 1)) {
						// First two pathdefs are source/drop
						bridge.addOutput((NetCircuitEnd) sources.get(index));
						selector.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 2) {
						bridge.addInput((NetCircuitEnd) sources.get(index));
						selector.addOutput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if ((i == 0) || (i == 1)) {
						// First two pathdefs are source/drop
						bridge.addOutput((NetCircuitEnd) drops.get(index));
						selector.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						bridge.addInput((NetCircuitEnd) drops.get(index));
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if ((i == 0) || (i == 1)) {
								// First two pathdefs are source/drop
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else if (i == 2) {
								bridge.addInput(curSpan);
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 3: {
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);
			
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Positions 0 and 1 are outputs of selector1 and inputs of selector2.
					// Positions 2 and 3 are the reverse. Positions beyond 3 are not wired.
					if ((i == 0) || (i == 1)) {
						selector1.addOutput((NetCircuitEnd) sources.get(index));
						selector2.addInput((NetCircuitEnd) sources.get(index));
					} else if ((i == 2) || (i == 3)) {
						selector1.addInput((NetCircuitEnd) sources.get(index));
						selector2.addOutput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if ((i == 0) || (i == 1)) {
						selector1.addOutput((NetCircuitEnd) drops.get(index));
						selector2.addInput((NetCircuitEnd) drops.get(index));
					} else if ((i == 2) || (i == 3)) {
						selector1.addInput((NetCircuitEnd) drops.get(index));
						selector2.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if ((i == 0) || (i == 1)) {
								selector1.addOutput(curSpan);
								selector2.addInput(curSpan);
							} else if ((i == 2) || (i == 3)) {
								selector1.addInput(curSpan);
								selector2.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 4:
			setupConnListOnDiscoveryOfBridge(connDefs, uniquePathDefStubs);
			break;

		// One selector. Spans at positions 0 and 1 are its inputs and spans at any later position
		// are outputs. Drops are always outputs and sources are always inputs.
		case 5: {
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						selector.addInput(sources.get(index));
					} else {
						selector.addInput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								selector.addInput(curSpan);
							} else if (i == 1) {
								selector.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 6: {
			// Two bridges and a selector that are connected by internal spans.
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// Sources act as in the two-way one-way case: position 0 feeds bridge1 and
				// receives from bridge2, and every other position is the reverse. Drops always
				// leave through the selector.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput(sources.get(index));
						bridge2.addOutput(sources.get(index));
					} else {
						bridge1.addOutput(sources.get(index));
						bridge2.addInput(sources.get(index));
					}
				}
				else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} 
				else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == 
								curSpan.getEntityIndex(getNetElement()) && 
							HoLoComparator.instance().isEqual(
								getHoNumFromPathDef(connDefs[i]),
								curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										 curSpan.prettyString());
							}
							if (i == 0) {
								bridge1.addInput(curSpan);
								bridge2.addOutput(curSpan);
							} else if (i == 1) {
								bridge1.addOutput(curSpan);
								bridge2.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			// The internal spans are added after the loop, so each bridge output list ends with
			// the span into the selector. Each bridge then feeds the selector as well as its
			// discovered outputs.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector);
			bridge1.addOutput(intCirSpan1);
			selector.addInput(intCirSpan1);
			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector);
			bridge2.addOutput(intCirSpan2);
			selector.addInput(intCirSpan2);
			break;
		}

		case 7: {
			// A bridge and a selector that are connected by an internal span.
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// A source at position 0 feeds only the bridge. A source at any other position
				// both feeds the selector and receives from the bridge.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(sources.get(index));
					} else {
						selector.addInput(sources.get(index));
						bridge.addOutput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										 curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			// This internal span is the second input that lets the selector choose between the
			// bridge path and the direct path.
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 10: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			OnewayConnection oneway = new OnewayConnection("oneway");
			connections.add(oneway);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// Position 0 feeds the bridge and is fed back by the oneway. Position 1 is the
				// bridged output and the selector's input. Position 2 is the selector's output and
				// the oneway's input.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(
							(NetCircuitEnd) sources.get(index));
						oneway.addOutput(
							(NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						bridge.addOutput(
							(NetCircuitEnd) sources.get(index));
						selector.addInput(
							(NetCircuitEnd) sources.get(index));
					} else if (i == 2) {
						selector.addOutput(
							(NetCircuitEnd) sources.get(index));
						oneway.addInput(
							(NetCircuitEnd) sources.get(index));
					}
				}
				else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(
							(NetCircuitEnd)drops.get(index));
						oneway.addOutput(
							(NetCircuitEnd)drops.get(index));
					} else if (i == 1) {
						bridge.addOutput(
							(NetCircuitEnd)drops.get(index));
						selector.addInput(
							(NetCircuitEnd)drops.get(index));
					} else if (i == 2) {
						selector.addOutput(
							(NetCircuitEnd)drops.get(index));
						oneway.addInput(
							(NetCircuitEnd)drops.get(index));
					}
				}
				else {
					// There is no break after a match here, so every span with a matching entity
					// index and HO number is wired at the same position.
					int entityIndex = 
						getEntityIndexFromPathDef(connDefs[i]);
					// Every matching span is connected
					Iterator spanIter = 
						getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (
							entityIndex == 
								curSpan.getEntityIndex(getNetElement())
							&&
							HoLoComparator.instance().isEqual(
								getHoNumFromPathDef(connDefs[i]),
								curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println(
									"Found span for path def " +
									curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
								oneway.addOutput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
								oneway.addInput(curSpan);
							}
						}
					}
				}
			}
			
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 11: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);

			// The positions form a ring: 0 feeds bridge1, 1 joins bridge1 to selector1, 2 joins
			// selector1 to bridge2, and 3 joins bridge2 to selector2, which feeds 0 again.
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput((NetCircuitEnd)sources.get(index));
						selector2.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 1) {
						bridge1.addOutput((NetCircuitEnd)sources.get(index));
						selector1.addInput((NetCircuitEnd)sources.get(index));
					} else if (i == 2) {
						bridge2.addInput((NetCircuitEnd)sources.get(index));
						selector1.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 3) {
						bridge2.addOutput((NetCircuitEnd)sources.get(index));
						selector2.addInput((NetCircuitEnd)sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput((NetCircuitEnd)drops.get(index));
						selector2.addOutput((NetCircuitEnd)drops.get(index));
					} else if (i == 1) {
						bridge1.addOutput((NetCircuitEnd)drops.get(index));
						selector1.addInput((NetCircuitEnd)drops.get(index));
					} else if (i == 2) {
						bridge2.addInput((NetCircuitEnd)drops.get(index));
						selector1.addOutput((NetCircuitEnd)drops.get(index));
					} else if (i == 3) {
						bridge2.addOutput((NetCircuitEnd)drops.get(index));
						selector2.addInput((NetCircuitEnd)drops.get(index));
					}
				} else {
					// As in case 10, there is no break after a match, so every matching span is
					// wired.
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					// Every matching span is connected
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								bridge1.addInput(curSpan);
								selector2.addOutput(curSpan);
							} else if (i == 1) {
								bridge1.addOutput(curSpan);
								selector1.addInput(curSpan);
							} else if (i == 2) {
								selector1.addOutput(curSpan);
								bridge2.addInput(curSpan);
							} else if (i == 3) {
								selector2.addInput(curSpan);
								bridge2.addOutput(curSpan);
							}
						}
					}
				}
			}

			// Each bridge is tied to the selector on its own side: bridge1 to selector1 and
			// bridge2 to selector2.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector1);
			bridge1.addOutput(intCirSpan1);
			selector1.addInput(intCirSpan1);
			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector2);
			bridge2.addOutput(intCirSpan2);
			selector2.addInput(intCirSpan2);
			break;
		}

		case 13: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);

			// This has the same four roles as the ring above, but positions 0 and 1 pair with
			// selector1 and position 3 pairs with selector2. The internal spans then cross over.
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);

					switch (i) {
					case 0 :
						selector1.addOutput((NetCircuitEnd) sources.get(index));
						bridge1.addInput((NetCircuitEnd) sources.get(index));
						break;
					case 1 :
						selector1.addInput((NetCircuitEnd) sources.get(index));
						bridge1.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) sources.get(index));
						selector2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 3 :
						selector2.addInput((NetCircuitEnd) sources.get(index));
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);

					switch (i) {
					case 0 :
						selector1.addOutput((NetCircuitEnd) drops.get(index));
						bridge1.addInput((NetCircuitEnd) drops.get(index));
						break;
					case 1 :
						selector1.addInput((NetCircuitEnd) drops.get(index));
						bridge1.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) drops.get(index));
						selector2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 3 :
						selector2.addInput((NetCircuitEnd) drops.get(index));
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							switch (i) {
							case 0 :
								selector1.addOutput(curSpan);
								bridge1.addInput(curSpan);
								break;
							case 1 :
								selector1.addInput(curSpan);
								bridge1.addOutput(curSpan);
								break;
							case 2 :
								bridge2.addInput(curSpan);
								selector2.addOutput(curSpan);
								break;
							case 3 :
								selector2.addInput(curSpan);
								bridge2.addOutput(curSpan);
								break;
							}
							break;
						}
					}
				}
			}

			// The spans cross: bridge1 feeds selector2 and bridge2 feeds selector1. Swapping them
			// would match the ring of type 11 instead.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector2);
			bridge1.addOutput(intCirSpan1);
			selector2.addInput(intCirSpan1);

			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector1);
			bridge2.addOutput(intCirSpan2);
			selector1.addInput(intCirSpan2);
			break;
		}

		case 14: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Position 0 feeds bridge1 and is also fed by bridge2. Position 1 is fed only
					// by bridge1. Positions 2 and 3 take part in bridge2 and the selector.
					switch (i) {
					case 0 :  
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						bridge1.addInput((NetCircuitEnd) sources.get(index));
						break;
					case 1 :
						bridge1.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) sources.get(index));
						selector.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 3 :
						selector.addInput((NetCircuitEnd) sources.get(index));
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					switch (i) {
					case 0 :
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						bridge1.addInput((NetCircuitEnd) drops.get(index));
						break;
					case 1 :
						bridge1.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) drops.get(index));
						selector.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 3 :
						selector.addInput((NetCircuitEnd) drops.get(index));
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							switch (i) {
							case 0 :
								bridge2.addOutput(curSpan);
								bridge1.addInput(curSpan);
								break;
							case 1 :
								bridge1.addOutput(curSpan);
								break;
							case 2 :
								bridge2.addInput(curSpan);
								selector.addOutput(curSpan);
								break;
							case 3 :
								selector.addInput(curSpan);
								bridge2.addOutput(curSpan);
								break;
							}
							break;
						}
					}
				}
			}

			// Only bridge1 reaches the selector through an internal span. bridge2 is linked to the
			// selector only through the path defs at positions 2 and 3.
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge1, selector);
			bridge1.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 15: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// Positions 0 and 1 are the bridge input and output, position 2 is the selector
				// output, and position 3 is the selector input. A source at position 4 or beyond
				// is not wired.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						bridge.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd)sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 1) {
						bridge.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd) drops.get(index));
					} else if (i >= 4) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
							} else if (i == 3) {
								selector.addInput(curSpan);
							} else if (i >= 4) {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			
			InternalCircuitSpan intCirSpan = new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 16: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			OnewayConnection oneway = new OnewayConnection("oneway");
			connections.add(oneway);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// Positions 0 and 1 are joined both ways, through the bridge one way and through
				// the oneway the other. Sources are wired at 0, 1 and 3 only, and drops at 0, 1, 2
				// and 4 or beyond.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						oneway.addOutput((NetCircuitEnd) sources.get(index));
						bridge.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						oneway.addInput((NetCircuitEnd) sources.get(index));
						bridge.addOutput((NetCircuitEnd) sources.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						oneway.addOutput((NetCircuitEnd) drops.get(index));
						bridge.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 1) {
						oneway.addInput((NetCircuitEnd) drops.get(index));
						bridge.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i >= 4) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								oneway.addOutput(curSpan);
								bridge.addInput(curSpan);
							} else if (i == 1) {
								oneway.addInput(curSpan);
								bridge.addOutput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
							} else if (i == 3) {
								selector.addInput(curSpan);
							} else if (i >= 4) {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}

			InternalCircuitSpan intCirSpan = new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		// For an unknown type the list stays empty even though splicing matched.
		default:
			if (dbgOn()) {
				db.println("unknown connection type " +
						EnumStrings.getString(IConnectionType.class, connType));
			}
			break;
		}

		// This is reached for every connection type that got past the checks above, including
		// unknown ones.
		prettyPrintConnectionList(db);
	}
}
