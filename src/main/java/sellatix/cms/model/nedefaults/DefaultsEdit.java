/*
 * Validates and describes proposed values for defaults elements. Each element's class number and
 * raw definition list select one edit object, which is built once and shared through a static
 * cache. Callers pass an IAccessor for the element being edited. checkValue rejects an
 * unacceptable value with a ProvisionError or returns the value to store.
 * getCurrentlyValidEnumValues supplies the allowed values, either as Strings or as Attributes, and
 * toString(IAccessor) renders the rule for users. Subclasses cover numeric ranges, fixed and
 * range-limited enumerations, master/slave enumerations whose valid values follow a cousin
 * element, and IP addresses.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ProvisionError;
import sellatix.util.InetUtil;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Base edit, used for any class number without a dedicated subclass: it accepts any value unless
 * the element may never change.
 */
class DefaultsEdit {
    /**
     * The class number this edit was built for, kept for getDefaultsEnumClass.
     */
    private int defaultsClass = 0;

    protected DefaultsEdit(int cls) {
        defaultsClass = cls;
    }

    int getDefaultsEnumClass() {
        return defaultsClass;
    }

    /**
     * The base, IP address and plain enumeration edits return true; the range, range-enumeration,
     * master and slave edits return false.
     */
    boolean hasIndependentValidity() {
        return true;
    }

    /**
     * Factor by which numeric values are scaled to longs; only VariableRangeEdit returns anything
     * other than 1.
     */
    long getDivisor() {
        return 1;
    }

    /**
     * Common first check, which every subclass runs via super before its own test. The base
     * version returns newValue unchanged, while VariableRangeEdit may return a normalised form.
     */
    String checkValue(String newValue, IAccessor elem) throws ProvisionError {
        String fullName = elem.getFullName();

        boolean neverEditable = elem.neverEditable();

        String currentValue = elem.getCurrent();
        db.finest("Universal edit " + fullName + ", " + "isNeverEditable? " + neverEditable + ", " + "new value: " + newValue + ", " + "preset value: " + elem.getPreset() + ", " + "current value: " + currentValue);

        // currentValue is dereferenced only when the element is never editable, so a null current
        // value on an editable element is allowed.
        if (neverEditable && !currentValue.equals(newValue))
            throw new ProvisionError(fullName + ": value must remain " + currentValue);

        return newValue;
    }

    /**
     * No-op by default; VariableNamedEnumMasterEdit overrides it to recheck its slaves after the
     * master changes.
     */
    void crossCheckValue(IAccessor elem) throws ProvisionError {
    }

