/*
 * Bar is a serializable Foo with a second name field that hides Foo's; the parent name goes to
 * Foo's field, and toString prints Foo's line first.
 */
package sellatix.cms.model.persistence;

import java.io.Serializable;

class Bar extends Foo implements Serializable
{
    String name;

    public Bar()
    {
    }

    public Bar(String parentName, String name)
    {
        super(parentName);
        this.name = name;
    }

    public String toString()
    {
        StringBuffer str = new StringBuffer();
        str.append(super.toString());
        str.append("Bar name: '" + name + "'\n");
        return str.toString();
    }
}
