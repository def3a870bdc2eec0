/*
 * Holds fixed tables of wavelength attributes, each built from a label such as "1530.33nm" and an
 * int number, grouped into six ordered lists and one combined sorted set. The static block fills
 * every list through putAttribute, which also offers each new Attribute to the combined set, so
 * the lists and the set are filled together once, at class initialisation. No method in this class
 * changes them afterwards. Public getters copy a list into a fresh array in insertion order.
 * Lookups either scan the combined set for a label or scan one list for a position offset.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.IWavelength;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements IWavelength, but every member declared here is static; the class declares no instance
 * fields or instance methods.
 */
public class Wavelength implements IWavelength {
    /**
     * The band selectors and the odd/even selectors both reuse the values 0 and 1, so an int alone
     * does not tell which pair it came from; the caller's context decides.
     */
    public static final int C_BAND_SELECTOR = 0;
    public static final int L_BAND_SELECTOR = 1;
    public static final int ODD_CHANNELS_SELECTOR = 0;
    public static final int EVEN_CHANNELS_SELECTOR = 1;
    /**
     * Linked lists keep insertion order, which is the order of the putAttribute calls in the
     * static block. The offset lookups below return positions in this order, so reordering or
     * inserting calls changes the offsets callers receive.
     */
    private static final List ochncCWavelengthAttrs = new LinkedList();
    private static final List ochncLWavelengthAttrs = new LinkedList();
    private static final List cOddWavelengthAttrs = new LinkedList();
    private static final List cEvenWavelengthAttrs = new LinkedList();
    private static final List lOddWavelengthAttrs = new LinkedList();
    private static final List lEvenWavelengthAttrs = new LinkedList();
    /**
     * Receives every Attribute created by putAttribute across all six lists. As a TreeSet it
     * orders elements by Attribute's natural ordering and drops any element that compares equal to
     * one already present. Whether repeated number/label pairs (for example 1 with "1530.33nm",
     * which is added twice) are stored once or twice therefore depends on Attribute's compareTo.
     * It must be declared above the static block, because static initialisers run in textual order
     * and putAttribute would otherwise find it still null.
     */
    private static final Set allWavelengthsAttrs = new TreeSet();

