/*
 * Supplies a row table with the nodes of one circuit, ordered by distance from the source node
 * along span direction. The constructor builds the ordered list and registers as the circuit's
 * observer. Each later notice from a circuit rebuilds the list and fires a data-source change, and
 * dispose unregisters and empties the list. The order comes from a breadth-first walk in which a
 * node reached again by a longer path moves later, with BFSNode holding each node's cost and its
 * tree children.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NetCircuitNodeDataSource extends AbstractRowDataSource implements Observer {
    private INetCircuit ckt;
    private List cktNodeList;
    
    public NetCircuitNodeDataSource(INetCircuit ckt) {
        this.ckt = ckt;
        cktNodeList = getOrderedCircuitNodes(ckt);
        ckt.addObserver(this);
    }

    /**
     * After dispose the table sees no rows and the circuit no longer calls update.
     */
    public void dispose() {
        cktNodeList = new ArrayList(0);
        ckt.deleteObserver(this);
        ckt = null;
    }
    
    public synchronized void update(Observable o, Object arg) {
        if(o instanceof INetCircuit) {
            cktNodeList = getOrderedCircuitNodes((INetCircuit)o);
            fireDataSourceChanged();
        }
    }
    
    public Collection getAllObjects() {
        return cktNodeList;
    }
    
    /**
     * A row past the end returns null instead of throwing.
     */
    public Object getObjectAtRow(int row) {
        if(cktNodeList.size() > row)
            return cktNodeList.get(row);
        else
            return null;
    }
    
    public int getRowCount() {
        return cktNodeList.size();
    }
    
    public Class getRowObjectClass() {
        return INetCircuitNode.class;
    }
    
    // Orders the circuit nodes breadth-first from the source node, following span direction.
    private static List getOrderedCircuitNodes(INetCircuit ckt) {
        List nodeList = ckt.getCircuitNodes();        
        INetCircuitNode srcNode = ckt.getSrcCircuitNode();
        
        // With one node or none, or no source node, there is nothing to order, so the circuit's
        // own list is returned.
        if (nodeList.size() <= 1 || srcNode == null) {
            return nodeList; 
        }
        
        List spanList = ckt.getCircuitSpans();            
        List bfsList = new ArrayList(nodeList.size());
        boolean costUpdated = false;
        
        bfsList.add(new BFSNode(srcNode, 0));
        
        // bfsList is both queue and result: entries are read by index while new ones are appended,
        // so the loop ends when no unprocessed entry is left.
        for (int i = 0; i < bfsList.size(); ++i) {
            BFSNode bfsNode = (BFSNode)bfsList.get(i);
            INetElement ne = bfsNode.getNode().getNetElement();
            int cost = bfsNode.getCost() + 1;
            
            for(Iterator iter = spanList.iterator(); iter.hasNext();) {
                INetLink link = ((INetCircuitSpan)iter.next()).getLink();
                
                if (link.getSrc() == ne) {
                    INetElement dstNe = link.getDst();
                    // Each span leaving the current element is removed once seen, even one with no
                    // destination or no matching node, so no span is followed twice and later
                    // nodes scan fewer spans.
                    iter.remove();
                    
                    if (dstNe != null) {
                        INetCircuitNode dstNode = ckt.getCircuitNodeFromNE(dstNe);
                        if (dstNode == null)
                            continue;
                            
                        BFSNode n = new BFSNode(dstNode, cost);
                        // BFSNode equality compares only the wrapped node, so indexOf finds an
                        // earlier entry whatever its cost.
                        int idx = bfsList.indexOf(n);
                        if (idx == -1) {
                            bfsList.add(n);
                            bfsNode.addChild(n);                    
                        }
                        else {
                            // Node already queued: raise its cost if this path is longer. With
                            // spans A→C, A→B, B→C the queue becomes A0, C1, B1, then B→C lifts C
                            // to 2, and the sort below gives A, B, C.
                            BFSNode bfsN = (BFSNode)bfsList.get(idx);
                            costUpdated |= bfsN.updateCost(cost);                    
                        }
                    }
                }
            }
        }
        
        // A size mismatch means the walk did not reach every node from the source, so the
        // unordered list is returned instead.
        if (bfsList.size() != nodeList.size()) {
            return nodeList; //should never... for safety
        }
        else {
            if (costUpdated) {
                // Runs only when some cost was raised; Collections.sort is stable, so nodes of
                // equal cost keep the order in which they were found.
                Collections.sort(bfsList, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        return ComparisonUtil.compare(((BFSNode)o1).getCost(), ((BFSNode)o2).getCost());
                    }                
                });        
            }
            
            return getNodeList(bfsList);
        }    
    }
    
    private static List getNodeList(List bfsNodeList) {
        List rv = new ArrayList(bfsNodeList.size());
        
        for (int i = 0; i < bfsNodeList.size(); ++i) {
            rv.add(((BFSNode)bfsNodeList.get(i)).getNode());
        }
        
        return rv;
    }
    
    private static class BFSNode {
        private INetCircuitNode node;
        private int cost;
        private List children;
        
        public BFSNode(INetCircuitNode node, int cost) {
            this.node = node;
            children = new LinkedList();
            this.cost = cost;
        }
        
        public int getCost() {
            return cost;
        }
        
        public INetCircuitNode getNode() {
            return node;
        }
        
        public boolean equals(Object obj) {
            return ((BFSNode)obj).node == node;
        } 
        
        public void addChild(BFSNode n) {
            children.add(n);
        }
        
        /**
         * Only ever raises the cost, and a raise passes cost+1 down to each child so the subtree
         * stays after this node. A node becomes a child only when it is first found, so the
         * children form a tree and the recursion ends.
         */
        public boolean updateCost(int cost) {
            if (this.cost < cost) {
                this.cost = cost;
                cost++;
                        
                for (Iterator iter = children.iterator(); iter.hasNext();) {
                    BFSNode n = (BFSNode)iter.next();
                    n.updateCost(cost);
                }
                
                return true;
            }
            else
                return false;
        }
        
    }     
}
