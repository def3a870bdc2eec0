/*
 * Holds one named setting as a leaf in the defaults tree: its current string value, the value it
 * started with, a pending preset from the UI, its units and a numeric side-effects code.
 * Validation and enum conversion are handed to a DefaultsEdit, which reads this element and other
 * elements in the tree through an accessor object. Edits go through setValue, which checks the
 * value, marks the element and its ancestors dirty, and then cross-checks it in context.
 * handleChange moves the value to or from a NonCachedValue, picking a Boolean, Short or eOsiMode
 * conversion by the element's short name.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.OSI.eOsiMode;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ProvisionError;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultsElement extends DefaultsNode implements IDefaultsElement {

    private String myUnits = null;
    private String myValue = null;
    /**
     * The value after construction, which resetValue restores; the end of the constructor sets it
     * again so it holds the converted value rather than the raw argument.
     */
    private String originalValue = null;

    // The presetValue will contain a value requested by the set UI.
    // It is discarded at the next setValue.

    private String presetValue = null;

    /**
     * A code from 0 to 8 read by the side-effect predicates and by getSideEffects; any other code
     * makes every predicate false, and getSideEffects reports it as unavailable.
     */
    private int sideEffects = 0;
    private String comment = "";
    private DefaultsEdit edit = null;
    /**
     * Source and target for handleChange; when it is null, handleChange throws.
     */
    private NonCachedValue nonCachedValue;

    public DefaultsElement(String name, DefaultsNode parent, String myValue,
                           String units, DefaultsEdit edit, NonCachedValue nonCachedValue, int sideEffects) {

        super(name, parent);
        // setup the element boilerplate
        this.myValue = myValue;
        this.originalValue = myValue;
        this.presetValue = null;
        this.myUnits = units;

        this.sideEffects = sideEffects;
        this.edit = edit;
        this.nonCachedValue = nonCachedValue;

        if (myUnits != null && myUnits.length() == 0)
            this.myUnits = null;
        comment = "";
        // Starts clean, but initEnumValue below may set it dirty again for an unrecognised number,
        // which also marks the parent dirty.
        dirty = false;

        // we aren't checking the value / cross checking it
        if (myValue != null) {
            if (isNumericallyEnumerated()) {
                // E.g. "2" is replaced by the key of the attribute whose value is 2; text that is
                // not an int makes parseInt throw NumberFormatException.
                initEnumValue(Integer.parseInt(myValue));
            } else {
                initValue(myValue);
            }
        } else {
            // A null value is stored as the empty string, so later equals calls on myValue never
            // see null.
            this.myValue = "";
        }
        // Records the converted value, e.g. "UNKNOWN (9)" when 9 has no attribute in the enum.
        originalValue = this.myValue;
    }

    /**
     * Sets this element given a string
     *
     * @param s the string content
     * @throws ProvisionError
     */
    public void setValue(String s) throws ProvisionError {
        // A preset that differs from s is only logged; the set still goes ahead with s.
        if (presetValue != null && !presetValue.equals(s))
            db.severe("Pre-edited " + presetValue + " but setting " + s);
        // checkValue may throw ProvisionError, leaving the value, dirty flag and preset unchanged;
        // otherwise it returns the string to store, which may differ from s.
        String valueToSet = edit.checkValue(s, accessor);

        if (!myValue.equals(valueToSet)) {
            db.fine("set Element to: " + valueToSet + ", and set dirty");

            myValue = valueToSet;
            // Also marks every ancestor dirty.
            setDirty();

            db.finest(" Updated default element" + toString());
        } else {
            db.finest("setValue called, but values are the same as: " + myValue);
        }
        presetValue = null;
        // Runs after the new value is stored and the preset cleared, so context checks that read
        // this element through the accessor see the new value; a ProvisionError thrown here
        // propagates with the value already changed.
        crossCheckValue();
    }

    /**
     * A null or unchanged value clears the preset; a changed value on a never-editable element
     * leaves any earlier preset in place.
     */
    public void presetValue(String s) {
        if (s != null && !myValue.equals(s)) {
            // uneditable elements ignore presets
            if (!neverEditable())
                presetValue = s;
        } else {
            presetValue = null;
        }
    }

    /**
     * True for codes 6 and 8 only; code 7 shares code 6's description in getSideEffects but is not
     * counted here.
     */
    public boolean isDisplacedProperty() {
        boolean val = false;
        switch (sideEffects) {
            case 6:
            case 8:
                val = true;
                break;
            default:
        }
        return val;
    }

    /**
     * Codes 1 to 4, so code 4 is also reported by disconnects and causesReboot.
     */
    public boolean reprovisions() {
        boolean val = false;
        switch (sideEffects) {
            case 1:
            case 2:
            case 3:
            case 4:
                val = true;
                break;
            default:
        }
        return val;
    }

    public boolean disconnects() {
        boolean val = false;
        switch (sideEffects) {
            case 3:
            case 4:
                val = true;
                break;
            default:
        }
        return val;
    }

    public boolean causesReboot() {
        boolean val = false;
        switch (sideEffects) {
            case 4:
                val = true;
                break;
            default:
        }
        return val;
    }

    /**
     * Code 5 only; presetValue consults this to ignore presets.
     */
    public boolean neverEditable() {
        boolean val = false;
        switch (sideEffects) {
            case 5:
                val = true;
                break;
            default:
        }
        return val;
    }

    /**
     * Restores the constructor value and recomputes dirty flags up the tree: recalcDirty clears
     * this element and each ancestor that has no other dirty child. The preset is left as it is,
     * so getValue may still return it.
     */
    public void resetValue() {
        myValue = originalValue;
        makeClean();
        recalcDirty();
    }

    /**
     * Stores the value without checking it, marking it dirty or clearing the preset; the
     * constructor uses it, and so does the read-back from the NonCachedValue.
     */
    public void initValue(String newValue) {
        myValue = newValue;
    }

    public IDefaultsElement getSiblingElement(String name) {
        IDefaultsElement sib = null;
        // != compares String references, so null comes back only when name is the same object that
        // getName returns; otherwise the result is the parent's child with that short name, or
        // null.
        if (name != getName())
            sib = (IDefaultsElement) ((DefaultsNode) getParent()).getChild(name);
        return sib;
    }


    public String toString() {
        StringBuffer output = new StringBuffer(256);

        output.append("NE DefaultsElement: \n");
        output.append(", Full Name: " + this.getFullName());
        output.append(", Name: " + this.getName());
        output.append(", Value: " + myValue);
        output.append(", preset Value: " + presetValue);
        output.append(", original Value: " + originalValue);
        output.append(", Units: " + myUnits);
        output.append(", myClass: " + edit.getDefaultsEnumClass());
        output.append(" sideEffects: " + sideEffects);

        return output.toString();
    }

    /*
      Walk from this element's parent along the dot-separated path to find
      the cousin specified. A "//" part steps up to the parent, a "/" part
      stays in place, any other part selects the named child.
    */
    protected IDefaultsElement getCousinElement(String path) {
        IDefaultsNode cousin = null;
        // A null path, or the same String object that getName returns, leaves cousin null, which
        // is logged and returned.
        if (path != null && path != getName()) {
            String[] parts = path.split("\\.");
            // The walk starts at the parent, so "X" finds a sibling and "//.X.Y" goes to the
            // grandparent, then to its child X, then to X's child Y.
            cousin = getParent();
            if (cousin != null) {
                for (int i = 0; i < parts.length; i++) {
                    db.fine(getName() + " getCousinElement(): " + cousin.getName() + " getting " + parts[i]);
                    if (parts[i].equals("//")) {
                        cousin = cousin.getParent();
                    } else if (!parts[i].equals("/")) {
                        cousin = ((DefaultsNode) cousin).getChild(parts[i]);
                    }
                    // A missing step ends the walk with null.
                    if (cousin == null)
                        break;
                }
            } else {
                db.severe("data initialization error on " + getFullName() + ": no parent");
            }
        }
        if (cousin == null)
            db.severe("data initialization error on " + getFullName() + ": no cousin");
        else if (db.isFineEnabled())
            db.fine("getCousinElement() : result for " + getFullName() + " is " + cousin.getName() + " " + cousin.getClass().getName());

        // A node at the end of the path that is not an element makes this cast throw
        // ClassCastException.
        return (IDefaultsElement) cousin;
    }

    public boolean isNumericallyEnumerated() {
        return edit.isNumericallyEnumerated(accessor);
    }

    private void crossCheckValue() throws ProvisionError {
        // Check this value in context.
        // This throws an exception on a bad provision.

        edit.crossCheckValue(accessor);
    }


    /**
     * A live view of this element handed to the edit: preset and current values are read from the
     * fields at call time, while other elements' values come from their getValue, which prefers
     * their preset.
     */
    private class VariableAccessor implements IAccessor {

        public String getFullName() {
            return DefaultsElement.this.getFullName();
        }

        public boolean neverEditable() {
            return DefaultsElement.this.neverEditable();
        }

        public String getPreset() {
            return presetValue;
        }

        public String getCurrent() {
            return myValue;
        }

        public DefaultsElement getCousinElement(String path) {
            return (DefaultsElement) DefaultsElement.this.getCousinElement(path);
        }

        public DefaultsElement getCousinElement(String path, int edit) {
            DefaultsElement cousin = (DefaultsElement) DefaultsElement.this.getCousinElement(path);

            // Returns the cousin only when its edit's enum class equals the requested code, else
            // null.
            return (cousin.edit.getDefaultsEnumClass() == edit) ? cousin : null;
        }

        public String getValue(DefaultsElement e) {
            return e.getValue();
        }

        public long getDivisor(DefaultsElement e) {
            return e.edit.getDivisor();
        }
    }

    /**
     * Instance field initialisers run before the constructor body, so this is set before the
     * constructor's edit calls.
     */
    private VariableAccessor accessor = new VariableAccessor();


    /**
     * Behaves like VariableAccessor except that other elements' values are read from a supplied
     * ValueAccessor keyed by full name, so a proposal can be checked against values not yet stored
     * in the tree; its own field shadows the outer accessor.
     */
    private class ConstantAccessor extends VariableAccessor {
        private ValueAccessor accessor;

        ConstantAccessor(ValueAccessor accessor) {
            this.accessor = accessor;
        }

        public String getValue(DefaultsElement e) {
            // values are looked up by the element's full name
            return accessor.getValue(e.getFullName());
        }
    }

    /**
     * Validates without storing anything; the string that checkValue returns is discarded.
     */
    public void checkValue(String proposed) throws ProvisionError {
        edit.checkValue(proposed, accessor);
    }

    public void checkValue(String proposed, ValueAccessor accessor) throws ProvisionError {
        edit.checkValue(proposed, new ConstantAccessor(accessor));
    }

    /**
     * Checks the effective value, meaning the preset when it is non-empty, and then cross-checks
     * it in context.
     */
    public void checkValue() throws ProvisionError {
        checkValue(getValue());

        crossCheckValue();
    }

    public String getValue() {
        // An empty preset counts as none, so "" falls back to myValue.
        String retVal = presetValue != null && presetValue.length() != 0 ? presetValue : myValue;
        db.finest("getValue returning: " + retVal);
        return retVal;
    }

    /**
     * Reads the stored value and ignores any preset; returns Integer.MIN_VALUE when the value has
     * no attribute, e.g. "UNKNOWN (9)" after an unrecognised init.
     */
    public int getEnumValue() {
        int retVal = Integer.MIN_VALUE;

        Attribute theAttr = edit.toAttribute(myValue, accessor);

        if (theAttr == null)
            db.severe(getFullName() + ": \"" + myValue + "\" is not a valid value");
        else
            retVal = theAttr.getValue();
        return retVal;
    }

    /**
     * Maps the number to its key and stores it through setValue, so it is checked, marked dirty
     * and cross-checked; an unmapped number throws before anything changes.
     */
    public void setEnumValue(int newValue) throws ProvisionError {
        Attribute theAttr = edit.toAttribute(newValue, accessor);

        if (theAttr == null) {
            throw new ProvisionError(getFullName() + ": \"" + newValue + "\" is not a valid value");
        }
        setValue(theAttr.getKey());
    }

    /**
     * Unlike setEnumValue, a valid number is stored without checks or dirtying.
     */
    public void initEnumValue(int newValue) {
        Attribute theAttr = edit.toAttribute(newValue, accessor);
        if (theAttr == null) {
            if (db.isSevereEnabled()) {
                db.severe("Coding error: \"" + newValue + "\" is not a valid enumerated value for " + getFullName() + "(valid list has " + getCurrentlyValidEnumValues().size() + ")");
                db.severe("Edit is " + getEdit());
                Iterator iter = getCurrentlyValidEnumValues().iterator();
                while (iter.hasNext()) {
                    Attribute attr = (Attribute) iter.next();
                    db.severe("" + attr.getKey() + " (" + attr.getValue() + ")");
                }
            }
            // setting dirty here means that the user is able to edit the field;
            // even if the value is wrong.
            initValue("UNKNOWN (" + newValue + ")");
            setDirty();
        } else
            initValue(theAttr.getKey());
    }


    public String getUnits() {
        return myUnits;
    }


    public String getEdit() {
        return edit.toString(accessor);
    }

    public String getSideEffects() {
        String retVal = "Side effects unavailable";
        switch (sideEffects) {
            case 0:
                retVal = "";
                break;
            case 1:
                retVal = "Reprovisions node";
                break;
            case 2:
                retVal = "Reprovisions node; clears timing references ";
                break;
            case 3:
                retVal = "May disconnect CTC from node";
                break;
            case 4:
                retVal = "May reboot node";
                break;
            case 5:
                retVal = "Uneditable field";
                break;
            case 6:
            case 7:
                retVal = "Default used by client at item creation";
                break;
            case 8:
                retVal = "CTC client property";
                break;
            default:
                break;
        }
        return retVal;
    }

    public int getDefElemClass() {
        return edit.getDefaultsEnumClass();
    }

    private List<Attribute> getCurrentlyValidEnumValues() {
        return edit.getCurrentlyValidEnumValues(accessor);
    }

    /**
     * A null list from the edit gives an empty array.
     */
    public Object[] getValidEnumValues() {
        List<Attribute> tmpList = getCurrentlyValidEnumValues();
        if (tmpList != null)
            return tmpList.toArray(new Object[tmpList.size()]);
        else
            return new Object[0];
    }

    public boolean hasIndependentValidity() {
        return edit.hasIndependentValidity();
    }


    /**
     * Clears only this element's flag; ancestors stay dirty until they are recalculated or reset.
     */
    public void applyToNode() {
        dirty = false;
    }

    /**
     * The name field holds the whole dotted name, so unlike DefaultsNode.getFullName this does not
     * join parent names.
     */
    public String getFullName() {
        return name;
    }

    public String getName() {
        if (name == null)
            return "";
        // E.g. "a.b.T1Timer" gives "T1Timer"; with no dot, lastIndexOf returns -1 and substring(0)
        // returns the whole name.
        int dotPos = name.lastIndexOf(".");
        return name.substring(dotPos + 1);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {

        // Null is stored as the empty string.
        this.comment = comment == null ? "" : comment;
    }

    public void makeClean() {
        dirty = false;
    }

    /**
     * When apply is true, writes the effective value to the NonCachedValue, but only if the
     * element is dirty; when it is false, reads the value back and stores it without dirtying.
     */
    public void handleChange(boolean apply) throws Exception {
        if (nonCachedValue == null) {
            db.severe("Cannot handle change on " + getName());
            throw new Exception("Cannot handle change on " + getName());
        }

        // With apply false, pathToArgs always returns an empty array, so the no-argument get below
        // is the one used.
        Object[] args = pathToArgs(this, apply);

        if (apply) {
            db.fine("handleChange(): applying " + getName() + " " + args.length);

            if (isDirty()) {
                // pathToArgs adds at most one object, so the single-argument set is the one
                // reached. An empty array, from a name with no converter, is only logged, and the
                // element stays dirty.
                if (args.length > 1) {
                    nonCachedValue.set(args);
                    makeClean();
                } else if (args.length > 0) {
                    nonCachedValue.set(args[0]);
                    makeClean();
                } else {
                    db.severe("Cannot handle change on " + getName() + "(argument production)");
                }
            }
        } else {
            db.fine("handleChange(): retrieving " + getName() + " from " + nonCachedValue.getAttributeName());
            Object rawValue = null;

            if (args.length == 0) {
                rawValue = nonCachedValue.get();
            } else {
                rawValue = nonCachedValue.get(args);
            }
            // Converts back by element name; an unknown name or a null result leaves the value as
            // it was.
            resultToValue(this, rawValue);
        }
    }


    /*
    *    Convert between the string values of elements and the objects
    *    passed to and returned by the non-cached values.
    */

    public class BooleanAndStringConverter implements ObjectAndStringConverter {
        public String toString(Object o) {
            // Produces "TRUE" or "FALSE".
            return ((Boolean) o).toString().toUpperCase();
        }

        public Object toObject(String s) {
            // "true" in any case gives TRUE; every other string, including the empty one, gives
            // FALSE.
            return Boolean.valueOf(s.equalsIgnoreCase(Boolean.TRUE.toString()));
        }
    }

    public class ShortAndStringConverter implements ObjectAndStringConverter {
        public String toString(Object o) {
            return String.valueOf(((Short) o).shortValue());
        }

        public Object toObject(String s) {
            // Throws NumberFormatException for text that is not numeric or is out of range, e.g.
            // "40000", which exceeds the Short maximum of 32767.
            return Short.valueOf(Short.parseShort(s));
        }
    }

    public class eOsiModeAndStringConverter implements ObjectAndStringConverter {
        public String toString(Object o) {
            String retVal = "";
            int osiModeInteger = ((eOsiMode) o).value();
            // Maps the mode's integer through the edit's attributes; an unmapped mode becomes
            // "UNKNOWN".
            Attribute attr = edit.toAttribute(osiModeInteger, accessor);
            if (attr == null) {
                db.severe("Uninterpretable osi mode: " + ((eOsiMode) o).value());
                retVal = "UNKNOWN";
            } else {
                retVal = attr.toString();
            }

            return retVal;
        }

        public Object toObject(String s) {
            eOsiMode retVal = eOsiMode.OSI_MODE_ES;
            // Yields null for a string the edit cannot map.
            Attribute attr = edit.toAttribute(s, accessor);
            if (attr == null) {
                db.severe("Uninterpretable osi mode string: " + s);
                retVal = null;
            } else {
                retVal = eOsiMode.from_int(attr.getValue());
            }

            return retVal;
        }
    }

    /**
     * Builds the arguments for NonCachedValue.set from rawProv's effective value, choosing the
     * converter by short name. The array holds at most one object and is empty when setting is
     * false or the name has no converter; e.g. T1Timer with value "5" gives one Short 5.
     */
    public Object[] pathToArgs(IDefaultsElement rawProv, boolean setting)
            throws Exception {
        List<Object> args = new ArrayList<Object>();

        if (setting) {
            if (rawProv.getName().equals("NodeRoutingMode")) {
                ObjectAndStringConverter obs =
                        new eOsiModeAndStringConverter();
                args.add(obs.toObject(rawProv.getValue()));
            } else if (rawProv.getName().equals("L1LSPBufferSize") ||
                    rawProv.getName().equals("L1L2LSPBufferSize") ||
                    rawProv.getName().equals("LDBEntry") ||
                    rawProv.getName().equals("LDBFlush") ||
                    rawProv.getName().equals("T1Timer") ||
                    rawProv.getName().equals("T2Timer") ||
                    rawProv.getName().equals("T3Timer") ||
                    rawProv.getName().equals("T4Timer") ||
                    rawProv.getName().equals("Type4PDUDelay")) {

                ObjectAndStringConverter obs =
                        new ShortAndStringConverter();
                args.add(obs.toObject(rawProv.getValue()));
            } else if (rawProv.getName().equals("PDUsL1Propagation") ||
                    rawProv.getName().equals("PDUsL2Propagation") ||
                    rawProv.getName().equals("PDUsOrigination") ||
                    rawProv.getName().equals("L1DataCache") ||
                    rawProv.getName().equals("L2DataCache") ||
                    rawProv.getName().equals("LDB") ||
                    rawProv.getName().equals("MAT1") ||
                    rawProv.getName().equals("MAT2") ||
                    rawProv.getName().equals("LANStormSuppression")) {
                ObjectAndStringConverter obs =
                        new BooleanAndStringConverter();
                args.add(obs.toObject(rawProv.getValue()));
            }
        }

        return args.toArray(new Object[0]);
    }

    /**
     * Reverses pathToArgs: formats r using the same name groups and stores it with initValue, so
     * the element is neither checked nor marked dirty.
     */
    public void resultToValue(IDefaultsElement rawProv, Object r)
            throws Exception {
        if (r != null) {
            if (rawProv.getName().equals("NodeRoutingMode")) {
                ObjectAndStringConverter obs =
                        new eOsiModeAndStringConverter();
                rawProv.initValue(obs.toString(r));
            } else if (rawProv.getName().equals("L1LSPBufferSize") ||
                    rawProv.getName().equals("L1L2LSPBufferSize") ||
                    rawProv.getName().equals("Type4PDUDelay") ||
                    rawProv.getName().equals("LDBEntry") ||
                    rawProv.getName().equals("LDBFlush") ||
                    rawProv.getName().equals("T1Timer") ||
                    rawProv.getName().equals("T2Timer") ||
                    rawProv.getName().equals("T3Timer") ||
                    rawProv.getName().equals("T4Timer")) {

                ObjectAndStringConverter obs =
                        new ShortAndStringConverter();
                rawProv.initValue(obs.toString(r));
            } else if (rawProv.getName().equals("PDUsL1Propagation") ||
                    rawProv.getName().equals("PDUsL2Propagation") ||
                    rawProv.getName().equals("PDUsOrigination") ||
                    rawProv.getName().equals("L1DataCache") ||
                    rawProv.getName().equals("L2DataCache") ||
                    rawProv.getName().equals("LDB") ||
                    rawProv.getName().equals("MAT1") ||
                    rawProv.getName().equals("MAT2") ||
                    rawProv.getName().equals("LANStormSuppression")) {
                ObjectAndStringConverter obs =
                        new BooleanAndStringConverter();
                rawProv.initValue(obs.toString(r));
            } else {
                db.severe("Unknown element " + rawProv.getName());
            }
        } else {
            db.severe("Raw Value is null on " + rawProv.getName());
        }
    }

    /**
     * Used to convert to and from strings/objects.
     */
    interface ObjectAndStringConverter {
        public String toString(Object o);

        public Object toObject(String o);
    }

    /**
     * A single logger shared by all elements and their inner converters.
     */
    static SDebug db = new SDebug("DefaultsElement");
}