    static {
        // 32 entries, numbers 1 to 32 in order. Each one is added again, with the same number and
        // label, to the C odd list below, as a separate Attribute object.
        putAttribute(ochncCWavelengthAttrs, 1, "1530.33nm");
        putAttribute(ochncCWavelengthAttrs, 2, "1531.12nm");
        putAttribute(ochncCWavelengthAttrs, 3, "1531.90nm");
        putAttribute(ochncCWavelengthAttrs, 4, "1532.68nm");
        putAttribute(ochncCWavelengthAttrs, 5, "1534.25nm");
        putAttribute(ochncCWavelengthAttrs, 6, "1535.04nm");
        putAttribute(ochncCWavelengthAttrs, 7, "1535.82nm");
        putAttribute(ochncCWavelengthAttrs, 8, "1536.61nm");
        putAttribute(ochncCWavelengthAttrs, 9, "1538.19nm");
        putAttribute(ochncCWavelengthAttrs, 10, "1538.98nm");
        putAttribute(ochncCWavelengthAttrs, 11, "1539.77nm");
        putAttribute(ochncCWavelengthAttrs, 12, "1540.56nm");
        putAttribute(ochncCWavelengthAttrs, 13, "1542.14nm");
        putAttribute(ochncCWavelengthAttrs, 14, "1542.94nm");
        putAttribute(ochncCWavelengthAttrs, 15, "1543.73nm");
        putAttribute(ochncCWavelengthAttrs, 16, "1544.53nm");
        putAttribute(ochncCWavelengthAttrs, 17, "1546.12nm");
        putAttribute(ochncCWavelengthAttrs, 18, "1546.92nm");
        putAttribute(ochncCWavelengthAttrs, 19, "1547.72nm");
        putAttribute(ochncCWavelengthAttrs, 20, "1548.51nm");
        putAttribute(ochncCWavelengthAttrs, 21, "1550.12nm");
        putAttribute(ochncCWavelengthAttrs, 22, "1550.92nm");
        putAttribute(ochncCWavelengthAttrs, 23, "1551.72nm");
        putAttribute(ochncCWavelengthAttrs, 24, "1552.52nm");
        putAttribute(ochncCWavelengthAttrs, 25, "1554.13nm");
        putAttribute(ochncCWavelengthAttrs, 26, "1554.94nm");
        putAttribute(ochncCWavelengthAttrs, 27, "1555.75nm");
        putAttribute(ochncCWavelengthAttrs, 28, "1556.55nm");
        putAttribute(ochncCWavelengthAttrs, 29, "1558.17nm");
        putAttribute(ochncCWavelengthAttrs, 30, "1558.98nm");
        putAttribute(ochncCWavelengthAttrs, 31, "1559.79nm");
        putAttribute(ochncCWavelengthAttrs, 32, "1560.61nm");

        // 32 entries: even numbers 34 to 72, then odd numbers 147 to 169. Entry for entry and in
        // the same order, they repeat the last 32 entries of the L even list.
        putAttribute(ochncLWavelengthAttrs, 34, "1577.86nm");
        putAttribute(ochncLWavelengthAttrs, 36, "1578.69nm");
        putAttribute(ochncLWavelengthAttrs, 38, "1579.52nm");
        putAttribute(ochncLWavelengthAttrs, 40, "1580.35nm");
        putAttribute(ochncLWavelengthAttrs, 42, "1581.18nm");
        putAttribute(ochncLWavelengthAttrs, 44, "1582.02nm");
        putAttribute(ochncLWavelengthAttrs, 46, "1582.85nm");
        putAttribute(ochncLWavelengthAttrs, 48, "1583.69nm");
        putAttribute(ochncLWavelengthAttrs, 50, "1584.53nm");
        putAttribute(ochncLWavelengthAttrs, 52, "1585.36nm");
        putAttribute(ochncLWavelengthAttrs, 54, "1586.20nm");
        putAttribute(ochncLWavelengthAttrs, 56, "1587.04nm");
        putAttribute(ochncLWavelengthAttrs, 58, "1587.88nm");
        putAttribute(ochncLWavelengthAttrs, 60, "1588.73nm");
        putAttribute(ochncLWavelengthAttrs, 62, "1589.57nm");
        putAttribute(ochncLWavelengthAttrs, 64, "1590.41nm");
        putAttribute(ochncLWavelengthAttrs, 66, "1591.26nm");
        putAttribute(ochncLWavelengthAttrs, 68, "1592.10nm");
        putAttribute(ochncLWavelengthAttrs, 70, "1592.95nm");
        putAttribute(ochncLWavelengthAttrs, 72, "1593.79nm");
        putAttribute(ochncLWavelengthAttrs, 147, "1594.64nm");
        putAttribute(ochncLWavelengthAttrs, 149, "1595.49nm");
        putAttribute(ochncLWavelengthAttrs, 151, "1596.34nm");
        putAttribute(ochncLWavelengthAttrs, 153, "1597.19nm");
        putAttribute(ochncLWavelengthAttrs, 155, "1598.04nm");
        putAttribute(ochncLWavelengthAttrs, 157, "1598.89nm");
        putAttribute(ochncLWavelengthAttrs, 159, "1599.75nm");
        putAttribute(ochncLWavelengthAttrs, 161, "1600.60nm");
        putAttribute(ochncLWavelengthAttrs, 163, "1601.46nm");
        putAttribute(ochncLWavelengthAttrs, 165, "1602.31nm");
        putAttribute(ochncLWavelengthAttrs, 167, "1603.17nm");
        putAttribute(ochncLWavelengthAttrs, 169, "1604.03nm");

        // 41 entries in ascending label order. The 32 numbers of the ochncC list sit here in
        // groups of four, separated by extra numbers 82, 88, 94 and so on up to 124, with 170 at
        // the end.
        putAttribute(cOddWavelengthAttrs, 82, "1529.55nm");
        putAttribute(cOddWavelengthAttrs, 1, "1530.33nm");
        putAttribute(cOddWavelengthAttrs, 2, "1531.12nm");
        putAttribute(cOddWavelengthAttrs, 3, "1531.90nm");
        putAttribute(cOddWavelengthAttrs, 4, "1532.68nm");
        putAttribute(cOddWavelengthAttrs, 88, "1533.47nm");
        putAttribute(cOddWavelengthAttrs, 5, "1534.25nm");
        putAttribute(cOddWavelengthAttrs, 6, "1535.04nm");
        putAttribute(cOddWavelengthAttrs, 7, "1535.82nm");
        putAttribute(cOddWavelengthAttrs, 8, "1536.61nm");
        putAttribute(cOddWavelengthAttrs, 94, "1537.40nm");
        putAttribute(cOddWavelengthAttrs, 9, "1538.19nm");
        putAttribute(cOddWavelengthAttrs, 10, "1538.98nm");
        putAttribute(cOddWavelengthAttrs, 11, "1539.77nm");
        putAttribute(cOddWavelengthAttrs, 12, "1540.56nm");
        putAttribute(cOddWavelengthAttrs, 100, "1541.35nm");
        putAttribute(cOddWavelengthAttrs, 13, "1542.14nm");
        putAttribute(cOddWavelengthAttrs, 14, "1542.94nm");
        putAttribute(cOddWavelengthAttrs, 15, "1543.73nm");
        putAttribute(cOddWavelengthAttrs, 16, "1544.53nm");
        putAttribute(cOddWavelengthAttrs, 106, "1545.32nm");
        putAttribute(cOddWavelengthAttrs, 17, "1546.12nm");
        putAttribute(cOddWavelengthAttrs, 18, "1546.92nm");
        putAttribute(cOddWavelengthAttrs, 19, "1547.72nm");
        putAttribute(cOddWavelengthAttrs, 20, "1548.51nm");
        putAttribute(cOddWavelengthAttrs, 112, "1549.32nm");
        putAttribute(cOddWavelengthAttrs, 21, "1550.12nm");
        putAttribute(cOddWavelengthAttrs, 22, "1550.92nm");
        putAttribute(cOddWavelengthAttrs, 23, "1551.72nm");
        putAttribute(cOddWavelengthAttrs, 24, "1552.52nm");
        putAttribute(cOddWavelengthAttrs, 118, "1553.33nm");
        putAttribute(cOddWavelengthAttrs, 25, "1554.13nm");
        putAttribute(cOddWavelengthAttrs, 26, "1554.94nm");
        putAttribute(cOddWavelengthAttrs, 27, "1555.75nm");
        putAttribute(cOddWavelengthAttrs, 28, "1556.55nm");
        putAttribute(cOddWavelengthAttrs, 124, "1557.36nm");
        putAttribute(cOddWavelengthAttrs, 29, "1558.17nm");
        putAttribute(cOddWavelengthAttrs, 30, "1558.98nm");
        putAttribute(cOddWavelengthAttrs, 31, "1559.79nm");
        putAttribute(cOddWavelengthAttrs, 32, "1560.61nm");
        putAttribute(cOddWavelengthAttrs, 170, "1561.42nm");

        // 41 entries: numbers 83 to 129, skipping every value the odd list uses in that range (88,
        // 94, ...), then 171. The labels alternate with the odd list's labels, starting just above
        // its first (1529.94 after 1529.55) and ending just above its last (1561.83 after
        // 1561.42).
        putAttribute(cEvenWavelengthAttrs, 83, "1529.94nm");
        putAttribute(cEvenWavelengthAttrs, 84, "1530.73nm");
        putAttribute(cEvenWavelengthAttrs, 85, "1531.51nm");
        putAttribute(cEvenWavelengthAttrs, 86, "1532.29nm");
        putAttribute(cEvenWavelengthAttrs, 87, "1533.07nm");
        putAttribute(cEvenWavelengthAttrs, 89, "1533.86nm");
        putAttribute(cEvenWavelengthAttrs, 90, "1534.64nm");
        putAttribute(cEvenWavelengthAttrs, 91, "1535.43nm");
        putAttribute(cEvenWavelengthAttrs, 92, "1536.22nm");
        putAttribute(cEvenWavelengthAttrs, 93, "1537.00nm");
        putAttribute(cEvenWavelengthAttrs, 95, "1537.79nm");
        putAttribute(cEvenWavelengthAttrs, 96, "1538.58nm");
        putAttribute(cEvenWavelengthAttrs, 97, "1539.37nm");
        putAttribute(cEvenWavelengthAttrs, 98, "1540.16nm");
        putAttribute(cEvenWavelengthAttrs, 99, "1540.95nm");
        putAttribute(cEvenWavelengthAttrs, 101, "1541.75nm");
        putAttribute(cEvenWavelengthAttrs, 102, "1542.54nm");
        putAttribute(cEvenWavelengthAttrs, 103, "1543.33nm");
        putAttribute(cEvenWavelengthAttrs, 104, "1544.13nm");
        putAttribute(cEvenWavelengthAttrs, 105, "1544.92nm");
        putAttribute(cEvenWavelengthAttrs, 107, "1545.72nm");
        putAttribute(cEvenWavelengthAttrs, 108, "1546.52nm");
        putAttribute(cEvenWavelengthAttrs, 109, "1547.32nm");
        putAttribute(cEvenWavelengthAttrs, 110, "1548.12nm");
        putAttribute(cEvenWavelengthAttrs, 111, "1548.92nm");
        putAttribute(cEvenWavelengthAttrs, 113, "1549.71nm");
        putAttribute(cEvenWavelengthAttrs, 114, "1550.52nm");
        putAttribute(cEvenWavelengthAttrs, 115, "1551.32nm");
        putAttribute(cEvenWavelengthAttrs, 116, "1552.12nm");
        putAttribute(cEvenWavelengthAttrs, 117, "1552.93nm");
        putAttribute(cEvenWavelengthAttrs, 119, "1553.73nm");
        putAttribute(cEvenWavelengthAttrs, 120, "1554.54nm");
        putAttribute(cEvenWavelengthAttrs, 121, "1555.34nm");
        putAttribute(cEvenWavelengthAttrs, 122, "1556.15nm");
        putAttribute(cEvenWavelengthAttrs, 123, "1556.96nm");
        putAttribute(cEvenWavelengthAttrs, 125, "1557.77nm");
        putAttribute(cEvenWavelengthAttrs, 126, "1558.58nm");
        putAttribute(cEvenWavelengthAttrs, 127, "1559.39nm");
        putAttribute(cEvenWavelengthAttrs, 128, "1560.20nm");
        putAttribute(cEvenWavelengthAttrs, 129, "1561.01nm");
        putAttribute(cEvenWavelengthAttrs, 171, "1561.83nm");

        // 40 entries in ascending label order: even numbers 130 to 144 (8), odd numbers 33 to 71
        // (20), then even numbers 146 to 168 (12).
        putAttribute(lOddWavelengthAttrs, 130, "1570.83nm");
        putAttribute(lOddWavelengthAttrs, 132, "1571.65nm");
        putAttribute(lOddWavelengthAttrs, 134, "1572.48nm");
        putAttribute(lOddWavelengthAttrs, 136, "1573.30nm");
        putAttribute(lOddWavelengthAttrs, 138, "1574.13nm");
        putAttribute(lOddWavelengthAttrs, 140, "1574.95nm");
        putAttribute(lOddWavelengthAttrs, 142, "1575.78nm");
        putAttribute(lOddWavelengthAttrs, 144, "1576.61nm");
        putAttribute(lOddWavelengthAttrs, 33, "1577.44nm");
        putAttribute(lOddWavelengthAttrs, 35, "1578.27nm");
        putAttribute(lOddWavelengthAttrs, 37, "1579.10nm");
        putAttribute(lOddWavelengthAttrs, 39, "1579.93nm");
        putAttribute(lOddWavelengthAttrs, 41, "1580.77nm");
        putAttribute(lOddWavelengthAttrs, 43, "1581.60nm");
        putAttribute(lOddWavelengthAttrs, 45, "1582.44nm");
        putAttribute(lOddWavelengthAttrs, 47, "1583.27nm");
        putAttribute(lOddWavelengthAttrs, 49, "1584.11nm");
        putAttribute(lOddWavelengthAttrs, 51, "1584.95nm");
        putAttribute(lOddWavelengthAttrs, 53, "1585.78nm");
        putAttribute(lOddWavelengthAttrs, 55, "1586.62nm");
        putAttribute(lOddWavelengthAttrs, 57, "1587.46nm");
        putAttribute(lOddWavelengthAttrs, 59, "1588.30nm");
        putAttribute(lOddWavelengthAttrs, 61, "1589.15nm");
        putAttribute(lOddWavelengthAttrs, 63, "1589.99nm");
        putAttribute(lOddWavelengthAttrs, 65, "1590.83nm");
        putAttribute(lOddWavelengthAttrs, 67, "1591.68nm");
        putAttribute(lOddWavelengthAttrs, 69, "1592.52nm");
        putAttribute(lOddWavelengthAttrs, 71, "1593.37nm");
        putAttribute(lOddWavelengthAttrs, 146, "1594.22nm");
        putAttribute(lOddWavelengthAttrs, 148, "1595.06nm");
        putAttribute(lOddWavelengthAttrs, 150, "1595.91nm");
        putAttribute(lOddWavelengthAttrs, 152, "1596.76nm");
        putAttribute(lOddWavelengthAttrs, 154, "1597.62nm");
        putAttribute(lOddWavelengthAttrs, 156, "1598.47nm");
        putAttribute(lOddWavelengthAttrs, 158, "1599.32nm");
        putAttribute(lOddWavelengthAttrs, 160, "1600.17nm");
        putAttribute(lOddWavelengthAttrs, 162, "1601.03nm");
        putAttribute(lOddWavelengthAttrs, 164, "1601.88nm");
        putAttribute(lOddWavelengthAttrs, 166, "1602.74nm");
        putAttribute(lOddWavelengthAttrs, 168, "1603.60nm");

        // 40 entries in ascending label order: odd numbers 131 to 145 (8), followed by the same 32
        // number/label pairs as the ochncL list, in the same order.
        putAttribute(lEvenWavelengthAttrs, 131, "1571.24nm");
        putAttribute(lEvenWavelengthAttrs, 133, "1572.06nm");
        putAttribute(lEvenWavelengthAttrs, 135, "1572.89nm");
        putAttribute(lEvenWavelengthAttrs, 137, "1573.71nm");
        putAttribute(lEvenWavelengthAttrs, 139, "1574.54nm");
        putAttribute(lEvenWavelengthAttrs, 141, "1575.37nm");
        putAttribute(lEvenWavelengthAttrs, 143, "1576.20nm");
        putAttribute(lEvenWavelengthAttrs, 145, "1577.03nm");
        putAttribute(lEvenWavelengthAttrs, 34, "1577.86nm");
        putAttribute(lEvenWavelengthAttrs, 36, "1578.69nm");
        putAttribute(lEvenWavelengthAttrs, 38, "1579.52nm");
        putAttribute(lEvenWavelengthAttrs, 40, "1580.35nm");
        putAttribute(lEvenWavelengthAttrs, 42, "1581.18nm");
        putAttribute(lEvenWavelengthAttrs, 44, "1582.02nm");
        putAttribute(lEvenWavelengthAttrs, 46, "1582.85nm");
        putAttribute(lEvenWavelengthAttrs, 48, "1583.69nm");
        putAttribute(lEvenWavelengthAttrs, 50, "1584.53nm");
        putAttribute(lEvenWavelengthAttrs, 52, "1585.36nm");
        putAttribute(lEvenWavelengthAttrs, 54, "1586.20nm");
        putAttribute(lEvenWavelengthAttrs, 56, "1587.04nm");
        putAttribute(lEvenWavelengthAttrs, 58, "1587.88nm");
        putAttribute(lEvenWavelengthAttrs, 60, "1588.73nm");
        putAttribute(lEvenWavelengthAttrs, 62, "1589.57nm");
        putAttribute(lEvenWavelengthAttrs, 64, "1590.41nm");
        putAttribute(lEvenWavelengthAttrs, 66, "1591.26nm");
        putAttribute(lEvenWavelengthAttrs, 68, "1592.10nm");
        putAttribute(lEvenWavelengthAttrs, 70, "1592.95nm");
        putAttribute(lEvenWavelengthAttrs, 72, "1593.79nm");
        putAttribute(lEvenWavelengthAttrs, 147, "1594.64nm");
        putAttribute(lEvenWavelengthAttrs, 149, "1595.49nm");
        putAttribute(lEvenWavelengthAttrs, 151, "1596.34nm");
        putAttribute(lEvenWavelengthAttrs, 153, "1597.19nm");
        putAttribute(lEvenWavelengthAttrs, 155, "1598.04nm");
        putAttribute(lEvenWavelengthAttrs, 157, "1598.89nm");
        putAttribute(lEvenWavelengthAttrs, 159, "1599.75nm");
        putAttribute(lEvenWavelengthAttrs, 161, "1600.60nm");
        putAttribute(lEvenWavelengthAttrs, 163, "1601.46nm");
        putAttribute(lEvenWavelengthAttrs, 165, "1602.31nm");
        putAttribute(lEvenWavelengthAttrs, 167, "1603.17nm");
        putAttribute(lEvenWavelengthAttrs, 169, "1604.03nm");
    }

