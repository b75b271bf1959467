${generator_package_decl}

${initial_comment}
public class ${generator_class} ${extends_super_class}{

${element_generation_methods}}
#rule property
${prop_javadoc_rule}
  private ${prop_type} ${prop_name};
  private boolean ${prop_isset};

  public ${prop_type} ${prop_getter}() {
    return ${prop_name};
  }

  public void ${prop_setter}(${prop_type} ${prop_name}) {
    this.${prop_name} = ${prop_name};
    ${prop_isset} = true;
  }

  public boolean ${prop_isset}() {
    return ${prop_isset};
  }

  public void ${prop_unset}() {
    ${prop_isset} = false;
  }
  ${perhapsBooleanGetter}
#end rule
#rule public_field
${prop_javadoc_rule}
  public ${prop_type} ${prop_name};
#end rule
