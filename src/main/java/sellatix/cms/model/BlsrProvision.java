/*
 * Holds the provisioning values for one node on a BLSR ring: east and west working and protect
 * entity indexes, ring id and name, two flags, node id, and ring and span reversion behaviours.
 * Only the constructors set these values, and the getters read them back. The eight-argument
 * constructor validates and stores the working values. The eleven-argument constructor first
 * delegates to it, then adds the protect indexes and the span reversion. A constructor that
 * rejects its input throws IllegalArgumentException, so a caller never receives a partly filled
 * object.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

/**
 * Class BlsrProvision
 *
 */
public class BlsrProvision implements IBlsrProvision {

    /**
     * Working-side entity indexes. Both constructors guarantee that east and west are zero or
     * greater.
     */
    private int east;
    private int west;
    /**
     * The protect indexes stay 0 when an object is built with the eight-argument constructor,
     * because that constructor never assigns them.
     */
    private int eastProtect;
    private int westProtect;
    private String ringName;	 //global Ring
    private int ringId;	 //global Ring
    private boolean ringMapAutoGen;
    private boolean extendedRing;
    /**
     * Node id is held as a short and is checked to be non-negative together with east and west.
     */
    private short nodeId;
    private IRevertiveBehavior ringReversion;
    /**
     * Span reversion stays null when the eight-argument constructor is used. BlsrProvisionFactory
     * replaces a null here with a non-revertive behaviour when it converts to the IDL form.
     */
    private IRevertiveBehavior spanReversion;

    public BlsrProvision(int east,
                         int west,
                         int ringId,
                         String ringName,
                         boolean ringMapAutoGen,
                         boolean extendedRing,
                         short nodeId,
                         IRevertiveBehavior ringReversion) {
        // Only east, west and nodeId are range-checked, so ringId may be negative and ringName may
        // be null. For example, east=3, west=-1, nodeId=2 fails this test and takes the throwing
        // branch.
        if ( east >= 0 && west >= 0 && nodeId >= 0 ) {
            this.east = east;
            this.west = west;
            this.ringName = ringName;
            this.ringId = ringId;
            this.ringMapAutoGen = ringMapAutoGen;
            this.extendedRing = extendedRing;
            this.nodeId = nodeId;
            this.ringReversion = ringReversion;
        } else {
            // The diagnostic dump is printed only while debugging is on, but the exception below
            // is thrown in either case.
            if ( db.on() ) {
                db.println("An attempt was made to instantiate a BlsrProvision with negative numbers");
                db.println("east " + east );
                db.println("west " + west);
                db.println("ringName " + ringName);
                db.println("ringId " + ringId);
                db.println("nodeId " + nodeId);
            }
            throw new java.lang.IllegalArgumentException("Only non negative numbers are permissible." );
        }
    }

    public BlsrProvision( int east,
                          int west,
                          int eastProtect,
                          int westProtect,
                          int ringId,
                          String ringName,
                          boolean ringMapAutoGen,
                          boolean extendedRing,
                          short nodeId,
                          IRevertiveBehavior ringReversion,
                          IRevertiveBehavior spanReversion) {
        // The working values and their checks run first, so a negative east or west throws before
        // the protect indexes are looked at.
        this( east, west, ringId, ringName, ringMapAutoGen, extendedRing, nodeId, ringReversion );
        // negative protect indexes are only rejected while debugging is on
        if ( eastProtect >= 0 && westProtect >= 0 || !db.on() ) {
            this.eastProtect = eastProtect;
            this.westProtect = westProtect;
            this.spanReversion = spanReversion;
        } else {
            // These prints need no db.on() guard, because this branch is reached only when
            // debugging is on.
            db.println("An attempt was made to instantiate a BlsrProvision with negative numbers");
            db.println("eastProtect " + eastProtect );
            db.println("westProtect " + westProtect);
            throw new java.lang.IllegalArgumentException("Only non negative numbers are permissible." );

        }
    }

    /**
     * One debug channel is shared by all instances. Static initialisation completes before any
     * constructor can use it.
     */
    private static final SDebug db = new SDebug("BlsrProvision");

    /**
     * Method getEastEntityIndex
     *
     * @return    an int
     */
    public int getEastEntityIndex() {
        return east;
    }

    /**
     * Method getWestEntityIndex
     *
     * @return    an int
     */
    public int getWestEntityIndex() {
        return west;
    }

    /**
     * Method getEastProtectEntityIndex
     *
     * @return    an int
     */
    public int getEastProtectEntityIndex() {
        return eastProtect;
    }

    /**
     * Method getWestProtectEntityIndex
     *
     * @return    an int
     */
    public int getWestProtectEntityIndex() {
        return westProtect;
    }

    /**
     * Method getGlobalRingId
     *
     * @return    a short
     */
    public short getGlobalRingId() throws UnsupportedOperation {
          // This method always throws. Callers must identify the ring through getRingName or
          // getRingId instead.
          throw new UnsupportedOperation("getGlobalRingId() is no longer supported.  Use getRingName() instead.");
    }

    /**
     *
     * @return a String with the ring's name in upper case
     */
    public String getRingName() {
        // The name is upper-cased on every call, while the stored name keeps its original case.
        // The name must be non-null here, or toUpperCase throws NullPointerException.
        return ringName.toUpperCase();
    }

    /**
     * Method getRingId
     *
     * @return an int with the ring's identifier
     */
    public int getRingId() {
        return ringId;
    }

    /**
     * Method getRingMapAutoGen
     *
     * @return    a boolean
     */
    public boolean getRingMapAutoGen() {
        return ringMapAutoGen;
    }

    /**
     * Method getExtendedRing
     *
     * @return    a boolean
     */
    public boolean getExtendedRing() {
        return extendedRing;
    }

    /**
     * Method getNodeId
     *
     * @return    a short
     */
    public short getNodeId() {
        return nodeId;
    }

    /**
     * Method getRingReversion
     *
     * @return    an IRevertiveBehavior
     */
    public IRevertiveBehavior getRingReversion() {
        return ringReversion;
    }

    /**
     * Method getSpanReversion
     *
     * @return    an IRevertiveBehavior
     */
    public IRevertiveBehavior getSpanReversion() {
        // Returns null for objects built with the eight-argument constructor.
        return spanReversion;
    }

}
