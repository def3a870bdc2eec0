package sellatix.util.antlr;

import antlr.Token;
import antlr.collections.AST;

/**
 * Callbacks of the Java recognizer for the parts of a source file it meets, in source order.
 */
public interface IParserBinder {

    /**
     * Called once, with a PACKAGE_DEF node whose text is the dotted package name.
     */
    void bindPackageDef(AST packageDef);

    /**
     * An IMPORT node whose text is the dotted name, ending in ".*" for an on-demand import. Static
     * imports are reported the same way.
     */
    void bindImport(AST importDef);

    /**
     * Followed by bindSuperClass for a class with extends, then its members, then endBindClassDef.
     */
    void bindClassDef(AST classDef);

    void endBindClassDef();

    void bindSuperClass(AST superClass);

    /**
     * Called before the body is parsed; endBindMethodDef follows once the body or ';' has been
     * read.
     */
    void bindMethodDef(AST modifiers, AST type, AST ident, AST parameters);

    void endBindMethodDef();

    void bindFieldDef(AST type, AST variableDef);

    /**
     * Also called for a catch parameter, with the first type of a multi-catch.
     */
    void bindVariableDecl(AST type, Token name);

    void bindTypeCast(AST typeName);

    /** A call of a method named by a plain identifier, e.g. foo(a, b). */
    void bindPIdentMethodCall(Token ident, AST arguments);

    /** A call of a method on an expression, e.g. x.foo(a). */
    void bindPrimMethodCall(Token ident, AST arguments);

    /** A call of a superclass method, e.g. super.foo(). */
    void bindSuperMethodCall(Token ident, AST arguments);

    void bindFieldVarAccess(String name);

    /**
     * Called right after each bind...MethodCall. Since calls are reported after their arguments,
     * pairs never nest.
     */
    void endBindMethodCall();
}
