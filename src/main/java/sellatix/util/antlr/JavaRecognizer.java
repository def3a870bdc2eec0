/*
 * Lexes the whole source into a token list first. A recursive-descent parser then walks that list
 * with a single cursor, pos, and calls the binder as it passes declarations, casts, variables and
 * calls. Lookahead helpers save pos, try a parse and then restore it, so they never consume input.
 * Counters for class nesting, method bodies and argument lists are raised around those regions and
 * restored in finally blocks, so binders can ask about context during a callback. Set the binder
 * before calling compilationUnit; the default DefaultParserBinder ignores everything.
 */
package sellatix.util.antlr;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import antlr.CommonAST;
import antlr.CommonToken;
import antlr.RecognitionException;
import antlr.Token;
import antlr.collections.AST;

/**
 * Recognizer of Java source files that reports what it meets to an IParserBinder: package,
 * imports, classes with their superclass, methods, fields, local variables, type casts and
 * method calls. Method calls are reported after their arguments, with the call depth (the
 * number of enclosing argument lists) available through getCallDepth.
 *
 * Trees handed to the binder: a type is a TYPE node whose child is the type name, itself with
 * one ARRAY_DECLARATOR child per array dimension; method parameters are PARAMETER_DEF nodes with
 * modifiers, type and name as children; a field's variable definition has modifiers, type and
 * name as children; argument lists have one child per argument. Anonymous class bodies are not
 * reported.
 */
public class JavaRecognizer {

    /** Whether binders log what they are told. */
    public static boolean verbose;

    /**
     * EOF, IDENT, LITERAL and OPERATOR are the lexer's token types; the others are node types of
     * the trees built for the binder. Keywords lex as IDENT and are told apart by their text.
     */
    public static final int EOF = 1;
    public static final int IDENT = 4;
    public static final int MODIFIERS = 5;
    public static final int LITERAL = 6;
    public static final int OPERATOR = 7;
    public static final int PARAMETERS = 8;
    public static final int PARAMETER_DEF = 9;
    public static final int VARIABLE_DEF = 10;
    public static final int ELIST = 11;
    public static final int EXPR = 12;
    public static final int TYPECAST = 13;
    public static final int TYPE = 14;
    public static final int CLASS_DEF = 15;
    public static final int PACKAGE_DEF = 16;
    public static final int IMPORT = 17;
    public static final int ARRAY_DECLARATOR = 18;
    public static final int EXTENDS_CLAUSE = 19;

    /**
     * 'default' counts as a modifier so that interface default methods parse; switch statements
     * check for 'default:' before any modifiers are read.
     */
    private static final Set MODIFIER_WORDS = new HashSet(Arrays.asList(new String[] {
        "public", "protected", "private", "static", "abstract", "final", "native",
        "synchronized", "transient", "volatile", "strictfp", "default" }));
    /**
     * Includes void, so that class literals such as void.class and int.class and primitive casts
     * can be recognised.
     */
    private static final Set PRIMITIVES = new HashSet(Arrays.asList(new String[] {
        "boolean", "byte", "char", "short", "int", "long", "float", "double", "void" }));
    /**
     * Names that atIdent rejects and that stop dotted type and name paths; true, false and null
     * are here because they lex as IDENT.
     */
    private static final Set KEYWORDS = new HashSet(Arrays.asList(new String[] {
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
        "const", "continue", "default", "do", "double", "else", "enum", "extends", "final",
        "finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int",
        "interface", "long", "native", "new", "package", "private", "protected", "public",
        "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
        "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false",
        "null" }));
    /**
     * Tried in order and the first match wins, so each longer operator comes before any operator
     * that is its prefix, e.g. '>>>=' before '>>=' and '>>>'. Any other character becomes a
     * one-character operator.
     */
    private static final String[] OPERATORS = {
        ">>>=", "<<=", ">>=", ">>>", "...", "==", "!=", "<=", ">=", "&&", "||", "++", "--",
        "+=", "-=", "*=", "/=", "%=", "&=", "|=", "^=", "<<", ">>", "->", "::" };
    /**
     * binary() reads these in one flat left-to-right loop with no precedence. That is enough
     * because no tree is built for expressions.
     */
    private static final Set BINARY = new HashSet(Arrays.asList(new String[] {
        "||", "&&", "|", "^", "&", "==", "!=", "<", ">", "<=", ">=", "<<", ">>", ">>>", "+",
        "-", "*", "/", "%" }));
    private static final Set ASSIGN = new HashSet(Arrays.asList(new String[] {
        "=", "+=", "-=", "*=", "/=", "%=", "&=", "|=", "^=", "<<=", ">>=", ">>>=" }));

