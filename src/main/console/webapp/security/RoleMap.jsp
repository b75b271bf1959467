<%@ taglib uri="/console" prefix="wl" %>
<html><head><title>Role Mapping</title></head><body>
<wl:rolemap/>
</body></html>
