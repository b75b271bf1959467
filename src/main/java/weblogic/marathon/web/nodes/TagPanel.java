/*
 * Edits a JSP tag descriptor in three tabs: a property panel for the tag itself, and read-only
 * grids for its attributes and its variables. Each grid opens its own property panel. The static
 * tables give each property its key, localized label and tooltip, plus an optional list of allowed
 * strings. setEditingBean hands the tag to the tag panel. It replaces missing attribute or
 * variable arrays with empty ones on the bean before passing them to the grids.
 */
package weblogic.marathon.web.nodes;

import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.VariableMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.jsp.dd.AttributeDescriptor;
import weblogic.servlet.jsp.dd.TagDescriptor;
import weblogic.servlet.jsp.dd.VariableDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class TagPanel extends ModelTabPanel {
  /**
   * Static fields run in text order; this formatter must stay above the tables that call it, or
   * they would hit a null reference.
   */
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  /**
   * The PropertySet column arrays are static, so they are already filled in when these instance
   * fields run.
   */
  PropertySet tagSet = new PropertySet(TagDescriptor.class, TAG_PANEL_DATA);
  PropertySet attSet = new PropertySet(AttributeDescriptor.class, ATT_PANEL_DATA);
  PropertySet varSet = new PropertySet(VariableDescriptor.class, VAR_PANEL_DATA);

  PropertyPanel tagPanel = new PropertyPanel(tagSet);
  PropertyPanel attPanel = new PropertyPanel(attSet);
  PropertyPanel varPanel = new PropertyPanel(varSet);
  BeanGrid attGrid;
  BeanGrid varGrid;
  /**
   * Must be declared before TAG_PANEL_DATA, which stores this array; a later declaration would
   * store null there.
   */
  private static final String[] BODYCONTENT_VALUES = {
    "JSP",
    "tagdependent",
    "empty"
  };
  /**
   * Also declared before VAR_PANEL_DATA, which stores it, and passed to setConstrained in the
   * constructor.
   */
  static final String[] SCOPESTR_VALUES = {
      "NESTED",
      "AT_BEGIN",
      "AT_END"
  };

  /**
   * Each row holds the property key, label, tooltip, an array of allowed strings or null, and the
   * key again.
   */
  static final Object[][] ATT_PANEL_DATA = {
    {
      "name",             fmt.getTagAttributeName(),       fmt.getTagAttNameTT(), null,
        "name"
    },
    {
      "type",        fmt.getTagAttType(),        fmt.getTagAttTypeTT(), null,
        "type"
    },
    {
      "rtexpr",         fmt.getTagAttRtexpr(), fmt.getTagRtexprTT(), null,
        "rtexpr"
    },
    {
      "required",    fmt.getTagAttRequired(), fmt.getTagAttRequiredTT(),
        null, "required"
    },
      {
          "description", fmt.getDescription(), fmt.getTLDDescriptionTT(), null,
          "description"
      },
  };
  static final Object[][] VAR_PANEL_DATA = {
		  {
			  "name", fmt.getName(), fmt.getTagVarNameTT(), null, "name"
		  },
		  {
			  "nameFromAttribute", fmt.getTagVarNameFromAttribute(), fmt.getTagVarNameFromAttributeTT(), null, "nameFromAttribute"
		  },
		  {
			  "type", fmt.getTagVarType(), fmt.getTagVarTypeTT(), null, "type"
		  },
		  {
			  "scopeStr", fmt.getTagVarScopeStr(), fmt.getTagVarScopeStrTT(), SCOPESTR_VALUES, "scopeStr"
		  },
		  {
			  "declare", fmt.getTagVarDeclare(), fmt.getTagVarDeclareTT(), null, "declare"
		  },
		  {
			  "description", fmt.getDescription(), fmt.getTLDDescriptionTT(), null, "description"
		  }
  };
  /**
   * Grid rows hold key, heading and key; the description column is left out of the grid.
   */
  private static final String[][] VAR_GRID_DATA = {
	  {
		  "name", fmt.getName(), "name",
	  },
	  {
		  "nameFromAttribute", fmt.getTagVarNameFromAttribute(), "nameFromAttribute",
	  },
	  {
		  "type", fmt.getTagVarType(), "type"
	  },
	  {
		  "scopeStr", fmt.getTagVarScopeStr(), "scopeStr"
	  },
	  {
		  "declare", fmt.getTagVarDeclare(), "declare"
	  }
  };
  /**
   * The bodyContent row is the only one here that carries a fixed list, BODYCONTENT_VALUES.
   */
  static final Object[][] TAG_PANEL_DATA = {
    {
      "name",             fmt.getTagName(),       fmt.getJspTagNameTT(), null,
        "name"
    },
    {
      "classname",        fmt.getTagClassname(),        fmt.getTagClassnameTT(), null,
        "classname"
    },
    {
      "extraInfoClassname",         fmt.getTagExtraInfoClassname(), fmt.getTagExtraInfoClassnameTT(), null,
        "extraInfoClassname"
    },
    {
      "bodyContent",    fmt.getTagBodyContent(), fmt.getJspBodyContentTT(),
         BODYCONTENT_VALUES, "bodyContent"
    },
      {
          "description", fmt.getDescription(), fmt.getTagDescriptionTT(), null,
          "description"
      },
  };
  private static final String[][] ATT_GRID_DATA = {
	  {
		  "name", fmt.getTagAttributeName(), "name",
	  },
	  {
		  "type", fmt.getTagAttType(), "type"
	  },
	  {
		  "rtexpr", fmt.getTagAttRtexpr(), "rtexpr"
	  },
	  {
		  "required", fmt.getTagAttRequired(), "required"
	  }
  };

  public TagPanel() {
    // The grids start empty; setEditingBean fills them once a tag is chosen.
    attGrid = new BeanGrid(new AttributeMBean[0], ATT_GRID_DATA, attPanel);
	attGrid.setEditable(false);
	varGrid = new BeanGrid(new VariableMBean[0], VAR_GRID_DATA, varPanel);
	varGrid.setEditable(false);
	// Uses the same heading text as the scopeStr column of VAR_GRID_DATA.
	varGrid.setConstrained(fmt.getTagVarScopeStr(), SCOPESTR_VALUES);
    add("Tag Settings", tagPanel);
    add("Attributes", attGrid);
    add("Variables", varGrid);
  }
  public Object createNewBean() {
    return new TagDescriptor();
  }
  public void setEditingBean(Object o) {
    TagMBean bean = (TagMBean) o;
    tagPanel.setEditingBean(bean);
    AttributeMBean[] atts = bean.getAtts();
    // A tag with no attributes gets an empty array stored back on the bean, so the bean and the
    // grid share a non-null array.
    if (atts == null) {
      atts = new AttributeMBean[0];
      bean.setAtts(atts);
    }
    // Parent info is set before the beans, naming the "atts" property of this tag.
    attGrid.setParentInfo(bean, "atts");
    attGrid.setBeans(atts);
	VariableMBean[] vars = bean.getVars();
	// Same null handling for variables as for attributes above.
	if (vars == null) {
		vars = new VariableMBean[0];
		bean.setVars(vars);
	}
	varGrid.setParentInfo(bean, "vars");
	varGrid.setBeans(vars);
  }
}