    /**
     * Scans the combined set in its sorted order and returns toString() of the first attribute
     * whose getIntValue() equals the argument. The result == null test in the loop condition stops
     * the scan at that first match, so only the earliest match counts. When nothing matches,
     * including when the set is empty, the ternary returns the literal "UNKNOWN". This method
     * therefore never returns null, and each call costs a linear walk of the set.
     */
    public static String getWavelengthStringFromWavelength(int wavelength) {
        String result = null;
        Iterator iterator = allWavelengthsAttrs.iterator();
        while(result == null && iterator.hasNext()) {
            Attribute attribute = (Attribute) iterator.next();
            if (attribute.getIntValue() == wavelength) {
                result = attribute.toString();
            }
        }
        return ( result == null )? "UNKNOWN" :  result;
    }


    /**
     * Copies the combined set into a new array and re-sorts it by getKey() rather than by the
     * set's own ordering. The sort works on the copy only, so the shared set is untouched.
     * Arrays.sort on objects is stable, so attributes with equal keys keep their relative order
     * from the set.
     */
    public static Attribute[] getAllWavelengthAttrs() {
        // Passing a zero-length Attribute[] makes toArray allocate a new array of runtime type
        // Attribute[], sized to the set, so the cast succeeds and each call gets its own array.
        Attribute[] attributes =(Attribute[]) allWavelengthsAttrs.toArray(new Attribute[0]);
        Arrays.sort(attributes, new Comparator() {
            public int compare(Object o1, Object o2) {
                Attribute attribute1 = (Attribute) o1;
                Attribute attribute2 = (Attribute) o2;
                return attribute1.getKey().compareTo(attribute2.getKey());
            }
        });
        return attributes;
    }