    /* Either returns a List of String, or a List of sellatix.cms.model.Attribute. */
    List getCurrentlyValidEnumValues(IAccessor elem) {
        // The base edit offers no enumeration, so a fresh empty list is returned and
        // isNumericallyEnumerated reports false.
        db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());
        return new ArrayList();
    }

    // Returns true if the list is non-empty and its first element is a sellatix.cms.model.Attribute.
    boolean isNumericallyEnumerated(List values) {
        // Only the first element is inspected, so a mixed list is classified by its head alone.
        return values != null && !values.isEmpty() && values.get(0) instanceof Attribute;
    }

    /**
     * Builds the current value list through the possibly overridden getCurrentlyValidEnumValues,
     * so the result can vary with cousin element values.
     */
    boolean isNumericallyEnumerated(IAccessor elem) {
        List values = getCurrentlyValidEnumValues(elem);
        return isNumericallyEnumerated(values);
    }

    // Returns null if no matching instance found, or if values are not instances of sellatix.cms.model.Attribute.
    Attribute toAttribute(String value, List values) {
        // The value is compared with each Attribute's key, not its display value. The first match
        // in list order wins.
        Attribute attr = null;
        if (isNumericallyEnumerated(values)) {
            Iterator i = values.iterator();
            while (i.hasNext()) {
                attr = (Attribute)i.next();
                db.fine("Matching >" + value + "< against " + attr.getValue() + "=>" + attr.getKey() + "<");
                // A key of "3" in the list matches value "3". If no key matches, the loop ends and
                // null is returned.
                if (attr.getKey().equals(value)) return attr;
            }
        } else
            db.severe("No attributes available...");

        return null;
    }

    // Returns null if no matching element found, or if values are not instances of sellatix.cms.model.Attribute.
    Attribute toAttribute(String value, IAccessor elem) {
        return toAttribute(value, getCurrentlyValidEnumValues(elem));
    }

    // Returns null if no matching element found, or if values are not instances of sellatix.cms.model.Attribute.
    Attribute toAttribute(int value, List values) {
        // Unlike the String overload, this compares against getIntValue and logs nothing when the
        // list is not numerically enumerated.
        Attribute attr = null;
        if (isNumericallyEnumerated(values)) {
            Iterator i = values.iterator();
            while (i.hasNext()) {
                attr = (Attribute)i.next();
                db.fine("Matching " + value + " against " + attr.getValue() + "=>" + attr.getKey());
                if (attr.getIntValue() == value) return attr;
            }
        }
        return null;
    }

    // Returns null if no matching instance found, or if values are not instances of sellatix.cms.model.Attribute.
    Attribute toAttribute(int value, IAccessor elem) {
        return toAttribute(value, getCurrentlyValidEnumValues(elem));
    }

    /**
     * Subclasses replace this text with a description of their own rule.
     */
    String toString(IAccessor elem) {
        return "Free form field";
    }

    // Factory methods
    private static DefaultsEdit makeInstance(int defaultsClass, List rawEdit) {
        // Class numbers not listed here fall through to the plain base edit.
        switch (defaultsClass) {
        case 0:
            int size = rawEdit != null ? rawEdit.size() : 0;
            // Only an even count of at least two makes a range, e.g. ["0","100"] or
            // ["0","10","5","10"]. A count of three or zero breaks out to the base edit.
            if (size >= 2 && size % 2 == 0) return new VariableRangeEdit(defaultsClass, rawEdit);
            break;
        case 2:
            return new EnumEdit(defaultsClass, rawEdit);
        case 7:
            return new VariableRangeEnumEdit(defaultsClass, rawEdit);
        case 10:
            return new VariableNamedEnumMasterEdit(defaultsClass, rawEdit);
        case 11:
        case 12:
            return new VariableNamedEnumSlaveEdit(defaultsClass, rawEdit);
        case 25:
            return new IpAddressEdit(defaultsClass);
        }

        return new DefaultsEdit(defaultsClass);
    }

    /**
     * Tags the list's element type so the cache key separates Attribute lists from String lists
     * that print the same way.
     */
    private static String getType(Object o) {
        if (o instanceof Attribute) return "A";
        else if (o instanceof String) return "S";
        else return "?";
    }

    /**
     * Builds the cache key as the class number, each raw entry and the last entry's type tag, all
     * separated by '|'. For example, class 2 with ["a","b"] gives "2|a|b|S". Entries are printed
     * with their toString, so array entries print by identity and equal contents in distinct
     * arrays give distinct keys.
     */
    static String getKey(int defaultsClass, List rawEdit) {
        Object o = null;
        StringBuffer key = new StringBuffer();

        key.append(defaultsClass);

        for (Iterator iter = rawEdit.iterator(); iter.hasNext(); ) {
            key.append('|').append(o = iter.next());
        }
        // An empty list leaves o null, so the key is just the class number with no type tag.
        if (o != null) key.append('|').append(getType(o));

        return key.toString();
    }

    /**
     * Cache from getKey strings to shared edit instances. It is guarded by the class lock in
     * getInstance.
     */
    private static HashMap edits = new HashMap();

    /**
     * Synchronized on the class because HashMap is unsynchronised. Each distinct key yields one
     * instance shared by every element, which is why subclasses that hold per-call state
     * synchronize their own methods.
     */
    static synchronized DefaultsEdit getInstance(String defaultsClassName, int defaultsClass, List rawEdit) {
        DefaultsEdit edit;

        // The key is computed before makeInstance, which may remove leading entries from rawEdit,
        // so the key reflects the full definition.
        String key = getKey(defaultsClass, rawEdit);
        edit = (DefaultsEdit)edits.get(key);
        if (edit == null) {
            edit = makeInstance(defaultsClass, rawEdit);
            edits.put(key, edit);
        }

        return edit;
    }

    /**
     * Accepts only values that InetUtil.makeIpAddr can parse.
     */
    private static class IpAddressEdit extends DefaultsEdit {
        protected IpAddressEdit(int defaultsClass) {
            super(defaultsClass);
        }

        boolean hasIndependentValidity() {
            return true;
        }

        protected String getErrorString(String newValue, IAccessor elem) {
            return elem.getFullName() + ": \"" + newValue + "\" cannot be interpreted as an IP address";
        }

        /**
         * Any exception from the parse becomes a ProvisionError. The value is returned as typed,
         * not in the parsed form.
         */
        String checkValue(String newValue, IAccessor elem) throws ProvisionError {
            super.checkValue(newValue, elem);

            try {
                InetUtil.makeIpAddr(newValue);
            } catch (Exception e) {
                throw new ProvisionError(getErrorString(newValue, elem));
            }

            return newValue;
        }

        /**
         * Returns null rather than an empty list, so toAttribute on this edit logs a severe
         * message and returns null.
         */
        List getCurrentlyValidEnumValues(IAccessor elem) {
            db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());
            return null;
        }

        String toString(IAccessor elem) {
            return "IP Address";
        }
    }

    /**
     * Numeric range check whose bounds may be fixed numbers or tokens resolved per element through
     * VariableRangeLimit. Values are compared as longs scaled by divisor.
     */
    private static class VariableRangeEdit extends DefaultsEdit {
        private List rawEdit;
        private VariableRangeLimit low;
        private VariableRangeLimit high;
        /**
         * Parsed from an integer string but stored as a double, because toString divides it by
         * divisor for display.
         */
        private double step;
        /**
         * Scale factor, e.g. 10 lets "2.5" be stored and compared as 25.
         */
        private long divisor;

        /**
         * Takes entries 0 and 1 as the fixed limits, and takes entries 2 and 3 as step and divisor
         * only when both are integer strings. It then removes those leading entries from the
         * passed-in list itself, leaving only pairs of low/high bound tokens.
         */
        protected VariableRangeEdit(int defaultsClass, List rawEdit) {
            super(defaultsClass);

            String sStep;
            String sDivisor;
            int firstGood;     //used then discarded after constructor
            int size = rawEdit.size();

            this.rawEdit = rawEdit;

            // With exactly two entries there are no bound pairs, so all of the list is consumed.
            if (size == 2) {
                step = 1.0;

                divisor = 1;
                firstGood = 2;
            } else {
                sStep = (String)rawEdit.get(2);
                sDivisor = (String)rawEdit.get(3);
                // isNumeric accepts only whole numbers, so a step of "0.5" drops both settings
                // back to 1 and leaves entries 2 and 3 in place as a bound pair.
                if (isNumeric(sStep) && isNumeric(sDivisor)) {
                    step = Long.parseLong(sStep);

                    divisor = Long.parseLong(sDivisor);
                    firstGood = 4;
                } else {
                    step = 1.0;

                    divisor = 1;
                    firstGood = 2;
                }
            }

            // The fixed limits are parsed unscaled, with divisor 1, and the divisor is handed to
            // VariableRangeLimit separately.
            low = new VariableRangeLimit(toScaledLong(rawEdit.get(0), 1), divisor);
            high = new VariableRangeLimit(toScaledLong(rawEdit.get(1), 1), divisor);

            // Mutates the caller's list, which is also the list this edit keeps as rawEdit.
            for (int i = 0; i < firstGood; i++) rawEdit.remove(0);
        }

        boolean hasIndependentValidity() {
            return false;
        }

        /**
         * Returns the remaining bound tokens themselves, not enumerated choices.
         */
        List getCurrentlyValidEnumValues(IAccessor elem) {
            db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());

            return rawEdit;
        }

        long getDivisor() {
            return divisor;
        }

        /**
         * Synchronized because low and high are fields reinitialised on every call while the
         * instance is shared through the cache. For example, with divisor 10 "2.5" scales to 25
         * and is returned as "2.5", while with divisor 1 "2.6" rounds to 3 and is returned as "3".
         */
        synchronized String checkValue(String newValue, IAccessor elem) throws ProvisionError {
            super.checkValue(newValue, elem);

            long value;
            int size = rawEdit.size();
            try {
                // A non-numeric value throws NumberFormatException here, which the outer catch
                // turns into "must be a float".
                value = toScaledLong(newValue, this.divisor);

                // Without bound tokens, the limits are initialised with null and the fixed limits
                // from the constructor apply.
                if (size == 0) {
                    low.init(null, null);
                    high.init(null, null);
                    checkValue(newValue, value, low, high, elem);
                } else {
                    // Every low/high pair must accept the value; the first pair that rejects it
                    // throws.
                    for (int i = 0; i + 1 < size; i += 2) {
                        initBound(low, (String)rawEdit.get(i), "low", elem);
                        initBound(high, (String)rawEdit.get(i + 1), "high", elem);
                        checkValue(newValue, value, low, high, elem);
                    }
                }

                // Values with divisor 1 come back as integers. Otherwise the value is rescaled to
                // a double string, so the stored text can differ from what was typed.
                return (divisor == 1) ?
                        Long.toString(value) :
                        Double.toString(((double)value) / this.divisor);
            } catch (NumberFormatException e) {
                throw error(elem, newValue, "must be a float");
            }
        }

        /**
         * Resolves one bound for this element. A token that fails to parse is reported by naming
         * which bound it was.
         */
        private void initBound(VariableRangeLimit lim,
                               String currentValue, String which,
                               IAccessor elem) throws ProvisionError {
            try {
                lim.init(elem, currentValue);
            } catch (NumberFormatException e) {
                SDebug.printStackTrace(e);
                throw new ProvisionError(elem.getFullName() + ": Invalid " + which + " " + lim);
            }
        }

        /**
         * Compares the scaled value with the current limits, inclusive at both ends.
         */
        private void checkValue(String newValue, long newV,
                                VariableRangeLimit low, VariableRangeLimit high,
                                IAccessor elem) throws ProvisionError {
            long lo = low.getValue();
            long hi = high.getValue();

            // When the resolved low exceeds the high, the pair is treated as unconstrained and any
            // value passes.
            if (lo <= hi && (newV < lo || newV > hi))
                throw error(elem, newValue, "out of range");
        }

        /**
         * The message shows the currently initialised limits, which for several pairs are those of
         * the pair being checked.
         */
        private ProvisionError error(IAccessor elem, String newValue,
                                     String msg) {
            String range = "[" + low.format() + " .. " + high.format() + "]";
            // A rendered range longer than 50 characters is moved onto its own line.
            if (range.length() > 50) range = "\n" + range;
            return new ProvisionError(elem.getFullName() + ": Value \""
                                      + newValue + "\" " + msg + " " + range);
        }

        /**
         * Appends the bound plus which steps. When the token is empty, the numeric default is used
         * and the step is added arithmetically; otherwise the text is written as "token + n".
         */
        private void putStep(StringBuffer buf, String token, long dflt,
                             double step, int which) {
            if (isEmpty(token)) {
                if (divisor == 1)
                    buf.append(dflt + ((long)step) * which);
                else
                    buf.append((dflt / divisor) + step * which);
            } else {
                buf.append(token);
                if (which > 0) {
                    buf.append(" + ");
                    if (divisor == 1)
                        buf.append(((long)step) * which);
                    else
                        buf.append(step * which);
                }
            }
        }

        /**
         * Renders each bound pair as the first three steps, an ellipsis and the upper bound. With
         * step 1 and divisor 1, tokens "a" and "b" give "a, a + 1, a + 2 .. b"; several pairs are
         * joined with " and ".
         */
        String toString(IAccessor elem) {
            StringBuffer buf = new StringBuffer(64);
            int size = rawEdit.size();
            String delim = "";
            String sFrom, sTo;

            if (size == 0) {
                buf.append(low.getLimit());
                buf.append(" - ");
                buf.append(high.getLimit());
            } else {
                // Rescales the step for display, e.g. step 5 with divisor 10 shows increments of
                // 0.5.
                double newStep = step / divisor;
                for (int i = 0; i + 1 < size; i += 2) {
                    sFrom = (String)rawEdit.get(i);
                    sTo = (String)rawEdit.get(i + 1);

                    buf.append(delim);
                    delim = " and ";
                    putStep(buf, sFrom, low.getLimit(), newStep, 0);
                    // Prints the first and second increments after the starting bound to hint at
                    // the step size.
                    for (int which = 1; which < 3; which++) {
                        buf.append(DefaultsEdit.DELIMITER);
                        putStep(buf, sFrom, low.getLimit(), newStep, which);
                    }
                    buf.append(DefaultsEdit.ELLIPSIS);
                    putStep(buf, sTo, high.getLimit(), newStep, 0);
                }
            }

            return buf.toString();
        }
    }

    /**
     * Fixed enumeration: the raw list is the set of allowed values, either Strings or Attributes,
     * and is shared without copying.
     */
    private static class EnumEdit extends DefaultsEdit {
        protected List rawEdit;

        protected EnumEdit(int defaultsClass, List rawEdit) {
            super(defaultsClass);

            this.rawEdit = rawEdit;
        }

        boolean hasIndependentValidity() {
            return true;
        }

        List getCurrentlyValidEnumValues(IAccessor elem) {
            db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());
            return rawEdit;
        }

        String getErrorString(String newValue, IAccessor elem) {
            return elem.getFullName() + ": \"" + newValue + "\" is not a valid value\nValid values are defined as " + this;
        }

        /**
         * An empty value list rejects every value. Attribute lists are matched on key through
         * toAttribute, which fetches the value list again.
         */
        String checkValue(String newValue, IAccessor elem) throws ProvisionError {
            super.checkValue(newValue, elem);

            boolean valid = false;
            List values = getCurrentlyValidEnumValues(elem);
            // Only the first element decides whether the list is compared as Strings or as
            // Attributes.
            if (!values.isEmpty()) {
                if (values.get(0) instanceof String) {
                    db.fine("Checking enumerated value " + newValue + " as string...");
                    valid = values.indexOf(newValue) > -1;
                } else {
                    db.fine(elem.getFullName() + ": Checking enumerated value as attribute...");
                    // Goes through the IAccessor overload, so subclasses' computed lists are used
                    // for the match as well.
                    valid = toAttribute(newValue, elem) != null;
                }
            }

            if (!valid) throw new ProvisionError(getErrorString(newValue, elem));

            return newValue;
        }

        // Lists of fewer than 12 values, or whose first value is not a number,
        // are printed in full.
        private boolean printAllValues(List values) {
            // Threshold: lists of twelve or more may be abbreviated.
            boolean printAll = values.size() < 12;

            // NumberFormat.parse only needs the text to begin with a number in the default locale,
            // so "3abc" still counts as numeric.
            if (!printAll)
                try {
                    // See if this is a number
                    NumberFormat.getInstance().parse(values.get(0).toString());
                } catch (ParseException e) {
                    // Not a number - print out all values anyway
                    printAll = true;
                }

            return printAll;
        }

        /**
         * Joins values with ", ". Abbreviated lists show the first three, the ellipsis and the
         * last, e.g. twenty numbers "1" to "20" give "1, 2, 3 .. 20". An empty list gives "".
         */
        protected String format(List values) {
            StringBuffer buf = new StringBuffer(64);
            int size = values.size();

            if (size > 0) {
                if (printAllValues(values)) {
                    for (int i = 0, lastButOne = size - 1; i < lastButOne; i++)
                        buf.append(values.get(i).toString())
                                .append(DefaultsEdit.DELIMITER);
                    buf.append(values.get(size - 1).toString());
                } else {
                    // The abbreviated form is only reached with at least twelve values, so index 2
                    // always exists.
                    for (int i = 0, lastButOne = 2; i < lastButOne; i++)
                        buf.append(values.get(i).toString())
                                .append(DefaultsEdit.DELIMITER);
                    buf.append(values.get(2).toString())
                            .append(DefaultsEdit.ELLIPSIS)
                            .append(values.get(size - 1).toString());
                }
            }

            return buf.toString();
        }

        String toString(IAccessor elem) {
            return format(getCurrentlyValidEnumValues(elem));
        }
    }

    /**
     * Enumeration whose allowed values are a contiguous slice of the list. Entries 0 and 1 name
     * cousin elements whose values pick the first and last entries, and the choices start at index
     * 2.
     */
    private static class VariableRangeEnumEdit extends EnumEdit {
        protected VariableRangeEnumEdit(int defaultsClass, List rawEdit) {
            super(defaultsClass, rawEdit);
        }

        boolean hasIndependentValidity() {
            return false;
        }

        /**
         * Works on a copy so rawEdit stays intact. For example, raw ["lo","hi","a","b","c","d"]
         * with lo set to "b" and hi set to "c" yields [b, c].
         */
        List getCurrentlyValidEnumValues(IAccessor elem) {
            db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());

            List cooked = new ArrayList(rawEdit);
            int last = cooked.size() - 1;
            String sFrom = (String)cooked.get(0);
            String sTo = (String)cooked.get(1);

            // The start defaults to index 2 and the end to the last index when a name is empty,
            // its cousin is missing or the cousin's value is absent.
            int iFrom = getIndex(cooked, sFrom, 2, elem);
            int iTo = getIndex(cooked, sTo, last, elem);
            // A reversed slice, e.g. lo "d" with hi "b", falls back to every choice. With only the
            // two names present this gives an empty slice.
            if (iFrom > iTo) { iFrom = 2; iTo = last; }

            // subList is a view of the copy, so callers never touch rawEdit through it.
            return cooked.subList(iFrom, iTo + 1);
        }

        /**
         * Looks up the index of the named cousin's current value, or returns dflt.
         */
        private static int getIndex(List list, String name, int dflt,
                                    IAccessor elem) {
            int i = dflt;

            if (!isEmpty(name)) {
                IDefaultsElement el = elem.getCousinElement(name);

                if (el != null) {
                    // Searches the whole copy, including the two leading name entries.
                    i = list.indexOf(el.getValue());
                    if (i <= -1) i = dflt;
                }
            }

            return i;
        }
    }

    /**
     * Enumeration whose entry 0 names one slave, or an array of slaves, that must be rechecked
     * when this value changes. The allowed values follow from index 1.
     */
    private static class VariableNamedEnumMasterEdit extends EnumEdit {
        protected VariableNamedEnumMasterEdit(int defaultsClass, List rawEdit) {
            super(defaultsClass, rawEdit);
        }

        boolean hasIndependentValidity() {
            return false;
        }

        /**
         * Drops the slave-name entry from a copy so only the choices are offered.
         */
        List getCurrentlyValidEnumValues(IAccessor elem) {
            db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());

            List cooked = new ArrayList(rawEdit);
            // rawEdit must be non-empty here, or remove(0) throws.
            cooked.remove(0);

            return cooked;
        }

        /**
         * Revalidates each named slave and gathers every failure into one ProvisionError instead
         * of stopping at the first.
         */
        void crossCheckValue(IAccessor elem) throws ProvisionError {
            String slaveNames[] = new String[0];
            String excMsg = "";
            boolean shouldThrow = false;
            ProvisionError e;
            DefaultsElement slaveEl = null;

            // An entry 0 that is neither a String nor a String[] leaves no slave names, so the
            // method throws below.
            if (!rawEdit.isEmpty()) {
                Object o = rawEdit.get(0);

                // A single name and an array of names are handled the same way afterwards.
                if (o instanceof String)
                    slaveNames = new String[]{(String)o};
                else
                    if (o instanceof String[]) slaveNames = ((String[])o);

                for (int i = 0; i < slaveNames.length; i++) {
                    db.fine("Getting cousin slave for " +
                            elem.getFullName() + " based on " +
                            slaveNames[i] + " size is " + rawEdit.size());
                    slaveEl = elem.getCousinElement(slaveNames[i]);
                    // A missing slave is only logged, not counted as a failure.
                    if (slaveEl != null)
                        try {
                            slaveEl.checkValue();
                        } catch (ProvisionError se) {
                            db.info("Slave " +
                                    slaveEl.getName() + " " + slaveEl.getValue() +
                                    " failure on " + elem.getFullName());
                            excMsg += "Value of dependent " + slaveEl.getName() +
                                    " is no longer a valid value\n";
                            shouldThrow = true;

                            // The slave is marked dirty only when the master element has a preset
                            // value.
                            if (elem.getPreset() != null)
                                slaveEl.setDirty();
                        }
                    else
                        db.severe("Slave " + slaveNames[i] + " does not exist");
                }
            }

            // A master without any named slaves is rejected as well
            if (slaveNames.length == 0 || shouldThrow) {
                // With no slave names, excMsg is still empty, so the message holds only the
                // element name.
                e = new ProvisionError(elem.getFullName() + ":" +
                                       " " + excMsg
                );
                db.info("Throwing " + excMsg + " on " + elem.getFullName());
                SDebug.printStackTrace(e);

                throw e;
            }
        }
    }

    /**
     * Enumeration whose valid values depend on a master element's current value. Entry 0 names the
     * master, and each later entry is a List[] pair of master values and the slave values they
     * allow.
     */
    private static class VariableNamedEnumSlaveEdit extends EnumEdit {
        /**
         * Set by maybeInit on each lookup and read afterwards by getErrorString, so access is
         * synchronized on the instance.
         */
        private DefaultsElement master = null;

        protected VariableNamedEnumSlaveEdit(int defaultsClass, List rawEdit) {
            super(defaultsClass, rawEdit);
        }

        /**
         * The master is resolved afresh for each element, because the instance is shared through
         * the cache.
         */
        private synchronized void maybeInit(IAccessor elem) {
                // Passes 10, the class number makeInstance maps to the master edit.
                master =
                        elem.getCousinElement((String)rawEdit.get(0),
                                                               10);
        }

        /**
         * Synchronized, and calling the synchronized value lookup reentrantly, so no other thread
         * can change master between that lookup and the reads below.
         */
        protected synchronized String getErrorString(String newValue, IAccessor elem) {
            List typical = getCurrentlyValidEnumValues(elem);
            // Relies on master having been set by the getCurrentlyValidEnumValues call just above;
            // if no master was found the master name from the definition is shown.
            return elem.getFullName() + ": \"" + newValue + "\" is not a valid" +
                    " value given the current value of " + (master == null ? (String)rawEdit.get(0) : master.getName()) +
                    " (" + (master == null ? null : master.getValue()) + ")" +
                    "\nCurrent value is " + elem.getCurrent() +
                    "\nCurrently valid " +
                    PluralisationUtil.s("value", typical.size()) +
                    " " +
                    PluralisationUtil.s("is", typical.size()) + " "
                    + format(typical);
        }

        boolean hasIndependentValidity() {
            return false;
        }

        /**
         * Same String or Attribute test as EnumEdit.checkValue, but against a supplied list. It is
         * used to check whether the master's value belongs to a clause.
         */
        private boolean checkEnumValues(String value, List values, IAccessor elem) {
            boolean valid = false;

            if (!values.isEmpty()) {
                if (values.get(0) instanceof String) {
                    db.fine("Checking enumerated value " + value +
                            " as string...");
                    valid = values.indexOf(value) > -1;
                } else {
                    db.fine("Checking enumerated value as attribute...");
                    valid = toAttribute(value, values) != null;
                }
            }

            return valid;
        }

        /**
         * Clauses are tried in order and the first whose master-value list contains the master's
         * value wins. For example, master "y" with clauses [[x],[a,b]] and [[y,z],[c]] yields [c].
         */
        synchronized List getCurrentlyValidEnumValues(IAccessor elem) {
            boolean fine = db.isFineEnabled();
            if (fine) {
                db.fine("getCurrentlyValidEnumValues(): edit on " + elem.getFullName() + " : " + getClass().getName());
            }

            List values = null;
            List[] mirroredValues = null;
            String masterValue;

            values = new ArrayList();

            // Must run first: master is resolved for this element on every call rather than cached
            // across elements.
            maybeInit(elem);

            if (master != null) {
                masterValue = master.getValue();

                if (db.isInfoEnabled())
                    db.info("Getting enumerated values for " +
                            elem.getFullName() + " based on master " +
                            master.getName() + " value of " + masterValue + ".");

                // Starts at 1 because entry 0 is the master name.
                for (int i = 1; i < rawEdit.size(); i++) {
                    mirroredValues = (List[])rawEdit.get(i);
                    if (checkEnumValues(masterValue, mirroredValues[0],
                                        elem)) {
                        // The clause's own list is returned, not a copy.
                        values = mirroredValues[1];
                        break;
                    }
                }
            } else {
                // With no master found, the result stays the empty list, so checkValue rejects
                // every value.
                String masterName = (String)rawEdit.get(0);
                db.severe("Variable named enum master " +
                          masterName + " must exist as a sibling for slave " +
                          elem.getFullName() + " and be an enumeration");
            }

            if (fine) {
                db.fine("Got " + values.size() + " enumerated values for " + elem.getFullName() + " based on " + (master == null ? "nothing" : master.getName()));
            }

            return values;
        }

        /**
         * Describes every clause, e.g. "a, b when M x; c when M y, z". Each master-value list must
         * be non-empty, since its last element is always read.
         */
        String toString(IAccessor elem) {
            StringBuffer buf = new StringBuffer(64);
            List[] mirroredValues;
            String name;
            int size = rawEdit.size();

            for (int i = 1; i < size; i++) {
                mirroredValues = (List[])rawEdit.get(i);
                buf.append(format(mirroredValues[1]));

                name = (String)rawEdit.get(0);
                buf.append(" when ").append(name).append(" ");
                for (int j = 0,
                             lastButOne = mirroredValues[0].size()-1;
                     j < lastButOne; j++)
                    buf.append(mirroredValues[0].get(j))
                            .append(DefaultsEdit.DELIMITER);
                // The last master value is appended without a trailing delimiter.
                buf.append(mirroredValues[0].get(mirroredValues[0].size() - 1));

                // Clauses are separated only between entries, not after the last.
                if (i < size - 1)
                    buf.append(DefaultsEdit.CLAUSE_SEPARATOR);
            }

            return buf.toString();
        }
    }

    /**
     * Separator between listed values in every rendered description.
     */
    static final String DELIMITER = ", ";
    static final String ELLIPSIS = " .. ";

    // Separates independent clauses in string for display to user
    static final String CLAUSE_SEPARATOR = "; ";

    protected static boolean isEmpty(String aString) {
        return aString == null || aString.length() == 0;
    }

    /**
     * Only whole numbers in long range pass, so decimals, blanks and null all yield false.
     */
    protected static boolean isNumeric(String aString) {
        boolean b = true;

        try {
            Long.parseLong(aString);
        } catch (NumberFormatException e) {
            b = false;
        }

        return b;
    }

    /**
     * Parses a String, multiplies by divisor and rounds to the nearest long, e.g. "1.25" with 100
     * gives 125. Non-numeric text throws NumberFormatException.
     */
    protected static long toScaledLong(Object obj, long divisor) {
        return Math.round(Double.parseDouble((String)obj) * divisor);
    }

    /**
     * Shares the logger of DefaultsElement so edit and element messages go to the same channel.
     */
    protected static SDebug db = DefaultsElement.db;
}
