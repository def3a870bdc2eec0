package sellatix.cms.model.nedefaults;

/**
 * Gives access to an element's current value, its preset value and
 * other elements in its context.
 **/
interface IAccessor {
    /**
     * The fully qualified name of this element.
     **/
    public String getFullName();

    /**
     * Whether the element can never be edited.
     **/
    public boolean neverEditable();

    /**
     * The value requested by the user but not yet set.
     **/
    public String getPreset();

    /**
     * The current value stored by the element.
     **/
    public String getCurrent();

    /**
     * Looks up another element by a path relative to this element's parent.
     **/
    public DefaultsElement getCousinElement(String path);

    /**
     * Used to just get the needed cousin if of the right class.
     */
    public DefaultsElement getCousinElement(String path, int edit);

    /**
     * Returns the value for the given element.
     **/
    public String getValue(DefaultsElement e);

    /**
     * Returns the divisor of the given element's edit.
     */
    public long getDivisor(DefaultsElement e);
}
