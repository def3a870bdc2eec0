/*
 * Mutable holder for one VCAT term member: its connection model, a status code and a member
 * number, set through the constructor or the setters.
 */
package sellatix.cms.model;

public class VcatTermMember implements IVcatTermMember {
   private IConnectionModel connection;
   private int status;
   private short memberNumber;

   /**
    * Leaves connection null and status and member number at zero until the setters are called.
    */
   public VcatTermMember(){};

   public VcatTermMember(IConnectionModel connection, int status, short memberNumber) {
      this.connection = connection;
      this.status = status;
      this.memberNumber = memberNumber;
   }

   public IConnectionModel getConnection() {
      return connection;
   }
   public void setConnection(IConnectionModel connection) {
      this.connection = connection;
   }

   public int getStatus() {
      return status;
   }
   public void setStatus(int status) {
      this.status = status;
   }

   public short getMemberNumber() {
      return memberNumber;
   }
   public void setMemberNumber(short memberNumber) {
      this.memberNumber = memberNumber;
   }

   /**
    * Formats as VcatTermMember[index,status,number], using the connection's index.
    */
   public String toString() {
      return new StringBuffer("VcatTermMember[")
                                    .append(connection.getIndex()).append(",")
                                    .append(status).append(",")
                                    .append(memberNumber).append("]")
                                    .toString();
   }
}
