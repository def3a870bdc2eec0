/*
 * Routes OCHNC and OchTrail tunnel circuits. The base SPT search finds the forward path, and for
 * bidirectional requests a separate AutoRouteRequestor run on the reverse prefs finds the reverse
 * drop path. The reverse path is attached to the forward CircuitPath and must have the same number
 * of spans as the forward path. The forward path must also leave the source node on the same slot
 * at which the reverse path arrives. During the forward search, isUsable also rejects a DWDM
 * channel whose opposite link lacks bandwidth under the reverse prefs.
 */
package sellatix.cms.route;

import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.CircuitOptDir;

import java.util.Iterator;
import java.util.LinkedList;

/** 
* OchncPathfilter class extends base PathFilter class.
*
* Filter for OCHNCs. A parent filter which is responsible for overall path construction and understanding. Decides what route is suitable for the provided granularity, and performs the bidir checks as well.
*/

public class OchncPathFilter extends PathFilter
{
   /**
    * This flag is set only in the constructor and gates both the reverse routing in getCircuitPath
    * and the reverse-channel check in isUsable.
    */
   boolean isBidirectional = false;
   /**
    * revPrefs stays null unless the request is bidirectional, and both places that read it run
    * only when isBidirectional is true.
    */
   RoutePrefs revPrefs;
   public OchncPathFilter(RoutePrefs oPrefs, IGranularityFilter iGFil) {
      super (oPrefs, iGFil);
      // directionality 3 is bidirectional
      if (prefs.getDirectionality() == 3)
      {
         isBidirectional = true;
      }       // end if bidir
      // The DWDM link is added to the forward prefs before any routing runs, and only when the
      // request has no optical-direction route.
      if (!prefs.getOptDirRoute())
      {
         prefs.getLog().getDebugLog().info("OchncPathFilter - Adding required link to fwd prefs");
         prefs.addFirstDwdmLink();
      }  //end if
      if (isBidirectional)
      {
         revPrefs = prefs.getReversePrefs();
      }

   }  // end OCHNC ctor

   public CircuitPath getCircuitPath() throws NoRoute
   {
      CircuitPath iFwdCktPath;
      try {
      iFwdCktPath = super.getCircuitPath();
      } catch (NoRoute ire) {
         throw ire;
      }
      // A span-count mismatch is stored here and thrown only after the bidirectional block ends,
      // so it skips the outer catch's log line. A slot mismatch instead throws at once and passes
      // through that catch.
      NoRoute errorRoute = null;
      if (isBidirectional)
      {
         try {
             prefs.getLog().getDebugLog().info(" ===================== ");
             // The reverse drop path comes from an independent route computation on revPrefs, not
             // from reversing the forward links.
             DropPath iRevCktDropPath = computeReversePath(iFwdCktPath.getPathLinks());
             prefs.getLog().getDebugLog().info(" ===================== ");

            try {
                prefs.getLog().getDebugLog().info(" ===================== ");
               // If setReverseDropPath fails with InvalidCircuitPath, the inner catch turns that
               // into a NoRoute carrying the detailed log.
               iFwdCktPath.setReverseDropPath(iRevCktDropPath);
                prefs.getLog().getDebugLog().info(" ===================== ");

                LinkedList listDropPathSpans = iFwdCktPath.getDropPath().getSpans();
                LinkedList listReverseDropPathSpans = iFwdCktPath.getReverseDropPath().getSpans();

                // The size of both lists should be same.

                if (listDropPathSpans.size() != listReverseDropPathSpans.size())
                {
                   String msg  = "Forward and reverse spans have different paths.\n==================\nForward path:\n------------\n" + iFwdCktPath.getDropPath().prettyString();
                   msg += "\n==================\n";	
                   msg += "Reverse path:\n";
                   msg += "------------\n" + iFwdCktPath.getReverseDropPath().prettyString();
                   errorRoute = new NoRoute(msg);
                }
                else
                {  
                   // The forward path must leave the source node from the same slot
                   // on which the reverse path terminates.
                   Iterator itfwd = listDropPathSpans.iterator();
                   // Here -1 means no span was found. The loop stops at the first span whose
                   // source is the request source. If neither list has such a span, both slots
                   // stay -1 and the check passes.
                   int fwdSourceSlot = -1;
                   while (fwdSourceSlot==-1 && itfwd.hasNext())
                   {
                      INetLinkSpan nls = (INetLinkSpan) itfwd.next();
                      if (nls.getSrc().equals(prefs.getSrc()))
                      {
                         fwdSourceSlot = nls.getLink().getSrcSlotNumber();
                      }
                   }
	
                   // Rev
                   int revSourceSlot = -1;
                   Iterator itrev = listReverseDropPathSpans.iterator();
                   while (revSourceSlot==-1 && itrev.hasNext())
                   {
                      INetLinkSpan nls = (INetLinkSpan) itrev.next();
                      // The reverse path ends at the forward source, so its matching span is found
                      // by destination and its destination-side slot is used. For example, forward
                      // slot 3 against reverse slot 5 throws NoRoute.
                      if (nls.getDst().equals(prefs.getSrc()))
                      {
                         revSourceSlot = nls.getLink().getDstSlotNumber();
                      }
                   }
	      
                   if (fwdSourceSlot != revSourceSlot)
                   {
                      String msg = "Cannot use the computed path since forward path originates from slot ";
                      msg += fwdSourceSlot + "of node ";
                      msg += prefs.getSrc().prettyString() + ",but reverse path terminates on slot ";
                      msg += revSourceSlot + ".\n";
                      msg += "==================\n";
                      msg += "Forward path:\n";
                      msg += "------------\n" + iFwdCktPath.getDropPath().prettyString();
                      msg += "\n==================\n";	
                      msg += "Reverse path:\n";
                      msg += "------------\n" + iFwdCktPath.getReverseDropPath().prettyString();

                      throw new NoRoute(msg);	
                   }

	   }   // else
                   
            } catch (InvalidCircuitPath badPathExcep) {
               prefs.getLog().getDebugLog().info("Reverse Drop Path already set");
               throw new NoRoute(badPathExcep.getMessage(), prefs.getLog().getDetailedLog());
            }	 
         } 
         catch (NoRoute invalidPExc) {
            prefs.getLog().getDebugLog().info("No reverse Path exists for one of the segments");
            //feed thru bubbles up;
            throw invalidPExc;
         } 


      }  // end if bidi


      // The deferred span-count error reaches the caller only here, after the reverse path has
      // already been set on the forward path.
      if (errorRoute != null) throw errorRoute;
      return iFwdCktPath;
   }