    /**
     * Returns a new array on each call, in insertion order, so callers may change or reorder it
     * without affecting the stored list. The Attribute objects inside are shared, not copied.
     * getLambdaCChannelOffset searches this array, so its indices follow this order.
     */
    public static Attribute[] getOchncCWavelengthAttrs() {
        return (Attribute[]) ochncCWavelengthAttrs.toArray(new Attribute[0]);
    }

    /**
     * Same copy-per-call rule. getLambdaLChannelOffset searches this array, so the positions it
     * reports are indices into what this method returns.
     */
    public static Attribute[] getOchncLWavelengthAttrs() {
        return (Attribute[]) ochncLWavelengthAttrs.toArray(new Attribute[0]);
    }

    /**
     * This getter and the three that follow use the same copy-per-call rule for the C and L
     * odd/even lists. Neither offset lookup reads these lists.
     */
    public static Attribute[] getCOddWavelengthAttrs() {
        return (Attribute[]) cOddWavelengthAttrs.toArray(new Attribute[0]);
    }

    public static Attribute[] getCEvenWavelengthAttrs() {
        return (Attribute[]) cEvenWavelengthAttrs.toArray(new Attribute[0]);
    }

    public static Attribute[] getLOddWavelengthAttrs() {
        return (Attribute[]) lOddWavelengthAttrs.toArray(new Attribute[0]);
    }

