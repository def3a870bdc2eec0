/*
 * Builds XML Schema fragments as strings with the xsd: prefix, and the caller joins them into one
 * schema document. createOpenSchemaTag must come first, because it binds the xsd and ctc prefixes
 * that the other fragments use, and createCloseSchemaTag must come last. Small builders such as
 * createOpenTag, createCloseTag and elementTag produce single tags. The composite builders (type
 * definitions, fault and array schemas) call them in matching open and close order so the nesting
 * stays balanced. Each fragment ends with a newline, and names and values are inserted exactly as
 * given, so they must already be legal XML.
 */
package sellatix.cms.xml;

import sellatix.cms.xml.helper.ByteArrayHelper;
import sellatix.util.InetUtil;
import sellatix.util.MacAddrFormat;
import sellatix.util.SubnetAddrFormat;

/**
 *
 * Helper class to create schema tags
 *
 */
public class SchemaTagFactory {

    // This Class is never instantiated
    private SchemaTagFactory() {
    }

    // complexType tag name
    public static String COMPLEX_TAG = "complexType";
    /**
     * Unprefixed tag names handed to createOpenTag and createCloseTag; the builders add NAMESPACE
     * in front of them.
     */
    public static String ELEMENT_TAG = "element";
    public static String CHOICE_TAG = "choice";
    public static String ALL_TAG = "all";
    public static String SEQUENCE_TAG = "sequence";

    // The XMLSchema namespace
    private static final String NAMESPACE = "xsd:";

    private static final String OPEN_BRACKET = "<";

    private static final String SLASH = "/";

    private static final String CLOSE_BRACKET = ">";

    private static final String ATTRIBUTE_TAG = "attribute";

    private static final String SCHEMA_TAG = "schema";

    private static final String FAULT = "fault";

    /**
     * Each attribute fragment begins with a space so it can follow the tag name or an earlier
     * attribute directly; callers append the quoted value.
     */
    private static final String NAME_TAG = " name=";

    private static final String REF_TAG = " ref=";

    private static final String TYPE_TAG = " type=";

    /**
     * Occurrence bounds for choice groups, appended by createUnboundedChoiceTag.
     */
    private static final String UNBOUNDED = " minOccurs=\"0\" maxOccurs=\"unbounded\"";

    /**
     * Holds the same bounds text as UNBOUNDED and is used for element and element-ref arrays.
     */
    private static final String ARRAY = " minOccurs=\"0\" maxOccurs=\"unbounded\"";

    private static final String OPTIONAL = " minOccurs=\"0\"";

    /**
     * Attribute-use text, valid only on attribute tags, as in createIndexRefTag.
     */
    private static final String REQUIRED = " use=\"required\"";

    private static final String DEFAULT = " default=";

    private static final String NEWLINE = "\n";

    private static final String CTC_QUALIFIER = "ctc";

    /**
     * The ctc prefix is bound only by the xmlns:ctc declaration in createOpenSchemaTag, so
     * fragments using it are valid only inside that schema root.
     */
    private static final String NON_XS_QUALIFIER = CTC_QUALIFIER + ":";

    // the qualifed attribute name
    private static final String SHOW_TAG_XS_ATTR = NON_XS_QUALIFIER + "showAsTag";

    /**
     * Full attribute text ctc:showAsTag="true", placed on the model-index choice by
     * createModelIndexChoices.
     */
    private static final String SHOW_TAG_XS_ATTR_SETTING = SHOW_TAG_XS_ATTR + "=\"true\"";

    // enumeration type names
    public static final String ENUM_TYPE = "string";

    /**
     * Names of the custom types defined here; elements of these types are built with
     * createClosedElementUserTypeTag, so no xsd: prefix is added to them.
     */
    public static final String SUBNETADDR = "SubnetAddr";

    public static final String MACADDR = "MACAddr";

    public static final String BYTEARRAY = "ByteArray";

    public static final String IPADDR = "IPAddr";

