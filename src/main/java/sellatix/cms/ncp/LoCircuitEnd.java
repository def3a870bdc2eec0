package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

/**
 * This class extends the functionality of NetCircuitEnd to include lo-order
 * specific features.
 */

public class LoCircuitEnd extends NetCircuitEnd
{
    /**
     * HO number whose lo-adit cleanupLoAdit() destroys; null until a path def or constructor sets
     * it.
     */
    private IHoNum aditHoNum = null;
    /**
     * Set only through setTl1LapCktEnd(); nothing here clears it once set.
     */
    private boolean isTl1LapCktEnd = false;

    // some minor debug
    private static SDebug db = new SDebug("LoCircuitEnd");

    /**
     * create LoCircuitEnd from a NCP based circuit
     *
     * @param nm
     *            INodeModel of node containing circuit end
     * @param circuitEnd
     *            ICircuitEnd of CCAT circuit
     *
     */
    public LoCircuitEnd(INodeModel nm, ICircuitEnd circuitEnd)
    {
        super(nm, circuitEnd);
    }

    /**
     * create LoCircuitEnd from supplied information - will interpret Java
     * lo-order nodeDrop data
     *
     */
    public LoCircuitEnd(INodeModel nm, IEntityModel iem, IHoNum hoNum,
            ILoNum loCt4Num, boolean isOutgoing)
    {
        super(nm, iem, hoNum, loCt4Num, isOutgoing);
    }

    public LoCircuitEnd(int nodeId, int eIdx, IHoNum hoNum, ILoNum loNum,
            boolean isOutgoing)
    {
        super(nodeId, eIdx, hoNum, loNum, isOutgoing);
    }

    public LoCircuitEnd(INodeModel nm, IEntityModel iem, IHoLoNum hoLo,
            boolean isOutgoing)
    {
        super(nm, iem, hoLo, isOutgoing);
    }

    /**
     * create LoCircuitEnd from NE definition
     */
    public LoCircuitEnd(INetElement ne, Object def)
    {
        // Defaults stay in force when def is not an ILoDefModel: entity index 0, null HO and LO
        // numbers, stage 0 and path index 0.
        int entityIndex = 0;
        ILoDefModel pathDef;
        IHoNum hoNum = null, aditHoNum = null;
        ILoNum loNum = null;
        INodeModel nm = ne.getNodeModel();
        int stage = INetCircuitCreatStage.INIT;
        short pathIndex = (short) 0;

        if (def instanceof ILoDefModel)
        {
            pathDef = (ILoDefModel) def;
            entityIndex = NetCircuitNode.getEntityIndexFromLoDef(nm, pathDef);
            hoNum = LoDefModel.physicalHo(pathDef);
            loNum = pathDef.getLoNum();
            stage = INetCircuitCreatStage.ACTIVE;
            // The physical HO of the definition doubles as the adit HO, so cleanupLoAdit() can
            // find the adit this end sits on.
            aditHoNum = hoNum;
            // Path identifier is read only on VCAT nodes; on other nodes the CircuitEnd keeps path
            // index 0.
            if (Feature.provides(nm, Feature.VCAT))
            {
                pathIndex = pathDef.getPathIdentifier();
            }
        }
        else if (dbgOn())
            debug("Warning! LoCircuitEnd constructor unknown object type");

        CircuitEnd nce = new CircuitEnd(nm.getNodeId(), entityIndex, hoNum,
                loNum, false, pathIndex);
        // The CircuitEnd must be set before getEntityModel() and setHoNum()/setLoNum() run below,
        // since those act on it.
        setCircuitEnd(nce);

        // for LO RSTS/FSTS circuit end should only contain entire HO number
        IEntityModel iEntityModel;

        try
        {
            // A missing entity model is not an error here; the end simply keeps its HO and LO
            // numbers.
            iEntityModel = getEntityModel(entityIndex);
        }
        catch (ObjNotFound e)
        {
            iEntityModel = null;
        }

        if (iEntityModel != null)
        {
            int payloadType = iEntityModel.getPayloadType();
            // For these payload types both numbers are cleared, so the end names only the entire
            // HO and not an LO within it.
            if (payloadType == 14
                    || payloadType == 17
                    || payloadType == 18)
            {
                // Typed null locals pick which setHoNum/setLoNum overload a bare null would leave
                // ambiguous.
                ILoNum nullLoNum = null;
                IHoNum nullHoNum = null;
                setHoNum(nullHoNum);
                setLoNum(nullLoNum);
            }
        }

        setStage(stage);
        // Uses the local aditHoNum captured before the payload check, so clearing the HO number
        // does not lose the adit to clean up.
        setAditHoNum(aditHoNum);
    }

