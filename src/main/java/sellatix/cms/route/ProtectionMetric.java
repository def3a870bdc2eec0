/*
 * Scores a route by its count of failure points, the ring boundaries it crosses, so fewer is
 * better. Each link's score is its predecessor's count plus the crossings found inside that link.
 * Comparisons simply subtract the counts.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetLink;

import java.util.Iterator;

public class ProtectionMetric implements IMetric
{  
  private RoutePrefs prefs;
  private int numFailurePoints;

  public ProtectionMetric(RoutePrefs p)
  {
    prefs = p;
    numFailurePoints = 0;
  }

  public int getNumFailurePoints()
  {
    return numFailurePoints;
  }

  public void accumulate(IMetric value, SptLink sptLink, RoutePrefs prefs)
  {
    ProtectionMetric candidate = (ProtectionMetric)value;
    int currentHopCount = 0;
    
    // Starting from the parent link also counts a crossing at the join with the previous hop.
    // Example: the candidate holds 2 and the parent ends in ring A. A first sub-link starting in
    // ring B adds one. A second sub-link starting in B after one ending in B adds none, so the
    // count becomes 3.
    INetLink previousLink = sptLink.getParentLink();    
    Iterator linkIter = sptLink.getLink().getLinksList().iterator();
    
    while(linkIter.hasNext())
    {
        INetLink currentLink = (INetLink) linkIter.next();
        
        if(previousLink != null &&
            (previousLink.terminatingInRing() || currentLink.originatingInRing()) &&
            !previousLink.terminatingRingName().equals(currentLink.originatingRingName()))
        {
                currentHopCount++;
        }                
        previousLink = currentLink;
    }

    numFailurePoints = candidate.getNumFailurePoints() + currentHopCount;    
  }

  /**
     Compare the metrics.
     @return difference in # of failure points.
  */
  public int compareTo(Object o)
  {
    ProtectionMetric pm = (ProtectionMetric) o;
    return getNumFailurePoints() - pm.getNumFailurePoints();
  }

  /**
     Simple comparison method to to check if metric is equal or better (of lower value) than a given one.
  */
  public boolean betterThan(Object o)
  {
    // Equal counts are treated as better, so ties are accepted.
    if (compareTo(o) <= 0) {
      return true;
    } else {
      return false;
    }
  }

  public String prettyString()
  {
    return " PQM: " + getNumFailurePoints();
  }
}
