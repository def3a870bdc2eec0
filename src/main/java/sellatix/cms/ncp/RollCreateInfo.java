package sellatix.cms.ncp;

import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;

/**
 * What is needed to create one roll on a node: the end (path) rolled from and the end rolled to,
 * their circuits, the roll mode, and the circuit roll number and mode. The path definitions of
 * both ends are built when the info is made, HO paths for HO (and HO-like) circuits and LO paths
 * for LO circuits, at the path width of the circuit rolled from.
 */
public class RollCreateInfo {
    private INetCircuitEnd rollFromEnd;
    private INetCircuitEnd rollToEnd;
    private int rollMode;
    private INetCircuit rollFromCircuit;
    private INetCircuit rollToCircuit;
    private short circuitRollNumber;
    private short circuitRollMode;

    private IHoPathDefModel rollFromHoPath;
    private IHoPathDefModel rollToHoPath;
    private ILoDefModel rollFromLoPath;
    private ILoDefModel rollToLoPath;

    public RollCreateInfo(INetCircuitEnd rollFromEnd, INetCircuitEnd rollToEnd, int rollMode,
                          INetCircuit rollFromCircuit, INetCircuit rollToCircuit,
                          short circuitRollNumber, short circuitRollMode)
        throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo {
        // Both ends are made with the type of the circuit rolled from, including the end rolled
        // to.
        this.rollFromEnd = NetCircuitEndFactory.createCircuitEnd(rollFromCircuit.getCircuitType(), rollFromEnd);
        this.rollToEnd = NetCircuitEndFactory.createCircuitEnd(rollFromCircuit.getCircuitType(), rollToEnd);
        this.rollMode = rollMode;
        this.rollFromCircuit = rollFromCircuit;
        this.rollToCircuit = rollToCircuit;
        this.circuitRollNumber = circuitRollNumber;
        this.circuitRollMode = circuitRollMode;

        // The circuit rolled from decides LO or HO for both ends. Only the matching pair of path
        // fields is set; the other pair stays null.
        if (rollFromCircuit.getCircuitTypeObj().isLoCircuitType()) {
            // Both ends use this one width, taken from the circuit rolled from.
            short width = rollFromCircuit.getCircuitSizeObj().size2widthOfLoCircuit();
            // The cast throws ClassCastException if an end's path definition is not the LO kind.
            rollFromLoPath = (ILoDefModel) ((NetCircuitEnd) this.rollFromEnd).getPathDef(width);
            rollToLoPath = (ILoDefModel) ((NetCircuitEnd) this.rollToEnd).getPathDef(width);
        } else {
            short width = rollFromCircuit.getCircuitSizeObj().size2widthOfHoCircuit();
            // As above for HO: each end's path definition must be an IHoPathDefModel.
            rollFromHoPath = (IHoPathDefModel) ((NetCircuitEnd) this.rollFromEnd).getPathDef(width);
            rollToHoPath = (IHoPathDefModel) ((NetCircuitEnd) this.rollToEnd).getPathDef(width);
        }
    }

    public INetCircuitEnd getRollFromNetCircuitEnd() {
        return rollFromEnd;
    }

    public INetCircuitEnd getRollToNetCircuitEnd() {
        return rollToEnd;
    }

    public int getRollMode() {
        return rollMode;
    }

    public INetCircuit getRollFromCircuit() {
        return rollFromCircuit;
    }

    public INetCircuit getRollToCircuit() {
        return rollToCircuit;
    }

    public short getCircuitRollNumber() {
        return circuitRollNumber;
    }

    public short getCircuitRollMode() {
        return circuitRollMode;
    }

    /** HO path rolled from; null for a LO circuit. */
    public IHoPathDefModel getRollFromHoPath() {
        return rollFromHoPath;
    }

    /** HO path rolled to; null for a LO circuit. */
    public IHoPathDefModel getRollToHoPath() {
        return rollToHoPath;
    }

    /** LO path rolled from; null for a HO circuit. */
    public ILoDefModel getRollFromLoPath() {
        return rollFromLoPath;
    }

    /** LO path rolled to; null for a HO circuit. */
    public ILoDefModel getRollToLoPath() {
        return rollToLoPath;
    }
}
