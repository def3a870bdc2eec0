/*
 * Picks the path filter from the circuit kind first and then from the path-protection code. OCHNC
 * and OchTrail tunnel circuits always get OchncPathFilter; OchTrail circuits get
 * ProtectedPathFilter for code 1 and PathFilter otherwise. All other circuits are mapped by the
 * switch.
 */
package sellatix.cms.route;

public class PathFilterFactory
{
   public static  IPathFilter create(RoutePrefs prefs, IGranularityFilter iGFil)
   {
      // Create ochnc Pathfilter object
      if (prefs.isOchncCircuit() || prefs.isOchTrailTunnelCircuit())
         return new OchncPathFilter(prefs, iGFil); 
   
      // Create ochTrail path filter
      if (prefs.isOchTrailCircuit())
      {
         if (prefs.getPathProt() == 1)
            return new ProtectedPathFilter(prefs, iGFil); 
         return new PathFilter(prefs, iGFil); 
      } // ends if 

      // Create filter object for the remaining circuits
      switch (prefs.getPathProt()) {
	 case 2:
	    return new UnprotectedPathFilter(prefs, iGFil);
	 case 3:
	    return new FullyUnprotectedPathFilter(prefs, iGFil);
	 case 4:
	    return new PreemptiblePathFilter(prefs, iGFil);
         case 5:
            return new DriPathFilter(prefs, iGFil);
         case 6:
            return new FullyLineProtectedPathFilter(prefs, iGFil);
         case 7:
            return new BrLineProtectedPathFilter(prefs, iGFil);
         case 8:
            return new PathFilter(prefs, iGFil);
         // Codes 100 to 104 all share DriSecondaryPathFilter.
         case 100:
         case 101:
         case 102:
         case 103:
         case 104:
            return new DriSecondaryPathFilter(prefs, iGFil);
            
	 // Any code not listed, including 1, falls through to ProtectedPathFilter.
	 default:
	    return new ProtectedPathFilter(prefs, iGFil);
      }  // end switch
   }
}
// EOF
