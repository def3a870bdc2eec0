/*
 * Plain data record for a VLAN with a 16-bit id and a name; the helper marshals its two public
 * fields, id first and then name.
 */
package sellatix.cms.idl.Vlan;

    /**
     * Represents the vlan information
     *
     */
    public final class sVlanInfo implements org.omg.CORBA.portable.IDLEntity {
        /**
         * Holds an unsigned 16-bit wire value in a signed short, so ids from 32768 up show as
         * negative numbers.
         */
        public short vlanId = (short) 0;
        public String vlanName = null;

        public sVlanInfo() {
        } // ctor

        public sVlanInfo(short _vlanId, String _vlanName) {
            vlanId = _vlanId;
            vlanName = _vlanName;
        } // ctor

    } // class sVlanInfo