    private final String fileName;
    private final List tokens;
    /**
     * Index of the current token. next() never moves past EOF, and LT clamps to the last token.
     */
    private int pos;
    private IParserBinder binder = new DefaultParserBinder(this);
    /**
     * Only stored here; binders read it through getPass.
     */
    private int pass = 2;
    /**
     * Raised only around the class body, after bindClassDef and before endBindClassDef. It is
     * therefore 0 while a top-level class is being bound and 1 while that class's members are
     * being bound.
     */
    private int classNesting;
    private int callDepth;
    private int methodDepth;

    /**
     * FileReader decodes with the platform default charset.
     */
    public JavaRecognizer(String fileName) throws IOException {
        this(new FileReader(fileName), fileName);
    }

    /** Reads the whole source at once; the reader is closed. */
    public JavaRecognizer(Reader in, String fileName) throws IOException {
        this.fileName = fileName;
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[8192];
        // The finally closes the reader even when a read throws.
        try {
            int n;
            while ((n = in.read(buf)) > 0) sb.append(buf, 0, n);
        } finally {
            in.close();
        }
        // The whole file is tokenized up front, so lookahead can move pos back and forth freely.
        tokens = lex(sb.toString());
    }

    public void setBinder(IParserBinder binder) {
        this.binder = binder;
    }

    /** The pass of the analysis this parse is for (1 or 2). */
    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getPass() {
        return pass;
    }

    /** 0 inside a top-level class, 1 inside a class nested in it, and so on. */
    public int getClassNesting() {
        return classNesting;
    }

    public int getCallDepth() {
        return callDepth;
    }

    public boolean isInMethodDef() {
        return methodDepth > 0;
    }

    // ------------------------------------------------------------------ lexer

