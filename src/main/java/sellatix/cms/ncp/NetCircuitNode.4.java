package sellatix.cms.ncp;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

abstract public class NetCircuitNode extends CmsObservable
														implements INetCircuitNode,
																			 IObserver
	{
	  private static final SDebug db = new SDebug("NetCircuitNode");
		protected INetElement ne;
		protected NetCcatCircuit circuit;
		protected LinkedList sources;
		protected LinkedList drops;
		protected LinkedList biSpans;

		protected boolean validateBiDirectionalConn()
		{
      if (dbgOn())
          db.println("validateBiDirectionalConn() at "+getName());

      int numInputs = countNumInputs();
      int numOutputs = countNumOutputs();
      int numOmni = countNumOmniSpans();
      int totalSpans = numInputs + numOutputs + numOmni;

      if (dbgOn()) {
          db.println("validateBiDirConn: "+getName()
                             +" numIn="+numInputs+" numOut="+numOutputs
                             +" numOmni="+numOmni);

          db.println("                   sources="+sources.size()
                     +" drops="+drops.size());
      }

			MemberPrefs memberPrefs = circuit.getMemberPrefs();

			// The DRI shortcut applies only when the circuit carries DRI preferences and this
			// element is one of the BLSR DRI nodes; otherwise the counting rules below decide.
			if (memberPrefs != null
			    && memberPrefs.getDriNodePrefs().size() != 0
			    && memberPrefs.isBlsrDriNode(ne))
				{
				int connType = findBiDirectionalConnType();

        if (dbgOn())
             db.println("validateBiDirConn: connType: "
                        +EnumStrings.getString(IConnectionType.class, connType));

				switch (connType)
					{
							// these connection types at a BLSR DRI node are accepted as valid
						case 2 :
						case 13 :
						case 14 :
							return true;
				  default: break;
					}
				}

			// Omni spans are checked first; with three or more inputs this branch is skipped and
			// the total-span rules below apply instead.
			if (numOmni > 0 && numInputs < 3)
        {
					// Computed once up front so every omni combination below shares the same
					// optical result.
					boolean opticalDetectedBad = !validateOmniSpanProtection();

				  if (numInputs == 1
						  && numOutputs == 1)
						{
						// One input and one output with no local ends is a pass-through, so both
						// the originating and terminating spans must pass protection checks.
						if (sources.size() == 0 && drops.size() == 0)
							return (validateOrigSpanProtection()
										&& validateTermSpanProtection()
							      && !opticalDetectedBad);
						else if (sources.size() == numInputs && drops.size() == 0)
							{
							return (validateOrigSpanProtection()
							        && !opticalDetectedBad);
							}
						else if (sources.size() == 0 && drops.size() == numOutputs)
							{
							return (validateTermSpanProtection()
							        && !opticalDetectedBad);
							}
						}
					else if (numOmni == 2
							     && numInputs == 0
									 && numOutputs == 0)
						return !opticalDetectedBad;
        
        if (dbgOn())
            db.println("Cannot find a valid combo for omni spans "+numOmni);
				// Reached for any omni combination not listed above, including one input with ends
				// on both sides.
				return false;
        }
			else if (totalSpans == 2)
        {
				// Two spans form a plain pass-through only when one is an input and the other an
				// output.
				if (numInputs == 1 && numOutputs == 1)
					return true;
        else
					return false;
        }
      else if (totalSpans == 3)
        {
				if (sources.size() > 0)
					{
						List tSpans = getTermSpans();

					// The inputs must be fully accounted for by local sources plus terminating
					// spans; anything else is rejected unless it is the one-source, one-drop case
					// below.
					if (sources.size() + tSpans.size() == numInputs)
						{
						if (sources.size() == 1 && tSpans.size() == 0)
							return validateOrigSpanProtection();
						else if (sources.size() == 1 && tSpans.size() == 1)
							return validateCircuitEndsUnProt(sources)
								     && validateTermSpanProtection();
						else
							return validateCircuitEndsUnProt(sources);
						}
					else if (drops.size() > 0 && sources.size() == 1
				             && drops.size() == 1 && numInputs == 2)
				    {
					  //There are two independent cross-connects possible from
					  //the pair of BiDi spans
					  return true;
					}
					else
						return false;
					}
        else if (drops.size() > 0)
					{
						List oSpans = getOrigSpans();

					if (drops.size() + oSpans.size() == numOutputs)
						{
						if (drops.size() == 1 && oSpans.size() == 0)
							return validateTermSpanProtection();
						else if (drops.size() == 1 && oSpans.size() == 1)
							return validateCircuitEndsUnProt(drops)
								     && validateOrigSpanProtection();
						else
							return validateCircuitEndsUnProt(drops);
						}
					else
						return false;
					}
        else
					{
					// No local ends: two inputs means a terminating pair, one input means a single
					// originating path.
					if (numInputs == 2)
						return validateTermSpanProtection();
          else if (numInputs == 1)
						return validateOrigSpanProtection();
          else
						return false;
					}
        }
      else if (totalSpans == 4)
        {
				// Four spans are valid only as two in and two out, with every end and span passing
				// its protection check.
				if (numInputs == 2 && numOutputs == 2)
					return validateCircuitEndsUnProt(sources)
					       && validateCircuitEndsUnProt(drops)
					       && validateTermSpanProtection()
					       && validateOrigSpanProtection();
				else 
					return false;
        }
			else 
				return false;
		}

		protected boolean validateUniDirectionalConn()
		{
			// State 2 accepts any unidirectional combination without checking span counts or
			// protection.
			if (getState() == 2) {
					return true;
			}

			if (dbgOn())
					db.println("validateUniDirectionalConn() at "+getName());
      
      int nIn = countNumInputs(), nOut = countNumOutputs(), nOmni = countNumOmniSpans();
      if (dbgOn()){
					db.println("validateUniDirConn: "+getName()+" numIn="+nIn+" numOut="+nOut+" numOmni="+nOmni);
					db.println("                   sources="+sources.size()+" drops="+drops.size());
			}

			MemberPrefs memberPrefs = circuit.getMemberPrefs();
			if (memberPrefs != null
					&& memberPrefs.getDriNodePrefs().size() != 0
					&& memberPrefs.isBlsrDriNode(ne)) {
				int connType = findUniDirectionalConnType();
				switch (connType) {
				  // these connection types at a BLSR DRI node are accepted as valid
					case 0 :  
					case 4 :  
					case 6 :  
					case 15 :  
					case 16 :  
					  return true;
					default: break;
				}
			}

			// State 0 applies the full counting rules; state 3 checks only routed spans and drops;
			// any other state is rejected.
			if (getState() == 0) {
				// One or two omni spans are handled here; three or more are always rejected just
				// below.
				if (nOmni > 0 && nOmni < 3) {
					// A pair of sources or drops must both be unprotected (or share one 1+1 group
					// when UPSR over 1+1 is on) before the span combination is considered.
					if (sources.size() == 2
							&& validateCircuitEndsUnProt(sources) == false) {
						return false;
					}
					if (drops.size() == 2
							&& validateCircuitEndsUnProt(drops) == false) {
						return false;
					}

		      if (nIn == 1) {
						if (sources.size() == 0) {
							if (drops.size() > 0 && nOut > drops.size()) {
								return validateTermSpanProtection() && 
										validateOmniSpanProtection() &&
										validateOrigSpanProtection();
							} else if (drops.size()==0 && nOut>0) {
								return validateOrigSpanProtection() && 
										validateTermSpanProtection() && 
										validateOmniSpanProtection();
							} else if (drops.size()>0 && nOut==drops.size()) {
								// nothing leaving from here
								return validateTermSpanProtection() && validateOmniSpanProtection();
							}
						} else if (sources.size() == nIn && drops.size() == 0) {
							return validateOmniSpanProtection() && validateOrigSpanProtection();
						}
					} else if (nOmni == 2 && nIn == 0) {
						return validateOmniSpanProtection();
					}
				
					if (dbgOn())
						db.println("Cannot find a valid combo for omni spans "+nOmni);
					return false;
				} else if (nOmni >= 3) {
				  return false;
				} else if (sources.size() > 0) {
					// Operation 1 limits a sourced node to one or two outputs and at most two
					// inputs.
					if (circuit.getCktOperation() == 1 
							&& (nOut < 1 || nOut > 2 || nIn > 2)) {
						return false;
					}
					if (sources.size() == 2
						&& validateCircuitEndsUnProt(sources) == false) {
							return false;
					}
					if (drops.size() == 2 
							&& validateCircuitEndsUnProt(drops) == false) {
								return false;
					}

					if (countNumOrigSpans() == 2) {
						if (circuit.getCktOperation() == 1
							&& validateOrigSpanProtection() == false) {
								return false;
						}
						// Two originating spans form a selector pair, which a monitor circuit may
						// not have.
						if (circuit.isMonitorCircuit()) {
								return false;
						}
					}
					return true;
				} else if (drops.size() > 0) {
					// A dropping node needs one or two terminating spans feeding it.
					if (countNumTermSpans() != 1 && countNumTermSpans() != 2) {
						return false;
					}
					if (circuit.getCktOperation() == 1 
							&& (countNumOrigSpans() != 0 || drops.size() > 2)) { 
						return false;
					}
				  if (countNumTermSpans() == 2 && validateTermSpanProtection() == false){
					  return false;
				  }
					// OPEN ENDED SELECTOR
					if (isOpenEndedSelector()) {
						return (validateCircuitEndsUnProt(drops));
					} else {
						return true;
					}
				} else {
					// With neither sources nor drops the node passes traffic through, so it needs
					// one or two spans on each side.
					if (countNumTermSpans() !=1 && countNumTermSpans() != 2) {
						return false;
					}
					if (countNumOrigSpans() !=1 && countNumOrigSpans() != 2) {
						return false;
					}
					if (countNumTermSpans() == 2 && validateTermSpanProtection()==false) {
						return false;
					}
					if (countNumOrigSpans() == 2 && validateOrigSpanProtection()==false) {
						return false;
					}
					return true;
				}
			} else if (getState() == 3) {
				// Only three routed shapes are valid: one drop with no originating span, or one or
				// two originating spans with no drop.
				if ((countRoutedOrigSpans() == 0 && countRoutedDrops() == 1)
					|| (countRoutedOrigSpans() == 1 && countRoutedDrops() == 0)
					|| (countRoutedOrigSpans() == 2 && countRoutedDrops() == 0)) {
						if (countRoutedOrigSpans()==2
							&& !validateRoutedOrigSpanProtection()) {
								return false;
						}
						return true;
				} else {
				  return false;
				}
			} else {
				if (dbgOn())
					db.println("validateUniDirectionalConn() - Invalid node state");

				return false;
			}
		}

		// omni spans routed bidirectionally must be fully unprotected
		protected boolean validateOmniSpanProtection()
		{
      boolean protOK = true;
			ListIterator liter = biSpans.listIterator();
      while(liter.hasNext())
        {
				NetCircuitSpan cSpan = (NetCircuitSpan) liter.next();

        if (findRoutingDir(cSpan) == eSpanDirection.BIDIRECTIONAL
					  && cSpan.getNetLinkSpan().getOmni())
					{
					// Keeps the AND running over every span rather than returning early; an empty
					// list yields true.
					protOK = protOK && cSpan.getLink().isFullyUnprotected();
					}
        }
      return protOK;
		}

		protected boolean validateOrigSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getOrigSpans())
				{
				// A BLSR DRI interconnect span must lie in a BLSR; any other span must be
				// unprotected, or in 1+1 when UPSR over 1+1 is enabled.
				if(cSpan.getBlsrDriInterConnect())
					{
					if(!cSpan.getLink().inBLSR())
						return false;	
					}	
				else if (cSpan.getLink().getProtectionType() == 3) // unprot
					{
					continue;
					}
				else if (isUpsrOver1Plus1Enabled())
					{
					if (cSpan.getLink().getProtectionType() == 1) // in 1+1
						continue;
					else
						return false;
					}
				else
					{
					return false;
					}
				}

			return true;	
		}

		protected boolean validateTermSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getTermSpans())
				{
				if(cSpan.getBlsrDriInterConnect())
					{
					if(!cSpan.getLink().inBLSR())
						return false;	
					}	
				else if (cSpan.getLink().getProtectionType()==3) // unprot.
					{
					continue;
					}
				else if (isUpsrOver1Plus1Enabled())
					{
					if (cSpan.getLink().getProtectionType() == 1) // in 1+1
						continue;
					else
						return false;
					}
				else
					{
					return false;
					}
				}

			return true;	
		}

		private boolean validateRoutedOrigSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getOrigSpans())
				{
				if (isUpsrOver1Plus1Enabled())
					{
					// Only spans whose source state is 2 are checked; spans in other source states
					// pass unconditionally.
					if (cSpan.getSrcState() == 2
							&& cSpan.getLink().isFullyUnprotected() == false
						&& cSpan.getLink().getProtectionType() != 1) // not in 1+1
						return false;	
					}
				else
					{
				  if (cSpan.getSrcState() == 2
                		&& cSpan.getLink().isFullyUnprotected() == false)
              			{
					  if (dbgOn())
						  db.println("validateRoutedOrigSpanProtection: false");
						  return false;	
              			}
					}
				}

				return true;	
		}

		protected boolean validateCircuitEndsUnProt(LinkedList ends)
		{
			int num = ends.size();

			// With UPSR over 1+1 enabled, any non-empty list goes through the pair check, which
			// reads only the first and last ends; more than two ends is rejected only when the
			// option is off.
			if (isUpsrOver1Plus1Enabled() && num > 0)
				return (validateUpsrOverOnePlusOne(ends));// check both src/lop
			else if (num == 0)
				return true;
			else if (num == 1)
				return validateCircuitEndUnProt((NetCircuitEnd) ends.get(0));
			else if (num == 2)
				return validateCircuitEndUnProt((NetCircuitEnd) ends.get(0))
				                         && validateCircuitEndUnProt((NetCircuitEnd) ends.get(1));
			else
				return false;
		} 

		public boolean isUpsrOverOnePluOne()
		{
			if (isUpsrOver1Plus1Enabled())
			  {
				// Sources take precedence; drops are checked only when there is at most one
				// source.
				if (sources.size() > 1)
					return (validateUpsrOverOnePlusOne(sources));// uses both src/lop
				else if (drops.size() > 1)
					return (validateUpsrOverOnePlusOne(drops));// uses both src/lop
			  }

			return false;
		}

		protected boolean validateUpsrOverOnePlusOne(LinkedList ends)
		{
			// With a single end, getFirst and getLast return the same end, so the pair compares a
			// port with itself.
			NetCircuitEnd ce1 = (NetCircuitEnd)ends.getFirst();
			NetCircuitEnd ce2 = (NetCircuitEnd)ends.getLast();

			INetElement ne1 = null, ne2 = null;
			int pNum1 = ce1.getCircuitEnd().getPortNum();
			int pNum2 = ce2.getCircuitEnd().getPortNum();
			INodeModel extNodeModel = getNodeModel();
			
			if (dbgOn())
				db.println("Validating UpsrOverOnePlusOne");

			if (extNodeModel != null) 
				{
				try 
          {
          IEntityModel portModel1 = extNodeModel.getEntityTable().getEntityModelByIndex(pNum1);
          IEntityModel portModel2 = extNodeModel.getEntityTable().getEntityModelByIndex(pNum2);
 					if (portModel1 instanceof IPortModel
							&& portModel2 instanceof IPortModel)
            {
  					IPortModel p1 = (IPortModel) portModel1;
            IPortModel p2 = (IPortModel) portModel2;
  					if (p1 instanceof ITdmPortModel && p2 instanceof ITdmPortModel)
              {
  						try
                {
                  IElementModel el1 = ((ITdmPortModel)p1).getElementModel();
                  IElementModel el2 = ((ITdmPortModel)p2).getElementModel();
                  if (el1 instanceof IOnePlusOneModel)
                    {
    					      if (el2 instanceof IOnePlusOneModel)
                    {
    						      // Both paths may share a 1+1 only when it is the same element
    						      // model; different groups are rejected.
    						      if (el1.equals(el2))
        							{
	     						      if (dbgOn())
		    						      db.println(" AllowingUpsrOverOnePlusOne: "
                                   +"Path1&2 on Same 1+1 ");
                      return true;  // same one plus one.. allow
        							}
                      else
        							{
    							    if (dbgOn())
	   							      db.println(" DisAllowingUpsrOverOnePlusOne: "
                               +"Path1&2 on different 1+1s");
                      return false; // path1 in 1+1, path2 in different 1+1
        							}
								    }
                    else
                  {
             			if (dbgOn())
		     					  db.println(" DisAllowingUpsrOverOnePlusOne: "
                             +"Path1 on 1+1, Path2 is Not");
                  return false; // path1 on 1+1  ; path2 not on 1+1
							    }
                  }
                  else if (el2 instanceof IOnePlusOneModel)
                  {
                    if (dbgOn())
                      db.println(" DisAllowingUpsrOverOnePlusOne: "
                             +"Path2 on 1+1, Path1 is Not");
                    return false; // path2 is 1+1 but path1 is not
                  }
                }
                catch (AbstractCmsNoSuchElementException e)
                  {
		          			if (dbgOn())
	       					    {
          					db.println("validateCktEnd: caught Exception => ");
          					SDebug.printStackTrace(e);
       	    					}
	          			return false;
	        				}
                  }

						  // Reached when neither port is in a 1+1 group, or the ports are not TDM
						  // ports; optical ports then need no optical protection, and mixed
						  // optical and electrical is rejected.
						  if (p1.isOptical() && p2.isOptical())
	              	{
		       				if (dbgOn())
 		         			db.println("UpsrOverOnePlusOne: Both paths are optical ");
		       				return !p1.hasOpticalProtection() && !p2.hasOpticalProtection();
				    	  }
						  else if (!p1.isOptical() && !p2.isOptical())
                 	{
		         			if (dbgOn())
		         				db.println("UpsrOverOnePlusOne: Both paths "
				             			 +"are NON-optical (electrical) ");
									// Electrical pairs are accepted without any protection check.
									return true;  // electrical paths
					  		}
						}
				   }
		  		catch (AbstractCmsNoSuchEntityException e)
            {
					return false;
					}
	     	}
			return false;
		}

  protected boolean validateCircuitEndUnProt(NetCircuitEnd ce)
		{
			INetElement ne = null;
			int pNum = ce.getCircuitEnd().getPortNum();
			INodeModel extNodeModel = getNodeModel();

			// A missing node model, a port that cannot be found, or a non-optical port all count
			// as not unprotected.
			if (extNodeModel != null) {
				try {
					IEntityModel portModel = extNodeModel.getEntityTable().getEntityModelByIndex(pNum);
					if (portModel instanceof IPortModel) {
						IPortModel p = (IPortModel) portModel;
						
						if (p.isOptical()) { 
							return !p.hasOpticalProtection();
					  }
					}
				}
				catch(AbstractCmsNoSuchEntityException e){}

				return false;
			}
			return false;
		}

		protected boolean validateBLSRTimeSlots() throws SanityCheckFailed
			{

			INetLink blsrNetLink;

			// map blsr NetLink.blsrRingName to blsr NetLinks in the ring
			TreeMap allBLSRLinksMap = new TreeMap();

			// accumulate terminating blsr NetLinks from the sources and drops of this node
			LinkedList circuitEnds = sources;
			// Two passes share one body: pass 0 walks sources, pass 1 walks drops after
			// circuitEnds is switched at the end of the loop.
			for (int pass = 0; pass < 2; pass++)
				{
				for(Iterator iter = circuitEnds.iterator(); iter.hasNext();)
					{
					NetCircuitEnd circuitEnd = (NetCircuitEnd) iter.next();

					// Ends without a network link, or whose link is not a BLSR NetLink, are
					// skipped.
					blsrNetLink = circuit.getNetwork().findNetLinkFromSource(false,
																													 circuitEnd.getNetElement(),
																													 circuitEnd.getEntityIndex(),
																													 circuitEnd.getHoNum());

					// it still might not be a blsr netlink
					if (blsrNetLink != null
							&& (blsrNetLink instanceof NetLink)
							&& blsrNetLink.inBLSR())
						{
						String blsrRingName = blsrNetLink.blsrRingName();

						// add to allBLSRLinksMap
						if (!allBLSRLinksMap.containsKey(blsrRingName))
							{
							// Links are grouped per ring name so each ring's time slots are
							// checked separately; a link reached from both an end and a span
							// appears twice in its list.
							allBLSRLinksMap.put(blsrRingName, new ArrayList());
							}

						((ArrayList)allBLSRLinksMap.get(blsrRingName)).add(blsrNetLink);
				  		}
					}
				// now set up for next pass through loop
				circuitEnds = drops;
				}
			// add the BLSR NetLinks of all spans of this node
			for (Iterator iter = getAllSpans().keySet().iterator(); iter.hasNext();){

					// is the NetLink in a BLSR?
					blsrNetLink = ((NetCircuitSpan)iter.next()).getLink();

					if (blsrNetLink instanceof NetLink && blsrNetLink.inBLSR())
						{
						String blsrRingName = blsrNetLink.blsrRingName();

						// add to allBLSRLinksMap
						if (!allBLSRLinksMap.containsKey(blsrRingName))
							{
							allBLSRLinksMap.put(blsrRingName, new ArrayList());
							}

						((ArrayList)allBLSRLinksMap.get(blsrRingName)).add(blsrNetLink);
						}
				}

			// The first ring that fails stops the check; with no BLSR links at all the result is
			// true.
			for (Iterator i=allBLSRLinksMap.values().iterator(); i.hasNext();){

							List blsrLinks = (List)i.next();

							if (!validateBLSRTimeSlots(blsrLinks))
								{
								return false;
								}
							}

			return true;
			}
	}
