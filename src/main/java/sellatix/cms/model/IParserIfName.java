package sellatix.cms.model;

/**
 * A getter-only view of a parsed interface name; the direction comes both as text and as an int.
 */
public interface IParserIfName {
    String getAID();
    String getPortName();
    String getEntityType();
    String getSlotNum();
    String getPortNum();
    String getDir();
    int getDirId();
    boolean isPTport();
}
