${generator_package_decl}

import weblogic.xml.stream.XMLName;
import weblogic.xml.schema.model.ExpName;

${initial_comment}
public class ${class_name} {
${bean_statics}
${property_statics}}
