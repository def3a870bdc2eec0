package sellatix.cms.model.event;

/**
 * One changed attribute of an object change: its name (an IAttributeName constant) and its new
 * value, or null for attributes that carry none.
 */
public class AttributeValue implements IAttributeName
{
    private final int name;
    private final Object value;

    /**
     * name should be an IAttributeName constant; nothing here checks it.
     */
    public AttributeValue(int name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public int getName()
    {
        return name;
    }

    public Object getValue()
    {
        return value;
    }

    /**
     * name shows as the raw int, not the name of its constant.
     */
    public String toString()
    {
        return "AttributeValue[" + name + "=" + value + "]";
    }
}