    public static Attribute[] getLEvenWavelengthAttrs() {
        return (Attribute[]) lEvenWavelengthAttrs.toArray(new Attribute[0]);
    }

    /**
     * Within this class, attributes are created only here. The label goes first and the number
     * second into the Attribute constructor. The same object is appended to the given list and
     * offered to the combined set, so an entry kept in both is one shared reference rather than
     * two copies.
     */
    private static void putAttribute(List list, int channel, String wavelength) {
        Attribute attribute = new Attribute(wavelength, channel);
        list.add(attribute);
        allWavelengthsAttrs.add(attribute);
    }

    /**
     * Returns the zero-based position, in the ochncL array, of the first entry whose getIntValue()
     * equals the argument, or -1 when none does. Each call copies the list into a fresh array, so
     * a lookup costs one allocation plus a linear scan. Example: an argument matching the first
     * entry gives 0, one matching the 21st entry (the first after the even 34-to-72 run) gives 20,
     * and one matching the last gives 31.
     */
    public static int getLambdaLChannelOffset(int wavelength) {
        Attribute[] attrs = getOchncLWavelengthAttrs();
        for (int index =0; index < attrs.length; index++) {
            if (attrs[index].getIntValue() == wavelength) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Same search over the ochncC array, whose 32 entries give offsets 0 to 31. The -1 result
     * means no match, so callers must test for it before using the value as an index.
     */
    public static int getLambdaCChannelOffset(int wavelength) {
        Attribute[] attrs = getOchncCWavelengthAttrs();
        for (int index =0; index < attrs.length; index++) {
            if (attrs[index].getIntValue() == wavelength) {
                return index;
            }
        }
        return -1;
    }
}
