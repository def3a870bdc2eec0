/*
 * Plain data struct for an object identifier carried inside alarm messages. All fields are public
 * and are set either directly or through the all-fields constructor.
 */
package sellatix.cms.idl.Alarm;

public final class sObjectIdent implements org.omg.CORBA.portable.IDLEntity {

    public sellatix.cms.idl.Common.ObjectType type;
    public int index;
    public int entityType;
    public char[] name;
    public short stsData;
    public short stsWidth;
    public short portType;
    public char[] detectName;

    /**
     * Leaves type, name and detectName null and the numeric fields zero until they are assigned.
     */
    public sObjectIdent() {
    }

    public sObjectIdent(sellatix.cms.idl.Common.ObjectType type, int index, int entityType, char[] name, short stsData, short stsWidth, short portType, char[] detectName) {
        this.type = type;
        this.index = index;
        this.entityType = entityType;
        this.name = name;
        this.stsData = stsData;
        this.stsWidth = stsWidth;
        this.portType = portType;
        this.detectName = detectName;
    }

}