    /**
     * Construct a LoCircuitEnd from specified NetCircuitEnd object
     */
    public LoCircuitEnd(INetCircuitEnd nce)
    {
        super(nce);
        // Copies the adit HO only from another LoCircuitEnd; any other kind of end leaves this one
        // with nothing to clean up.
        if (nce instanceof LoCircuitEnd)
            setAditHoNum(((LoCircuitEnd) nce).aditHoNum);
        else
            aditHoNum = null;
    }

    /**
     * clean up any LoAdit we created along the way if this CircuitEnd is on a
     * node that has been NE-upgraded after the circuit was built (aka - the OLD
     * software has been removed from this node). If CircuitEnd node contains
     * Feature.TCCU, then ignore cleanup (it will happen automatically when
     * circuit, and its childred, are deleted).
     */
    public void cleanupLoAditIfOldNe()
    {
        INodeModel nodeModel = getNodeModel();
        // On TCCU nodes nothing is destroyed here; deleting the circuit and its children removes
        // the adit.
        if (!nodeModel.provides(Feature.TCCU))
        {
            cleanupLoAdit();
        }
    }

    /**
     * clean up any LoAdit we created along the way
     */
    public void cleanupLoAdit()
    {
        // clean up any lo-adit we created along the way
        if (getHoNum() != null && getLoNum() == null)
        {
            if (dbgOn())
                debug("cleanupLoAdit: ERROR-Not an LoCircuitEnd");
            return;
        }

        IPoolModel pool = getHoPool();
        if (pool == null)
        {
            if (dbgOn())
                debug("cleanupLoAdit: ERROR-Pool not found");
            return;
        }

        // A null aditHoNum is passed through as is; how findLoAdit treats it decides whether
        // anything is found.
        ILoAditModel lm = findLoAdit(pool, aditHoNum);
        if (lm == null)
        {
            // non existent lo_adit perhaps already deleted
            if (dbgOn())
                debug("cleanupLoAdit: LoAdit not found for aditHoNum="
                        + aditHoNum + "; Assume deleted");
            return;
        }

        try
        {
            // Only an adit with unique id 0 in its circuit id is destroyed; one tied to a real
            // circuit is left alone.
            if (lm.getCircuitId().getUniquePart().getUniqueId() != 0)
                return; // not ours
            if (dbgOn())
                debug("Destroying LoAdit on LoCircuitEnd; aditHoNum = "
                        + aditHoNum);
            lm.localDestroy();
        }
        catch (Busy e)
        {
            if (dbgOn())
                debug("cleaunupLoAdit: LoAdit in use");
        }
        catch (AbstractCmsObjectNotExistException e)
        {
            // assume it was already deleted
            if (dbgOn())
                debug("cleanupLoAdit: LoAdit object does not exist; "
                        + "Assume deleted");
        }
    }

    /**
     * Reuses an adit that fits, or else makes one, and records its HO as aditHoNum so
     * cleanupLoAdit() later removes the right adit.
     */
    public Object getPathDef(short pathId) throws ObjNotFound, PathInUse,
            InvalidPath, NoMoreLoCapableHo
    {
        IPoolModel pool = getHoPool();
        if (pool == null)
            throw new ObjNotFound("not found hoPool");
        ILoAditModel lm = getLoAdit(pool, pathId);
        if (lm == null)
        {
            try
            {
                // The null argument selects a createLoAdit overload outside this class, since the
                // private one here takes only the pool.
                lm = createLoAdit(null, pool);
            }
            catch (AbstractCmsIOException e)
            {
                if (dbgOn())
                    debug("Unable to create LoAdit, Cms IO exception");
                throw new ObjNotFound(
                        "Unable to create LoAdit, Cms IO exception");
            }
            // A null result is reported as ObjNotFound, the same as an IO failure, so callers see
            // one failure type.
            if (lm == null)
            {
                if (dbgOn())
                    debug("Unable to create LoAdit");
                throw new ObjNotFound("Unable to creat LoAdit");
            }
        }
        // set aditHoNum here so that cleanupLoAdit() of this CCKT-node
        // knows which lo-adit to cleanup
        setAditHoNum(HoPathDefModel.physicalHo(lm.getHo()));

        Object loPathDef = new LoDefModel(getNodeModel(), lm, getLoNum(),
                pathId, (short) getPathIdentifier(), getEntityIndex());
        return loPathDef;
    }

