<%@ taglib uri="/console" prefix="wl" %>
<%@ page import="weblogic.management.Admin, weblogic.management.configuration.ApplicationMBean" %>
<%
  ApplicationMBean app = null;
  String name = request.getParameter("app");
  if (name != null) {
    try {
      app = (ApplicationMBean) Admin.getInstance().getMBeanHome().getAdminMBean(name, "Application");
    } catch (javax.management.InstanceNotFoundException e) {
      // no such application: nothing to show
    }
  }
%>
<html><head><title>Deployment Activity</title></head><body>
<h2>Application <%= name == null ? "" : name.replace("<", "&lt;") %></h2>
<wl:deploymentActivity application="<%= app %>"/>
</body></html>
