<a href="<%= request.getContextPath() %>/security/Group.jsp">Example extension: groups</a>
