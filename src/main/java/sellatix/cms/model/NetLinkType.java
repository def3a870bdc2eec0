/*
 * Defines a fixed set of link-type constants, each a single instance that pairs an integer code
 * with a display string. Each constructor stores its instance at NetLinkTypes[type], so
 * getNetLinkType resolves a code by indexing that table once CheckType has validated it against
 * Range.
 */
package sellatix.cms.model;

import sellatix.util.AbstractEnumBehavior;

public class NetLinkType extends AbstractEnumBehavior implements INetLinkType {
    protected static EnumRange Range = new EnumRange(
            NetLinkType.class);

    /**
     * Range and this table must be declared before the constants, because static initializers run
     * in textual order and each constant's constructor writes into the table.
     */
    protected static NetLinkType[] NetLinkTypes = new NetLinkType[Range
            .getNumTypes()];

    public static final NetLinkType LINK_UNKNOWN = new NetLinkType(
            0, "UNKNOWN");

    public static final NetLinkType LINK_PHYSICAL = new NetLinkType(
            1, "PHYSICAL");

    public static final NetLinkType LINK_LOT = new NetLinkType(
            2, "LOT");

    public static final NetLinkType LINK_PHANTOM = new NetLinkType(
            3, "PHANTOM");

    public static final NetLinkType LINK_CORENET = new NetLinkType(
            4, "CORE");

    public static final NetLinkType LINK_UPSRLOOP = new NetLinkType(
            5, "UPSRLOOP");

    public static final NetLinkType LINK_VIRTUAL = new NetLinkType(
            6, "VIRTUAL");

    public static final NetLinkType LINK_LAP = new NetLinkType(
            7, "LAP");

    public static final NetLinkType LINK_OCHTRAIL_TUNNEL = new NetLinkType(
            8, "OCHTRAIL_TUNNEL");

    public static final NetLinkType LINK_SERVERTRAIL = new NetLinkType(
            9, "SERVERTRAIL");

    protected final String linkTypeString;

    /**
     * The code is checked against Range before it is used as an index.
     */
    public static INetLinkType getNetLinkType(int type) {
        CheckType(type, Range);
        return NetLinkTypes[type];
    }

    protected NetLinkType(int type, String typeString) {
        super(NetLinkTypes, type);
        this.linkTypeString = typeString;
        NetLinkTypes[type] = this;
    }

    /**
     * Returns the shared registration table itself, not a copy.
     */
    public static INetLinkType[] getAllNetLinkTypes() {
        return NetLinkTypes;
    }

    public String toString() {
        return linkTypeString;
    }

}
