package sellatix.cms.ncp;

import sellatix.cms.model.CmsObservable;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver
{
  private static final SDebug db = new SDebug("NetCircuitNode");

  protected LinkedList /*NetCircuitSpan*/ sources;
  protected LinkedList /*INetCircuitEnd*/ drops;

  protected List /*Connection*/ connections = null;

  private int state;
  protected int connType;

  static Class class$sellatix$cms$model$IConnectionType;

  /**
   * Only the first connection whose outputs contain o is changed.
   */
  protected void removeOutputFromConnList(Object o) {
    if (dbgOn()) debug("removeOutputFromConnList: called for a "+
      EnumStrings.getString(class$sellatix$cms$model$IConnectionType ==
      null ? (class$sellatix$cms$model$IConnectionType = class$(
      "sellatix.cms.model.IConnectionType")) : class$sellatix$cms$model$IConnectionType, connType)+
      " on node "+getName());

    Iterator iter = connections.iterator();
    while (iter.hasNext()) {
      Connection conn = (Connection)iter.next();

      List outputList = conn.getOutputs();
      int noutputs = outputList.size();
      if (outputList.contains(o)) {
        conn.removeOutput(o);
        noutputs--;
        // Removing an output can leave a bridge with exactly one output; it is then swapped for a
        // oneway connection built from its first input and its remaining output.
        if (noutputs == 1 && conn instanceof BridgeConnection) {
          // Now it can be changed to a oneway connection
          OnewayConnection oneconn = new OnewayConnection("oneway");
          oneconn.addInput(conn.getInputs().get(0));
          oneconn.addOutput(conn.getOutputs().get(0));
          // The bridge is removed through the iterator so the loop stays valid; the add and the
          // break that follow keep the list from being iterated again after it changes.
          iter.remove();
          connections.add(oneconn);
        }
        // Found it. We are done!
        break;
      }
    }
    prettyPrintConnectionList(db);
  }

  protected void setupConnListOnCreation() {
    // In state 2 the stored connection type is used as it is; in every other state the type is
    // found again and stored before the list is built.
    if (state == 2) {
      setupConnListOnCreation(connType);
    } else {
      int ct = findConnType();
      setConnectionType(ct);
      setupConnListOnCreation(ct);
    }
  }

  protected void setupConnListOnDiscoveryOfBridge(Object[] nodes,
      NetCircuitEnd[] boundaryEnds) {

    int spanIdx=-1;
    Object currObj = null;

    BridgeConnection aBridgeConn = new BridgeConnection("bridge");
    connections.add(aBridgeConn);
    for (int i = 0; i < nodes.length; i++) {
      // The boundary end at index i is taken to belong to nodes[i], so boundaryEnds must be at
      // least as long as nodes.
      NetCircuitEnd netCktEnd = boundaryEnds[i];

      // First, try matching from the internal lists
      // careful here: might be trying to add an input to a connection
      // for which there is only a rogue drop

      boolean isKnownEnd = sources.indexOf(netCktEnd) != -1;

      // A source that is already an input of this bridge and is also a drop falls through, so it
      // is matched as an output instead of being added as an input twice.
      if (isKnownEnd && (!aBridgeConn.isInput(netCktEnd) ||
         !drops.contains(netCktEnd))) {
        spanIdx = sources.indexOf(netCktEnd);
        aBridgeConn.addInput(sources.get(spanIdx));
        continue;
      } else if (drops.indexOf(netCktEnd) != -1) {
        spanIdx = drops.indexOf(netCktEnd);
        aBridgeConn.addOutput(drops.get(spanIdx));
        continue;
      } else {

        // Now try based on the path defs

        int eIdx = getEntityIndexFromPathDef(nodes[i]);
        Iterator iter = getAllSpansList().iterator();
        while (iter.hasNext()) {
          NetCircuitSpan ncs = (NetCircuitSpan)iter.next();
          if (eIdx == ncs.getEntityIndex(getNetElement()) &&
              HoLoComparator.instance().isEqual(getHoNumFromPathDef(nodes[i]),
              ncs.getHoNum(getNetElement()))) {

            if (dbgOn()) db.println("Found span for path def "+ncs.prettyString());
            // The input span depends on the connection type and on the
            // position of the path def
            if ((connType == 4 &&
                i == 2)
                ||
                ( (connType == 0 ||
                connType == 9) &&
                i == 0)) {
              aBridgeConn.addInput(ncs);
            } else {
              aBridgeConn.addOutput(ncs);
            }
          }
        }
      }
    }
  }

  protected void setupConnList(int connType) {
    // Only states 0 and 3 change the connection list; any other state leaves it as it is.
    if (state == 0) {
      setupConnListOnCreation(connType);
    } else if (state == 3) {
      if (this.connType != connType) { // a bridge became a new circuit!
        setupConnListOnCreation(connType);
      } else {
        // Same connection type: the routed outputs are added to the
        // existing connections
        addRoutedOutputsToConnList(connType);
      }
    }
  }

  protected void addRoutedOutputsToConnList(int ctype) {
    // Sort the existing connections by kind, then add all routed
    // outputs to the single bridge or selector connection

    Connection[] brgs = new BridgeConnection[3];
    Connection[] sels = new SelectorConnection[3];
    Connection[] ones = new OnewayConnection[3];
    int nbrgs = 0;
    int nsels = 0;
    int nones = 0;

    if (dbgOn()) debug("addRoutedOutputsToConnList: deconstructing a "+
        EnumStrings.getString(class$sellatix$cms$model$IConnectionType ==
        null ? (class$sellatix$cms$model$IConnectionType = class$(
        "sellatix.cms.model.IConnectionType")) : class$sellatix$cms$model$IConnectionType,
        ctype)+" on node "+getName());

    Iterator iter = this.connections.iterator();
    while(iter.hasNext()) {
      Connection conn = (Connection)iter.next();
      if (conn instanceof BridgeConnection) {
        brgs[nbrgs++] = (BridgeConnection)conn;
      } else if (conn instanceof SelectorConnection) {
        sels[nsels++] = (SelectorConnection)conn;
      } else if (conn instanceof OnewayConnection) {
        ones[nones++] = (OnewayConnection)conn;
      }
    }

    List outList = new ArrayList();
    outList.addAll(getRoutedOrigSpans());
    outList.addAll(getRoutedDrops());

    int n;
    BridgeConnection brgConn;

    switch (ctype) {
     case 0:
     case 9: {
       // we should be a bridge now!
       if (nones == 1) {
         brgs[0] = brgConn = new BridgeConnection("bridge");
         nbrgs = 1;
         brgConn.addInput(ones[0].getInputs().get(0));
         brgConn.addOutput(ones[0].getOutputs().get(0));
         connections.remove(ones[0]);
         connections.add(brgConn);
       }
       // Routed outputs are added only when there is exactly one bridge; otherwise the list is
       // left unchanged.
       if (nbrgs == 1) {
         brgConn = (BridgeConnection)brgs[0];
         for(n=0;n<outList.size();n++) {
           Object orem = outList.get(n);
           brgConn.addOutput(orem);
         }
       }
     }
     break;

     case 5:
     case 6:
     case 7:
     case 15:
     case 16: {
       // Selector types take the routed outputs only when there is exactly one selector
       // connection.
       if (nsels == 1) {
         SelectorConnection sconn = (SelectorConnection)sels[0];
         for(n=0;n<outList.size();n++) {
           Object orem = outList.get(n);
           sconn.addOutput(orem);
         }
       }
     }
     break;
    }
    // For debugging only
    prettyPrintConnectionList(db);
  }
}
