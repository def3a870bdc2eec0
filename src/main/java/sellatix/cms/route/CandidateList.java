package sellatix.cms.route;

import java.util.LinkedList;
import java.util.ListIterator;

public class CandidateList {
    private LinkedList nodesList;
    RoutePrefs prefs;
    DebugLog dLog;
    
    public CandidateList(RoutePrefs prefs) {
        this.nodesList = new LinkedList();
        this.prefs = prefs;
        this.dLog = prefs.getLog().getDebugLog();
    }
    
    /**
     * Adds a SPT node to candidate list.
     * If the candidate list already contains this node and optimal path
     * is requested, then taking into account the cost function we will 
     * replace the node either with itself or with the passed new 
     * candidate and throw an exception indicating if we reject the 
     * proposed node. If the node is not found in the list, then it 
     * is added
     * @param newNode
     * @throws xAlreadyInCandidateList If the candidate list already contains
     * a better node matching to this one and
     * prefs.needOptimalPath() returns <code>true</code>
     */
    protected void add (SptNode newNode) 
    	throws xAlreadyInCandidateList 
    {
        SptNode dupeNode = null; 
        
        //Auto Routing
        int i = this.nodesList.indexOf(newNode);
        if (i != -1)
            dupeNode = (SptNode) this.nodesList.get(i);

        DebugLog dLog = prefs.getLog().getDebugLog();
            
        //Standard Procedure
        if (dupeNode != null) {
            dLog.info("CandidateList: Found a duplicate node " + 
                    dupeNode.getNetElement().prettyString() +
                    " Cost: "+dupeNode.getCostString());

            //ignore the duplicate if we don't need an Optimal Path
            if (!prefs.needOptimalPath())
                return;
            
            //we need a best path, compare the duplicate nodes        
            if (dupeNode.areYouBetterPath(newNode)) {
               //reject the candidate
                throw new xAlreadyInCandidateList(dupeNode.prettyString());
            } else {
                //The new candidate is better
                //remove the original

                this.remove (dupeNode);
                dLog.info("CandidateList: Replacing the node " +  
                        "New cost: "+newNode.getCostString());

            }
        } else {
            dLog.info("CandidateList: Adding "+newNode.getNetElement().prettyString() +
                    " Cost: "+newNode.getCostString());
        }
        
        //if we are here then we simply add the new node to the list
        this.nodesList.add(newNode);
    }

    protected void remove (SptNode node) {
        this.nodesList.remove(node);
    }
    
    protected SptNode getBestCandidate () {
        SptNode bestNode = null;
        for(ListIterator li =  this.nodesList.listIterator(); 
        		li.hasNext();) 
        {
            SptNode nxtNode = (SptNode) li.next();
            
            // On equal cost, betterThan may still favour the later node through the SPT
            // tie-breaker.
            if (bestNode == null) {
                bestNode = nxtNode;
            } else {
                // if this candidate's cost is better to the existing best
                if (nxtNode.getCost().betterThan(bestNode.getCost()))
                    bestNode = nxtNode;
            }    
        }
        
        // The best node is removed as it is returned. On an empty list, null is passed to remove
        // and returned.
        this.remove (bestNode);
        return bestNode;
    }
    
    protected SptNode getNextCandidate () {
        // This is a first-in, first-out pick that ignores cost, and it throws
        // NoSuchElementException on an empty list.
        SptNode nxtNode = (SptNode) this.nodesList.getFirst();
        this.remove (nxtNode);
        return nxtNode;
    }
    
    protected boolean isEmpty () {
        if (this.nodesList.size() == 0)
            return true;
        else
            return false;
    }
    
}