   // For bidir circuits a channel can only be used if the opposite
   // channel is also available for the reverse direction
   public boolean isUsable(SptLink link) throws xLinkNotUsable
   {
      DebugLog dLog = prefs.getLog().getDebugLog();


      // The reverse-channel check applies only to bidirectional requests with an optical-direction
      // route; every other link goes straight to the base checks.
      if ((isBidirectional) && (prefs.getOptDirRoute()))
      {
         // add a check for usability w.r.t bidirectionality
         INetLink link1 = link.getLink();
         if (link1 instanceof DwdmNetLink)
         {

            DwdmNetLink dwdmlink = (DwdmNetLink) link1;
            // just be sure if the reverse channel is also considerable
            if (dwdmlink.getOptLinkDir() == prefs.getcktOptDir())
            {
               if (!dwdmlink.getOppositeLink().availBW(revPrefs))
               {
                  // The message names the reverse source and destination, and adds the optical
                  // direction string only when the reverse prefs use an optical-direction route.
                  xLinkNotUsable xu = new xLinkNotUsable("Unavailable Channel between " 
                     + revPrefs.getSrc().prettyString() 
                     + " and " 
                     + revPrefs.getDst().prettyString() 
                     + (revPrefs.getOptDirRoute() ?
                           ((" optdir: ")
                            + (CircuitOptDir.getCktOptDirStringFromCktOptDir(revPrefs.getcktOptDir())
                              ))
                            :
                            ""));
                  throw xu;
               }
            }

            if (dLog.on())
            {
               dLog.println(" ===================== ");
            }
         }
      }

      // Links that pass, or that are not DWDM links, then get PathFilter's link-type checks, which
      // end with the granularity filter.
      return super.isUsable(link);
   }


   protected DropPath computeReversePath(LinkedList iFwdLinkList) throws NoRoute
   {
      AutoRouteRequestor iAutoRoute;
      CircuitPath iRevCktPath;

      iAutoRoute = new AutoRouteRequestor(revPrefs);

   
      try {
         iRevCktPath = iAutoRoute.getCircuitPath();
      } catch (NoRoute ire) {
         throw ire;
      }

      // Only the drop path of the reverse result is used; the caller attaches it to the forward
      // CircuitPath.
      return iRevCktPath.getDropPath();
   }
}  // end class

// EOF