    public static final String MODEL_INDEXES = "ModelIndexes";

    /**
     * @return an open XML schema tag.
     */
    public static String createOpenSchemaTag() {
        StringBuffer xml = new StringBuffer();
        // The XML declaration has to precede the root element, so this fragment must start the
        // document.
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // Binds the xsd and ctc prefixes that every other fragment uses; the root element is left
        // open for createCloseSchemaTag.
        xml.append("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
        xml.append(" xmlns:ctc=\"http://www.vendor.example/otbu/ctc\"");
        xml.append(" elementFormDefault=\"qualified\">");
        xml.append(NEWLINE);
        return xml.toString();
    }

    /**
     * @return an close Schema tag.
     */
    public static String createCloseSchemaTag() {
        StringBuffer xml = new StringBuffer();
        // Closes the root opened by createOpenSchemaTag; call it after every other fragment.
        xml.append("</").append(NAMESPACE).append(SCHEMA_TAG).append(CLOSE_BRACKET);
        xml.append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param dataType
     * @return an open XML schema namespace tag of type dataType.
     */
    public static String createOpenTag(String dataType) {
        StringBuffer xml = new StringBuffer();
        // dataType is inserted verbatim, so it can carry attributes: createOpenTag(CHOICE_TAG +
        // OPTIONAL) yields <xsd:choice minOccurs="0">.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(dataType).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @return The simple "char" string type.
     */
    public static String createSimpleCharType() {
        StringBuffer simpleType = new StringBuffer();
        // Restricts xsd:string to at most one character; the two close tags end the restriction
        // and then the simpleType, in reverse order of opening.
        simpleType.append("<xsd:simpleType name=\"char\">\n");
        simpleType.append("<xsd:restriction base=\"xsd:string\">\n");
        simpleType.append("<xsd:maxLength value=\"1\"/>\n");
        simpleType.append(createCloseTag("restriction"));
        simpleType.append(createCloseTag("simpleType"));
        return simpleType.toString();
    }

    /**
     * @return The MACAddr type
     */
    public static String createMacAddrType() {
        StringBuffer macAddr = new StringBuffer();
        macAddr.append("<xsd:simpleType name=\"").append(MACADDR).append("\">\n");
        macAddr.append("<xsd:restriction base=\"xsd:string\">\n");
        // The pattern from MacAddrFormat.regEx() is placed inside double quotes exactly as
        // returned.
        macAddr.append(OPEN_BRACKET + NAMESPACE + "pattern value=").append("\"").append(MacAddrFormat.regEx()).append(
                "\"").append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        macAddr.append(createCloseTag("restriction"));
        macAddr.append(createCloseTag("simpleType"));

        return macAddr.toString();
    }

    /**
     * @return The SubnetAddr type
     */
    public static String createSubnetAddrType() {
        StringBuffer subnetAddr = new StringBuffer();
        subnetAddr.append("<xsd:simpleType name=\"").append(SUBNETADDR).append("\">\n");
        subnetAddr.append("<xsd:restriction base=\"xsd:string\">\n");
        // Same layout as createMacAddrType, but with the pattern from SubnetAddrFormat.regEx().
        subnetAddr.append(
            OPEN_BRACKET + NAMESPACE + "pattern value=").append("\"").append(SubnetAddrFormat.regEx()).append(
            "\"").append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        subnetAddr.append(createCloseTag("restriction"));
        subnetAddr.append(createCloseTag("simpleType"));

        return subnetAddr.toString();
    }

    /**
     * @return The ByteArray type.
     */
    public static String createByteArrayType() {
        StringBuffer byteArray = new StringBuffer();
        byteArray.append("<xsd:simpleType name=\"").append(BYTEARRAY).append("\">\n");
        byteArray.append("<xsd:restriction base=\"xsd:string\">\n");
        // Same layout again, with the pattern from ByteArrayHelper.regEx().
        byteArray.append(
            OPEN_BRACKET + NAMESPACE + "pattern value=").append("\"").append(ByteArrayHelper.regEx()).append(
            "\"").append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        byteArray.append(createCloseTag("restriction"));
        byteArray.append(createCloseTag("simpleType"));

        return byteArray.toString();
    }

    /**
     * @return The InetAddr type.
     */
    public static String createIpAddrType() {
        StringBuffer ipType = new StringBuffer();
        // Emits two definitions: a complexType IPAddr whose optional choice holds one addr
        // element, and then the ipAddr simpleType that this element refers to.
        ipType.append(createComplexTypeTag(IPADDR));
        ipType.append(createOpenTag(CHOICE_TAG + OPTIONAL));

        // The user-type variant keeps the type as plain ipAddr, matching the simpleType name
        // defined below instead of xsd:ipAddr.
        ipType.append(createClosedElementUserTypeTag("addr", "ipAddr"));

        ipType.append(createCloseTag(CHOICE_TAG));
        ipType.append(createCloseTag(COMPLEX_TAG));

        ipType.append("<xsd:simpleType name=\"ipAddr\">\n");
        ipType.append("<xsd:restriction base=\"xsd:string\">\n");
        // The pattern comes from InetUtil.regEx() and is written unchanged.
        ipType.append(OPEN_BRACKET + NAMESPACE + "pattern value=").append("\"").append(InetUtil.regEx()).append("\"")
                .append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        ipType.append(createCloseTag("restriction"));
        ipType.append(createCloseTag("simpleType"));

        return ipType.toString();
    }

    /**
     * Builds a simpleType named name that restricts xsd:string to the listed values, one
     * enumeration tag per entry in array order; an empty array gives a restriction with no
     * enumeration tags.
     */
    public static String createEnumType(String name, String values[]) {
        StringBuffer enumType = new StringBuffer();
        enumType.append(OPEN_BRACKET + NAMESPACE + "simpleType name=").append("\"").append(name).append("\"").append(
            CLOSE_BRACKET).append(NEWLINE);
        enumType.append("<xsd:restriction base=\"xsd:string\">\n");
        for (int i = 0; i < values.length; i++) {
            enumType.append(OPEN_BRACKET + NAMESPACE + "enumeration value=").append("\"").append(values[i]).append(
                    "\"").append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        }

        enumType.append(createCloseTag("restriction"));
        enumType.append(createCloseTag("simpleType"));

        return enumType.toString();
    }

    /**
     * Builds a simpleType whose union lists the member types, each followed by a space, so {"a",
     * "b"} gives memberTypes="a b ".
     */
    public static String createUnionType(String name, String memberTypes[]) {
        StringBuffer unionType = new StringBuffer();
        unionType.append(OPEN_BRACKET + NAMESPACE + "simpleType name=").append("\"").append(name).append("\"").append(
            CLOSE_BRACKET).append(NEWLINE);
        unionType.append("<xsd:union memberTypes=\"");
        for (int i = 0; i < memberTypes.length; i++) {
            unionType.append(memberTypes[i] + " ");
        }
        unionType.append("\"/>\n");
        unionType.append(createCloseTag("simpleType"));

        return unionType.toString();
    }

    /**
     *
     * @param models
     * @return
     */
    public static String createBaseModelsType(Object models[]) {

        String modelIndexes = MODEL_INDEXES;

        StringBuffer baseModelsType = new StringBuffer();
        // First part is complexType ModelIndexes, which holds the model-index choice.
        baseModelsType.append(createComplexTypeTag(modelIndexes));

        createModelIndexChoices(baseModelsType, models);

        baseModelsType.append(createCloseTag(COMPLEX_TAG));

        // Base of an ModelIndexType Complex type
        baseModelsType.append(createComplexTypeTag("ModelIndexType"));
        // The ref points at a global attribute named index, such as the one createIndexSchema
        // emits, and marks it required.
        baseModelsType.append(createIndexRefTag(true));
        baseModelsType.append(createCloseTag(COMPLEX_TAG));

        return baseModelsType.toString();
    }

    /**
     * Create the model index choice together with model elements
     *
     * @param models
     */
    public static void createModelIndexChoices(StringBuffer modelIndex, Object models[]) {
        // The choice may occur zero to unbounded times and carries ctc:showAsTag="true".
        modelIndex.append(createUnboundedChoiceTag(SHOW_TAG_XS_ATTR_SETTING));

        for (int i = 0; i < models.length; i++) {
            // Each model must be a String, or the cast throws ClassCastException; each model name
            // becomes an element of type ModelIndexType, which createBaseModelsType defines.
            modelIndex.append(createClosedElementUserTypeTag((String) models[i], "ModelIndexType"));
        }

        modelIndex.append(createCloseTag(CHOICE_TAG));
    }

    /**
     * @param dataType
     * @return an close XML namespace tag of type dataType.
     */
    public static String createCloseTag(String dataType) {
        StringBuffer xml = new StringBuffer();
        // Closing counterpart of createOpenTag; for example, createCloseTag("choice") gives
        // </xsd:choice>.
        xml.append(OPEN_BRACKET).append(SLASH).append(NAMESPACE).append(dataType).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param dataType
     * @return an empty XML namespace tag of type dataType.
     */
    public static String createEmptyTag(String dataType) {
        StringBuffer xml = new StringBuffer();
        // Self-closed tag; for example, createEmptyTag("all") gives <xsd:all/>.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(dataType).append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param tagName
     * @param xsdType
     * @return a closed element tag of xsdtype with tagname.
     */
    public static String createClosedElementTag(String tagName, String xsdType) {
        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(tagName));
        // The xsd: prefix is added to xsdType, so this suits built-in types only; ("name",
        // "string") gives <xsd:element name="name" type="xsd:string"/>.
        xml.append(TYPE_TAG).append("\"").append(NAMESPACE).append(xsdType).append("\"");
        xml.append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * Creates a closed element tag of user defined type.xsdType
     *
     * @param tagName
     * @param xsdType
     * @return a closed element tag of xsdtype with tagname.
     */
    public static String createClosedElementUserTypeTag(String tagName, String xsdType) {
        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(tagName));
        // No prefix is added, so xsdType names a type defined in this schema, such as MACAddr or
        // ModelIndexType.
        xml.append(TYPE_TAG).append("\"").append(xsdType).append("\"");
        xml.append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * Create an element tag of type dataType
     *
     * @param tagName
     * @param dataType
     * @return
     */
    public static String createElementTag(String tagName, String dataType) {
        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(tagName));
        xml.append(TYPE_TAG).append("\"").append(NAMESPACE).append(dataType).append("\"");
        // The tag is left open, so the caller must add the element content and then
        // createCloseTag(ELEMENT_TAG).
        xml.append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * Create an element
     *
     * @param tagName
     * @return
     */
    public static String createElementTag(String tagName) {
        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(tagName));
        // Open element with no type, for an anonymous complexType that follows, as in
        // createFaultSchema and createArraySchema.
        xml.append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param tagName
     * @return an unbounded array element tag.
     */
    public static String createUnboundedElementTag(String tagName) {

        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(tagName));
        // Still open after the bounds, so the caller closes it with createCloseTag(ELEMENT_TAG).
        xml.append(ARRAY);
        xml.append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * Creates a tag that can appear 0 to unbounded times
     *
     * @param attributes
     * @return
     */
    public static String createUnboundedChoiceTag(String attributes) {

        // A non-empty attribute string gets a leading space so it does not run into the maxOccurs
        // value; an empty string adds nothing.
        if ((attributes != null) && (attributes.length() > 0)) {
            attributes = " " + attributes;
        }

        StringBuffer result = new StringBuffer();
        result.append(OPEN_BRACKET).append(NAMESPACE).append(CHOICE_TAG).append(UNBOUNDED).append(attributes).append(
            CLOSE_BRACKET).append(NEWLINE);
        return result.toString();
    }

    /**
     * Creates a tag that can appear 0 to unbounded times
     *
     * @return
     */
    public static String createUnboundedChoiceTag() {
        // With no extra attribute the result is <xsd:choice minOccurs="0" maxOccurs="unbounded">.
        return createUnboundedChoiceTag("");
    }

    /**
     * @return an optonal single element tag.
     */
    public static String createZeroChoiceTag() {
        StringBuffer xml = new StringBuffer();
        // Choice that may be absent but occurs at most once.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(CHOICE_TAG).append(OPTIONAL).append(CLOSE_BRACKET).append(
            NEWLINE);
        return xml.toString();
    }

    /**
     * @return a single choice tag.
     */
    public static String createSingleChoiceTag() {
        StringBuffer xml = new StringBuffer();
        // Without bounds the choice uses the schema default of exactly one occurrence.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(CHOICE_TAG).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param name
     * @param xsdType
     * @return a closed element tag for a xsd array.
     */
    public static String createArrayElementTag(String name, String xsdType) {
        StringBuffer xml = new StringBuffer();
        xml.append(elementTag(name));
        // Prefixed type plus array bounds, in a single self-closed tag.
        xml.append(TYPE_TAG).append("\"").append(NAMESPACE).append(xsdType).append("\"");
        xml.append(ARRAY);
        xml.append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param name
     * @return a xsd:element tag of type name.
     */
    private static String elementTag(String name) {
        StringBuffer xml = new StringBuffer();
        // Returns only the start, <xsd:element name="...", without a closing bracket, so each
        // caller appends the type, bounds and bracket it needs.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ELEMENT_TAG).append(NAME_TAG);
        xml.append("\"").append(name).append("\"");
        return xml.toString();
    }

    /**
     * @param name
     * @param type
     * @return an attribute tag.
     */
    public static String createAttributeTag(String name, String type) {
        StringBuffer xml = new StringBuffer();
        // type gets the xsd: prefix, so only built-in types fit; ("index", "integer") gives
        // <xsd:attribute name="index" type="xsd:integer"/>.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ATTRIBUTE_TAG).append(NAME_TAG).append("\"").append(name)
                .append("\"").append(TYPE_TAG).append("\"").append(NAMESPACE).append(type).append("\"");
        xml.append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * createAttributeTag
     *
     * @param name
     *            String - name of attribute
     * @param type
     *            String
     * @param defaultVal
     *            String
     * @return String
     */
    public static String createAttributeTag(String name, String type, String defaultVal) {
        StringBuffer xml = new StringBuffer();
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ATTRIBUTE_TAG).append(NAME_TAG).append("\"").append(name)
                .append("\"").append(TYPE_TAG).append("\"").append(NAMESPACE).append(type).append("\"");
        // defaultVal is quoted as given and is not checked against type.
        xml.append(DEFAULT).append("\"").append(defaultVal).append("\"");
        xml.append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param refId
     * @return element reference tag.
     */
    public static String createElementRefTag(String refId) {
        StringBuffer xml = new StringBuffer();
        // A reference reuses a global element declaration instead of naming a type.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ELEMENT_TAG).append(REF_TAG);
        xml.append("\"").append(refId).append("\"").append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param refId
     * @return aay reference tag.
     */
    public static String createElementRefArrayTag(String refId) {
        StringBuffer xml = new StringBuffer();
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ELEMENT_TAG).append(REF_TAG);
        // The array bounds let the referenced element occur zero or more times.
        xml.append("\"").append(refId).append("\"").append(ARRAY).append(SLASH).append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param name
     * @return an open complexType tag with name.
     */
    public static String createComplexTypeTag(String name) {
        StringBuffer xml = new StringBuffer();
        // Left open; close it with createCloseTag(COMPLEX_TAG) after the content.
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(COMPLEX_TAG).append(NAME_TAG);
        xml.append("\"").append(name).append("\"").append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param comment
     * @return an XML schema comment
     */
    public static String createComment(String comment) { // TODO Make the comment an object
        StringBuffer xml = new StringBuffer();
        // Wraps the text in comment markers; for example, "types" gives <!-- types -->.
        xml.append(OPEN_BRACKET).append("!-- ").append(comment).append(" --").append(CLOSE_BRACKET).append(NEWLINE);
        return xml.toString();
    }

    /**
     * @return the fault schema.
     */
    public static String createFaultSchema() {
        StringBuffer xml = new StringBuffer();
        // The nesting opened here (element, then anonymous complexType, then choice) is closed in
        // reverse order below.
        xml.append(createElementTag(FAULT));
        xml.append(createOpenTag(COMPLEX_TAG));
        xml.append(createOpenTag(CHOICE_TAG));
        // ENUM_TYPE is "string", so each fault field is an xsd:string element, and the
        // unbounded-free choice lets exactly one of them appear.
        xml.append(createClosedElementTag("faultcode", ENUM_TYPE));
        xml.append(createClosedElementTag("faultstring", ENUM_TYPE));
        xml.append(createClosedElementTag("stacktrace", ENUM_TYPE));
        xml.append(createClosedElementTag("xmlcommand", ENUM_TYPE));
        xml.append(createCloseTag(CHOICE_TAG));
        xml.append(createCloseTag(COMPLEX_TAG));
        xml.append(createCloseTag(ELEMENT_TAG));
        return xml.toString();
    }

    /**
     * @return the index schema.
     */
    public static String createIndexSchema() {
        // Global attribute named index, which createIndexRefTag refers to.
        return createAttributeTag("index", "integer");
    }

    /**
     * @return a schema reference for fault.
     */
    public static String createFaultRefTag() {
        // Reference to the global fault element declared by createFaultSchema.
        return createElementRefTag(FAULT);
    }

    /**
     * @return an attributeRef schema tag.
     */
    public static String createIndexRefTag(boolean required) {
        StringBuffer xml = new StringBuffer();
        xml.append(OPEN_BRACKET).append(NAMESPACE).append(ATTRIBUTE_TAG);
        // required adds use="required"; either way the result is one self-closed attribute ref to
        // index.
        if (required) {
            xml.append(REF_TAG + "\"index\"" + REQUIRED + SLASH + CLOSE_BRACKET);
        } else {
            xml.append(REF_TAG + "\"index\"" + SLASH + CLOSE_BRACKET);
        }
        xml.append(NEWLINE);
        return xml.toString();
    }

    /**
     * @param type
     * @return an array schema of type.
     */
    public static String createArraySchema(String type) {
        // Default wrapper suffix, so createArraySchema("Foo") names the element FooArray.
        return createArraySchema(type, "Array");
    }

    /**
     * @param type
     * @param arrayWrapper
     * @return an array schema with type and array wrapper.
     */
    public static String createArraySchema(String type, String arrayWrapper) {
        StringBuffer xml = new StringBuffer();
        // For type Foo and wrapper Array, this declares element FooArray whose sequence refers to
        // a global element FooElement zero or more times; FooElement must be declared in the same
        // schema.
        xml.append(createElementTag(type + arrayWrapper));
        xml.append(createOpenTag(COMPLEX_TAG));
        xml.append(createOpenTag(SEQUENCE_TAG));
        xml.append(createElementRefArrayTag(type + "Element"));
        xml.append(createCloseTag(SEQUENCE_TAG));
        // The attribute comes after the sequence because, in a complexType, attributes follow the
        // content model.
        xml.append(createAttributeTag("collection", "boolean"));
        xml.append(createCloseTag(COMPLEX_TAG));
        xml.append(createCloseTag(ELEMENT_TAG));
        return xml.toString();
    }

}
