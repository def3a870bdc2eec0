package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sTime;

/** Authentication output interface.  Contains the last login date.
 */
public final class sAuthOutput
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    public eAuthStatus status;
    /**
     * This is sent as a CORBA unsigned long but kept in a signed int. Values above 2147483647
     * arrive as negative numbers.
     */
    public int ticket;
    /**
     * This is marshalled through eSecurityLevelHelper. It must not be null when written.
     */
    public eSecurityLevel secLevel;
    /** Session id. */
    public short sessId;
    /** Session time limit. */
    public short timeLimit;
    /** Number of failed attempts between last successful and this successful */
    public short numFailedLoginAttempts;
    /** Date of last successful login */
    public sTime lastLoginTime;
    /** String returned as a challenge to the client when the next authentication attempt should be answered. */
    public String challenge = "";

    /** constructors */
    public sAuthOutput()
    {
    }

    /**
     * The arguments are stored as they are, with no copying or checks. A null challenge here
     * replaces the empty-string default.
     */
    public sAuthOutput( eAuthStatus status,
                        int ticket,
                        eSecurityLevel secLevel,
                        short sessId,
                        short timeLimit,
                        short numFailedLoginAttempts,
                        sTime lastLoginTime,
                        String challenge )
    {
        // The field order here has no effect on the wire. Only the helper's read and write order
        // does.
        this.status = status;
        this.ticket = ticket;
        this.secLevel = secLevel;
        this.sessId = sessId;
        this.timeLimit = timeLimit;
        this.numFailedLoginAttempts = numFailedLoginAttempts;
        this.lastLoginTime = lastLoginTime;
        this.challenge = challenge;
    }

}
