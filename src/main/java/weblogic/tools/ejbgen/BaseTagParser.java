/*
 * Wraps the javadoc ClassDoc of a bean class and turns each method whose name begins with
 * ejbCreate into a create-method description, either remote or local. Both public finders delegate
 * to one private scan, which differs only in the bean name it uses and the create-method class it
 * builds.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;

import java.util.Collection;
import java.util.LinkedList;

public 
class BaseTagParser 
{
	private ClassDoc m_classDoc = null;
	private Bean     m_bean     = null;

	public BaseTagParser(ClassDoc classDoc, Bean bean){
		// A null classDoc is rejected, but the bean is not checked, although the scan calls
		// getBean() for each ejbCreate method it finds.
		Debug.assertion(classDoc != null);
		m_classDoc = classDoc;
		m_bean     = bean;
	}

  public Collection
  findCreateMethods(){
    return findCreateMethods(false);
  }

  private Collection
  findCreateMethods(boolean isLocal) {

    // Results keep the order of the methods in the ClassDoc, and the collection is empty when no
    // method matches.
    Collection results = new LinkedList();
    MethodDoc[] methods = getClassDoc().methods();
    
    for (int i=0; i<methods.length; i++) {
      String name = methods[i].name();
	    // An indexOf result of 0 is a prefix test, so ejbCreateWithKey matches as well as
	    // ejbCreate.
	    if (name.indexOf("ejbCreate")==0) {
	      if( isLocal ) {
  	      results.add( new LocalCreateMethod(
  	        getBean().getLocalName(), Utils.unprefixField("ejb", name),
  	        Utils.convertParameters(methods[i].parameters()),
  	        Utils.convertExceptions(methods[i].thrownExceptions()),
  	        null,
  	        methods[i].tags()
  	        )
  	      );
	      } else {
  	      results.add( new CreateMethod(
  	        getBean().getRemoteName(), Utils.unprefixField("ejb", name),
  	        Utils.convertParameters(methods[i].parameters()),
  	        Utils.convertExceptions(methods[i].thrownExceptions()),
  	        null,
  	        methods[i].tags()
  	        )
  	      );			      
	      }
	    }
	  }
	  return results;
  }

	public Collection
	findLocalCreateMethods(){
		return findCreateMethods(true);
	}


	public Bean 
	getBean() {
	    return m_bean;
	}

	public ClassDoc
	getClassDoc() {
		return m_classDoc;
	}
}
