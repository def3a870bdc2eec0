package sellatix.cms.ncp;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public abstract class NetCircuitNode extends CmsObservable implements
		INetCircuitNode, IObserver
{
  private static final SDebug db = new SDebug("NetCircuitNode");

  protected NetCcatCircuit circuit;
  protected LinkedList sources;
  protected LinkedList drops;
  protected LinkedList inSpans;
  protected LinkedList outSpans;
  protected LinkedList biSpans;

  protected short pathWidth;

  protected int driNodeType = 0;

  private UpdateEvent updateEvent;

  /***************************************
   * Checks that the endpoints and spans of this node that lie on the links of the given list
   * use matching time slots. Endpoints are mapped by the link found from their source,
   * spans by their own link.
   *
   * @param list the links to check against
   * @return false if a time slot mismatch was found
   * @throws SanityCheckFailed if the BLSR DRI time slot rules are violated
   */

  protected boolean validateBLSRTimeSlots(List list)
          throws SanityCheckFailed
  {
    TreeMap epSpanMap = new TreeMap(new NetLinkComparator());
    TreeMap oSpanMap = new TreeMap(new NetLinkComparator());

    if (dbgOn())
      db.println("validateBLSRTimeSlots at node " + getName());

    int epLinksFound = 0;
    NetCircuitEnd endPoint;
    NetLink lnk;
    INetLink foundLink;

    // first pass over the sources, second pass over the drops
    Iterator it = sources.iterator();
    // The outer loop runs twice: the first pass walks the sources, then the iterator is swapped to
    // the drops and the second pass walks them into the same map.
    while (epLinksFound < 2)
    {
      while (it.hasNext())
      {
        //this (of course) only works with NetLinks!
        endPoint = (NetCircuitEnd) it.next();

        foundLink = circuit.getNetwork().findNetLinkFromSource(false, endPoint.getNetElement(), endPoint.getEntityIndex(),
                                                               endPoint.getHoNum(), endPoint.getLoNum());
        if (foundLink == null)
          continue;

        if (!(foundLink instanceof NetLink))
          continue;

        if (!list.contains(foundLink))
          continue;

        if (!epSpanMap.containsKey(foundLink))
          epSpanMap.put(foundLink, endPoint);
        else
        {//already mapped: only the same NetCircuitEnd is allowed
          if (endPoint.equals((NetCircuitEnd) epSpanMap.get(foundLink)))
            continue;

          return false;
        }
      }
      // On a single-node circuit whose sources put no link in the map, the drops are not scanned
      // at all and only spans are compared.
      if ((circuit.getCircuitNodes().size() == 1) &&
          epLinksFound == 0 &&
          epSpanMap.values().isEmpty())
        break;

      epLinksFound++;
      it = drops.iterator();
    }

    NetCircuitSpan circSpan;
    NetLink lnk2;
    List origSpans = getOrigSpans();
    List termSpans = getTermSpans();

    for (Iterator lit = getAllSpans().keySet().iterator(); lit.hasNext();)
    {
      circSpan = (NetCircuitSpan) lit.next();

      foundLink = circSpan.getLink();
      if (!(foundLink instanceof NetLink))
        continue;

      if (!list.contains(foundLink))
        continue;

      // A later span on the same link overwrites an earlier one, so at most one span per link
      // takes part in the comparison.
      oSpanMap.put(foundLink, circSpan);
    }

    //links that carry an endpoint or a span of this node
    LinkedList endPointLinks = new LinkedList();
    // A link can be in both maps; then it appears twice in this list and the endpoint entry wins,
    // because the endpoint map is looked up first.
    endPointLinks.addAll(epSpanMap.keySet());
    endPointLinks.addAll(oSpanMap.keySet());
    Object[] linksArr = endPointLinks.toArray();

    boolean isLo = circuit.getCircuitTypeObj().isLoCircuitType();

    final int END1 = 0;
    final int END2 = 1;

    // marks which of the two compared links carries an endpoint
    boolean tstAccessArr[] = { false, false };

    IHoNum hoNum = null;
    IHoNum hoNum2 = null;

    ILoNum loNum = null;
    ILoNum loNum2 = null;

    HoLoComparator hlComp = HoLoComparator.instance();

    //compare each Endpoints/OrigSpans in the node against eachother
    for (int i = 0; i < endPointLinks.size(); ++i)
    {
      lnk = (NetLink) linksArr[i];

      //find out if it has an ep or Orig span
      if (epSpanMap.containsKey(lnk))
      {
        endPoint = (NetCircuitEnd) epSpanMap.get(lnk);
        hoNum = endPoint.getHoNum();
        tstAccessArr[END1] = true;

        if (isLo)
          loNum = endPoint.getLoNum();
      }
      else
      {
        circSpan = (NetCircuitSpan) oSpanMap.get(lnk);
        hoNum = circSpan.getHoNum(getNetElement());

        if (isLo)
          loNum = circSpan.getLoNum();
      }

      for (int j = i + 1; j < endPointLinks.size(); ++j)
      {
        lnk2 = (NetLink) linksArr[j];
        if (epSpanMap.containsKey(lnk2))
        {
          endPoint = (NetCircuitEnd) epSpanMap.get(lnk2);
          hoNum2 = endPoint.getHoNum();
          tstAccessArr[END2] = true;

          if (isLo)
            loNum2 = endPoint.getLoNum();
        }
        else
        {
          circSpan = (NetCircuitSpan) oSpanMap.get(lnk2);
          hoNum2 = circSpan.getHoNum(getNetElement());

          if (isLo)
            loNum2 = circSpan.getLoNum();
        }

        // A pair is compared only when one side is an originating span or source and the other, or
        // the same one, is a terminating span or drop.
        boolean atOSpan = (origSpans.contains(oSpanMap.get(lnk)) ||
                           sources.contains(epSpanMap.get(lnk)) ||
                           origSpans.contains(oSpanMap.get(lnk2)) ||
                           sources.contains(epSpanMap.get(lnk2)));
        boolean atTSpan = (termSpans.contains(oSpanMap.get(lnk)) ||
                           drops.contains(epSpanMap.get(lnk)) ||
                           termSpans.contains(oSpanMap.get(lnk2)) ||
                           drops.contains(epSpanMap.get(lnk2)));

        if (atOSpan && atTSpan)
        {
          // With BLSR DRI on both links the sanity check may throw, and it may also replace the
          // hoNums with offset values before they are compared below.
          if (circuit.hasBlsrDri() && lnk.inBLSR() && lnk2.inBLSR())
          {
            IHoNum[] hoNums = new IHoNum[] { hoNum, hoNum2 };
            IHoNum hoNumsAlt[] = sanityCheckBlsrDriTimeSlots(new NetLink[] { lnk, lnk2 },
                                                             hoNums, oSpanMap, tstAccessArr);
            hoNum = hoNumsAlt[0];
            hoNum2 = hoNumsAlt[1];
          }
          else
          {
            // the first link may not be on a PCA or in a working BLSR unless the second one is too
            if (lnk.isPca() && !lnk2.isPca())
              return false;
            if (lnk.inWorkingBLSR() && !lnk2.inWorkingBLSR())
              return false;

            // compare hoNums if not connected to PCA
            if (lnk.isPca(getNetElement()) || lnk2.isPca(getNetElement()))
              continue;
          }

          // Time slots are compared only when this node has no sources, so at a source node a
          // mismatch never fails this check.
          if (sources.size() == 0 && !hlComp.isEqual(hoNum, hoNum2))
          {
            if (dbgOn())
            {
              db.println("validateBLSRTimeSlots: HoNum1: " + hoNum.prettyString() +
                         " HoNum2: " + hoNum2.prettyString());
            }
            return false;
          }
          // The loNums are compared only for low-order circuits; for other circuits they stay null
          // and are skipped.
          if ((sources.size() == 0) && isLo && !hlComp.isEqual(loNum, loNum2))
            return false;
        }
      }
    }

    return true;
  }

  /*******************************************************************************************
   * Validates the BLSR-DRI time slot rules for a pair of links at this node and throws a
   * SanityCheckFailed exception if they are violated. If exactly one of the two links is on a
   * PCA, one of the hoNums may be offset by half the physical size of the first link.
   *
   * @param lnks the two links to check
   * @param hoNums the hoNums used on the two links
   * @param oSpanMap the spans of this node, keyed by their link
   * @param tstAccessArr which of the two links carries an endpoint
   * @return the hoNums to compare
   * @throws SanityCheckFailed if a BLSR DRI rule is violated
   */
  protected IHoNum[] sanityCheckBlsrDriTimeSlots(NetLink[] lnks, IHoNum[] hoNums, TreeMap oSpanMap,
                                                 boolean tstAccessArr[])
          throws SanityCheckFailed
  {
    final int END1 = 0;
    final int END2 = 1;

    final int PROT = 0;
    final int DRI_INTC = 1;
    final int PCA = 2;

    boolean link1IsProt;
    boolean link1IsPca;
    boolean link1IsDriLink;

    boolean link2IsProt;
    boolean link2IsPca;
    boolean link2IsDriLink;

    boolean link1Flags[] = { false, false, false };
    boolean link2Flags[] = { false, false, false };

    NetLink link1 = lnks[0];
    NetLink link2 = lnks[1];

    if (dbgOn())
    {
      db.println("sanityCheckBlsrDriTimeSlots: node " + getName());
      db.println("sanityCheckBlsrDriTimeSlots: link1 " + link1.prettyString());
      db.println("sanityCheckBlsrDriTimeSlots: link2 " + link2.prettyString());
    }

    // cannot have endpoint on PCA
    if ((tstAccessArr[END1] && link1.isPca(getNetElement()))
            ||
            (tstAccessArr[END2] && link2.isPca(getNetElement())))
    {
      throw new SanityCheckFailed("cannot have endPoint on PCA");
    }

    // no end points allowed on the BLSR links of a DRI handoff node
    if ((driNodeType == 1 ||
         driNodeType == 2 ||
         driNodeType == 3)
        &&
        (tstAccessArr[END1] || tstAccessArr[END2]))
    {
      throw new SanityCheckFailed("cannot have end point on BLSR link of DRI handoff node");
    }

    circuit.getCircuitTypeObj().isLoCircuitType();

    // The flags are only filled in when neither link carries an endpoint; otherwise they stay
    // false and the PCA offset below is never applied.
    if (!tstAccessArr[END1] && !tstAccessArr[END2])
    {//retrieve the flags for each link
      // Both links are expected to have a span in oSpanMap here, because a link without an
      // endpoint was put in the list only through that map.
      NetCircuitSpan link1CSpan = (NetCircuitSpan) oSpanMap.get(link1);
      link1IsPca = link1.isPca(getNetElement());

      if (link1IsPca)
        link1Flags[PCA] = true;

      link1IsDriLink = link1CSpan.getBlsrDriInterConnect();
      if (link1IsDriLink)
        link1Flags[DRI_INTC] = true;

      link1IsProt = link1CSpan.isSecondaryCircuit();
      if (link1IsProt)
        link1Flags[PROT] = true;

      NetCircuitSpan link2CSpan = (NetCircuitSpan) oSpanMap.get(link2);
      link2IsPca = link2.isPca(getNetElement());
      if (link2IsPca)
        link2Flags[PCA] = true;
      link2IsDriLink = link2CSpan.getBlsrDriInterConnect();
      if (link2IsDriLink)
        link2Flags[DRI_INTC] = true;
      link2IsProt = link2CSpan.isSecondaryCircuit();
      if (link2IsProt)
        link2Flags[PROT] = true;

      if (dbgOn())
      {
        boolean flags[][] = { link1Flags, link2Flags };

        for (int i = 0; i < flags.length; ++i)
        {
          db.print("link" + (i + 1) + " flags ");
          for (int j = 0; j < flags[i].length; ++j)
          {
            db.print(flags[i][j] + " ");
          }

          db.println("");
        }
      }

      // the flag combinations allowed when neither link carries an endpoint
      boolean dbgFail = (
              (link1Flags[PROT] && link1Flags[DRI_INTC] && !link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC] && !link2Flags[PCA])
              ||
              (link1Flags[PROT] && link1Flags[DRI_INTC] && link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC] && link2Flags[PCA])
              ||
              (!link1Flags[PROT] && !link1Flags[DRI_INTC] && !link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC])
              ||
              (link1Flags[PROT] && link1Flags[DRI_INTC] &&
               !link2Flags[PROT] && !link2Flags[DRI_INTC] && !link2Flags[PCA])
              ||
              (!link1Flags[PROT] && !link1Flags[PCA] &&
               !link2Flags[PROT] && !link2Flags[PCA])
              );

      if (!dbgFail)
        throw new SanityCheckFailed("violation of BLSR DRI timeslot rules");
    }

    // exactly one of the two links is on a PCA
    if (((link1Flags[PCA] == true) && (link2Flags[PCA] == false)) ||
        ((link1Flags[PCA] == false) && (link2Flags[PCA] == true)))
    {
      short lnkType = link1.getProtectionType();
      if (lnkType == 4 ||
          lnkType == 6)
      {
        return hoNums;
      }
      if (lnkType == 0)
      {
        if (dbgOn())
        {
          db.print("changing hoNum1 from " + hoNums[0]);
        }

        // offset by half the physical size of the link
        short nodeType = link1.getSrc().getNodeModel().getFramingType();
        IHoNum protDri = HoLoFactory.idlSts2HoNum(nodeType, (link1.getPhysicalSize() / 2) + 1);
        IHoNum relNegOne = HoLoFactory.addOffset(protDri, -1);

        // The caller's array is changed in place and also returned.
        hoNums[0] = HoLoFactory.addHoNums(hoNums[0], relNegOne);

        if (dbgOn())
        {
          db.print(" to " + hoNums[0]);
          db.println("");
        }

        return hoNums;
      }
      // Type 5 shifts the second hoNum by the same amount that type 0 applies to the first.
      if (lnkType == 5)
      {
        if (dbgOn())
          db.print("changing hoNum2 from " + hoNums[1]);

        short nodeType = link1.getSrc().getNodeModel().getFramingType();
        IHoNum protDri = HoLoFactory.idlSts2HoNum(nodeType, (link1.getPhysicalSize() / 2) + 1);
        IHoNum relNegOne = HoLoFactory.addOffset(protDri, -1);

        hoNums[1] = HoLoFactory.addHoNums(hoNums[1], relNegOne);

        if (dbgOn())
        {
          db.print(" to " + hoNums[1]);
          db.println("");
        }

        return hoNums;
      }
    }

    return hoNums;
  }

  protected void deleteConnectionObserver()
  {
    if (getConn() != null)
    {
      if (dbgOn())
        db.println("deleteConnectionObserver at " + getNameAndClass());
      try
      {
        ModelIndirectObservable.instance().deleteObserver(getConn(), this);
      }
      catch (AbstractCmsObjectNotExistException ignore)
      {
      }
      // The update event is reset after the observer is removed, even when the connection object
      // no longer exists.
      updateEvent.init();
    }
  }

  protected void addConnectionObserver()
  {
    if (getConn() != null)
    {
      if (dbgOn())
        db.println("addConnectionObserver at " + getNameAndClass());
      // The event is reset before registering, so any notification that arrives right after
      // registering starts from a clean state.
      updateEvent.init();
      ModelIndirectObservable.instance().addObserver(getConn(), this);
    }
  }

  protected void modifyConnectionType()
          throws CircuitProvError
  {
    int iType;

    // Operation 5 computes the connection type from scratch; other operations derive it from the
    // upgrade.
    if (circuit.getCktOperation() == 5)
      iType = calculateConnectionType(db);
    else
      iType = findUpgradedConnType();

    if (iType != getConnectionType())
    {
      if (dbgOn())
      {
        db.println("modifyConnectionType: Node " + getName() +
                   ". New conn type = " + EnumStrings.getString(IConnectionType.class, iType) +
                   ". Old conn type = " + EnumStrings.getString(IConnectionType.class, getConnectionType()));
      }

      try
      {
        // The connection model is changed first, and the local type is updated only after that
        // succeeds, so a failure leaves the local state unchanged.
        setConnTypeInConnModel(iType);
      }
      catch (CTCUserException ex1)
      {
        if (dbgOn())
          db.println("modifyConnectionType: unable to change intended type");

        throw new CircuitProvError("Unable to modify connection at " + getName());
      }
      // This compares against the old type, so it has to run before setConnectionType overwrites
      // that type.
      if (iType == 6 && getConnectionType() == 1)
        cleanupUpsrEntities();

      setConnectionType(iType);
    }
  }

  protected void modifyConnectionDropsAndSpans()
          throws CircuitProvError
  {
    NetCircuitEnd drop;

    for (Iterator it = drops.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      // Only drops in stage 2 are added; each is moved to stage 3 afterwards, so calling this
      // again does not add the same drop twice.
      if (drop.getStage() == 2)
      {
        if (dbgOn())
          db.println("Adding routed drop to connection");

        try
        {
          addOutputToConnModel(drop);
          addConnectionPathEnd(drop);
        }
        catch (CTCUserException e)
        {
          // On failure the low-order adits are cleaned up before the error is raised, and any
          // drops added before it in this loop stay in place.
          cleanupLoAdits();
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof NoMoreLoCapableHo)
          {
            message += "\n" + getNoLoCapableHoMessage() + " at " + getName();
          }
          else if (e instanceof PathInUse)
          {
            message += "\nPath already in use";

          }
          else if (e instanceof DropsExceedMax)
          {
            message += "\nMaximum number of multicast drops is reached.\nNo more new drops can be created.";
          }
          throw new CircuitProvError(message);
        }
        drop.setStage(3);
      }
    }
    NetCircuitSpan span;
    for (Iterator it = outSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      if (span.getSrcState() == 2)
      {
        if (dbgOn())
          db.println("Adding routed span to connection");
        try
        {
          addOutputToConnModel(span);
          addConnectionPathEnd(span);

        }
        catch (CTCUserException e)
        {
          cleanupLoAdits();
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof NoMoreLoCapableHo)
            message += "\n" + getNoLoCapableHoMessage() + " at " + getName();
          else if (e instanceof PathInUse)
            message += "\nPath already in use";

          throw new CircuitProvError(message);
        }
        span.setSrcState(3);
      }
    }
    // For connection type 8, a bidirectional span is added only if its state in the routing
    // direction is 2; its state is not advanced afterwards.
    if (getConnectionType() == 8)
    {
      for (Iterator it = biSpans.iterator(); it.hasNext();)
      {
        span = (NetCircuitSpan) it.next();
        if (((findRoutingDir(span) == eSpanDirection.TERMINATING) &&
             (span.getDstState() != 2)) ||
            ((findRoutingDir(span) == eSpanDirection.ORIGINATING) &&
             (span.getSrcState() != 2)))
        {
          continue;
        }
        try
        {
          addOutputToConnModel(span);

          addConnectionPathEnd(span);

        }
        catch (CTCUserException e)
        {
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof PathInUse)
            message += "\nPath already in use";

          throw new CircuitProvError(message);
        }
      }
    }
  }

  protected abstract void modifyConnection()
          throws CircuitProvError;

  protected void destroyConnection()
          throws Busy, ConnectionInTestAccess, ConnectionInRoll, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup, DeletionError
  {
    destroyCrossConnection();
  }

  protected abstract void destroyCrossConnection()
          throws Busy, ConnectionInTestAccess, ConnectionInRoll, ConnectionInTopologyUpgrade,
                 VcatMemberNotOutOfGroup;

  protected void cleanupLoAdits()
  {
  }

  protected void cleanupLoAditsIfOldNe()
  {
  }

  protected int getTunnelEntityIndex()
          throws SanityCheckFailed
  {
    return -1;
  }

  protected boolean hasAggregation()
  {
    return false;
  }

  public IHoNum getLotHo()
          throws SanityCheckFailed
  {
    return null;
  }

  /**
   * Returns the path definitions in the order that the connection type requires; it assumes the
   * input and output counts match that type, and if they don't, get() throws.
   */
  protected List getOrderedPathDefs(int connType, boolean goReturn, SDebug debug)
          throws CTCUserException
  {
    countNumInputs();
    countNumOutputs();
    countNumOmniSpans();

    ArrayList inPathDefs = new ArrayList();
    ArrayList outPathDefs = new ArrayList();
    NetCircuitEnd drop;
    NetCircuitSpan span;
    for (Iterator it = sources.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      inPathDefs.add(drop.getPathDef(pathWidth));
    }

    for (Iterator it = drops.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      outPathDefs.add(drop.getPathDef(pathWidth));
    }

    for (Iterator it = biSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      // A bidirectional span counts as output when it is originating and as input when it is
      // terminating; a span with any other direction is left out.
      if (findRoutingDir(span) == eSpanDirection.ORIGINATING)
      {
        outPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
      }
      else if (findRoutingDir(span) == eSpanDirection.TERMINATING)
      {
        inPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
      }
    }

    for (Iterator it = inSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      inPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
    }

    for (Iterator it = outSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      outPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
    }

    if (debug.on())
    {
      debug.println("getOrderedPathDefs: in => " + inPathDefs.size() +
                    ", out => " + outPathDefs.size() + ", connType => " +
                    EnumStrings.getString(IConnectionType.class, connType) +
                    ", goReturn => " + goReturn);
    }

    LinkedList pdefs = new LinkedList();
    if (connType == 0)
    {
      pdefs.add(inPathDefs.get(0));
      for (int j = 0; j < outPathDefs.size(); j++)
        pdefs.add(outPathDefs.get(j));
    }
    else if (connType == 1)
    {
      pdefs.add(inPathDefs.get(0));
      pdefs.add(outPathDefs.get(0));
    }
    else if (connType == 2)
    {
      // For type 2, two inputs are ordered first, with their order swapped when goReturn is false;
      // two outputs are ordered first, followed by the one input.
      if (inPathDefs.size() == 2)
      {
        if (goReturn)
        {
          pdefs.add(inPathDefs.get(0));
          pdefs.add(inPathDefs.get(1));
          pdefs.add(outPathDefs.get(0));
        }
        else
        {
          pdefs.add(inPathDefs.get(1));
          pdefs.add(inPathDefs.get(0));
          pdefs.add(outPathDefs.get(0));
        }
      }
      else if (outPathDefs.size() == 2)
      {
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
        pdefs.add(inPathDefs.get(0));
      }
      else if (debug.on()) // should not get here
      {
        debug.println("getOrderedPathDefs: WARNING - bad  UPSR case");
      }
    }
    else if (connType == 3)
    {
      // The source circuit node always keeps the input order as built, the same as for goReturn.
      if (goReturn || this.equals(circuit.getSrcCircuitNode()))
      {
        pdefs.add(inPathDefs.get(0));
        pdefs.add(inPathDefs.get(1));
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
      }
      else
      {
        pdefs.add(inPathDefs.get(1));
        pdefs.add(inPathDefs.get(0));
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
      }
    }
    else if (connType == 4)
    {
      pdefs.add(outPathDefs.get(0));
      pdefs.add(outPathDefs.get(1));
      pdefs.add(inPathDefs.get(0));
    }
    else if (connType == 6)
    {
      pdefs.add(inPathDefs.get(0));
      pdefs.add(inPathDefs.get(1));
      for (int j = 0; j < outPathDefs.size(); j++)
        pdefs.add(outPathDefs.get(j));
    }
    // Any other connection type gives an empty list.
    return pdefs;
  }

  protected abstract void createConnection()
          throws CircuitProvError;
}
