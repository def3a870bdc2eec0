/*
 * Holds an LO position as a group and number plus a derived flat number, and formats it for
 * display, with an extra port-prefixed form when the card has DS1 endpoints.
 */
package sellatix.cms.ui;

import sellatix.util.HoLoHelper;

/**
 * Class to describe the characteristics of a LO connection
 */
public class LoInfo
{
    public short loGroup;
    public short loNum;
    public short loFlatNum;

    /** Whether the card associated with this LO has DS1 endpoints */
    boolean cardHasDS1Endpoints;

    /** Used if cardHasDS1Endpoints */
    private String ds1PortName;

    /**
     * Splits the flat number into group and number, then the main constructor derives loFlatNum
     * again from that pair; the DS1 port name is left empty.
     */
    public LoInfo(int cardType, short flatNum) {
        this(cardType,
                HoLoHelper.getGroupNum(cardType, flatNum),
                HoLoHelper.getNumInGroup(cardType, flatNum),
                "");
    }

    public LoInfo(int cardType, short loGroup, short loNum, String ds1PortName) {
        this(cardType, loGroup, loNum, false, ds1PortName);
    }

    public LoInfo(int cardType, short loGroup, short loNum, boolean cardHasDS1Endpoints, String ds1PortName) {
        this.loGroup = loGroup;
        this.loNum = loNum;
        loFlatNum = HoLoHelper.getFlatNum(cardType, loGroup, loNum);
        this.cardHasDS1Endpoints = cardHasDS1Endpoints;
        this.ds1PortName = ds1PortName;
    }

    /**
     * Only group and number are compared, so entries that differ only in flat number, DS1 flag or
     * port name are equal.
     */
    public boolean equals(Object object) {
        return (object instanceof LoInfo) &&
            (this.loGroup == ((LoInfo) object).loGroup) &&
            (this.loNum == ((LoInfo) object).loNum);
    }

    /**
     * Matches equals by using only group and number: group 2, number 3 hashes to 37 * 2 + 3 = 77.
     */
    public int hashCode() {
        return 37 * loGroup + loNum;
    }

    /**
     * With DS1 endpoints, flat number 5, port "A", group 2 and number 3 give "5A (VT2-3)"; without
     * them the result is just "2-3".
     */
    public String toString() {
        String str = "";
        if (cardHasDS1Endpoints) {
            str = str + loFlatNum + ds1PortName + " (VT";
        }
        str = str + loGroup + "-" + loNum;
        if (cardHasDS1Endpoints) {
            str = str + ")";
        }
        return str;
    }
}
