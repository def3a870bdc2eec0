/*
 * Every IParserBinder callback has an empty body, so a subclass overrides only the callbacks it
 * needs. It also keeps the recognizer it was built for, and a mark time for timing logs. _logln
 * and _log write to System.out, and _timestamp builds on _logln, so overriding those two redirects
 * all logging.
 */
package sellatix.util.antlr;

import antlr.Token;
import antlr.collections.AST;

/**
 * Binder that ignores every callback; subclasses override the ones they need. It also gives
 * them the recognizer and plain logging to standard output.
 */
public class DefaultParserBinder implements IParserBinder {

    private final JavaRecognizer parser;
    /**
     * Set at construction, so the first _timestamp reports the time since this binder was made.
     */
    private long lastTimestamp = System.currentTimeMillis();

    /**
     * JavaRecognizer builds its default binder through this constructor, passing itself.
     */
    public DefaultParserBinder(JavaRecognizer parser) {
        this.parser = parser;
    }

    public JavaRecognizer getParser() {
        return parser;
    }

    protected void _logln(String text) {
        System.out.println(text);
    }

    protected void _log(String text) {
        System.out.print(text);
    }

    /** Logs the text with the milliseconds since the previous timestamp. */
    protected void _timestamp(String text) {
        long now = System.currentTimeMillis();
        _logln(text + " (" + (now - lastTimestamp) + " ms)");
        // Moving the mark forward makes each reading the interval since the previous one, not a
        // running total.
        lastTimestamp = now;
    }

    public void bindPackageDef(AST packageDef) {
    }

    public void bindImport(AST importDef) {
    }

    public void bindClassDef(AST classDef) {
    }

    public void endBindClassDef() {
    }

    public void bindSuperClass(AST superClass) {
    }

    public void bindMethodDef(AST modifiers, AST type, AST ident, AST parameters) {
    }

    public void endBindMethodDef() {
    }

    public void bindFieldDef(AST type, AST variableDef) {
    }

    public void bindVariableDecl(AST type, Token name) {
    }

    public void bindTypeCast(AST typeName) {
    }

    public void bindPIdentMethodCall(Token ident, AST arguments) {
    }

    public void bindPrimMethodCall(Token ident, AST arguments) {
    }

    public void bindSuperMethodCall(Token ident, AST arguments) {
    }

    public void bindFieldVarAccess(String name) {
    }

    public void endBindMethodCall() {
    }
}
