package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.eCircuitDirection;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "sVcatTermAttributes".
 */
public final class sVcatTermAttributes
    implements IDLEntity
{

    /**
     * Generated from member numOfTxMems.  */
    public short numOfTxMems;

    /**
     * Generated from member numOfRxMems.  */
    public short numOfRxMems;

    /**
     * Generated from member mode.  */
    public eVcatMode mode;

    /**
     * Generated from member direction.  */
    public eCircuitDirection direction;

    /**
     * Generated from member extBuffer.  */
    public boolean extBuffer;

    /**
     * Leaves mode and direction null, which write cannot send.
     */
    public sVcatTermAttributes()
    {
    } // ctor

    /**
     * Counts travel as unsigned shorts, so Java negatives stand for values above 32767.
     */
    public sVcatTermAttributes
    (
    short _numOfTxMems,
    short _numOfRxMems,
    eVcatMode _mode,
    eCircuitDirection _direction,
    boolean _extBuffer
    )
    {
        this.numOfTxMems = _numOfTxMems;
        this.numOfRxMems = _numOfRxMems;
        this.mode = _mode;
        this.direction = _direction;
        this.extBuffer = _extBuffer;
    } // ctor

} // class sVcatTermAttributes