    private static List lex(String s) {
        List list = new ArrayList();
        int i = 0;
        int line = 1;
        int n = s.length();
        // line counts newlines so that each token and each error can report its source line.
        while (i < n) {
            char c = s.charAt(i);
            if (c == '\n') {
                line++;
                i++;
            } else if (Character.isWhitespace(c)) {
                i++;
            } else if (s.startsWith("//", i)) {
                while (i < n && s.charAt(i) != '\n') i++;
            } else if (s.startsWith("/*", i)) {
                // An unterminated block comment runs to the end of the text instead of failing.
                int end = s.indexOf("*/", i + 2);
                end = end < 0 ? n : end + 2;
                // Newlines inside the comment still count toward the line numbers of later tokens.
                for (int k = i; k < end; k++) if (s.charAt(k) == '\n') line++;
                i = end;
            } else if (Character.isJavaIdentifierStart(c)) {
                int start = i;
                while (i < n && Character.isJavaIdentifierPart(s.charAt(i))) i++;
                list.add(token(IDENT, s.substring(start, i), line));
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                int start = i;
                // Takes letters, digits, '.', '_' and a sign just after e or E unless the text
                // starts with 0x. So "1.5e-3f" is one literal, while "0x1E-2" stops before '-' and
                // lexes as 0x1E minus 2.
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.' || s.charAt(i) == '_'
                    || ((s.charAt(i) == '+' || s.charAt(i) == '-')
                        && (s.charAt(i - 1) == 'e' || s.charAt(i - 1) == 'E')
                        && !s.substring(start, i).startsWith("0x")))) i++;
                list.add(token(LITERAL, s.substring(start, i), line));
            } else if (c == '"' || c == '\'') {
                int start = i++;
                while (i < n && s.charAt(i) != c && s.charAt(i) != '\n') i += s.charAt(i) == '\\' ? 2 : 1;
                // Steps past the closing quote, clamped so an unterminated literal at the end of
                // the text stays in bounds.
                i = Math.min(i + 1, n);
                list.add(token(LITERAL, s.substring(start, i), line));
            } else {
                String op = String.valueOf(c);
                for (int k = 0; k < OPERATORS.length; k++) {
                    if (s.startsWith(OPERATORS[k], i)) {
                        op = OPERATORS[k];
                        break;
                    }
                }
                i += op.length();
                list.add(token(OPERATOR, op, line));
            }
        }
        // A final EOF token carries the last line number, so errors at the end of the file still
        // report a line.
        list.add(token(EOF, "<EOF>", line));
        return list;
    }

    private static Token token(int type, String text, int line) {
        CommonToken t = new CommonToken(type, text);
        t.setLine(line);
        return t;
    }

    // ------------------------------------------------------------------ token access

    private Token LT(int k) {
        // Clamping to the last token means lookahead past the end sees EOF instead of throwing.
        int i = Math.min(pos + k, tokens.size() - 1);
        return (Token) tokens.get(i);
    }

    private String la(int k) {
        return LT(k).getText();
    }

    private boolean at(String text) {
        // Matches keyword or operator text; literal tokens never match.
        return LT(0).getType() != LITERAL && la(0).equals(text);
    }

    private boolean atIdent() {
        return LT(0).getType() == IDENT && !KEYWORDS.contains(la(0));
    }

    private boolean atEof() {
        return LT(0).getType() == EOF;
    }

    private boolean accept(String text) {
        if (!at(text)) return false;
        pos++;
        return true;
    }

    private Token next() {
        Token t = LT(0);
        // Staying on EOF lets loops guarded by atEof end even when they call next unconditionally.
        if (!atEof()) pos++;
        return t;
    }

    private void expect(String text) throws RecognitionException {
        if (!accept(text)) throw error("'" + text + "' expected, found '" + la(0) + "'");
    }

    private Token ident() throws RecognitionException {
        // Any IDENT passes, keywords included, which is how primitive names such as int get
        // through type().
        if (LT(0).getType() != IDENT) throw error("identifier expected, found '" + la(0) + "'");
        return next();
    }

    private RecognitionException error(String message) {
        // The error reports the current token's line, with column 0.
        return new RecognitionException(message, fileName, LT(0).getLine(), 0);
    }

    private static AST node(int type, String text) {
        CommonAST a = new CommonAST();
        a.initialize(type, text);
        return a;
    }

    /** A copy of the tree, so that it can be hung into another tree. */
    private static AST copy(AST a) {
        AST c = node(a.getType(), a.getText());
        for (AST child = a.getFirstChild(); child != null; child = child.getNextSibling()) c.addChild(copy(child));
        return c;
    }

    /** Skips a bracketed region starting at the current open bracket. */
    private void skipBalanced(String open, String close) {
        // Must start at the open bracket and stops just after its matching close; "( a ( b ) )"
        // takes depth 1, 2, 1, 0. Brackets inside string literals are LITERAL tokens and do not
        // count.
        int depth = 0;
        do {
            if (at(open)) depth++;
            else if (at(close)) depth--;
            next();
        } while (depth > 0 && !atEof());
    }

    // ------------------------------------------------------------------ declarations

    /** Parses one compilation unit, telling the binder what it meets. */
    public void compilationUnit() throws RecognitionException {
        // Annotations on the package declaration are skipped.
        skipAnnotations();
        if (accept("package")) {
            String name = qualifiedName(false);
            expect(";");
            binder.bindPackageDef(node(PACKAGE_DEF, name));
        }
        while (at("import")) {
            next();
            // The 'static' of a static import is dropped, so the binder sees only the name.
            accept("static");
            String name = qualifiedName(true);
            expect(";");
            binder.bindImport(node(IMPORT, name));
        }
        while (!atEof()) {
            // Stray semicolons between top-level types are allowed; anything else must be a type
            // declaration.
            if (!accept(";")) member(null);
        }
    }

    private String qualifiedName(boolean star) throws RecognitionException {
        StringBuffer sb = new StringBuffer(ident().getText());
        while (at(".")) {
            next();
            // Only imports allow the '*', which ends the name, as in "java.util.*".
            if (star && accept("*")) return sb.append(".*").toString();
            sb.append('.').append(ident().getText());
        }
        return sb.toString();
    }

    private void skipAnnotations() {
        // '@interface' begins an annotation type, so it is left for atTypeDeclaration. Otherwise
        // this skips the '@', the dotted name and any argument list.
        while (at("@") && !la(1).equals("interface")) {
            next();
            next();
            while (at(".") && LT(1).getType() == IDENT) {
                next();
                next();
            }
            if (at("(")) skipBalanced("(", ")");
        }
    }

    /**
     * Annotations mixed with the modifier words are skipped. The node may have no children.
     */
    private AST modifiers() {
        AST mods = node(MODIFIERS, "MODIFIERS");
        while (true) {
            skipAnnotations();
            if (LT(0).getType() == IDENT && MODIFIER_WORDS.contains(la(0))) mods.addChild(node(IDENT, next().getText()));
            else return mods;
        }
    }

    private boolean atTypeDeclaration() {
        return at("class") || at("interface") || at("enum") || (at("@") && la(1).equals("interface"));
    }

    private void typeDeclaration() throws RecognitionException {
        // kind is "class", "interface", "enum" or "@interface".
        String kind = accept("@") ? "@" + next().getText() : next().getText();
        String name = ident().getText();
        if (at("<")) skipTypeArguments();
        binder.bindClassDef(node(CLASS_DEF, name));
        // Only a class reports its superclass, by name alone: extends
        // java.util.AbstractList<String> gives "java.util.AbstractList". An interface's extends
        // list and any implements list are parsed and dropped.
        if (accept("extends")) {
            AST type = type();
            if (kind.equals("class")) {
                AST ext = node(EXTENDS_CLAUSE, "extends");
                ext.addChild(node(IDENT, type.getFirstChild().getText()));
                binder.bindSuperClass(ext);
            }
            while (accept(",")) type();
        }
        if (accept("implements")) {
            type();
            while (accept(",")) type();
        }
        // The finally restores the nesting even when the body throws. endBindClassDef, after it,
        // is then not called.
        classNesting++;
        try {
            classBody(kind.equals("enum"), name);
        } finally {
            classNesting--;
        }
        binder.endBindClassDef();
    }

    private void classBody(boolean isEnum, String className) throws RecognitionException {
        expect("{");
        // Enum constants are consumed (name, arguments and body) up to ';' or '}' without any
        // callback.
        if (isEnum) {
            while (!at(";") && !at("}") && !atEof()) {
                skipAnnotations();
                next();
                if (at("(")) skipBalanced("(", ")");
                if (at("{")) skipBalanced("{", "}");
                accept(",");
            }
            accept(";");
        }
        while (!accept("}")) {
            if (atEof()) throw error("'}' expected at end of class " + className);
            if (!accept(";")) member(className);
        }
    }

    /** A member of a class, or a top-level type when className is null. */
    private void member(String className) throws RecognitionException {
        // Instance and static initializer blocks are parsed as blocks, so their calls are reported
        // while isInMethodDef is false.
        if (at("{") || (at("static") && la(1).equals("{"))) {
            accept("static");
            block();
            return;
        }
        AST mods = modifiers();
        if (atTypeDeclaration()) {
            typeDeclaration();
            return;
        }
        // At the top level only a type declaration may follow.
        if (className == null) throw error("type declaration expected, found '" + la(0) + "'");
        // Type parameters of a generic method, as in "<T> T get()", are skipped.
        if (at("<")) skipTypeArguments();
        // A constructor is recognised by the class name followed by '('; its reported return type
        // is the class name.
        if (la(0).equals(className) && la(1).equals("(")) {
            Token name = next();
            AST type = node(TYPE, "TYPE");
            type.addChild(node(IDENT, className));
            methodRest(mods, type, name);
            return;
        }
        AST type = type();
        Token name = ident();
        if (at("(")) methodRest(mods, type, name);
        else fieldRest(mods, type, name);
    }

    private void methodRest(AST mods, AST type, Token name) throws RecognitionException {
        AST params = parameters();
        // Array dimensions written after the parameters, as in "int f()[]", are added to the
        // return type.
        while (at("[") && la(1).equals("]")) {
            next();
            next();
            type.getFirstChild().addChild(node(ARRAY_DECLARATOR, "["));
        }
        if (accept("throws")) {
            type();
            while (accept(",")) type();
        }
        // The default value of an annotation element is parsed and dropped.
        if (accept("default")) expression();
        // The method is reported before its body, and methodDepth covers only the body, so
        // isInMethodDef is false during bindMethodDef.
        binder.bindMethodDef(mods, type, node(IDENT, name.getText()), params);
        methodDepth++;
        try {
            if (at("{")) block();
            else expect(";");
        } finally {
            methodDepth--;
        }
        binder.endBindMethodDef();
    }

    private void fieldRest(AST mods, AST type, Token name) throws RecognitionException {
        while (true) {
            // Each declarator gets its own copy of the type. So "int a, b[];" reports a as plain
            // int and b with one ARRAY_DECLARATOR.
            AST fieldType = copy(type);
            while (at("[") && la(1).equals("]")) {
                next();
                next();
                fieldType.getFirstChild().addChild(node(ARRAY_DECLARATOR, "["));
            }
            AST var = node(VARIABLE_DEF, "VARIABLE_DEF");
            var.addChild(copy(mods));
            var.addChild(copy(fieldType));
            var.addChild(node(IDENT, name.getText()));
            // Each field is bound before its initializer is parsed, so calls in the initializer
            // are reported after the field.
            binder.bindFieldDef(fieldType, var);
            if (accept("=")) variableInitializer();
            if (!accept(",")) break;
            name = ident();
        }
        expect(";");
    }

    private AST parameters() throws RecognitionException {
        AST params = node(PARAMETERS, "PARAMETERS");
        expect("(");
        while (!accept(")")) {
            AST mods = modifiers();
            AST type = type();
            // A varargs parameter such as "String... a" is recorded as one array dimension.
            if (accept("...")) type.getFirstChild().addChild(node(ARRAY_DECLARATOR, "["));
            Token name = ident();
            while (at("[") && la(1).equals("]")) {
                next();
                next();
                type.getFirstChild().addChild(node(ARRAY_DECLARATOR, "["));
            }
            AST param = node(PARAMETER_DEF, "PARAMETER_DEF");
            param.addChild(mods);
            param.addChild(type);
            param.addChild(node(IDENT, name.getText()));
            params.addChild(param);
            // Parameters are separated by commas; the loop ends at ')'.
            if (!at(")")) expect(",");
        }
        return params;
    }

    /** A type: qualified name or primitive, type arguments dropped, then array dimensions. */
    private AST type() throws RecognitionException {
        StringBuffer sb = new StringBuffer(ident().getText());
        if (at("<")) skipTypeArguments();
        // The dotted path stops at a keyword. Type arguments are dropped at every segment, so
        // "Map.Entry<K, V>[]" becomes the name "Map.Entry" with one ARRAY_DECLARATOR.
        while (at(".") && LT(1).getType() == IDENT && !KEYWORDS.contains(la(1))) {
            next();
            sb.append('.').append(next().getText());
            if (at("<")) skipTypeArguments();
        }
        AST name = node(IDENT, sb.toString());
        while (at("[") && la(1).equals("]")) {
            next();
            next();
            name.addChild(node(ARRAY_DECLARATOR, "["));
        }
        AST type = node(TYPE, "TYPE");
        type.addChild(name);
        return type;
    }

    private void skipTypeArguments() {
        // For "<String, List<Integer>>" depth goes 1, 2, then 0 at '>>'. The method returns early
        // at any token that cannot appear in type arguments.
        int depth = 0;
        do {
            String t = la(0);
            if (t.equals("<")) depth++;
            else if (t.equals(">")) depth--;
            else if (t.equals(">>")) depth -= 2;
            else if (t.equals(">>>")) depth -= 3;
            else if (!(LT(0).getType() == IDENT || t.equals(",") || t.equals(".") || t.equals("?")
                       || t.equals("[") || t.equals("]") || t.equals("&"))) return;
            next();
        } while (depth > 0 && !atEof());
    }

    /** Whether a type starts here followed by one of the given tokens; nothing is consumed. */
    private boolean typeFollowedBy(String[] follow) {
        int save = pos;
        try {
            // Keywords other than primitives are rejected, so "return x" is not taken for a type.
            // A null entry in follow means any non-keyword identifier.
            if (LT(0).getType() != IDENT || (KEYWORDS.contains(la(0)) && !PRIMITIVES.contains(la(0)))) return false;
            type();
            for (int i = 0; i < follow.length; i++) {
                if (follow[i] == null ? atIdent() : at(follow[i])) return true;
            }
            return false;
        } catch (RecognitionException e) {
            return false;
        } finally {
            pos = save;
        }
    }

    /**
     * A declaration is a type, then a name, then one of = ; , [ or :, where ':' covers the
     * enhanced for. "Foo x;" qualifies; "a = b;" does not, because '=' follows the type.
     */
    private boolean atLocalVariable() {
        int save = pos;
        modifiers();
        boolean decl = false;
        if (typeFollowedBy(new String[] { null })) {
            try {
                type();
                ident();
                decl = at("=") || at(";") || at(",") || at("[") || at(":");
            } catch (RecognitionException e) {
                decl = false;
            }
        }
        pos = save;
        return decl;
    }

    // ------------------------------------------------------------------ statements

    private void block() throws RecognitionException {
        expect("{");
        while (!accept("}")) {
            if (atEof()) throw error("'}' expected");
            statement();
        }
    }

    private void statement() throws RecognitionException {
        if (at("{")) {
            block();
        } else if (accept(";")) {
            return;
        } else if (atIdent() && la(1).equals(":")) {
            next();
            next();
            statement();
        } else if (accept("if")) {
            parExpression();
            statement();
            // The else is taken by the innermost open if, because each if parses its own else.
            if (accept("else")) statement();
        } else if (accept("while")) {
            parExpression();
            statement();
        } else if (accept("do")) {
            statement();
            expect("while");
            parExpression();
            expect(";");
        } else if (accept("for")) {
            forControl();
            statement();
        } else if (accept("try")) {
            if (at("(")) resources();
            block();
            while (accept("catch")) {
                expect("(");
                modifiers();
                // In a multi-catch only the first type is reported as the catch variable's type.
                AST type = type();
                while (accept("|")) type();
                Token name = ident();
                expect(")");
                // The catch parameter is reported as a local variable before its block.
                binder.bindVariableDecl(type, name);
                block();
            }
            if (accept("finally")) block();
        } else if (accept("switch")) {
            parExpression();
            expect("{");
            while (!accept("}")) {
                if (atEof()) throw error("'}' expected");
                // Case labels are parsed as expressions. 'default:' is matched as a pair so it is
                // not read as a modifier.
                if (accept("case")) {
                    expression();
                    expect(":");
                } else if (at("default") && la(1).equals(":")) {
                    next();
                    next();
                } else {
                    statement();
                }
            }
        } else if (accept("synchronized")) {
            parExpression();
            block();
        } else if (accept("return") || accept("throw")) {
            if (!at(";")) expression();
            expect(";");
        } else if (accept("break") || accept("continue")) {
            if (atIdent()) next();
            expect(";");
        } else if (accept("assert")) {
            expression();
            if (accept(":")) expression();
            expect(";");
        } else if (atLocalClass()) {
            modifiers();
            typeDeclaration();
        } else if (atLocalVariable()) {
            localVariable();
            expect(";");
        } else {
            expression();
            expect(";");
        }
    }

    private boolean atLocalClass() {
        int save = pos;
        modifiers();
        boolean yes = at("class") || at("interface") || at("enum");
        pos = save;
        return yes;
    }

    /** Local variables up to, not including, the ';' or ':' after them. */
    private void localVariable() throws RecognitionException {
        // Stops before the terminator, so statement, forControl and resources each decide what
        // must follow.
        modifiers();
        AST type = type();
        while (true) {
            Token name = ident();
            AST varType = copy(type);
            while (at("[") && la(1).equals("]")) {
                next();
                next();
                varType.getFirstChild().addChild(node(ARRAY_DECLARATOR, "["));
            }
            binder.bindVariableDecl(varType, name);
            if (accept("=")) variableInitializer();
            if (!accept(",")) return;
        }
    }

    private void resources() throws RecognitionException {
        expect("(");
        while (!accept(")")) {
            if (atLocalVariable()) localVariable();
            else expression();
            // Resources are separated by ';', and a ';' before the ')' is allowed. A resource may
            // also be a plain expression.
            if (!at(")")) expect(";");
        }
    }

    private void forControl() throws RecognitionException {
        expect("(");
        if (atLocalVariable()) {
            localVariable();
            // A ':' after the variable means an enhanced for: the iterable expression and ')'
            // follow directly.
            if (accept(":")) {
                expression();
                expect(")");
                return;
            }
        } else if (!at(";")) {
            expressionList();
        }
        // In a classic for, the condition and update parts are each optional.
        expect(";");
        if (!at(";")) expression();
        expect(";");
        if (!at(")")) expressionList();
        expect(")");
    }

    private void expressionList() throws RecognitionException {
        expression();
        while (accept(",")) expression();
    }

    private void parExpression() throws RecognitionException {
        expect("(");
        expression();
        expect(")");
    }

    private void variableInitializer() throws RecognitionException {
        if (at("{")) arrayInitializer();
        else expression();
    }

    private void arrayInitializer() throws RecognitionException {
        expect("{");
        while (!accept("}")) {
            variableInitializer();
            // A trailing comma, as in "{1, 2,}", is accepted.
            if (!at("}")) expect(",");
        }
    }

    // ------------------------------------------------------------------ expressions

    private void expression() throws RecognitionException {
        conditional();
        // Assignment recurses to the right, so "a = b = c" parses as a = (b = c).
        if (ASSIGN.contains(la(0)) && LT(0).getType() == OPERATOR) {
            next();
            expression();
        }
    }

    private void conditional() throws RecognitionException {
        binary();
        // The part after ':' is another conditional, so chained ?: expressions nest to the right.
        if (accept("?")) {
            expression();
            expect(":");
            conditional();
        }
    }

    private void binary() throws RecognitionException {
        unary();
        while (true) {
            // After instanceof, modifiers and a type are read.
            if (accept("instanceof")) {
                modifiers();
                type();
            } else if (LT(0).getType() == OPERATOR && BINARY.contains(la(0))) {
                next();
                unary();
            } else {
                return;
            }
        }
    }

    private void unary() throws RecognitionException {
        if (at("+") || at("-") || at("++") || at("--") || at("!") || at("~")) {
            next();
            unary();
        } else if (at("(") && atCast()) {
            next();
            AST type = type();
            expect(")");
            AST cast = node(TYPECAST, "(");
            cast.addChild(type);
            binder.bindTypeCast(cast);
            unary();
        } else {
            postfix();
        }
    }

    /** At '(': whether a cast follows rather than a parenthesized expression. */
    private boolean atCast() {
        int save = pos;
        // Steps past '(' to look at what it holds.
        pos++;
        try {
            boolean primitive = PRIMITIVES.contains(la(0));
            if (!typeFollowedBy(new String[] { ")" })) return false;
            type();
            next();
            // A parenthesised primitive type, as in "(int) -x", is always a cast.
            if (primitive) return true;
            Token t = LT(0);
            // A reference type in parentheses is a cast only if a literal, an identifier
            // (including this, new or null, but not instanceof), '(', '!' or '~' follows. So
            // "(String) obj" is a cast, while "(x) + 1" is a parenthesised expression.
            if (t.getType() == LITERAL) return true;
            if (t.getType() == IDENT) return !t.getText().equals("instanceof");
            return at("(") || at("!") || at("~");
        } catch (RecognitionException e) {
            return false;
        } finally {
            pos = save;
        }
    }

    private void postfix() throws RecognitionException {
        primary();
        while (true) {
            // After '.' may come explicit type arguments, an inner 'new', '.this', '.class', or a
            // name; a name that is not called is consumed without a callback.
            if (at(".")) {
                next();
                if (at("<")) skipTypeArguments();
                if (accept("new")) {
                    creator();
                } else if (accept("this") || accept("class")) {
                    continue;
                } else {
                    Token name = ident();
                    if (at("(")) {
                        AST args = arguments();
                        // Reached for calls on something other than a plain name path, such as
                        // "this.foo()", "get().foo()" or "a[0].foo()". Calls in the arguments are
                        // already reported.
                        binder.bindPrimMethodCall(name, args);
                        binder.endBindMethodCall();
                    }
                }
            } else if (accept("[")) {
                expression();
                expect("]");
            } else if (at("++") || at("--")) {
                next();
            } else if (accept("::")) {
                if (at("<")) skipTypeArguments();
                if (!accept("new")) ident();
            } else {
                return;
            }
        }
    }

    private void primary() throws RecognitionException {
        Token t = LT(0);
        // Lambda parameters are skipped, and the body is parsed, so calls inside it are reported.
        if (atLambda()) {
            if (at("(")) skipBalanced("(", ")");
            else next();
            expect("->");
            if (at("{")) block();
            else expression();
        } else if (at("(")) {
            parExpression();
        } else if (t.getType() == LITERAL || at("null") || at("true") || at("false")) {
            next();
        } else if (accept("this")) {
            // An explicit this(...) or super(...) constructor call is not reported, though calls
            // in its arguments are.
            if (at("(")) arguments();
        } else if (accept("super")) {
            if (at("(")) {
                arguments();
            } else if (accept(".")) {
                Token name = ident();
                if (at("(")) {
                    AST args = arguments();
                    binder.bindSuperMethodCall(name, args);
                    binder.endBindMethodCall();
                }
            }
        } else if (accept("new")) {
            creator();
        } else if (accept("switch")) {
            parExpression();
            skipBalanced("{", "}");
        } else if (PRIMITIVES.contains(t.getText())) {
            // Handles primitive class literals such as "int.class"; a following "::" is left to
            // postfix.
            type();
            if (!at("::")) {
                expect(".");
                expect("class");
            }
        } else if (t.getType() == IDENT) {
            identPrimary();
        } else {
            throw error("expression expected, found '" + t.getText() + "'");
        }
    }

    /** A name path: a method call when '(' follows, else a field or variable access. */
    private void identPrimary() throws RecognitionException {
        Token first = LT(0);
        StringBuffer path = new StringBuffer(next().getText());
        // Collects a dotted name and stops before a keyword, so "Foo.class" or "Outer.this" finish
        // in postfix.
        while (at(".") && LT(1).getType() == IDENT && !KEYWORDS.contains(la(1))) {
            next();
            path.append('.').append(next().getText());
        }
        if (at("(")) {
            AST args = arguments();
            // The callee is reported as the whole path on the line of its first part.
            // "x.foo(y.bar())" reports "y.bar" first and then "x.foo".
            CommonToken call = new CommonToken(IDENT, path.toString());
            call.setLine(first.getLine());
            binder.bindPIdentMethodCall(call, args);
            binder.endBindMethodCall();
        } else if (at("[") && la(1).equals("]")) {
            while (at("[") && la(1).equals("]")) {
                next();
                next();
            }
            if (!at("::")) {
                expect(".");
                expect("class");
            }
        } else {
            // A name or dotted path that is not called, e.g. "a.b.c", is reported as a field or
            // variable access.
            binder.bindFieldVarAccess(path.toString());
        }
    }

    /** Whether a lambda's parameters start here, followed by '->'; nothing is consumed. */
    private boolean atLambda() {
        // A single unparenthesised parameter, as in "x -> x + 1".
        if (atIdent()) return la(1).equals("->");
        if (!at("(")) return false;
        int save = pos;
        skipBalanced("(", ")");
        boolean yes = at("->");
        pos = save;
        return yes;
    }

    /** After 'new': an object, with an anonymous class body skipped, or an array. */
    private void creator() throws RecognitionException {
        if (at("<")) skipTypeArguments();
        StringBuffer sb = new StringBuffer(ident().getText());
        if (at("<")) skipTypeArguments();
        while (accept(".")) {
            sb.append('.').append(ident().getText());
            if (at("<")) skipTypeArguments();
        }
        // Array creation: each dimension's size expression is optional, as in "new int[n][]", and
        // may be followed by an initializer.
        if (at("[")) {
            while (accept("[")) {
                if (!at("]")) expression();
                expect("]");
            }
            if (at("{")) arrayInitializer();
        } else {
            // Constructor arguments raise callDepth like any other argument list, so in "new
            // Foo(bar())" bar is reported at depth 1, although the constructor itself is not
            // reported.
            arguments();
            if (at("{")) skipBalanced("{", "}");
        }
    }

    /** An argument list; the calls in it are one call depth deeper. */
    private AST arguments() throws RecognitionException {
        AST args = node(ELIST, "ELIST");
        expect("(");
        // The depth is raised only while the arguments are parsed, and the finally restores it. So
        // in "f(g(h()))", h is reported at depth 2, g at 1 and f at 0.
        callDepth++;
        try {
            while (!at(")")) {
                expression();
                // Each argument adds only an empty EXPR placeholder, so binders can count
                // arguments but not see their content.
                args.addChild(node(EXPR, "EXPR"));
                if (!at(")")) expect(",");
            }
        } finally {
            callDepth--;
        }
        expect(")");
        return args;
    }
}