    /**
     * Returns the adit for the preset HO number if there is one, else the first adit in the pool
     * with a free LO for pathId, else null.
     */
    private ILoAditModel getLoAdit(IPoolModel pool, short pathId)
    {
        if (getHoNum() != null)
        {
            // circuit builders have already specified desired ho num.
            // use that number to find proper adit.
            return findLoAdit(pool, getHoNum());
        }

        // assume lo-adit exists somewhere in the pool
        INodeModel nodeModel = getNodeModel();
        if (nodeModel == null)
            return null;

        ILoAditModel[] loAdits = nodeModel.getConnectionModels()
                .getLoAditsInPool(pool);
        if (loAdits != null)
        {
            if (dbgOn())
                debug("getLoAdit(): " + loAdits.length
                        + " adits in pool for hoNum=" + getHoNum());
            for (int i = 0; i < loAdits.length; i++)
            {
                try
                {
                    ILoAditModel adit = loAdits[i];
                    if (adit == null)
                        continue;
                    // Adits with no free LO for this path are skipped rather than picked.
                    if (adit.getAvailableLos(pathId).length <= 0)
                        continue;
                    if (dbgOn())
                    {
                        IHoNum num = HoPathDefModel.physicalHo(adit.getHo());
                        debug("getLoAdit(): Returning adit for HO number "
                                + num);
                    }
                    return adit;
                }
                catch (AbstractCmsObjectNotExistException e)
                {
                }
            }
        }
        return null;
    }

    protected void setTl1LapCktEnd()
    {
        isTl1LapCktEnd = true;
    }

    protected boolean isTl1LapCktEnd()
    {
        return isTl1LapCktEnd;
    }

    /**
     * Creates an adit on the HO relative to the pool, sized to the LO tunnel width implied by the
     * node's framing type.
     */
    private ILoAditModel createLoAdit(IPoolModel pool) throws PathInUse,
            InvalidPath, NoMoreLoCapableHo
    {
        IConnectionModels cmm = getNodeModel().getConnectionModels();
        IHoNum hoNum = getRelativeHoNum(pool);

        // get width of LO circ, from LO framing type on node
        int width = CircuitSize.getCircuitSize(
                CircuitSize.getLoTunnelSize(getNodeModel().getFramingType())
                        .getEnum()).size2widthOfHoCircuit();
        HoPathDefModel pathDef = new HoPathDefModel(pool,
                (short) width,
                hoNum,
                (short) getPathIdentifier());

        // admin state IS_AINS
        int adminState = 3;
        if (dbgOn())
            debug("createLoAdit for circuit end. HoNum=" + getHoNum()
                    + ", relativeHoNum=" + hoNum + ", adminState=IS_AINS");
        ILoAditModel lm = cmm.createLoAdit(getCircuitId(), pathDef, adminState);
        return lm;
    }

    private void setAditHoNum(IHoNum num)
    {

        if (dbgOn())
        {
            debug("Setting aditHoNum to " + num);
        }
        aditHoNum = num;
    }

    /**
     * Nodes must match, ports may differ by at most one (e.g. 4 against 5), and HO/LO numbers must
     * be equal.
     */
    public boolean roughlyEquals(LoCircuitEnd other)
    {
        // if slot or port num matches but loNum doesn't - hack might work !
        int portDelta = other.getCircuitEnd().getPortNum()
                - getCircuitEnd().getPortNum();

        // xxx for tl1tunnel ends port numbers are different!
        return other.getCircuitEnd().getNodeId() == getCircuitEnd().getNodeId()
                && (portDelta == 0 || portDelta == 1 || portDelta == -1)
                && areHoLoNumsEqual(other.getCircuitEnd().getHoLoNum(),
                        getCircuitEnd().getHoLoNum());
    }

    // check for a very special case: LO CCKT on pre-VCAT Daytona software
    // So, if the node does not support VCAT, and the LN is an 
    // LO XC, and its class definition describes a CCKT entity, then
    // this circuit end must be from one of those special circuits
    public boolean isPreVcatDaytonaCircuitEnd()
    {
        INodeModel nodeModel = getNodeModel();
        if (nodeModel == null)
            return false;

        // Nodes with VCAT are never the special pre-VCAT case.
        if (Feature.provides(nodeModel, Feature.VCAT))
            return false;

        if (nodeModel.getEntityTable() == null)
            return false;
        IEntityModel entityModel = null;
        try
        {
            entityModel = nodeModel.getEntityTable().getEntityModelByIndex(
                    getEntityIndex());
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            return false;
        }

        if (entityModel == null)
            return false;

        // Payload type 14 is also one of the types whose HO/LO numbers the definition constructor
        // clears.
        return entityModel.getPayloadType() == 14;
    }

    // SDebug-related methods

    protected boolean dbgOn()
    {
        return db.on() || super.dbgOn();
    }

    private void debug(String s)
    {
        db.println(s);
    }
}
