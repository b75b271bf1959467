<%@ taglib uri="/console" prefix="wl" %>
<html><head><title>Groups</title></head><body>
<h2>New Group</h2>
<wl:group/>
</body></html>
