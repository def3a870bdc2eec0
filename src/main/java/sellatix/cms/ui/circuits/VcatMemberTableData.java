/*
 * Plain holder for one member of a concatenated group: its number, name, protection type and a
 * node-diverse option. The option stays 0 unless the four-argument constructor sets it, and the
 * no-argument constructor leaves number and name null.
 */
package sellatix.cms.ui.circuits;

public class VcatMemberTableData
{

    Integer     memberNumber;
    String      memberName;
    int         protectionType;

    public VcatMemberTableData(int number, String memberName, int protectionType)
    {
        this.memberNumber      = new Integer(number);
        this.memberName        = memberName;
        this.protectionType    = protectionType;
    }

    public VcatMemberTableData(int number, String memberName,
                                           int    protectionType,
                                           int    nodeDiverseOption)
    {
        this.memberNumber      = new Integer(number);
        this.memberName        = memberName;
        this.protectionType    = protectionType;
        this.nodeDiverseOption = nodeDiverseOption;
    }

    public VcatMemberTableData()
    {
    }

    int nodeDiverseOption = 0;

    public String toString()
    {
        // Fields are joined without separators, so number 2, name "A" and type 1 give "TableData:
        // 2A1".
        return "TableData: "+memberNumber+memberName+protectionType;
    }
}
