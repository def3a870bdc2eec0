/*
 * Part of the stand-ins for the old doclet API (com.sun.javadoc), which JDK 17 no longer has; no
 * class of any library. A doclet for the JDK's jdk.javadoc API that runs a doclet written for the
 * old API, sellatix.cms.xml.TypeInfoDoclet: it offers that doclet's options (their argument counts
 * from its optionLength), wraps the javadoc elements in the old interfaces, and calls its
 * validOptions and start. The doclet is looked up by name at run time, so this class compiles
 * without it. Run:
 *   javadoc -doclet docletadapter.OldDocletAdapter -docletpath CLASSPATH [options] packages...
 */
package docletadapter;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;

import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

/**
 * Collects the old doclet's options as javadoc parses them and then hands them over.
 * getSupportedOptions asks the old doclet's static optionLength, by reflection, about each fixed
 * name, offers those with a positive length and takes one less as the argument count. Each
 * OldOption's process appends the option and its arguments to the shared list given, which
 * Root.options() returns. run then calls validOptions and, only if that answers true, start. An
 * exception there is reported as an error and run returns false. The package, class and method
 * wrappers are built anew on each call and compare equal by the element they wrap.
 */
public class OldDocletAdapter implements Doclet {

    static final String OLD_DOCLET = "sellatix.cms.xml.TypeInfoDoclet";
    /** The options the old doclet reads (see its optionLength); -h is the javadoc tool's own. */
    private static final String[] OPTION_NAMES =
        { "-o", "-m", "-M", "-Z", "-d", "-q", "-Q", "-f", "-C", "-u", "-I", "-A", "-a", "-O", "-k", "-x" };

    private Reporter reporter;
    private final List<String[]> given = new ArrayList<String[]>();

    public void init(Locale locale, Reporter reporter) {
        this.reporter = reporter;
    }

