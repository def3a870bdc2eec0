package sellatix.cms.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * The type of a model told by the set of model interfaces it implements, so that a model can be
 * named without its class, e.g. when it is persisted or replaced by a stand-in. Two unrelated
 * model classes with the same set get distinct "dup" signatures that also carry the class name.
 */
public final class IfModelTypeSignature implements Serializable
{
    /** The signature of node models. */
    public static final IfModelTypeSignature NODE_SIGNATURE = createSignature(new Class[] {INodeModel.class});

    /**
     * Held sorted, so signatures compare alike whatever the order of the given interfaces.
     */
    private final String[] interfaceNames;
    private final String dupClassName;

    private IfModelTypeSignature(String[] interfaceNames, String dupClassName) {
        this.interfaceNames = interfaceNames;
        this.dupClassName = dupClassName;
    }

    /**
     * The signature of a set of interfaces; null entries are skipped and the order does not
     * matter.
     */
    public static IfModelTypeSignature createSignature(Class[] intfs) {
        // TreeSet sorts and drops duplicates, so {B, A, A} and {A, B} give equal signatures.
        TreeSet names = new TreeSet();
        // A null array gives an empty signature with cardinality 0.
        for (int i = 0; intfs != null && i < intfs.length; i++) {
            if (intfs[i] != null)
                names.add(intfs[i].getName());
        }
        return new IfModelTypeSignature((String[]) names.toArray(new String[names.size()]), null);
    }

    /** The signature sig tagged with the class that shares its interfaces with another class. */
    public static IfModelTypeSignature dupSignature(IfModelTypeSignature sig, Class dupClass) {
        // Shares sig's name array; nothing in this class writes to it after construction.
        return new IfModelTypeSignature(sig.interfaceNames, dupClass.getName());
    }

    public int getCardinality() {
        return interfaceNames.length;
    }

    /** The class a dup signature is tagged with, loaded by this class's loader; null otherwise. */
    public Class getDupClass() {
        // Uses this class's loader; pass a context class when the dup class belongs to another
        // loader.
        return getDupClass(IfModelTypeSignature.class);
    }

    /**
     * The class a dup signature is tagged with, loaded by the loader of context; null for a
     * plain signature or a class that cannot be loaded.
     */
    public Class getDupClass(Class context) {
        if (dupClassName == null)
            return null;
        try {
            // Passing false loads the class without running its static initialisers.
            return Class.forName(dupClassName, false, context.getClassLoader());
        } catch (ClassNotFoundException ex) {
            // A class that cannot be loaded gives null, just as a plain signature does.
            return null;
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof IfModelTypeSignature))
            return false;
        IfModelTypeSignature s = (IfModelTypeSignature) o;
        return Arrays.equals(interfaceNames, s.interfaceNames)
            && (dupClassName == null ? s.dupClassName == null : dupClassName.equals(s.dupClassName));
    }

    public int hashCode() {
        // Built from the same two fields as equals, so equal signatures hash alike.
        return Arrays.hashCode(interfaceNames) * 31 + (dupClassName == null ? 0 : dupClassName.hashCode());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        for (int i = 0; i < interfaceNames.length; i++) {
            if (i > 0)
                sb.append(", ");
            // Simple names only: sellatix.cms.model.INodeModel prints as INodeModel.
            sb.append(interfaceNames[i].substring(interfaceNames[i].lastIndexOf('.') + 1));
        }
        sb.append('}');
        if (dupClassName != null)
            sb.append(" dup of ").append(dupClassName);
        return sb.toString();
    }
}
