/*
 * Non-routable link whose state machine depends on the termination carried by each end's DWDM
 * port. Each acquire method resolves slot and port as the base does and also treats I/O failures
 * as not yet ready. It records the end's termination type: client ports count only SDCC, trunk
 * ports count SDCC or GCC, and anything else is unknown. After every DWDM lookup
 * createLinkStateMachine is tried. It builds a GCC machine when both ends are GCC, a DCC machine
 * when both are SDCC, and nothing otherwise, then starts the new machine; once created, the
 * machine is not replaced.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.helper.PortHelper;

//
// Non-routable link between SDCC or GCC terminations; the link
// state machine is chosen from the termination types of both ends.
//
public class NonTerminationNetLink extends NonRoutableNetLink
{
  /**
   * These codes are only compared with each other; each end starts unknown until its DWDM entity
   * is read.
   */
  private static final int UNKNOWN_TERMINATION_TYPE = -1;
  private static final int SDCC_TERMINATION_TYPE    =  0;
  private static final int   GCC_TERMINATION_TYPE   =  1;

  private int srcTerminationType = UNKNOWN_TERMINATION_TYPE;
  private int dstTerminationType = UNKNOWN_TERMINATION_TYPE;

  protected NonTerminationNetLink(Network  net,         ILinkModel lm,
                        INetElement  src,     INetElement dst,
                        Topology t, int topoId)
  {
    // Always passes true for the base constructor's inverted flag.
    super(net, lm, src, dst, true, t, topoId);

    if (db.on())
      db.println("Creating new NonTerminationNetLink");

    // A machine is built here only if both termination types already match; otherwise the acquire
    // methods try again.
    createLinkStateMachine();
  }

  /**
   * The state text for each end stays empty while no machine has been created.
   */
  public String prettyString()
  {
    return super.prettyString() + " lsmState=" +
            (linkStateMc != null ? linkStateMc.getCurrentSrcStateAsString() : "") +
            "," +
            (linkStateMc != null ? linkStateMc.getCurrentDstStateAsString() : "");
  }

  /**
   * Overrides the base lookup to also set srcTerminationType. A non-DWDM source entity leaves it
   * as it was, unknown by default, and then no machine can be built.
   */
  protected void acquireSrcSlotAndPort()
  {
    INodeModel nm = getSrc().getNodeModel();     // get NM for this IP

    IEntityModel em = null;

    boolean addObs = false;

    try
    {
      IEntityTableModel etm = nm.getEntityTable();

      if (etm != null)
        em = etm.getEntityModelByIndex(getSrcEntityIndex());
      else
        addObs = true;

      // The entity model isn't updated yet - we'll get notified when
      // it is.
      if (em != null)
      {
        srcSlot = em.getSlot();
        srcPort = AbstractNetLink.getPortNum(em);

        if (db.on())
          db.println("acquireSrcSlotAndPort: SRC slot => " + srcSlot +
                     ", port => " + PortHelper.getConcatenatedString(srcPort));

        if (em instanceof IDwdmPortModel)
        {
          IDwdmPortModel dwdmm = (IDwdmPortModel)em;

          if (dwdmm.isClientPort())
          {
            if (db.on())
              db.println("acquireSrcSlotAndPort: SRC DWDM Client port");

            // A client port counts only an SDCC termination; GCC is not checked here, so a GCC
            // client end stays unknown.
            if (dwdmm.isSonetDccTermination())
            {
              if (db.on())
                db.println("acquireSrcSlotAndPort: SRC DWDM Client port term. is SDCC");

              srcTerminationType = SDCC_TERMINATION_TYPE;
            }
            else
            {
              db.println("acquireSrcSlotAndPort: WARNING SRC DWDM Client port - unknown termination type");

              srcTerminationType = UNKNOWN_TERMINATION_TYPE;
            }

            isSrcDwdmPort = false;

            // Tried after each lookup because the other end may already be known, for example dst
            // already GCC and this trunk end GCC gives a GCC machine.
            createLinkStateMachine();
          }
          else
          {
            if (dwdmm.isSonetDccTermination())
            {
              if (db.on())
                db.println("acquireSrcSlotAndPort: SRC term. is SDCC");

              srcTerminationType = SDCC_TERMINATION_TYPE;
            }
            else if (dwdmm.isGccTermination())
            {
              if (db.on())
                db.println("acquireSrcSlotAndPort: SRC term. is GCC");

              srcTerminationType = GCC_TERMINATION_TYPE;
            }
            else
            {
              db.println("acquireSrcSlotAndPort: WARNING - unknown termination type");

              srcTerminationType = UNKNOWN_TERMINATION_TYPE;
            }

            if (db.on())
              db.println("acquireSrcSlotAndPort: SRC DWDM Trunk port");

            isSrcDwdmPort = true;

            createLinkStateMachine();
          }
        }

        // Readiness uses only slot and port, so an unknown termination does not keep the link
        // observing.
        if (srcSlot != 0 && srcPort.length > 0)
        {
          // The entity is ready - we don't need to hear about updates
          // unless there is a significant event.
          nm.getConnectionNotifier().deleteObserver(this);
          setChanged();
        }
      }
      else
        addObs = true;
    }

    catch (AbstractCmsNoSuchEntityException nsee)
    {
      addObs = true;

      if (db.on())
        db.println("acquireSrcSlotAndPort: entity index invalid => " +
                   nsee.getMessage());
    }

    catch (AbstractCmsIOException ioe)
    {
      // An I/O failure is handled like a missing entity: the link waits on the notifier for
      // another attempt.
      addObs = true;

      if (db.on())
        db.println("acquireSrcSlotAndPort: IO exc => " +
                   ioe.getMessage());
    }

    if (addObs)
    {
      if (nm.getConnectionNotifier() != null)
      {
        nm.getConnectionNotifier().addObserver(this);
        if (db.on())
          db.println("acquireSrcSlotAndPort: observing NM conn notifier");
      }
      else
        db.println("acquireSrcSlotAndPort: WARNING NM ConnNotifier is null");
    }
  }

  /**
   * Destination counterpart of acquireSrcSlotAndPort; it sets dstTerminationType and retries
   * machine creation in the same way.
   */
  protected void acquireDstSlotAndPort()
  {
    INodeModel nm = getDst().getNodeModel();     // get NM for this IP

    IEntityModel em = null;

    boolean addObs = false;

    try
    {
      IEntityTableModel etm = nm.getEntityTable();

      if (etm != null)
        em = etm.getEntityModelByIndex(getDstEntityIndex());
      else
        addObs = true;

      // The entity model isn't updated yet - we'll get notified when
      // it is.
      if (em != null)
      {
        dstSlot = em.getSlot();
        dstPort = AbstractNetLink.getPortNum(em);

        if (db.on())
          db.println("acquireDstSlotAndPort: DST slot => " + dstSlot +
                     ", port => " + PortHelper.getConcatenatedString(dstPort));

        if (em instanceof IDwdmPortModel)
        {
          IDwdmPortModel dwdmm = (IDwdmPortModel)em;

          if (dwdmm.isClientPort())
          {
            if (db.on())
              db.println("acquireDstSlotAndPort: DST DWDM Client port");

            if (dwdmm.isSonetDccTermination())
            {
              if (db.on())
                db.println("acquireDstSlotAndPort: DST DWDM Client port term. is SDCC");

              dstTerminationType = SDCC_TERMINATION_TYPE;
            }
            else
            {
              db.println("acquireDstSlotAndPort: WARNING DST DWDM Client port - unknown termination type");

              dstTerminationType = UNKNOWN_TERMINATION_TYPE;
            }

            isDstDwdmPort = false;

            createLinkStateMachine();
          }
          else
          {
            if (dwdmm.isSonetDccTermination())
            {
              if (db.on())
                db.println("acquireDstSlotAndPort: DST term. is SDCC");

              dstTerminationType = SDCC_TERMINATION_TYPE;
            }
            else if (dwdmm.isGccTermination())
            {
              if (db.on())
                db.println("acquireDstSlotAndPort: DST term. is GCC");

              dstTerminationType = GCC_TERMINATION_TYPE;
            }
            else
            {
              db.println("acquireDstSlotAndPort: WARNING - unknown termination type");

              dstTerminationType = UNKNOWN_TERMINATION_TYPE;
            }

            if (db.on())
              db.println("acquireDstSlotAndPort: DST DWDM Trunk port");

            isDstDwdmPort = true;

            createLinkStateMachine();
          }
        }

        // The destination path tests the destination slot and port for readiness.
        if (dstSlot != 0 && dstPort.length > 0)
        {
          // The entity is ready - we don't need to hear about updates
          // unless there is a significant event.
          nm.getConnectionNotifier().deleteObserver(this);
          setChanged();
        }
      }
      else
        addObs = true;
    }

    catch (AbstractCmsNoSuchEntityException nsee)
    {
      addObs = true;

      if (db.on())
        db.println("acquireDstSlotAndPort: entity index invalid");
    }

    catch (AbstractCmsIOException ioe)
    {
      addObs = true;

      if (db.on())
        db.println("acquireDstSlotAndPort: IO exc => " +
                   ioe.getMessage());
    }

    if (addObs)
    {
      if (nm.getConnectionNotifier() != null)
      {
        nm.getConnectionNotifier().addObserver(this);
        if (db.on())
          db.println("acquireDstSlotAndPort: observing NM conn notifier");
      }
      else
        db.println("acquireDstSlotAndPort: WARNING NM ConnNotifier is null");
    }
  }

  /**
   * Builds the state machine at most once. Example: src GCC with dst unknown creates nothing; when
   * dst later reads GCC, a GCC machine is made and driven with event 5. Because an existing
   * machine returns early, a later termination change does not swap it, and ends that mix SDCC and
   * GCC never get one.
   */
  private void createLinkStateMachine()
  {
    if (linkStateMc != null)
    {
      if (db.on())
        db.println("createLinkStateMachine: LinkSM already created");

      return;
    }

    if (srcTerminationType == GCC_TERMINATION_TYPE &&
        dstTerminationType == GCC_TERMINATION_TYPE)
    {
      if (db.on())
        db.println("createLinkStateMachine: creating new GCC LinkSM");

      linkStateMc = new GccLinkStateMachine(net, this, db);
    }
    else if (srcTerminationType == SDCC_TERMINATION_TYPE &&
             dstTerminationType == SDCC_TERMINATION_TYPE)
    {
      if (db.on())
        db.println("createLinkStateMachine: creating new DCC LinkSM");

      linkStateMc = new DccLinkStateMachine(net, this, db);
    }
    else
      if (db.on())
        db.println("createLinkStateMachine: termination type unknown, " +
                   "src => " + srcTerminationType + ", dst => " + dstTerminationType);

    // start the newly created state machine
    if (linkStateMc != null)
      linkStateMc.driveSm(5);
  }
}
