<%@ taglib uri="/console" prefix="wl" %>
<%@ page import="weblogic.management.Admin" %>
<%
  String server = request.getParameter("server");
  if (server == null) server = Admin.getInstance().getServerName();
%>
<html><head><title>Server</title></head><body>
<h2>Server <%= server.replace("<", "&lt;") %></h2>
<wl:navlink server="<%= server %>"/>
</body></html>
