package sellatix.cms.model;

/**
 * The attributes of a VCAT termination: the number of transmit and receive members, the VCAT
 * mode (eVcatMode value), the circuit direction (eCircuitDirection value) and whether an
 * extended differential delay buffer is used.
 */
public class VcatTermAttributes implements IVcatTermAttributes
{
    private final short numOfTxMems;
    private final short numOfRxMems;
    /**
     * These are raw enum numbers with no range check. toString also prints them as numbers, not
     * names.
     */
    private final int mode;
    private final int direction;
    private final boolean extBuffer;

    /**
     * All fields are final, so an instance never changes after construction.
     */
    public VcatTermAttributes(short numOfTxMems, short numOfRxMems, int mode, int direction, boolean extBuffer) {
        this.numOfTxMems = numOfTxMems;
        this.numOfRxMems = numOfRxMems;
        this.mode = mode;
        this.direction = direction;
        this.extBuffer = extBuffer;
    }

    public short getNumOfTxMems() { return numOfTxMems; }
    public short getNumOfRxMems() { return numOfRxMems; }
    public int getMode() { return mode; }
    public int getDirection() { return direction; }
    public boolean getExtBuffer() { return extBuffer; }

    public String toString() {
        return "tx=" + numOfTxMems + ", rx=" + numOfRxMems + ", mode=" + mode + ", dir=" + direction
            + ", extBuffer=" + extBuffer;
    }
}
