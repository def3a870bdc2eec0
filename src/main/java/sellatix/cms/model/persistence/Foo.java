/*
 * Foo is a serializable base class that holds one name; its toString gives a single quoted line
 * that Bar builds on.
 */
package sellatix.cms.model.persistence;

import java.io.Serializable;

class Foo implements Serializable
{
    String name;

    public Foo()
    {
    }

    public Foo(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        StringBuffer str = new StringBuffer();
        str.append("Foo name: '" + name + "'\n");
        return str.toString();
    }
}
