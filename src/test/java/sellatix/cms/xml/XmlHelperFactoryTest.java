package sellatix.cms.xml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sellatix.cms.xml.helper.BeanHelper;

/**
 * The helper the XML layer chooses for a class that has none named after it: a bean is written by
 * the bean helper when each of its properties has a helper.
 */
public class XmlHelperFactoryTest {
    /** A bean with a property of its own type, as a chain of links has. */
    public static class Link {
        public Link getNext() {
            return null;
        }

        public void setNext(Link next) {
        }

        public String getName() {
            return "";
        }

        public void setName(String name) {
        }
    }

    @Test(timeout = 30000)
    public void aBeanWithAPropertyOfItsOwnTypeHasTheBeanHelper() throws Exception {
        assertEquals(BeanHelper.class, XmlHelperFactory.lookupHelperClass(Link.class));
    }
}