    public String getName() {
        return "OldDocletAdapter";
    }

    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latest();
    }

    private static Class<?> oldDoclet() throws ClassNotFoundException {
        return Class.forName(OLD_DOCLET);
    }

    private static Object call(String name, Class<?>[] types, Object[] args) throws Exception {
        Method m = oldDoclet().getMethod(name, types);
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof Exception ? (Exception) c : new RuntimeException(c);
        }
    }

    public Set<? extends Option> getSupportedOptions() {
        Set<Option> options = new LinkedHashSet<Option>();
        // Unlike the old javadoc tool, which asked optionLength about each option it met on the
        // command line, only the names in OPTION_NAMES are offered here. An option the old doclet
        // would accept but that is not listed is rejected by javadoc. A name whose optionLength
        // call fails counts as length 0 and is not offered.
        for (String name : OPTION_NAMES) {
            int length;
            try {
                length = ((Integer) call("optionLength", new Class<?>[] { String.class }, new Object[] { name })).intValue();
            } catch (Exception e) {
                length = 0;
            }
            if (length > 0)
                options.add(new OldOption(name, length - 1));
        }
        return options;
    }

    private class OldOption implements Option {
        private final String name;
        private final int args;

        OldOption(String name, int args) {
            this.name = name;
            this.args = args;
        }

        public int getArgumentCount() {
            return args;
        }

        public String getDescription() {
            return "option " + name + " of " + OLD_DOCLET;
        }

        public Option.Kind getKind() {
            return Option.Kind.STANDARD;
        }

        public List<String> getNames() {
            return Collections.singletonList(name);
        }

        public String getParameters() {
            return args == 0 ? "" : "<value>";
        }

        public boolean process(String option, List<String> arguments) {
            String[] entry = new String[arguments.size() + 1];
            entry[0] = option;
            for (int i = 0; i < arguments.size(); i++)
                entry[i + 1] = arguments.get(i);
            given.add(entry);
            return true;
        }
    }

    public boolean run(DocletEnvironment env) {
        Root root = new Root(env);
        try {
            String[][] options = root.options();
            Boolean valid = (Boolean) call("validOptions", new Class<?>[] { String[][].class, DocErrorReporter.class },
                                           new Object[] { options, root });
            if (!valid.booleanValue())
                return false;
            return ((Boolean) call("start", new Class<?>[] { RootDoc.class }, new Object[] { root })).booleanValue();
        } catch (Exception e) {
            root.printError(OLD_DOCLET + " could not run: " + e);
            return false;
        }
    }

    // -- the old interfaces over the javadoc elements

    private class Root implements RootDoc {
        private final DocletEnvironment env;

        Root(DocletEnvironment env) {
            this.env = env;
        }

        public String[][] options() {
            return given.toArray(new String[0][]);
        }

        public ClassDoc[] specifiedClasses() {
            List<ClassDoc> res = new ArrayList<ClassDoc>();
            for (TypeElement t : ElementFilter.typesIn(env.getSpecifiedElements()))
                res.add(new ClassDocImpl(env, t));
            return res.toArray(new ClassDoc[0]);
        }

        public PackageDoc[] specifiedPackages() {
            List<PackageDoc> res = new ArrayList<PackageDoc>();
            for (PackageElement p : ElementFilter.packagesIn(env.getSpecifiedElements()))
                res.add(new PackageDocImpl(env, p));
            return res.toArray(new PackageDoc[0]);
        }

        public void printError(String msg) {
            reporter.print(Diagnostic.Kind.ERROR, msg);
        }

        public void printWarning(String msg) {
            reporter.print(Diagnostic.Kind.WARNING, msg);
        }

        public void printNotice(String msg) {
            reporter.print(Diagnostic.Kind.NOTE, msg);
        }
    }

    private static final class PackageDocImpl implements PackageDoc {
        private final DocletEnvironment env;
        private final PackageElement pkg;

        PackageDocImpl(DocletEnvironment env, PackageElement pkg) {
            this.env = env;
            this.pkg = pkg;
        }

        public String name() {
            return pkg.getQualifiedName().toString();
        }

        public ClassDoc[] allClasses() {
            List<ClassDoc> res = new ArrayList<ClassDoc>();
            addTypes(pkg.getEnclosedElements(), res);
            return res.toArray(new ClassDoc[0]);
        }

        private void addTypes(List<? extends Element> elements, List<ClassDoc> res) {
            for (TypeElement t : ElementFilter.typesIn(elements)) {
                if (env.isIncluded(t))
                    res.add(new ClassDocImpl(env, t));
                addTypes(t.getEnclosedElements(), res);
            }
        }

        public boolean equals(Object o) {
            return o instanceof PackageDocImpl && ((PackageDocImpl) o).pkg.equals(pkg);
        }

        public int hashCode() {
            return pkg.hashCode();
        }

        public String toString() {
            return name();
        }
    }

    private static final class ClassDocImpl implements ClassDoc {
        private final DocletEnvironment env;
        private final TypeElement type;

        ClassDocImpl(DocletEnvironment env, TypeElement type) {
            this.env = env;
            this.type = type;
        }

        public String qualifiedName() {
            return type.getQualifiedName().toString();
        }

        public String qualifiedTypeName() {
            return qualifiedName();
        }

        public String typeName() {
            String pkg = containingPackage().name();
            String q = qualifiedName();
            return pkg.length() == 0 ? q : q.substring(pkg.length() + 1);
        }

        public PackageDoc containingPackage() {
            return new PackageDocImpl(env, env.getElementUtils().getPackageOf(type));
        }

        public ClassDoc superclass() {
            TypeMirror s = type.getSuperclass();
            if (s.getKind() != TypeKind.DECLARED)
                return null;
            return new ClassDocImpl(env, (TypeElement) ((DeclaredType) s).asElement());
        }

        /**
         * The old ClassDoc.methods() followed javadoc's access options, such as -private or
         * -package. Here only public and protected methods are returned, whatever options are
         * given.
         */
        public MethodDoc[] methods() {
            List<MethodDoc> res = new ArrayList<MethodDoc>();
            for (ExecutableElement m : ElementFilter.methodsIn(type.getEnclosedElements())) {
                Set<Modifier> mods = m.getModifiers();
                if (mods.contains(Modifier.PUBLIC) || mods.contains(Modifier.PROTECTED))
                    res.add(new MethodDocImpl(env, m, this));
            }
            return res.toArray(new MethodDoc[0]);
        }

        public boolean equals(Object o) {
            return o instanceof ClassDocImpl && ((ClassDocImpl) o).type.equals(type);
        }

        public int hashCode() {
            return type.hashCode();
        }

        public String toString() {
            return qualifiedName();
        }
    }

    private static final class MethodDocImpl implements MethodDoc {
        private final DocletEnvironment env;
        private final ExecutableElement method;
        private final ClassDocImpl owner;

        MethodDocImpl(DocletEnvironment env, ExecutableElement method, ClassDocImpl owner) {
            this.env = env;
            this.method = method;
            this.owner = owner;
        }

        public String name() {
            return method.getSimpleName().toString();
        }

        public String qualifiedName() {
            return owner.qualifiedName() + "." + name();
        }

        public ClassDoc containingClass() {
            return owner;
        }

        public boolean isPublic() {
            return method.getModifiers().contains(Modifier.PUBLIC);
        }

        public boolean isStatic() {
            return method.getModifiers().contains(Modifier.STATIC);
        }

        public Type returnType() {
            return new TypeImpl(env, method.getReturnType());
        }

        public Parameter[] parameters() {
            List<Parameter> res = new ArrayList<Parameter>();
            for (VariableElement v : method.getParameters())
                res.add(new ParameterImpl(env, v));
            return res.toArray(new Parameter[0]);
        }

        public Tag[] tags() {
            List<Tag> res = new ArrayList<Tag>();
            DocCommentTree tree = env.getDocTrees().getDocCommentTree(method);
            if (tree != null) {
                for (DocTree t : tree.getBlockTags()) {
                    if (t instanceof BlockTagTree) {
                        String name = "@" + ((BlockTagTree) t).getTagName();
                        String text = t.toString().trim();
                        if (text.startsWith(name))
                            text = text.substring(name.length()).trim();
                        res.add(new TagImpl(name, text));
                    }
                }
            }
            return res.toArray(new Tag[0]);
        }

        public String getRawCommentText() {
            String c = env.getElementUtils().getDocComment(method);
            return c == null ? "" : c;
        }

        public boolean equals(Object o) {
            return o instanceof MethodDocImpl && ((MethodDocImpl) o).method.equals(method);
        }

        public int hashCode() {
            return method.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder(qualifiedName()).append('(');
            List<? extends VariableElement> ps = method.getParameters();
            for (int i = 0; i < ps.size(); i++)
                sb.append(i > 0 ? ", " : "").append(ps.get(i).asType());
            return sb.append(')').toString();
        }
    }

    private static final class ParameterImpl implements Parameter {
        private final DocletEnvironment env;
        private final VariableElement param;

        ParameterImpl(DocletEnvironment env, VariableElement param) {
            this.env = env;
            this.param = param;
        }

        public String name() {
            return param.getSimpleName().toString();
        }

        public Type type() {
            return new TypeImpl(env, param.asType());
        }

        public String toString() {
            return param.asType() + " " + name();
        }
    }

    private static final class TypeImpl implements Type {
        private final DocletEnvironment env;
        private final TypeMirror type;

        TypeImpl(DocletEnvironment env, TypeMirror type) {
            this.env = env;
            this.type = type;
        }

        private TypeMirror component() {
            TypeMirror t = type;
            while (t.getKind() == TypeKind.ARRAY)
                t = ((ArrayType) t).getComponentType();
            return t;
        }

        public ClassDoc asClassDoc() {
            TypeMirror c = component();
            if (c.getKind() != TypeKind.DECLARED)
                return null;
            return new ClassDocImpl(env, (TypeElement) ((DeclaredType) c).asElement());
        }

        public String dimension() {
            StringBuilder sb = new StringBuilder();
            for (TypeMirror t = type; t.getKind() == TypeKind.ARRAY; t = ((ArrayType) t).getComponentType())
                sb.append("[]");
            return sb.toString();
        }

        public String toString() {
            return type.toString();
        }
    }

    private static final class TagImpl implements Tag {
        private final String name;
        private final String text;

        TagImpl(String name, String text) {
            this.name = name;
            this.text = text;
        }

        public String name() {
            return name;
        }

        public String text() {
            return text;
        }

        public String toString() {
            return name + " " + text;
        }
    }
}
