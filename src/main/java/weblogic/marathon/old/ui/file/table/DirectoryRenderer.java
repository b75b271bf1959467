package weblogic.marathon.old.ui.file.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DirectoryRenderer extends DefaultTableCellRenderer {

    /*
     * If the value is an Icon, set the cell as not having text and
     * the value as the icon.
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        if (value != null && value instanceof Icon) {
            // The superclass call comes first so selection colours, font and border are applied;
            // it also sets the text from the value, which the next lines replace.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setIcon((Icon) value);
            setText("");
            return this;
        }
        // The renderer instance is reused for every cell, so an icon left over from an earlier
        // icon cell must be cleared before text is drawn.
        setIcon(null);
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

}
