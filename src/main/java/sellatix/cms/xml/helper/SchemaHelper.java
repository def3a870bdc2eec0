/*
 * Generates XML Schema text for model classes from a metadata repository and a type-info
 * repository. Each fragment comes from a helper class whose static toSchema method is found and
 * invoked by reflection. All state is static and is never cleared here. schemaGlobals holds named
 * global definitions. schemaRefs and schemaLocals remember each accessor's return fragment so
 * later response elements can reuse it. modelSchema collects each model's finished tags. addModel
 * runs per model: the attribute pass first, then the type-info method pass, which reads the
 * overloadedMetaData entries the attribute pass recorded. Callers then assemble output from
 * getSchemaGlobals and finishAndGetModelSchema.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.ISimpleMetaData;
import sellatix.cms.xml.MetaData;
import sellatix.cms.xml.MetaDataRepository;
import sellatix.cms.xml.MethodTypeInfo;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.TypeInfoRepository;
import sellatix.cms.xml.XmlHelperFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

public class SchemaHelper  {

  private static String CHILDREN_TYPE = "ChildrenType";
  private static String FAULT = "fault";
  /**
   * Each flag lets its create*Type method register its fixed type only once per run; the flag is
   * set whatever addToSchemaGlobals returns.
   */
  private static boolean CHAR_ADDED = false;
  private static boolean MAC_ADDED = false;
  private static boolean SUBNET_ADDED = false;
  private static boolean BYTE_ARRAY_ADDED = false;
  private static boolean INDEX_ADDED = false;
  private static boolean IP_ADDED = false;
  private static boolean BASE_MODELS_ADDED = false;
  /**
   * Return codes of addToSchemaGlobals; callers compare against SUCCESS to choose between a
   * reference tag and an inline definition.
   */
  private static final int SUCCESS = 0;
  private static final int FAILURE = 1;
  /**
   * Name of the static method invoked on every helper class, with signature (String, String) or
   * (String, ISimpleMetaData) depending on the caller.
   */
  public static final String METHOD = "toSchema";
  /**
   * Short model names, appended by addModel and addToBaseModels without duplicate checks; emitted
   * by getSchemaGlobals only after createBaseModelsType has run.
   */
  private static ArrayList baseModels = new ArrayList();
  /**
   * Filled lazily by getMetaData; every repository access in this class goes through that method.
   */
  private static MetaDataRepository metadata = null;
  /**
   * Loaded on the first addToSchemaGlobals call; names in this set are never stored as globals, so
   * model types are always inlined.
   */
  private static HashSet allModels = null;
  /**
   * Full accessor method name to its MetaData, for get/set accessors whose name also has overloads
   * in type info; addModel's method loop merges these into one element.
   */
  private static TreeMap overloadedMetaData = new TreeMap();
  /**
   * Sorted map, so getSchemaGlobals emits definitions in name order rather than in registration
   * order.
   */
  private static TreeMap schemaGlobals = new TreeMap();
  /**
   * Accessor or method key to the ref tag returned by getAttributeTag when its definition went
   * into schemaGlobals; response builders check this map before schemaLocals.
   */
  private static TreeMap schemaRefs = new TreeMap();
  /**
   * Accessor or method key to the full inline definition, used when addToSchemaGlobals refused the
   * name.
   */
  private static TreeMap schemaLocals = new TreeMap();
  /**
   * Full model name to a StringBuffer of that model's complete tags; a later addModel for the same
   * name replaces the entry.
   */
  private static TreeMap modelSchema = new TreeMap();

  /**
   * Marker values compared against helper names and the first argument name: NO_PERMISSION
   * suppresses a tag, NO_ARGUMENTS means an accessor takes no arguments, CUSTOM sends the call to
   * a helper named after the accessor itself.
   */
  public static final String NO_PERMISSION = "NO_PERMISSION";
  public static final String NO_ARGUMENTS = "NO_ARGUMENTS";
  public static final String CUSTOM = "CUSTOM";
  private static final String SEQUENCE = "Sequence";
  private static final String STRING_TAG_HELPER = "StringTag";
  public static final String ACTION = "action";
  /**
   * Fallback helper that callHelper uses when the requested helper class has no toSchema with the
   * needed signature.
   */
  private static final String BASE_OBJECT_HELPER =
                                 "sellatix.cms.xml.helper.BaseObject";

  /**
   * Progress markers set by addModel; printStackTrace prints them so a logged failure shows which
   * model and attribute were being processed.
   */
  public static String currentModel = "";
  public static String currentAttrMeth = "";

  // Returns SUCCESS when the definition is stored globally, FAILURE for
  // model classes or conflicting definitions.
  public static int addToSchemaGlobals(String attrname, String simpleTag) {
    // If the repository throws CTCUserException the set stays empty, so every name becomes
    // eligible for global storage.
    if (allModels == null) {
      try{
        getMetaData();
        allModels = (HashSet) MetaDataRepository.getModelClassnamesSet();
      }catch(CTCUserException e) {
        allModels = new HashSet();
      }
    }
    if(!allModels.contains(attrname)) {
      // The first definition stored under a name wins. An identical repeat returns SUCCESS, for
      // example "IPAddr" registered twice with the same tag. A differing repeat throws, is caught
      // just below and yields FAILURE, leaving the first definition in place.
      if (!schemaGlobals.containsKey(attrname)) {
        schemaGlobals.put(attrname, simpleTag);
      } else {
        try{
          String val = (String)schemaGlobals.get(attrname);
          if(!val.equals(simpleTag)){
            throw new CTCUserException(
             "Encountered two different schema definitions for "+ attrname);
          }
        }catch (Exception e){
          return FAILURE; 
        } 
      }
    } else {
      return FAILURE;
    }
    return SUCCESS;
  }

  public static void addToBaseModels(String attrname) {
    baseModels.add(attrname);
  }

  public static TreeMap getModelSchema() {
    return modelSchema;
  }

  /**
   * Concatenates the stored definitions in key order and appends the base-models type last, built
   * from whatever baseModels holds at the moment of this call.
   */
  public static String getSchemaGlobals() {
    StringBuffer ret = new StringBuffer();
    for(String type : (Collection<String>)schemaGlobals.values()) {
      ret.append(type);
    } 
    if (BASE_MODELS_ADDED) {
        ret.append(SchemaTagFactory.createBaseModelsType(baseModels.toArray()));
    }
    return ret.toString();
  }

  /**
   * Iterates the sorted keys, so models come out alphabetically by full name whatever order
   * addModel was called in.
   */
  public static String finishAndGetModelSchema() {
    StringBuffer ret = new StringBuffer();
    String model;
    Iterator ii = modelSchema.keySet().iterator();
    while (ii.hasNext()) {
      model = (String) ii.next();

      ret.append( (StringBuffer) modelSchema.get(model));
    }
    return ret.toString();
  }

  public static void addModel(String fullModelName) {
    addModel(fullModelName, null);
  }
  /**
   * Builds one model's schema into modelSchema. The model element holds a getX request and a
   * getXResponse whose unbounded choice lists the attribute and method return tags. The
   * get/set/method elements follow in getAttTags, which also closes the model element. Names in
   * additionalModels contribute attributes under this model's element.
   */
  public static void addModel(String fullModelName, String[] additionalModels) {

    // Set before the exclusion check, so diagnostics name this model even when it is skipped.
    currentModel = fullModelName;
    String attr;
    LinkedList methFullNames;
    // An excluded model leaves no trace: nothing is added to modelSchema or baseModels.
    if (getTypeInfo().isProductExcluded(fullModelName))
      return;
    // Keeps the text after the last dot, for example "a.b.Customer" gives "Customer"; a name
    // without a dot is kept whole because lastIndexOf returns -1.
    String modelName = fullModelName.substring(
        fullModelName.lastIndexOf('.') + 1);
    StringBuffer modelTags = new StringBuffer();
    // Opens the model element, its complex type and its choice; that choice is closed only after
    // getAttTags, while the response element opened below is closed first.
    modelTags.append(SchemaTagFactory.createElementTag(modelName));
    modelTags.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                    COMPLEX_TAG));
    modelTags.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                    CHOICE_TAG));

    String getModelName = "get" + modelName;
    modelTags.append(createMessageSchema(getModelName));

    modelTags.append(SchemaTagFactory.createElementTag(getModelName + "Response"));
    modelTags.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                     COMPLEX_TAG));
    modelTags.append(SchemaTagFactory.createUnboundedChoiceTag());

    StringBuffer getAttTags = new StringBuffer();
    LinkedList models = new LinkedList();
    // Null attribute lists are skipped; names that appear in more than one list are not
    // deduplicated and would be processed twice.
    LinkedList l = getMetaData().getAttributeNames(fullModelName);
    if (l != null) {models.addAll(l);}
    if (additionalModels != null) {
      for (int ii = 0; ii < additionalModels.length; ii++) {
        l = getMetaData().getAttributeNames(additionalModels[ii]);
        if (l != null) {models.addAll(l);}
      }
    }
    ListIterator ll = models.listIterator();
    MetaData md; String mdName; String attTag;
    while (ll.hasNext()) {
      attr = (String)ll.next();
      currentAttrMeth = attr;
      try {
        // A failed lookup is logged and the attribute skipped, so one bad entry does not stop the
        // model.
        md = (MetaData) getMetaData().getMetData(attr);
      }
      catch (Exception e) {
        mdName = "MetaData not found for " + attr;
        printStackTrace(e, mdName);
        md = null;
      }
      if (md != null) {
        // Keeps the text after '$', for example "pkg.Customer$Name" gives "Name"; with no '$'
        // indexOf returns -1 and the whole string is used.
        String attrName = attr.substring(attr.indexOf('$') + 1);
        // Called even for actions because it records the fragment in schemaRefs or schemaLocals
        // that buildGetAttribute reads for its response; only non-action tags join the response
        // choice.
        attTag = getAttributeTag(attrName, attr, md);
        if (!md.getIsAction())
          modelTags.append(attTag);
        // Either builder may return "" and record the MetaData in overloadedMetaData instead,
        // which the method loop below depends on.
        getAttTags.append(buildGetAttribute(attrName, attr, md));
        getAttTags.append(buildSetAttribute(attrName, attr, md));
      }
    }
    methFullNames = getTypeInfo().getFullyQualifiedMethodNames(fullModelName);
    for (int ii = 0; ii < methFullNames.size(); ii++) {
      attr = (String) methFullNames.get(ii);
      currentAttrMeth = attr;
      List meths = getTypeInfo().getOverloadedMethods(attr);

      // A non-null entry means a metadata get/set accessor shares this method name, so even a
      // single type-info method must go through the merged overload path.
      md = (MetaData) overloadedMetaData.get(attr);
      if (meths != null && meths.size() <= 1 && md == null) {
        MethodTypeInfo mti = (MethodTypeInfo)meths.get(0);
        String name = mti.getMethodName();
        if (!mti.hasVoidReturnType()){
          if (!mti.hasProblemReturnType()){
            // Keyed by the full method name, so buildPublicMethod finds this return fragment for
            // the response element.
            attTag = getAttributeTag(name, attr, mti);
            if (!mti.getIsAction())
              modelTags.append(attTag);
          }
          else{
            System.out.println("Warning:  cannot generate schema for " 
                               + attr + " due to problem return type.");
          }
        }
        // The request element is built even for void methods; only the return tag is skipped for
        // them.
        if (!mti.hasProblemArgType())
           getAttTags.append(buildPublicMethod(mti, name));
        else{
           System.out.println("Warning:  cannot generate schema for "
                               +attr+" due to argument type problem.");
        }
      }
      else if ( (meths != null && meths.size() > 1) || md != null) {
        getAttTags.append(buildPublicMethod(meths, md, attr));
      }
    }

    modelTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    modelTags.append(SchemaTagFactory.createIndexRefTag(false));
    modelTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    modelTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    getAttTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    getAttTags.append(SchemaTagFactory.createIndexRefTag(true));

    getAttTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    getAttTags.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    // Appending getAttTags after the closing tags above places the get/set/method elements inside
    // the still-open model choice.
    modelTags.append(getAttTags);

    modelSchema.put(fullModelName, modelTags);
    // Appended on every call, so calling addModel twice for a model lists its name twice.
    baseModels.add(modelName);

  }

  /**
   * Registers the char simple type once; later calls do nothing because of the flag.
   */
  public static void createCharType() {
    if (!CHAR_ADDED) {
      addToSchemaGlobals("char", SchemaTagFactory.createSimpleCharType());
      CHAR_ADDED = true;
    }
  }

  public static void createMacAddrType() {
    if (!MAC_ADDED) {
      addToSchemaGlobals("MACAddr", SchemaTagFactory.createMacAddrType());
      MAC_ADDED = true;
    }
  }

  public static void createSubnetAddrType() {
    if (!SUBNET_ADDED) {
      addToSchemaGlobals("SubnetAddr", SchemaTagFactory.createSubnetAddrType());
      SUBNET_ADDED = true;
    }
  }

  public static void createByteArrayType() {
    if (!BYTE_ARRAY_ADDED) {
      addToSchemaGlobals("ByteArray", SchemaTagFactory.createByteArrayType());
      BYTE_ARRAY_ADDED = true;
    }
  }

  public static void createIpAddrType() {
    if (!IP_ADDED) {
      addToSchemaGlobals("IPAddr", SchemaTagFactory.createIpAddrType());
      IP_ADDED = true;
    }
  }

  /**
   * Skips a name already present in schemaGlobals, so the first enum definition for a name is kept
   * even if the values differ.
   */
  public static void createEnumType(String enumName, String [] values) {
    if (!schemaGlobals.containsKey(enumName)) {
      addToSchemaGlobals(enumName, SchemaTagFactory.createEnumType(enumName,
          values));
    }
  }

  public static void createUnionType(String unionName, String types[]) {
    if (!schemaGlobals.containsKey(unionName)) {
      addToSchemaGlobals(unionName, SchemaTagFactory.createUnionType(unionName,
          types));
    }
  }

  /**
   * Only sets the flag; the type text is built later from baseModels inside getSchemaGlobals.
   */
  public static void createBaseModelsType() {
    if (!BASE_MODELS_ADDED) {
      BASE_MODELS_ADDED = true;
    }
  }

  /**
   * Request element whose complex type holds only an index reference, used for the getX message of
   * each model.
   */
  public static String createMessageSchema(String modelName) {
    StringBuffer gmSchema = new StringBuffer();
    gmSchema.append(SchemaTagFactory.createElementTag(modelName));
    gmSchema.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                   COMPLEX_TAG));
    gmSchema.append(SchemaTagFactory.createIndexRefTag(true));
    gmSchema.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                    COMPLEX_TAG));
    gmSchema.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                    ELEMENT_TAG));

    return gmSchema.toString();
  }

  /**
   * Produces an accessor's return tag. NO_PERMISSION yields "" and registers nothing. CUSTOM or
   * helpers not needing metadata get (name, converted type) with direction 0; others get the
   * metadata itself. On global registration the result is a ref tag stored in schemaRefs;
   * otherwise the full definition is returned and stored in schemaLocals.
   */
  public static String getAttributeTag(String attrName, String accessorMethod,
                                       ISimpleMetaData metaData) {
    String attrTag = "";
    StringBuffer attributes = new StringBuffer();
    String status;
    String helper = metaData.getReturnHelper();
    String type = metaData.getReturnType();
    boolean noPermission = helper.equals(NO_PERMISSION);
    if (!noPermission) {
      if (helper.equals(SchemaHelper.CUSTOM)
          || !helperRequiresMetadata(helper)) {
        status = handleHelperPrep(accessorMethod, helper, attrName, type, 0);
        attributes.append(status);
      }
      else {
        status = handleHelperWithMetadata(attrName, metaData);
        attributes.append(status);
      }
    }
    // An empty helper result, for example from a failed reflective call, yields "" and no map
    // entry.
    if (attributes.length() > 0) {
      if (addToSchemaGlobals(attrName, attributes.toString()) != SUCCESS) {
        schemaLocals.put(accessorMethod, attributes.toString());
        attrTag = attributes.toString();
      }
      else {
        attrTag = getRefTag(attributes.toString(), attrName);
        schemaRefs.put(accessorMethod, attrTag);
      }
    }
    return attrTag;
  }

  /**
   * Builds the getX request and response elements for a metadata attribute. attrNameVal up to its
   * last '$' is the owning class, for example "pkg.Customer$Name" gives "pkg.Customer" and method
   * "getName". getArgNames must hold at least one entry because index 0 is read.
   */
  public static String buildGetAttribute(String attrName, String attrNameVal,
                                         MetaData md) {
    StringBuffer getAttribute = new StringBuffer();
    String status;
    String[] getArgNames = md.getGETArgNames();
    String getAttrName = "get" + attrName;
    String methFullName = MethodTypeInfo.createFullyQualifiedMethodName(
                     attrNameVal.substring(0, attrNameVal.lastIndexOf('$')),
                     getAttrName);
    List meths = getTypeInfo().getOverloadedMethods(methFullName);
    // Type info already defines this name, so generation is deferred to the merged overload
    // element in addModel's method loop.
    if (meths != null && meths.size() > 0) {
      overloadedMetaData.put(methFullName, md);
      return "";
    }
    if (!getArgNames[0].equals(NO_PERMISSION)) {
      getAttribute.append(SchemaTagFactory.createElementTag(getAttrName));
      getAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                       COMPLEX_TAG));
      if (!getArgNames[0].equals(NO_ARGUMENTS)) {
        getAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
            ALL_TAG));
        String[] helpers = md.getGETArgHelpers();
        String[] types = md.getGETArgTypes();
        // helpers, types and getArgNames are parallel arrays indexed together; the loop length
        // comes from helpers.
        for (int ii = 0; ii < helpers.length; ii++) {
          String helper = helpers[ii];
          String type = types[ii];
          status = handleHelperPrep(attrNameVal, helper, getArgNames[ii],
                                    type, 1);
          getAttribute.append(status);
        }
        getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
            ALL_TAG));
      }
      // Records on the request element whether the accessor is an action, as a boolean attribute.
      getAttribute.append(SchemaTagFactory.createAttributeTag(ACTION, "boolean",
          new Boolean(md.getIsAction()).toString()));
      getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                     COMPLEX_TAG));
      getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                     ELEMENT_TAG));

      getAttribute.append(SchemaTagFactory.createElementTag(getAttrName +
                                                       "Response"));
      getAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                       COMPLEX_TAG));
      // Reuses the fragment getAttributeTag stored earlier for the same key; when neither map has
      // it, the response complex type is left empty.
      if (schemaRefs.containsKey(attrNameVal)) {
        getAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
            CHOICE_TAG));
        getAttribute.append(schemaRefs.get(attrNameVal));
        getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
            CHOICE_TAG));
      }
      else if (schemaLocals.containsKey(attrNameVal)) {
        getAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
            CHOICE_TAG));
        getAttribute.append(schemaLocals.get(attrNameVal));
        getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
            CHOICE_TAG));
      }
      getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                       COMPLEX_TAG));
      getAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                       ELEMENT_TAG));
    }
    return getAttribute.toString();
  }

  /**
   * Builds the setX request and an empty setXResponse. The argument whose name equals the
   * attribute carries the value and reuses the attribute's global ref when one exists; other
   * arguments are generated from their own helpers.
   */
  public static String buildSetAttribute(String attrName, String attrNameVal,
                                         MetaData md) {
    StringBuffer setAttribute = new StringBuffer();
    String status;
    String[] setArgNames = md.getSETArgNames();
    String setAttrName = "set" + attrName;
    String methFullName = MethodTypeInfo.createFullyQualifiedMethodName(
                   attrNameVal.substring(0, attrNameVal.lastIndexOf('$')),
                   setAttrName);
    List meths = getTypeInfo().getOverloadedMethods(methFullName);
    if (meths != null && meths.size() > 0) {
      overloadedMetaData.put(methFullName, md);
      return "";
    }
    if (!setArgNames[0].equals(NO_PERMISSION)) {
      setAttribute.append(SchemaTagFactory.createElementTag(setAttrName));
      setAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                       COMPLEX_TAG));
      if (!setArgNames[0].equals(NO_ARGUMENTS)) {
        setAttribute.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                       ALL_TAG));
        String[] helpers = md.getSETArgHelpers();
        String[] types = md.getSETArgTypes();
        for (int ii = 0; ii < helpers.length; ii++) {
          String type;
          String helper = helpers[ii];
          if (setArgNames[ii].equals(attrName)) {
            type = types[ii];
            // No ref was recorded, for example because registration fell back to schemaLocals or
            // the return helper was NO_PERMISSION, so the value fragment is built here from the
            // set helper and registered on its own.
            if (!schemaRefs.containsKey(attrNameVal)) {
              StringBuffer valueTags = new StringBuffer(
                  handleHelperPrep(attrNameVal, helper, attrName, type, 1));
              if (valueTags.length() > 0) {
                if (addToSchemaGlobals(attrName, valueTags.toString()) !=
                    SUCCESS) {
                  setAttribute.append(valueTags.toString());
                }
                else {
                  setAttribute.append(getRefTag(valueTags.toString(), attrName));
                }
              }
            }
            else {
              setAttribute.append( (String) schemaRefs.get(attrNameVal));
            }
          }
          else {
            type = types[ii];
            status = handleHelperPrep(attrNameVal, helper, setArgNames[ii],
                                      type, 1);
            setAttribute.append(status);
          }
        }
        setAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
            ALL_TAG));
      }
      setAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                       COMPLEX_TAG));
      setAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                       ELEMENT_TAG));

      setAttribute.append(SchemaTagFactory.createElementTag(setAttrName +
          "Response"));

      // Setters return nothing, so the response is an empty complex type.
      setAttribute.append(SchemaTagFactory.createEmptyTag(SchemaTagFactory.
                                                       COMPLEX_TAG));

      setAttribute.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
                                                       ELEMENT_TAG));

    }
    return setAttribute.toString();
  }

  /**
   * Builds request and response elements for a single type-info method named attrName. Arguments
   * go in a sequence; helpers that need metadata go through getAttributeTag keyed "fullName.arg".
   * The response reuses the return fragment addModel registered under the full method name; void
   * methods have none, so the response stays empty.
   */
  public static String buildPublicMethod(MethodTypeInfo methInfo,
                                         String attrName) {
    StringBuffer msg = new StringBuffer();
    String status;
    String methFullName = methInfo.getFullyQualifiedMethodName();
    String[] argNames = methInfo.getArgNames();

    String methName = attrName;
    msg.append(SchemaTagFactory.createElementTag(methName));
    msg.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    if (argNames.length > 0) {
      msg.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.SEQUENCE_TAG));
      String[] helpers = methInfo.getArgHelpers();
      String[] types = methInfo.getArgTypes();
      for (int ii = 0; ii < helpers.length; ii++) {
        String helper = helpers[ii];
        String type = types[ii];
        if (!helperRequiresMetadata(helper)){
            status = handleHelperPrep(methFullName, helper, argNames[ii],
                                      type, 1);
          msg.append(status);
        }
        else{
          String attr = argNames[ii];
          msg.append(getAttributeTag(attr,
                               methFullName+"."+attr, methInfo.getTypes()[ii]));
        }
      }
      msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.SEQUENCE_TAG));
    }
    // Unlike the merged overload path, the action flag here comes from the method's own type info.
    msg.append(SchemaTagFactory.createAttributeTag(ACTION, "boolean",
                                           new Boolean(methInfo.getIsAction()).toString()));
    msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    msg.append(SchemaTagFactory.createElementTag(methName + "Response"));
    msg.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    if (schemaRefs.containsKey(methFullName)) {
      msg.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.CHOICE_TAG));
      msg.append(schemaRefs.get(methFullName));
      msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    }
    else if (schemaLocals.containsKey(methFullName)) {
      msg.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.CHOICE_TAG));
      msg.append(schemaLocals.get(methFullName));
      msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    }
    msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    msg.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return msg.toString();
  }

  /**
   * Merges overloads, plus an optional metadata get/set accessor, into one element whose choice
   * holds each variant's arguments. A one-argument variant adds its bare tag; longer ones are
   * wrapped in a sequence. A zero-argument variant sets emptyArg and any void variant sets noRet,
   * which switch to the zero-choice tags.
   */
  public static String buildPublicMethod(List menthList, MetaData getMeth,
                                         String methName)
  {
    StringBuffer ret = new StringBuffer();
    StringBuffer methods = new StringBuffer();
    HashSet retMeths = new HashSet();
    String status;
    boolean emptyArg = false;
    boolean noRet = false;
    String attr = "";
    // attr ends as the last processed method name and becomes the element name unless a metadata
    // accessor replaces it.
    for (int ii = 0; ii < menthList.size(); ii++) {
      MethodTypeInfo mti = (MethodTypeInfo) menthList.get(ii);
      attr = mti.getMethodName();
      if (mti.hasProblemArgType()) {
        System.out.println("Warning:  cannot generate schema for "
                           + methName + " due to argument type problem.");
        continue;
      }
      String[] argNames = mti.getArgNames();
      if (argNames.length > 0) {
        if (argNames.length == 1) {
          String[] helpers = mti.getArgHelpers();
          String[] types = mti.getArgTypes();
          String helper = helpers[0];
          String type = types[0];
          if (!helperRequiresMetadata(helper)){
            status = handleHelperPrep(methName, helper, argNames[0],
                                      type, 1);
            methods.append(status);
          }
          else{
              String an = argNames[0];
              methods.append(getAttributeTag(an,
                                       methName+"."+an, mti.getTypes()[0]));
          }
        }
        else {
          methods.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.
                                                        SEQUENCE_TAG));
          String[] helpers = mti.getArgHelpers();
          String[] types = mti.getArgTypes();
          for (int jj = 0; jj < helpers.length; jj++) {
            String helper = helpers[jj];
            String type = types[jj];
            if (!helperRequiresMetadata(helper)){
                status = handleHelperPrep(methName, helper, argNames[jj],
                                          type, 1);
              methods.append(status);
            }
            else{
              String an = argNames[jj];
              methods.append(getAttributeTag(an,
                                       methName+"."+an, mti.getTypes()[jj]));
            }
          }
          methods.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.
              SEQUENCE_TAG));
        }
      }
      else {
        emptyArg = true;
      }
      if (mti.hasVoidReturnType()) {
        noRet = true;
      }
      else if (!mti.hasProblemReturnType()) {
        // All overloads register under the same key methName, so each call replaces the previous
        // schemaRefs or schemaLocals entry; identical fragments collapse in the HashSet.
        retMeths.add(getAttributeTag(mti.getMethodName(), methName, mti));
      }
      else {
        System.out.println("Warning:  cannot generate schema for "
                           + methName + " due to problem return type.");
      }
    }
    if (getMeth != null) {
     // The short name picks the side, for example "pkg.Customer.setName" gives "setName", so isGet
     // is false and the SET arrays are used.
     attr = methName.substring(methName.lastIndexOf(".")+1);
     boolean isGet = true;
     if (attr.startsWith("set")){isGet = false;}
      String[] argNames = isGet ? getMeth.getGETArgNames():getMeth.getSETArgNames();
      String errMethod = null;
      // A lone NO_ARGUMENTS is compared as null; a non-null result means a type-info overload has
      // the same argument names, and the whole merged element is abandoned by returning "".
      if((argNames.length == 1) && (argNames[0].equals(NO_ARGUMENTS))){
       errMethod = getTypeInfo().checkForMatchingArgNames(methName, null);
      }
      else{
       errMethod = getTypeInfo().checkForMatchingArgNames(methName, argNames);
      }

       if(errMethod != null){
        System.out.println("ERROR:  Exact overload of "+ methName + " between CTCMetaData.ini"
              + " and CTCTypeInfo.xml.");
        System.out.println("Remove one occurrence of the definition, then rerun schema generation.\n");
        return "";
      }

      // The accessor's arguments join the choice like an extra overload, wrapped in a sequence
      // only when there are two or more.
      if (argNames.length > 0 && (!argNames[0].equals(NO_ARGUMENTS))) {
        if (argNames.length > 1) {methods.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.SEQUENCE_TAG));}
        String[] helpers = isGet ? getMeth.getGETArgHelpers():getMeth.getSETArgHelpers();
        String[] types = isGet ? getMeth.getGETArgTypes():getMeth.getSETArgTypes();
        for (int jj = 0; jj < helpers.length; jj++) {
          String helper = helpers[jj];
          String type = types[jj];
          status = handleHelperPrep(methName, helper, argNames[jj],
                                    type, 1);
          methods.append(status);
        }
        if (argNames.length > 1) {methods.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.SEQUENCE_TAG));}
      }
      else {
        emptyArg = true;
      }

      // Operator precedence makes this (isGet && helper equals NO_ARGUMENTS) || !isGet, so every
      // setter gets an empty response. The helper string is compared by value, so any String
      // equal to NO_ARGUMENTS counts as a match.
      if (isGet && (NO_ARGUMENTS.equals(getMeth.getReturnHelper()))||(!isGet)) {
        noRet = true;
      }
      else {
        // Strips "get", for example "getName" gives "Name", and rebuilds the attribute key
        // "pkg.Customer$Name" from "pkg.Customer.getName" so registration matches the attribute
        // pass.
        String attrName = attr.substring(3);
        retMeths.add(getAttributeTag(attrName, methName.substring(0, methName.lastIndexOf("."))+
                                      "$"+attrName, getMeth));
      }
    }

    ret.append(SchemaTagFactory.createElementTag(attr));
    ret.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    if (emptyArg) {
      ret.append(SchemaTagFactory.createZeroChoiceTag());
    }
    else {
      ret.append(SchemaTagFactory.createSingleChoiceTag());
    }
    ret.append(methods.toString());
    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    // The merged element is always marked as an action.
    ret.append(SchemaTagFactory.createAttributeTag(ACTION, "boolean", "true"));
    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    ret.append(SchemaTagFactory.createElementTag(attr + "Response"));
    ret.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    if (noRet) {
      ret.append(SchemaTagFactory.createZeroChoiceTag());
    }
    else {
      ret.append(SchemaTagFactory.createSingleChoiceTag());
    }
    // HashSet iteration order is unspecified, so the order of return alternatives can differ
    // between runs.
    Iterator jj = retMeths.iterator();
    while (jj.hasNext()) {
      String rrr = (String) jj.next();
      ret.append(rrr);
    }
    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.CHOICE_TAG));
    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));

    ret.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return ret.toString();

  }

  /**
   * Picks the element a reference should point to by scanning the definition text for name plus
   * "Array", "Collection" or "Map" in that order, else the plain name. For example name "Port" and
   * text containing "PortArray" gives a ref to PortArray. A match at index 0 does not count.
   */
  private static String getRefTag(String initTag, String name) {
    String retTag = "";
    String arrayName = name + "Array";
    String collName = name + "Collection";
    String mapName = name + "Map";
    if (initTag.indexOf(arrayName) > 0) {
      retTag = SchemaTagFactory.createElementRefTag(arrayName);
    }
    else if (initTag.indexOf(collName) > 0) {
      retTag = SchemaTagFactory.createElementRefTag(collName);
    }
    else if (initTag.indexOf(mapName) > 0) {
      retTag = SchemaTagFactory.createElementRefTag(mapName);
    }
    else {
      retTag = SchemaTagFactory.createElementRefTag(name);
    }
    return retTag;
  }

  /**
   * Resolves the repository once. On an exception it prints a message and ends the process with
   * System.exit(0), so schema generation stops entirely.
   */
  public static MetaDataRepository getMetaData() {
    if (metadata == null) {
      try {
        metadata = MetaDataRepository.getInstance();

      }
      catch (Exception e) {
        System.out.println("Could not get instance of MetaDataRepository.");
        e.printStackTrace();
        System.out.println("Schema NOT generated.");
        System.exit(0);
      }
    }
    return metadata;
  }

  public static TypeInfoRepository getTypeInfo() {
    return getMetaData().getTypeInfoRepository();
  }

  /**
   * Returns the MetaData that buildGetAttribute or buildSetAttribute deferred for this full method
   * name, or null when none was recorded.
   */
  public static MetaData getOverloadedMetaData(String methMetaKey) {
    return (MetaData) overloadedMetaData.get(methMetaKey);
  }

  /**
   * Converts type through Helper.converter for the given direction (0 for return values, 1 for
   * arguments) and then calls toSchema(name, type) on the helper. CUSTOM resolves the helper by
   * methodName instead. A conversion failure is logged and the original type is kept.
   */
  public static String handleHelperPrep(String methodName, String helper,
                                        String name, String type,
                                        int InputOutput) {

    StringBuffer ret = new StringBuffer();
    try{
      Class convClass = Helper.converter.getConvertClass(type, InputOutput);
      if(convClass != null) {
          type = convClass.getName();
      }
    }catch(Exception e) {
        printStackTrace(e, "Warning:  schema for " + methodName+
            " will not be accurate due to " + "problem in type conversion for" + type);
    }
    Class[] sig;
    sig = new Class[] {String.class, String.class};
    Object args[] = new Object[] {
        name, type};
    if (helper.equals(SchemaHelper.CUSTOM)) {
      ret.append(callHelper(methodName, sig, args));
    } else {
      ret.append(callHelper(helper, sig, args));
    }
    return ret.toString();
  }
  /**
   * Passes the whole metadata to the return helper's toSchema(String, ISimpleMetaData) instead of
   * a converted type name.
   */
  public static String handleHelperWithMetadata(String name,
                                                ISimpleMetaData metaData) {
    StringBuffer ret = new StringBuffer();
    Class[] sig;
    sig = new Class[] {String.class, ISimpleMetaData.class};
    Object args[] = new Object[] {
        name, metaData};
    ret.append(callHelper(metaData.getReturnHelper(), sig, args));
    return ret.toString();
  }

  /**
   * Returns the helper's toSchema result, or "" when the class cannot be resolved or the call
   * fails. Only a missing method triggers the BaseObject fallback; any other lookup error skips
   * the call. The method is invoked with a null target, so toSchema must be static.
   */
  private static Object callHelper(String helperName, Class[] sig, Object[] args) {
    Object ret = "";
    Class clazz = null;
    Method method = null;
    boolean tryAgain = false;
    try {
      clazz = XmlHelperFactory.getXmlHelperClass(helperName);
      method = clazz.getMethod(METHOD, sig);
    }
    catch (NoSuchMethodException e) {
      // for override:  child xmlHelper doesn't need to implement method
      tryAgain = true;
    }
    catch (Exception e) {
      printStackTrace(e,"callHelper() failed.  The helper Class for "+helperName+" could not be found.");
      clazz = null;
    }
    // Try base helper schema object helper
    if(tryAgain) {
      try {
        clazz = XmlHelperFactory.getXmlHelperClass(BASE_OBJECT_HELPER);
        method =  clazz.getMethod(METHOD, sig);
      } catch(Exception x) {
          printStackTrace(x, "callHelper() failed.  The method "+ METHOD +
                          " could not be found on helper Class "
                          + helperName+ " or on BaseObjectHelper.");
          clazz = null;
      }
    }
    if(clazz != null) {
      try {
        // Make sure we can access this method
        method.setAccessible(true);
        ret = method.invoke(null, args);

      }
      catch (InvocationTargetException e) {
        // Logs the exception thrown inside toSchema rather than the reflection wrapper, so the
        // trace points into the helper.
        printStackTrace(e.getTargetException(), "Invoke failed for method "+METHOD+" on helper "+helperName);
      }
      catch (Exception e) {
        printStackTrace(e,"Failure for method "+METHOD+" on helper "+helperName);

      }
    }
    return ret;
  }

  /**
   * Asks the helper's static no-argument requiresMetadata method. A missing method or any failure
   * is logged and counts as false. A non-Boolean result would throw ClassCastException at the cast
   * below.
   */
  private static boolean helperRequiresMetadata(String helperName) {
    Class[] sig = null;
    Object args[] = null;
    String method = "requiresMetadata";
    Object retValue = null;
    Class clazz = null;
    Method meth = null;
    try {
      clazz = XmlHelperFactory.getXmlHelperClass(helperName);
      meth = clazz.getMethod(method, sig);
      if (meth != null) {
          //making sure we can access this method
          meth.setAccessible(true);
          retValue = meth.invoke(null, args);
      }
    }

    catch(InvocationTargetException e) {
      printStackTrace(e.getTargetException(), "Invoke failed for method "+method+" on helper "+helperName);
    } catch (Exception e) {
        printStackTrace(e,"Failure for method "+method+" on helper "+helperName);
    }
    boolean retVal = false;
    if(retValue != null) {
      retVal = ((Boolean)retValue).booleanValue();
    }
    return retVal;
  }

  /**
   * Writes the context lines to standard output and the trace to standard error through
   * Throwable.printStackTrace, then returns so processing continues.
   */
  public static void printStackTrace(Throwable e, String msg) {
      System.out.println("\nSchema will continue processing, but . . .");
      System.out.println(msg);
      System.out.println("Current Model is "+ currentModel +"\nand current Attribute/Method is "+ currentAttrMeth);
      e.printStackTrace();
  }
}
